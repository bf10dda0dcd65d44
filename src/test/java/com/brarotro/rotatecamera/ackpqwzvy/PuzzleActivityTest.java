/*
 * Drives PuzzleActivity with native graphics: each test builds the activity, feeds it real JPEG
 * files, clicks its buttons, then waits before checking views, saved files, toasts and started
 * intents. Background work is awaited in a fixed order. First the test blocks on a worker future,
 * either a no-op task on ImageLoader.executor or saveTask. Then it drains the main looper, so
 * callbacks that work posted back run before the assertions. Idling first would check state those
 * callbacks have not yet set.
 */
package com.brarotro.rotatecamera.ackpqwzvy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotro.rotatecamera.R;
import com.brarotro.rotatecamera.vosobiz.ColorView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.DrawableSticker;
import unnamed.ImageLoader;
import unnamed.ImageUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleActivityTest {
    /**
     * Write then read, in this order; saveAsksStorageFirst compares the requested array against it
     * element by element.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * JUnit makes a new instance per test, so every test starts from a fresh activity built with
     * an empty path; tests that need a start image replace it.
     */
    PuzzleActivity a = start("");

    static PuzzleActivity start(String path) {
        // The image path reaches the activity only as this intent extra; setup() runs the activity
        // through create, start and resume before it is returned.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class).putExtra("MBP_GSN_JJC_IMAGEPATH", path);
        return Robolectric.buildActivity(PuzzleActivity.class, i).setup().get();
    }

    /**
     * Waiting on an empty task acts as a barrier behind loads already queued on the executor; the
     * later idle then runs whatever those loads posted to the main thread.
     */
    static void settle() throws Exception {
        ImageLoader.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a solid-colour JPEG at quality 90, creating the folder first. JPEG is lossy, so
     * callers check colour channels against thresholds, never exact values.
     */
    static String jpeg(File dir, String name, int w, int h, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        dir.mkdirs();
        File f = new File(dir, name);
        b.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(f));
        return f.getPath();
    }

    /**
     * Rebuilds the folder the activity saves into and lists images from: appDirectory followed by
     * the photos_folder string.
     */
    File photos() {
        return new File(a.appDirectory + a.getString(R.string.photos_folder));
    }

    /**
     * Blocks on the save, drains the main looper so the toast and other posted steps run, and
     * lists the .jpg files. listFiles gives null when the folder was never created, which
     * shareStartsSendChooser relies on.
     */
    File[] saved() throws Exception {
        a.saveTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        return photos().listFiles((d, n) -> n.endsWith(".jpg"));
    }

    /**
     * One pointer with down and event times of 0 and no meta state; dispatchTouchEvent routes it
     * through the view's listeners and onTouchEvent.
     */
    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void startImageAndStickerSaveAsDoubleSizeJpeg() throws Exception {
        // Granting before start lets the save click go straight to saving instead of asking for
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        a = start(jpeg(cache, "start.jpg", 64, 64, Color.RED));
        settle();
        // A 64 px wide start image is shown scaled up to the full screen width.
        assertEquals(ImageUtils.getScreenWidth(), ((BitmapDrawable) a.preview.getDrawable()).getBitmap().getWidth());
        a.findViewById(R.id.add_sticker).performClick();
        // The sticker button starts a picker for a result; the test answers it with a 30 by 20
        // blue JPEG path under the string key the activity reads.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(a.getString(R.string.r_ukdxrhs), jpeg(cache, "s.jpg", 30, 20, Color.BLUE)));
        settle();
        a.findViewById(R.id.save).performClick();
        File[] saved = saved();
        assertEquals(1, saved.length);
        byte[] data = Files.readAllBytes(saved[0].toPath());
        Bitmap out = BitmapFactory.decodeByteArray(data, 0, data.length);
        // The saved file is exactly twice the canvas in each direction; a 300 by 200 canvas, for
        // example, is written as 600 by 400.
        assertEquals(2 * a.canvasLayout.getWidth(), out.getWidth());
        assertEquals(2 * a.canvasLayout.getHeight(), out.getHeight());
        // A mostly blue centre pixel shows the sticker was drawn over the red start image; the 200
        // threshold leaves room for JPEG loss.
        assertTrue(Color.blue(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)) > 200);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to "));
        // Saving leaves the stickers locked afterwards, unlike sharing.
        assertTrue(a.stickerView.locked);
    }

    @Test
    public void colourPickFillsCanvasAndClearsChoices() {
        a.preview.setVisibility(View.VISIBLE);
        a.filterPanel.adapter.setSelectedPosition(2);
        a.findViewById(R.id.color_panel).performClick();
        assertTrue(a.colorPicker.window.isShowing());
        ColorView colors = (ColorView) a.colorPicker.contentView;
        // Touch at x 200 on the colour picker; the test reads back whatever colour that gave
        // instead of fixing one.
        touch(colors.colorPicker, MotionEvent.ACTION_DOWN, 200, 0);
        int picked = colors.colorPicker.getColor();
        assertEquals(picked, ((ColorDrawable) a.canvasLayout.getBackground()).getColor());
        assertEquals(View.GONE, a.preview.getVisibility());
        // Picking a colour resets the filter panel's selection from 2 to -1.
        assertEquals(-1, a.filterPanel.adapter.getSelectedPosition());
    }

    @Test
    public void imagePanelPickShowsPreview() throws Exception {
        // Two files in the photos folder give exactly two list rows.
        jpeg(photos(), "1.jpg", 16, 12, Color.GREEN);
        jpeg(photos(), "2.jpg", 24, 8, Color.YELLOW);
        a.findViewById(R.id.image_panel).performClick();
        RecyclerView list = (RecyclerView) a.filterPanel.contentView;
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        settle();
        assertEquals(1, a.filterPanel.adapter.getSelectedPosition());
        assertEquals(View.VISIBLE, a.preview.getVisibility());
        // Row 1 shows the 16 px wide image, i.e. 1.jpg, unscaled, unlike the start image.
        assertEquals(16, ((BitmapDrawable) a.preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void lockedStickersIgnoreDrags() {
        a.addBitmapSticker(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        DrawableSticker s = a.stickerView.stickers.get(0);
        float[] p = s.corners();
        // Locked runs first, so the unlocked pass still starts from the sticker's first position,
        // because the locked drag left it in place.
        for (boolean locked : new boolean[]{true, false}) {
            a.setStickerLocked(locked);
            // Press 25 px inside the first corner, then move by (30, 20). An unlocked sticker
            // follows by exactly that offset and a locked one stays put.
            touch(a.stickerView, MotionEvent.ACTION_DOWN, p[0] + 25, p[1] + 25);
            touch(a.stickerView, MotionEvent.ACTION_MOVE, p[0] + 55, p[1] + 45);
            assertEquals(locked ? p[0] : p[0] + 30, s.corners()[0], 0.01f);
            assertEquals(locked ? p[1] : p[1] + 20, s.corners()[1], 0.01f);
        }
    }

    @Test
    public void shareStartsSendChooser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Records every thread that draws the added view; a synchronized set because drawing could
        // happen off the test thread.
        Set<Thread> drawnOn = Collections.synchronizedSet(new HashSet<>());
        a.canvasLayout.addView(new View(a) {
            @Override
            public void draw(Canvas c) {
                drawnOn.add(Thread.currentThread());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.share).performClick();
        // Share also runs through saveTask; right after it finishes the stickers are still locked,
        // and unlocking happens only once the main looper is drained inside saved().
        a.saveTask.get();
        assertTrue(a.stickerView.locked);
        assertNull(saved());
        // The canvas was rendered only on the calling thread, never on the save worker.
        assertEquals(Collections.singleton(Thread.currentThread()), drawnOn);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(new File(a.photoPath).length() > 0);
        assertFalse(a.stickerView.locked);
    }

    @Test
    public void saveAsksStorageFirst() throws Exception {
        a.findViewById(R.id.save).performClick();
        assertArrayEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Request code 1 with both results -1 (PERMISSION_DENIED) shows the rationale toast and
        // starts no save.
        a.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        assertEquals(a.getString(R.string.storage_rationale), ShadowToast.getTextOfLatestToast());
        assertNull(a.saveTask);
        // The grant must exist in the shadow before results of 0 (PERMISSION_GRANTED) are
        // delivered, or the save would not see the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        a.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        assertEquals(1, saved().length);
    }
}
