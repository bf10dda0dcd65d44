/*
 * Opens ViewImageActivity on real encoded files and checks which ImageView shows them. A JPEG
 * appears as a plain bitmap in the first view, a GIF as an animated GifImage in the second. The
 * download button then opens the same file with a VIEW intent. open writes the bytes into the
 * cache folder, starts the activity with the path extra, and waits on the loader executor and the
 * main looper so the decoded image is in place.
 */
package com.brarotro.rotatecamera.ackpqwzvy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.brarotro.rotatecamera.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.GifEncoder;
import unnamed.GifImage;
import unnamed.ImageLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewImageActivityTest {

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * The file name is kept as given, so the GIF test can find it again at the end of the data
     * URI.
     */
    static ViewImageActivity open(String name, ByteArrayOutputStream data) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), data.toByteArray());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class).putExtra("MBP_GSN_JJC_IMAGEPATH", f.getPath());
        ViewImageActivity a = Robolectric.buildActivity(ViewImageActivity.class, i).setup().get();
        // Barrier behind the decode queued on the executor, then an idle so the result posted to
        // the main thread is set on the view.
        ImageLoader.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void jpegPathShowsItsBitmapInTheFirstView() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40 by 30 red JPEG at quality 95 is shown unscaled. The centre pixel (20, 15) is
        // checked with tolerances for JPEG loss.
        solid(40, 30, Color.RED).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        ViewImageActivity a = open("photo.jpg", jpeg);
        ImageView first = a.findViewById(R.id.image_photoView);
        assertEquals(View.VISIBLE, first.getVisibility());
        Bitmap shown = ((BitmapDrawable) first.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertTrue(Color.red(shown.getPixel(20, 15)) > 240 && Color.blue(shown.getPixel(20, 15)) < 16);
    }

    @Test
    public void gifAnimatesInSecondViewAndDownloadOpensIt() throws Exception {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        // Builds a two-frame GIF by hand: the encoder gets its output stream and header directly
        // and is marked started before frames are added; finish() completes the stream.
        GifEncoder enc = new GifEncoder();
        enc.out = gif;
        enc.writeString("GIF89a");
        enc.started = true;
        enc.delay = 20;
        enc.addFrame(solid(12, 9, Color.RED));
        enc.addFrame(solid(12, 9, Color.BLUE));
        enc.finish();
        ViewImageActivity a = open("anim.gif", gif);
        ImageView second = a.findViewById(R.id.image_photoView2);
        assertEquals(View.VISIBLE, second.getVisibility());
        GifImage shown = (GifImage) second.getDrawable();
        // A frame delay of 20 comes back as 200 per frame, i.e. GIF's hundredths of a second read
        // as milliseconds.
        assertArrayEquals(new int[]{200, 200}, shown.delays);
        // GIF colours are exact for solid frames, so corner pixels compare equal without
        // tolerance.
        assertEquals(Color.RED, shown.frames[0].getPixel(11, 8));
        assertEquals(Color.BLUE, shown.frames[1].getPixel(0, 0));
        // After 250 ms the first 200 ms delay has passed and frame 1 shows. After 450 ms in all,
        // past 400, the animation has wrapped back to frame 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(1, shown.index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, shown.index);

        // Download opens the shown file with ACTION_VIEW and type image/gif.
        a.findViewById(R.id.download_img).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/gif", view.getType());
        assertTrue(view.getData().toString().endsWith("anim.gif"));
    }
}
