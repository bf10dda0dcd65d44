/*
 * Robolectric tests of MainActivity: its photo list, buttons, camera permission flow, double back
 * press and interstitial ad handling, plus the shared title bar on GifActivity. start() sets up
 * the activity and runs the main looper for 600 ms so the delayed list setup has happened.
 * started() reads and removes the next started intent.
 */
package com.app.rotatecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotro.rotatecamera.R;
import com.brarotro.rotatecamera.ackpqwzvy.GifActivity;
import com.brarotro.rotatecamera.ackpqwzvy.ViewImageActivity;
import com.brarotro.rotatecamera.ackpqwzvy.PuzzleActivity;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * fill is static, so a true left by one test would carry into the next; resetting it after
     * each test keeps ads unfilled by default.
     */
    @After
    public void noFill() {
        InterstitialAd.fill = false;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600); // past the 537 ms ThumbnailTask
        return main;
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns the component class name, or the action for an implicit intent such as the
        // permission request, or null when nothing was started. Each call consumes one intent.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * The three bytes are not a real image. Only the file's presence and its last-modified time,
     * which sets the list order, matter here.
     */
    private static File photo(File dir, String name, long time) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        f.setLastModified(time);
        return f;
    }

    @Test
    public void listsPhotosNewestFirstAndOpensTheViewer() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + app.getString(R.string.app_name) + app.getString(R.string.photos_folder));
        // mkdirs must return true, so the folder must not exist before the test.
        assertTrue(dir.mkdirs());
        File older = photo(dir, "a.jpg", 1_000_000L);
        File newer = photo(dir, "b.jpg", 2_000_000L);
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.photo_list);
        assertEquals(2, list.getChildCount());
        // b.jpg has the later time, 2,000,000 against 1,000,000, so it is child 0 and a.jpg is
        // child 1.
        list.getChildAt(0).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), viewer.getStringExtra("MBP_GSN_JJC_IMAGEPATH"));
        list.getChildAt(1).performClick();
        assertEquals(older.getAbsolutePath(), shadowOf(main).getNextStartedActivity().getStringExtra("MBP_GSN_JJC_IMAGEPATH"));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        shadowOf(app).grantPermissions(CAMERA);
        MainActivity main = start();
        main.findViewById(R.id.gif_button).performClick();
        assertEquals(GifActivity.class.getName(), started(main));
        main.findViewById(R.id.puzzle_button).performClick();
        Intent puzzle = shadowOf(main).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        // The puzzle button sends an empty string as the image path, not a missing extra.
        assertEquals("", puzzle.getStringExtra("MBP_GSN_JJC_IMAGEPATH"));
        main.findViewById(R.id.camera_button).performClick();
        assertEquals(CameraActivity.class.getName(), started(main));
    }

    @Test
    public void cameraButtonAsksForThePermission() {
        shadowOf(app).denyPermissions(CAMERA);
        MainActivity main = start();
        main.findViewById(R.id.camera_button).performClick();
        // With CAMERA denied, the click starts the system permission request instead of
        // CameraActivity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(main));
        assertEquals(CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // A denial starts nothing and shows the camera rationale toast. A later grant through the
        // same callback opens CameraActivity.
        main.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(started(main));
        assertEquals(app.getString(R.string.camera_rationale), ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(CAMERA);
        main.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CameraActivity.class.getName(), started(main));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = start();
        main.onBackPressed();
        assertEquals(app.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.lastBackPressTime -= 1897; // the second press came too late: the hint again
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // The third press follows the second at once, inside the window, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFilledAdIsShownInsteadOfNavigating() {
        // With fill set, the loader has an ad loaded by the time start returns, and a button click
        // shows that ad instead of starting GifActivity.
        InterstitialAd.fill = true;
        MainActivity main = start();
        assertTrue(main.loader.loaded);
        main.findViewById(R.id.gif_button).performClick();
        assertNull(started(main));
        assertTrue(main.loader.showing);

        Object shown = main.loader;
        // Dismissing replaces the loader with a new object, and within 10 ms of looper time that
        // new loader has loaded again.
        main.loader.ad.dismiss();
        assertNotSame(shown, main.loader);
        idle(10);
        assertTrue(main.loader.loaded);
    }

    @Test
    public void titleBarBackFinishesTheScreen() {
        GifActivity gif = Robolectric.buildActivity(GifActivity.class).setup().get();
        View spacer = gif.findViewById(R.id.bar_status);
        // The spacer's height comes from AppUtils.statusBarHeight, which must already be positive
        // once the screen is set up.
        assertTrue(AppUtils.statusBarHeight > 0);
        assertEquals(AppUtils.statusBarHeight, spacer.getLayoutParams().height);
        // The title bar's back image finishes the screen.
        gif.findViewById(R.id.image_back).performClick();
        assertTrue(gif.isFinishing());
    }
}
