/*
 * Runs a list of image header parsers over one image source in turn and returns the first result
 * any parser reports as known. That result is an orientation read from a stream, or an image type
 * read from a stream or a byte buffer. The stream methods make the stream rewindable and mark it,
 * and each method resets the stream or rewinds the buffer after every parser, so each parser
 * starts reading from the same place. A null source, or a list in which no parser recognizes the
 * data, yields -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {
    public static int a(java.util.List<com.bumptech.glide.load.ImageHeaderParser> list, java.io.InputStream inputStream, ArrayPool bufferPool) throws java.io.IOException {
        if (inputStream == null) {
            return -1;
        }
        // Parsers read ahead, so a stream without mark support is wrapped in a buffered stream
        // that draws its buffer from the pool; without this, the reset after each parser could not
        // work.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        // The mark's read limit is 5242880 bytes; if a parser reads further than that before the
        // reset, the reset may throw IOException.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            com.bumptech.glide.load.ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation = -1;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, bufferPool);
            } finally {
                // The reset sits in finally, so the stream is back at the mark even when a parser
                // throws; the exception still reaches the caller.
                inputStream.reset();
            }
            // -1 means this parser could not tell. With parsers [A, B], where A returns -1 and B
            // returns 6, the loop resets after A and then returns 6 from B.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static com.bumptech.glide.load.ImageHeaderParser.ImageType b(java.util.List<com.bumptech.glide.load.ImageHeaderParser> list, java.io.InputStream inputStream, ArrayPool bufferPool) throws java.io.IOException {
        com.bumptech.glide.load.ImageHeaderParser.ImageType imageType;
        if (inputStream == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            com.bumptech.glide.load.ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                imageType = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            // UNKNOWN passes control to the next parser. Only a recognized type ends the loop
            // early, and the stream has already been reset when it returns.
            if (imageType != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A buffer needs no mark or wrapping; its position is restored with rewind instead.
     */
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType c(java.util.List<com.bumptech.glide.load.ImageHeaderParser> list, java.nio.ByteBuffer byteBuffer) throws java.io.IOException {
        com.bumptech.glide.load.ImageHeaderParser.ImageType imageType;
        if (byteBuffer == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            com.bumptech.glide.load.ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                imageType = imageHeaderParser.getType(byteBuffer);
            } finally {
                // rewind puts the position back to zero, so every parser reads from the buffer's
                // first byte, even if the caller passed the buffer with a later position.
                byteBuffer.rewind();
            }
            if (imageType != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }
}
