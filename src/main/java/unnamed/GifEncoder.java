/*
 * The caller opens out, writes the signature and sets started. The first addFrame then writes the
 * logical screen size, a fixed 256-colour palette and, if repeat is set, a loop extension. Each
 * frame is mapped to palette indices and gets a graphic control block and an image descriptor. Its
 * pixels are LZW-compressed into sub-blocks of 255 bytes. finish writes the trailer once and can
 * close the stream.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * A small GIF89a writer. The caller writes "GIF89a" and sets started; every frame is scaled to the
 * first one's size and mapped onto one global palette (a 6x6x6 colour cube and 40 greys).
 */
public class GifEncoder {
    public OutputStream out;
    /**
     * finish closes out only when this is true.
     */
    public boolean closeStream;
    /**
     * addFrame and finish do nothing while this is false; finish sets it back to false, so later
     * frames are dropped.
     */
    public boolean started;
    /** Loop count of the NETSCAPE2.0 extension (0: forever); below 0 writes none. */
    public int repeat = -1;
    /** Frame delay in hundredths of a second. */
    public int delay;
    public int width;
    public int height;
    /**
     * Only the first frame writes the screen header and palette, and its size becomes the size of
     * every frame.
     */
    public boolean firstFrame = true;
    public ByteArrayOutputStream lzwData;
    public int bitBuffer;
    public int bitCount;
    public int codeSize;

    public void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) out.write(s.charAt(i));
    }

    public void addFrame(Bitmap frame) throws IOException {
        if (frame == null || !started) return;
        if (firstFrame) {
            firstFrame = false;
            width = frame.getWidth();
            height = frame.getHeight();
            writeShort(width);
            writeShort(height);
            out.write(0xF7); // global colour table of 256 entries, 8 bits per channel
            // Background colour index 0 and no pixel aspect ratio.
            out.write(0);
            out.write(0);
            // Palette order is the 216 cube entries first and then 40 greys; paletteIndex relies
            // on this same order.
            for (int i = 0; i < 256; i++) {
                int c = paletteColor(i);
                out.write(Color.red(c));
                out.write(Color.green(c));
                out.write(Color.blue(c));
            }
            if (repeat >= 0) {
                // An application extension of 11 bytes, then a 3-byte sub-block holding id 1 and
                // the 16-bit loop count.
                out.write(new byte[]{0x21, (byte) 0xFF, 11});
                writeString("NETSCAPE2.0");
                out.write(new byte[]{3, 1});
                writeShort(repeat);
                out.write(0);
            }
        }
        // Frames of another size are stretched to the first frame's size, ignoring aspect ratio;
        // the scaled copy is recycled as soon as its pixels are read.
        Bitmap image = frame.getWidth() == width && frame.getHeight() == height ? frame : Bitmap.createScaledBitmap(frame, width, height, true);
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        if (image != frame) image.recycle();
        byte[] indices = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) indices[i] = (byte) paletteIndex(pixels[i]);
        // Graphic control extension: leave the frame in place, then wait delay.
        out.write(new byte[]{0x21, (byte) 0xF9, 4, 4});
        writeShort(delay);
        // Transparent index 0, which is unused because the flag is off, and the block end; then an
        // image separator with left and top at 0.
        out.write(new byte[]{0, 0, 0x2C, 0, 0, 0, 0});
        writeShort(width);
        writeShort(height);
        // No local colour table, so the global palette applies; 8 is the minimum LZW code size.
        out.write(0);
        out.write(8);
        writeLzw(indices);
    }

    public void finish() throws IOException {
        if (!started) return;
        started = false;
        out.write(0x3B);
        out.flush();
        if (closeStream) out.close();
    }

    public static int paletteColor(int index) {
        if (index >= 216) {
            // Greys spread 0 to 255 over indices 216 to 255: 216 gives 0, 235 gives 124 and 255
            // gives 255.
            int v = (index - 216) * 255 / 39;
            return Color.rgb(v, v, v);
        }
        // The cube uses steps of 51 per channel; index 100 gives red 2*51=102, green (16%6)*51=204
        // and blue 4*51=204.
        return Color.rgb(index / 36 * 51, index / 6 % 6 * 51, index % 6 * 51);
    }

    public static int paletteIndex(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        // Colours whose channels differ by less than 16 go to the grey ramp; all others go to the
        // cube, with each channel rounded to one of six levels.
        if (Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) < 16) {
            // For example, (128,128,128) gives (384*13+127)/255 = 20, which is index 236; white
            // gives 39, which is index 255.
            return 216 + ((r + g + b) * 13 + 127) / 255;
        }
        // For example, pure red rounds to level 5 for red and 0 for the others, giving index 180,
        // the cube's pure red.
        return (r * 5 + 127) / 255 * 36 + (g * 5 + 127) / 255 * 6 + (b * 5 + 127) / 255;
    }

    public void writeShort(int v) throws IOException {
        // Little-endian, since GIF stores 16-bit values low byte first.
        out.write(v & 0xFF);
        out.write(v >> 8 & 0xFF);
    }

    /** LZW with minimum code size 8: codes grow from 9 to 12 bits, a clear code restarts a full table. */
    public void writeLzw(byte[] pixels) throws IOException {
        // The buffer and bit state are reset for each frame, so the image data of each frame
        // stands on its own.
        lzwData = new ByteArrayOutputStream();
        bitBuffer = 0;
        bitCount = 0;
        codeSize = 9;
        HashMap<Integer, Integer> table = new HashMap<>();
        // Code 256 is clear and 257 is end, so the first new entry is 258.
        int next = 258;
        writeCode(256);
        // pixels must not be empty; a bitmap always has at least one pixel.
        int prefix = pixels[0] & 0xFF;
        for (int i = 1; i < pixels.length; i++) {
            int k = pixels[i] & 0xFF;
            // The key is the current code shifted left by 8 plus the next byte; codes stay below
            // 4096, so keys fit in an int.
            Integer code = table.get(prefix << 8 | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            writeCode(prefix);
            // At 4096 entries the table is full: a clear code is written instead, and both encoder
            // and reader restart at 9 bits.
            if (next < 4096) {
                table.put(prefix << 8 | k, next++);
                // The reader adds its entries one code later, so the width grows once next passes 2^size.
                if (next > 1 << codeSize) codeSize++;
            } else {
                writeCode(256);
                table.clear();
                next = 258;
                codeSize = 9;
            }
            // The byte that found no match starts the next string.
            prefix = k;
        }
        writeCode(prefix);
        writeCode(257);
        // Any leftover bits are flushed as one last partial byte.
        if (bitCount > 0) lzwData.write(bitBuffer);
        byte[] data = lzwData.toByteArray();
        // Data is split into sub-blocks of up to 255 bytes, each preceded by its length; a zero
        // byte then ends the image data.
        for (int i = 0; i < data.length; i += 255) {
            int n = Math.min(255, data.length - i);
            out.write(n);
            out.write(data, i, n);
        }
        out.write(0);
    }

    public void writeCode(int code) {
        // Codes are packed least significant bit first; for example, 9-bit code 256 in an empty
        // buffer writes byte 0 and leaves one bit waiting.
        bitBuffer |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            lzwData.write(bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }
}
