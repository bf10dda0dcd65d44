/*
 * decode reads the whole byte array in one pass into full-size ARGB frames, composited on a shared
 * canvas, with a delay in milliseconds for each frame. start schedules run through the drawable's
 * callback. Each run moves to the next frame, invalidates, and schedules itself again while
 * running, wrapping from the last frame to the first. An image with one frame never animates.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * An animated GIF: all frames are decoded up front and shown in turn, each for its own delay.
 */
public class GifImage extends Drawable implements Animatable, Runnable {
    public final Bitmap[] frames;
    public final int[] delays;
    /**
     * The frame being drawn; only run changes it and stop keeps it, so start resumes from the same
     * frame.
     */
    public int index;
    public boolean running;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifImage(Bitmap[] frames, int[] delays) {
        this.frames = frames;
        this.delays = delays;
    }

    public static boolean isGif(byte[] data) {
        // Checks only the "GIF" bytes and a length above 6, not the version.
        return data.length > 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F';
    }

    public static GifImage decode(byte[] data) throws IOException {
        // Parse errors from the buffer, such as reading past the end, are RuntimeExceptions and
        // are rethrown below as IOException.
        if (!isGif(data)) throw new IOException("not a GIF");
        try {
            ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            b.position(6);
            // Logical screen width and height as unsigned 16-bit values, then the packed flags.
            int w = b.getShort() & 0xffff, h = b.getShort() & 0xffff, flags = b.get() & 255;
            // Skips the background index and aspect ratio bytes.
            b.position(13);
            // A table has 2^(n+1) entries, where n is the low three bits: 7 gives 256 entries and
            // 0 gives 2.
            int[] global = (flags & 0x80) != 0 ? palette(b, 2 << (flags & 7)) : null;
            // One canvas carries over from frame to frame, so each frame is drawn over the
            // previous result.
            int[] canvas = new int[w * h];
            List<Bitmap> frames = new ArrayList<>();
            List<Integer> delays = new ArrayList<>();
            // Defaults for a frame with no control extension: 100 ms, no transparency and no
            // disposal.
            int delay = 100, transparent = -1, dispose = 0;
            for (int block; (block = b.get() & 255) != 0x3B; ) {
                if (block == 0x21) {
                    // Only graphic control extensions are read; other extensions, such as comments
                    // or loop counts, are skipped whole by subBlocks.
                    if ((b.get() & 255) == 0xF9) {
                        // Skips the block size byte; the subBlocks call that follows then reads
                        // the zero terminator.
                        b.get();
                        int packed = b.get() & 255, centis = b.getShort() & 0xffff, t = b.get() & 255;
                        // Disposal is bits 2 to 4 of packed; bit 0 says whether t is the
                        // transparent index.
                        dispose = (packed >> 2) & 7;
                        transparent = (packed & 1) != 0 ? t : -1;
                        // Browsers play very short delays at 100 ms; so does this.
                        delay = centis < 2 ? 100 : centis * 10;
                    }
                    subBlocks(b);
                } else if (block == 0x2C) {
                    int fx = b.getShort() & 0xffff, fy = b.getShort() & 0xffff, fw = b.getShort() & 0xffff, fh = b.getShort() & 0xffff;
                    int packed = b.get() & 255;
                    // A local table replaces the global one for this frame only.
                    int[] pal = (packed & 0x80) != 0 ? palette(b, 2 << (packed & 7)) : global;
                    if (pal == null) throw new IOException("no colour table");
                    int minCodeSize = b.get() & 255;
                    // Decodes exactly fw*fh indices; if the data runs short, the rest stay 0.
                    byte[] px = lzw(subBlocks(b), minCodeSize, fw * fh);
                    // For disposal 3 the canvas is copied before drawing so that it can be put
                    // back afterwards.
                    int[] before = dispose == 3 ? canvas.clone() : null;
                    for (int i = 0; i < fh; i++) {
                        // Interlaced frames store rows out of order, so row i is mapped to its
                        // real row.
                        int y = fy + ((packed & 0x40) != 0 ? interlacedRow(i, fh) : i);
                        for (int x = 0; x < fw && y < h; x++) {
                            int c = px[i * fw + x] & 255;
                            // Transparent pixels, indices beyond the palette and pixels off the
                            // screen leave the canvas unchanged.
                            if (c != transparent && c < pal.length && fx + x < w) canvas[y * w + fx + x] = pal[c];
                        }
                    }
                    // Each frame is a full-size snapshot of the canvas, not only the area that
                    // changed.
                    frames.add(Bitmap.createBitmap(canvas, w, h, Bitmap.Config.ARGB_8888));
                    delays.add(delay);
                    // Disposal 2 clears the frame's area for the next one, 3 restores what was there before it.
                    if (dispose == 2) {
                        for (int y = fy; y < Math.min(h, fy + fh); y++)
                            for (int x = fx; x < Math.min(w, fx + fw); x++) canvas[y * w + x] = 0;
                    } else if (before != null) {
                        canvas = before;
                    }
                    // Control settings apply to one image only, so they are reset for the next
                    // one.
                    delay = 100;
                    transparent = -1;
                    dispose = 0;
                } else {
                    // Any other byte means the parser has lost its place in the stream, so
                    // decoding stops.
                    throw new IOException("bad GIF block " + block);
                }
            }
            if (frames.isEmpty()) throw new IOException("GIF has no frames");
            int[] d = new int[delays.size()];
            for (int i = 0; i < d.length; i++) d[i] = delays.get(i);
            return new GifImage(frames.toArray(new Bitmap[0]), d);
        } catch (RuntimeException e) {
            // Covers buffer underflow and index errors caused by truncated or inconsistent data.
            throw new IOException("broken GIF", e);
        }
    }

    static int[] palette(ByteBuffer b, int size) {
        int[] p = new int[size];
        // Each entry is read as an RGB triple and stored as an opaque ARGB int.
        for (int i = 0; i < size; i++) p[i] = 0xFF000000 | (b.get() & 255) << 16 | (b.get() & 255) << 8 | (b.get() & 255);
        return p;
    }

    static byte[] subBlocks(ByteBuffer b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each sub-block is a length byte followed by that many bytes, copied from the backing
        // array; a zero length ends the chain.
        for (int n; (n = b.get() & 255) > 0; b.position(b.position() + n)) out.write(b.array(), b.position(), n);
        return out.toByteArray();
    }

    // Interlaced rows come in four passes: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1.
    static int interlacedRow(int i, int h) {
        // Row counts of the first three passes. For h = 10 the rows come as 0, 8, then 4, then 2,
        // 6, then 1, 3, 5, 7, 9, so i = 4 maps to row 6.
        int n1 = (h + 7) / 8, n2 = (h + 3) / 8, n3 = (h + 1) / 4;
        if (i < n1) return i * 8;
        if ((i -= n1) < n2) return i * 8 + 4;
        if ((i -= n2) < n3) return i * 4 + 2;
        return (i - n3) * 2 + 1;
    }

    // Variable-width LZW as GIF uses it: codes of minCodeSize+1 bits that grow to 12, with clear and end codes.
    static byte[] lzw(byte[] data, int minCodeSize, int count) {
        byte[] out = new byte[count];
        // The clear code is 2^minCodeSize, end is one more, and new entries start right after
        // them.
        int clear = 1 << minCodeSize, next = clear + 2, size = minCodeSize + 1, old = -1, first = 0, bits = 0, acc = 0, n = 0;
        int[] prefix = new int[4096];
        byte[] suffix = new byte[4096], stack = new byte[4097];
        // Root codes decode to their own byte value.
        for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
        for (int p = 0; p < data.length && n < count; ) {
            acc |= (data[p++] & 255) << bits;
            bits += 8;
            while (bits >= size && n < count) {
                // Codes are taken least significant bit first from the accumulated bits.
                int code = acc & ((1 << size) - 1);
                acc >>>= size;
                bits -= size;
                if (code == clear) {
                    size = minCodeSize + 1;
                    next = clear + 2;
                    old = -1;
                } else if (code == clear + 1) {
                    // The end code stops decoding; any output not yet written stays 0.
                    return out;
                } else if (old == -1) {
                    // The first code after a clear must be a root; otherwise decoding stops with
                    // what has been written so far.
                    if (code >= clear) return out;
                    out[n++] = suffix[code];
                    old = first = code;
                } else {
                    int c = code, sp = 0;
                    // A code not yet in the table stands for the previous string plus that
                    // string's own first byte.
                    if (code >= next) {
                        stack[sp++] = (byte) first;
                        c = old;
                    }
                    // Follows the prefix links down to a root, pushing suffixes, so the string
                    // builds up in reverse.
                    while (c > clear) {
                        stack[sp++] = suffix[c];
                        c = prefix[c];
                    }
                    first = suffix[c] & 255;
                    stack[sp++] = (byte) first;
                    // Once the table holds 4096 entries, no more are added until a clear code.
                    if (next < 4096) {
                        prefix[next] = old;
                        suffix[next++] = (byte) first;
                        // The width grows when next reaches 2^size; for example, at size 9, next
                        // reaching 512 switches to 10-bit codes.
                        if (next == 1 << size && size < 12) size++;
                    }
                    while (sp > 0 && n < count) out[n++] = stack[--sp];
                    old = code;
                }
            }
        }
        return out;
    }

    @Override
    public void draw(Canvas canvas) {
        // The current frame is scaled into the bounds.
        canvas.drawBitmap(frames[index], null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Every frame is a full canvas snapshot, so the first frame's size is the size of them
        // all.
        return frames[0].getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames[0].getHeight();
    }

    @Override
    public void start() {
        // Nothing is scheduled when already running or when there is only one frame.
        if (running || frames.length < 2) return;
        running = true;
        // The current frame stays on screen for its own delay before run moves on.
        scheduleSelf(this, SystemClock.uptimeMillis() + delays[index]);
    }

    @Override
    public void stop() {
        running = false;
        // Removes the pending run so that no further frame change happens.
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // Wraps to 0 after the last frame; with 3 frames the index goes 0, 1, 2, 0.
        index = (index + 1) % frames.length;
        invalidateSelf();
        // The next wait uses the delay of the frame just shown.
        if (running) scheduleSelf(this, SystemClock.uptimeMillis() + delays[index]);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Frames may contain transparent pixels, so the drawable always reports itself as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
