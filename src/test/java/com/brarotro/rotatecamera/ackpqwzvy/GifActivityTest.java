/*
 * Checks GifActivity's GIF making. It picks PNG files through the picker result, encodes them, and
 * reads the output back with the nested Gif reader, which parses the header, global colour table,
 * extension blocks and LZW-coded frames. Other tests cover removing picked photos, a large random
 * frame and the delay label.
 */
package com.brarotro.rotatecamera.ackpqwzvy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.View;

import com.brarotro.rotatecamera.R;
import com.dranevex.rotatecamera.model.PhotoBean;

import java.io.*;
import java.nio.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifActivityTest {
    GifActivity gif;

    @Before
    public void setUp() {
        gif = Robolectric.buildActivity(GifActivity.class).setup().get();
    }

    /**
     * Writes a solid-colour PNG of the given size under appDirectory and returns a PhotoBean that
     * points at it.
     */
    PhotoBean png(String name, int w, int h, int color) throws IOException {
        File f = new File(gif.appDirectory, name);
        f.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new PhotoBean(name, f.getPath(), 0, w, h, 0, 0, null);
    }

    void pick(PhotoBean... photos) {
        gif.findViewById(R.id.add_photos).performClick();
        shadowOf(gif).receiveResult(shadowOf(gif).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("MBP_GSN_JJC_IMAGE_FILES", new ArrayList<>(Arrays.asList(photos))));
    }

    @Test
    public void makeWritesTheGif() throws Exception {
        pick(png("red.png", 40, 30, Color.RED), png("blue.png", 20, 20, Color.BLUE));
        gif.findViewById(R.id.make_gif).performClick();
        // encodeTask runs off the main thread, so get waits for the file; idling the main looper
        // then runs the posted toast and dismissal.
        gif.encodeTask.get();
        ShadowLooper.idleMainLooper();
        String folder = gif.appDirectory + gif.getString(R.string.photos_folder);
        byte[] data = Files.readAllBytes(new File(folder).listFiles()[0].toPath());
        Gif g = new Gif(data);
        // The canvas is 40x30, the first photo's size. Each delay is 4, and the loop count in the
        // application extension is 0.
        assertEquals("GIF89a 40x30 loop 0 delays [4, 4]", new String(data, 0, 6) + " " + g.size + " loop " + g.loop + " delays " + g.delays);
        // Index 1199 is the last pixel of a 40x30 frame of 1200 entries. The 20x20 blue photo only
        // has that many pixels if it was encoded at the canvas size.
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, new int[]{g.frames.get(0)[0], g.frames.get(1)[1199]});
        assertFalse(gif.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(folder));
    }

    @Test
    public void fewerThanTwoPhotos() throws Exception {
        pick(png("a.png", 4, 4, Color.RED), png("b.png", 4, 4, Color.BLUE));
        // Tapping a listed photo removes it: a.png goes, leaving b.png alone, which is too few to
        // make a GIF. Removing b.png then shows the empty hint instead of the list.
        gif.photoList.getChildAt(0).performClick();
        gif.findViewById(R.id.make_gif).performClick();
        assertEquals("Pick at least two photos", ShadowToast.getTextOfLatestToast());
        assertEquals("b.png", gif.photos.get(0).fileName);
        gif.photoList.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, gif.emptyHint.getVisibility());
        assertEquals(View.GONE, gif.photoList.getVisibility());
    }

    @Test
    public void lzwPastTheFirstCodeSize() throws Exception {
        // A fixed seed keeps the noise the same on every run, and 18,000 varied pixels make the
        // LZW dictionary outgrow its first code width.
        Random random = new Random(7);
        int[] pixels = new int[150 * 120];
        for (int i = 0; i < pixels.length; i++) {
            int v = random.nextInt(215);
            // v picks a 6x6x6 cube entry with red v/36, green v/6%6 and blue v%6. Multiples of 43
            // give three equal parts, so 43, which is (51,51,51), becomes 44, which is
            // (51,51,102).
            v += v % 43 == 0 ? 1 : 0; // a cube colour, no grey
            pixels[i] = Color.rgb(v / 36 * 51, v / 6 % 6 * 51, v % 6 * 51);
        }
        File file = new File(gif.getCacheDir(), "noise.gif");
        GifActivity.encodeGif(gif, file, 70, Arrays.asList(Bitmap.createBitmap(pixels, 150, 120, Bitmap.Config.ARGB_8888)));
        Gif g = new Gif(Files.readAllBytes(file.toPath()));
        assertArrayEquals(pixels, g.frames.get(0));
        // encodeGif takes the delay in milliseconds and stores hundredths, so 70 becomes 7.
        assertEquals(Arrays.asList(7), g.delays);
    }

    @Test
    public void seekBarShowsTheDelay() {
        assertEquals("41 ms", gif.progressText.getText().toString());
        gif.delaySeekBar.setProgress(0);
        assertEquals("500 ms", gif.progressText.getText().toString());
    }

    /** Reads a GIF back. */
    static class Gif {
        ByteBuffer in;
        String size;
        int loop = -1;
        List<Integer> delays = new ArrayList<>();
        List<int[]> frames = new ArrayList<>();

        Gif(byte[] data) {
            in = ByteBuffer.wrap(data, 6, data.length - 6).order(ByteOrder.LITTLE_ENDIAN);
            size = in.getShort() + "x" + in.getShort();
            // The low three bits N of the packed byte set the global table size at 2^(N+1)
            // entries, which 2 << N computes: N = 7 gives 256. The getShort that follows skips the
            // background index and the aspect byte.
            int[] table = new int[2 << (in.get() & 7)];
            in.getShort();
            for (int i = 0; i < table.length; i++) table[i] = Color.rgb(in.get() & 0xFF, in.get() & 0xFF, in.get() & 0xFF);
            // Reads blocks until the 0x3B trailer. 0x21 opens an extension, and any other byte is
            // taken as an image descriptor.
            for (int b; (b = in.get()) != 0x3B; ) {
                if (b == 0x21) {
                    int label = in.get() & 0xFF;
                    ByteBuffer ext = ByteBuffer.wrap(blocks()).order(ByteOrder.LITTLE_ENDIAN);
                    if (label == 0xF9) delays.add((int) ext.getShort(1));
                    // blocks() joins the sub-blocks without their length bytes. In the application
                    // extension that leaves an 11-byte identifier and then a sub-block id byte,
                    // which puts the loop count at offset 12. The graphic control delay sits at
                    // offset 1, after its packed byte.
                    if (label == 0xFF) loop = ext.getShort(12);
                } else {
                    in.position(in.position() + 4);
                    int[] frame = new int[in.getShort() * in.getShort()];
                    assertEquals(0, in.get()); // no local colour table
                    byte[] indices = lzw(in.get());
                    for (int i = 0; i < indices.length; i++) frame[i] = table[indices[i] & 0xFF];
                    frames.add(frame);
                }
            }
        }

        byte[] blocks() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each sub-block is a length byte followed by that many bytes, and a zero length ends
            // the chain.
            for (int n; (n = in.get() & 0xFF) != 0; in.position(in.position() + n)) out.write(in.array(), in.position(), n);
            return out.toByteArray();
        }

        byte[] lzw(int min) {
            byte[] data = blocks();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            List<byte[]> dict = new ArrayList<>();
            // With minimum code size min, codes start min + 1 bits wide; clear is 1 << min and the
            // end code is clear + 1. Codes are packed least significant bit first, so each new
            // byte is shifted in above the bits still held.
            int clear = 1 << min, size = min + 1, acc = 0, bits = 0, pos = 0;
            byte[] prev = null;
            while (true) {
                for (; bits < size; bits += 8) acc |= (data[pos++] & 0xFF) << bits;
                int code = acc & (1 << size) - 1;
                acc >>>= size;
                bits -= size;
                if (code == clear) {
                    dict.clear();
                    // Clear rebuilds the single-byte roots plus two entries that fill the clear
                    // and end slots, so new codes start at clear + 2.
                    for (int i = 0; i < clear + 2; i++) dict.add(new byte[]{(byte) i});
                    size = min + 1;
                    prev = null;
                } else if (code == clear + 1) {
                    return out.toByteArray();
                } else {
                    if (prev != null && dict.size() < 4096) {
                        byte[] entry = Arrays.copyOf(prev, prev.length + 1);
                        // A code not yet in the dictionary is the entry being added right now, so
                        // its first byte is prev's first byte.
                        entry[prev.length] = (code < dict.size() ? dict.get(code) : prev)[0];
                        dict.add(entry);
                    }
                    // The width grows when the next code would not fit, stopping at 12 bits, where
                    // the 4096-entry dictionary stops growing.
                    if (dict.size() == 1 << size && size < 12) size++;
                    prev = dict.get(code);
                    out.write(prev, 0, prev.length);
                }
            }
        }
    }
}
