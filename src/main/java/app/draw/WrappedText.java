/*
 * Word-wraps a string to a pixel width and height with one Paint, then draws the lines. wrapText
 * resets the layout and fills lineStarts and lineEnds with up to 256 index ranges into text. It
 * sums totalHeight and sets ellipsized when text is left over. drawLines draws those ranges one
 * below another, so wrapText must run before it.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class WrappedText {
    public final int[] lineStarts = new int[256];
    public final int[] lineEnds = new int[256];
    public int lineCount = 0;
    public int totalHeight = 0;
    public final Rect textBounds = new Rect();
    public final Paint paint;
    public final Paint.FontMetricsInt fontMetrics;
    public String text = null;
    public boolean ellipsized = false;

    public WrappedText(Paint paint) {
        // The metrics are read once, so the paint's text size must be set before construction, or
        // the line heights won't match the glyphs.
        this.fontMetrics = paint.getFontMetricsInt();
        this.paint = paint;
    }

    public void drawLines(Canvas canvas, int x, int y) {
        if (this.totalHeight != 0) {
            // ascent is negative in FontMetricsInt, so negating it gives the distance from a
            // line's top to its baseline.
            int ascent = -this.fontMetrics.ascent;
            int lineGap = this.fontMetrics.descent + this.fontMetrics.leading;
            int lastLine = this.lineCount - 1;
            for (int line = 0; line < this.lineCount; line++) {
                // Only the last line of an ellipsized layout is cut: its final three characters
                // become "...", so "raining today" becomes "raining to...". A line of three
                // characters or fewer is drawn unchanged.
                String lineText = (!this.ellipsized || line != lastLine) ? this.text.substring(this.lineStarts[line], this.lineEnds[line]) : this.lineEnds[line] - this.lineStarts[line] > 3 ? this.text.substring(this.lineStarts[line], this.lineEnds[line] - 3).concat("...") : this.text.substring(this.lineStarts[line], this.lineEnds[line]);
                y += ascent;
                canvas.drawText(lineText, (float) x, (float) y, this.paint);
                y += lineGap;
            }
        }
    }

    public void draw(Canvas canvas, int x, int y) {
        drawLines(canvas, x, y);
    }

    public void prepare(int maxWidth, int maxHeight, String text) {
        wrapText(maxWidth, maxHeight, text);
    }

    public void wrapText(int maxWidth, int maxHeight, String text) {
        this.lineCount = 0;
        this.totalHeight = 0;
        this.text = text;
        this.ellipsized = false;
        this.paint.getTextBounds("i", 0, 1, this.textBounds);
        // first guess of characters per line, based on the width of a narrow glyph
        int charsPerLine = maxWidth / this.textBounds.width();
        int length = text.length();
        // Empty text returns with lineCount and totalHeight both 0.
        if (length < 1) {
            return;
        }
        int lineHeight = -this.fontMetrics.ascent + this.fontMetrics.descent;
        int lineEnd = Math.min(charsPerLine, length);
        int start = 0;
        while (true) {
            // skip whitespace at the start of a line
            if (start < length) {
                char ch = text.charAt(start);
                if (ch == 10 || ch == 13 || ch == 9 || ch == 32) {
                    start++;
                    continue;
                }
            }
            // shorten the line until it fits and contains no newline, preferring breaks at spaces or dashes
            int previousEnd = lineEnd + 1;
            // previousEnd ensures each pass strictly shrinks lineEnd, and the search stops once lineEnd
            // reaches start.
            while (lineEnd < previousEnd && lineEnd > start) {
                int breakIndex = text.indexOf("\n", start);
                this.paint.getTextBounds(text, start, lineEnd, this.textBounds);
                if ((breakIndex < start || breakIndex >= lineEnd) && this.textBounds.width() <= maxWidth) {
                    break;
                }
                int lastIndex = lineEnd - 1;
                if (breakIndex < start || breakIndex > lastIndex) {
                    int lastSpace = text.lastIndexOf(" ", lastIndex);
                    int lastDash = text.lastIndexOf("-", lastIndex);
                    // The later of the last space and the last dash wins; a break exactly at start
                    // is ignored, because it would make an empty line.
                    if (lastSpace > start && (lastDash < start || lastSpace > lastDash)) {
                        breakIndex = lastSpace;
                    } else if (lastDash > start) {
                        breakIndex = lastDash;
                    }
                }
                if (breakIndex >= start && breakIndex <= lastIndex) {
                    char lastChar = text.charAt(lastIndex);
                    if (lastChar != 10 && lastChar != 32) {
                        // The end moves one past the found break, keeping a dash on this line,
                        // unless the character at lineEnd-1 is a newline or space.
                        breakIndex++;
                    }
                    previousEnd = lineEnd;
                    lineEnd = breakIndex;
                    continue;
                }
                // With no usable break, one character is dropped and the line is measured again,
                // so a long word is cut in the middle.
                previousEnd = lineEnd;
                lineEnd = lastIndex;
            }
            // Also reached when only whitespace remains, since start then equals length; the lines
            // already found are kept and ellipsized stays false.
            if (start >= lineEnd) {
                return;
            }
            int trailing;
            // Example: for "hello world again" with lineEnd 14 too wide, the space at 11 gives
            // lineEnd 12. The space at 11 is then trimmed, so the stored range is 0 to 11, "hello
            // world".
            if (lineEnd < length) {
                char endChar = text.charAt(lineEnd - 1);
                if (endChar == 10 || endChar == 32) {
                    trailing = 1;
                } else {
                    trailing = 0;
                }
            } else {
                trailing = 0;
            }
            int height = this.totalHeight;
            // The line that would pass maxHeight is not stored, and ellipsized tells drawLines to
            // shorten the last line that was stored.
            if (height + lineHeight > maxHeight) {
                this.ellipsized = true;
                return;
            }
            int line = this.lineCount;
            if (line >= 256) {
                this.ellipsized = true;
                return;
            }
            this.lineStarts[line] = start;
            this.lineEnds[line] = lineEnd - trailing;
            this.lineCount = line + 1;
            // Leading is added only between lines: two 20 px lines with leading 4 total 44.
            if (height > 0) {
                this.totalHeight = height + this.fontMetrics.leading;
            }
            this.totalHeight += lineHeight;
            if (lineEnd >= length) {
                break;
            }
            // The next line starts right after this end, past any trimmed space, and its end
            // resets to the full length so it can shrink again.
            start = lineEnd;
            lineEnd = length;
        }
    }
}
