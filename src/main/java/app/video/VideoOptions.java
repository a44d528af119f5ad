package app.video;

import app.transform.Option;

public final class VideoOptions {
    /** The video frame to read, in microseconds; -1 (the default) asks for the default frame. */
    public static final Option<Long> DURATION =
            Option.of(-1L, "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame");
}
