/*
 * Drives CameraActivity under Robolectric. A capture saves a JPEG on a background task held in
 * pendingTask, then posts its toast and dialog dismissal to the main looper. The helpers find the
 * saved files and wait for that task, so each test can check the photos folder, toasts, permission
 * requests, camera switches, and the lifecycle opening and closing the camera.
 */
package com.app.rotatecamera.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import com.brarotro.rotatecamera.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.Facing;
import unnamed.FlashMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    /**
     * The folder is appDirectory followed by the photos_folder string. listFiles gives null while
     * the folder does not exist yet, and that becomes an empty array so a count of zero still
     * works.
     */
    static File[] photos(CameraActivity a) {
        File[] files = new File(a.appDirectory + a.getString(R.string.photos_folder)).listFiles();
        return files == null ? new File[0] : files;
    }

    // Waits for the save on the executor, then runs what it posted.
    static void settle(CameraActivity a) throws Exception {
        // The five-second limit makes a stuck save fail with TimeoutException instead of hanging.
        // With no task pending, only the looper is drained.
        if (a.pendingTask != null) a.pendingTask.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void captureLeavesJpegInPhotosFolderThatMainLists() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        a.findViewById(R.id.capture).performClick();
        settle(a);
        File[] files = photos(a);
        assertEquals(1, files.length);
        // decodeByteArray returns null for data that is not an image, so this proves the file
        // holds a decodable JPEG.
        byte[] jpeg = Files.readAllBytes(files[0].toPath());
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        assertEquals("Saved to " + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
        // A freshly set-up MainActivity must list the new file first, which shows that both
        // screens read the same folder.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(files[0], MainActivity.getPhotoAdapter(main).items.get(0));
    }

    @Test
    public void withoutStorageItAsksThenCapturesAfterGrantOrToastsOnDenial() throws Exception {
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        a.findViewById(R.id.capture).performClick();
        // Without the grant, a click asks for storage with request code 1 and saves nothing.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(0, photos(a).length);

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        a.onRequestPermissionsResult(1, STORAGE, denied);
        assertEquals(a.getString(R.string.storage_rationale), ShadowToast.getTextOfLatestToast());

        // The grant is applied to the shadow application as well as reported in the result array,
        // so the app's permission state matches the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        a.onRequestPermissionsResult(1, STORAGE, granted);
        // After the grant, the capture starts on a delay: no task exists at 377 ms, and one does
        // at 378 ms.
        shadowOf(Looper.getMainLooper()).idleFor(377, TimeUnit.MILLISECONDS);
        assertNull(a.pendingTask);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        settle(a);
        assertEquals(1, photos(a).length);
    }

    @Test
    public void switchFlipsFacingAndFlashFlipsTagAndIcon() {
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        a.findViewById(R.id.switch_facing).performClick();
        assertEquals(Facing.FRONT, a.cameraView.getFacing());
        a.findViewById(R.id.switch_facing).performClick();
        assertEquals(Facing.BACK, a.cameraView.getFacing());

        ImageView flash = a.findViewById(R.id.flash);
        flash.performClick();
        // The flash tag holds the FlashMode constant itself, so assertSame works. Each click
        // toggles between ON and OFF and swaps the icon drawable.
        assertSame(FlashMode.ON, flash.getTag());
        assertEquals(0x7f0700b7, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertSame(FlashMode.OFF, flash.getTag());
        assertEquals(0x7f0700b6, shadowOf(flash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void previewFollowsLifecycleAndDestroyCancelsPendingSave() {
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity a = c.get();
        assertTrue(a.cameraView.open);
        c.pause();
        assertFalse(a.cameraView.open);
        c.resume();
        assertTrue(a.cameraView.open);
        // This future is never run, so only the activity's destroy path can leave it cancelled.
        FutureTask<Object> save = new FutureTask<>(() -> null);
        CameraActivity.setPendingTask(a, save);
        c.pause().stop().destroy();
        assertFalse(a.cameraView.open);
        assertTrue(save.isCancelled());
    }

    @Test
    public void cameraErrorIsShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity a = c.get();
        // Pausing closes the camera first, so the click takes the error path: the toast gives the
        // reason, the dialog is dismissed and no file is written.
        c.pause();
        a.findViewById(R.id.capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The camera is not open", ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
        assertEquals(0, photos(a).length);
    }
}
