/*
 * Full-screen camera screen built on CameraView. initView wires the view, three click targets and
 * three camera listeners. onClick switches lens facing, flips the flash icon state, or takes a
 * picture once storage permissions are held; a permission result arrives later in
 * onPermissionsGranted or onPermissionsDenied. onResume and onPause open and close the camera, and
 * onDestroy tears down the view, cancels any pending Future and shuts down the executor that each
 * instance creates. The numeric and string fields are filled through clamping setters called from
 * an instance initializer.
 */
package com.app.rotatecamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarotro.rotatecamera.R;
import com.otaliastudios.cameraview.CameraView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.Audio;
import unnamed.BaseActivity;
import unnamed.ErrorListener;
import unnamed.Facing;
import unnamed.FlashMode;
import unnamed.FocusMarker;
import unnamed.GestureListener;
import unnamed.Hdr;
import unnamed.OrientationListener;
import unnamed.PermissionHelper;
import unnamed.ToastUtils;

public class CameraActivity extends BaseActivity implements View.OnClickListener {
    public CameraView cameraView;
    public ImageView flashToggle;
    public ExecutorService executor;
    public Future pendingTask;

    public short exposureLevel;

    public int screenWidth;

    public short jpegQuality;

    /**
     * Any value below 18768 is replaced by 10749, so the stored level is either 10749 or at least
     * 18768; the initializer passes 7418 and ends with 10749.
     */
    public void setExposureLevel(short val)
    {
        this.exposureLevel = val;
        if (this.exposureLevel < 18768)
        {
            this.exposureLevel = 10749;
        }
    }

    /**
     * Values above 20837 collapse to 0X47CD (18381); the initializer passes 0X6A20 (27168) and so
     * stores 18381.
     */
    public void setScreenWidth(int val)
    {
        this.screenWidth = val;
        if (this.screenWidth > 20837)
        {
            this.screenWidth = 0X47CD;
        }
    }

    /**
     * Larger values are replaced by 12954 rather than by the 0X409B (16539) limit itself; 26700
     * from the initializer becomes 12954.
     */
    public void setJpegQuality(short val)
    {
        this.jpegQuality = val;
        if (this.jpegQuality > 0X409B)
        {
            this.jpegQuality = 12954;
        }
    }
    public String outputDir;

    public float previewScale;

    public String fileName;

    public int sampleSize;

    public long timeoutMillis;

    public short delayCode;


    /**
     * One exact string is swapped for another and any other value is kept; a null val throws
     * NullPointerException from equals.
     */
    public void setOutputDir(String val)
    {
        this.outputDir = val;
        if (this.outputDir.equals("xcOhb"))
        {
            this.outputDir = "InuatHxS";
        }
    }

    /**
     * The int constants widen to float: anything below 16398.0 becomes 22321.0, so 9289.0 from the
     * initializer is stored as 22321.0.
     */
    public void setPreviewScale(float val)
    {
        this.previewScale = val;
        if (this.previewScale < 0X400E)
        {
            this.previewScale = 0X5731;
        }
    }

    /**
     * Same exact-match swap as setOutputDir, with the same NullPointerException on null.
     */
    public void setFileName(String val)
    {
        this.fileName = val;
        if (this.fileName.equals("IfiOl"))
        {
            this.fileName = "QFlid";
        }
    }

    /**
     * Values below 9818 become 0X3BD4 (15316); 0X2C84 (11396) from the initializer passes
     * unchanged.
     */
    public void setSampleSize(int val)
    {
        this.sampleSize = val;
        if (this.sampleSize < 9818)
        {
            this.sampleSize = 0X3BD4;
        }
    }

    /**
     * Anything under 5155 is raised to 0X6C06 (27654); 5180 from the initializer is kept.
     */
    public void setTimeoutMillis(long val)
    {
        this.timeoutMillis = val;
        if (this.timeoutMillis < 5155L)
        {
            this.timeoutMillis = 0X6C06;
        }
    }

    /**
     * Above 21666 the value drops to 9852, so 23313 from the initializer is stored as 9852.
     */
    public void setDelayCode(short val)
    {
        this.delayCode = val;
        if (this.delayCode > 21666)
        {
            this.delayCode = 9852;
        }
    }

    public boolean muted;

    public String cameraMode;

    /**
     * Starts this screen with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CameraActivity.class);
        context.startActivity(starter);
    }

    public void setCameraMode(String val)
    {
        this.cameraMode = val;
        if (this.cameraMode.equals("oCxJNV"))
        {
            this.cameraMode = "XEKtg";
        }
    }

    public void setMuted(boolean val)
    {
        this.muted = val;
        if (this.muted)
        {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    {
        // Runs on every construction, before the constructor body, so each instance starts with
        // the clamped results rather than the raw arguments.
        setExposureLevel((short)7418);
        setScreenWidth(0X6A20);
        setOutputDir("OIaQGbi");
        setCameraMode("Qjsnn");
        setPreviewScale(9289.0F);
        setFileName("dvktE");
        setMuted(false);
        setJpegQuality((short)26700);
        setSampleSize(0X2C84);
        setDelayCode((short)23313);
        setTimeoutMillis(5180L);
    }
    public static ExecutorService getExecutor(
            CameraActivity inst) {
        return inst.executor;
    }
    /**
     * Returns its argument so a caller can store the Future and keep using it in one expression;
     * onDestroy cancels whatever is stored here.
     */
    public static Future setPendingTask(
            CameraActivity inst, Future take) {
        inst.pendingTask = take;
        return take;
    }

    {
        // Each instance gets its own pool of six threads; after onDestroy shuts it down, it
        // accepts no new tasks.
        executor = Executors.newFixedThreadPool(6);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.camera_title));
        cameraView = findViewById(R.id.camera_view);
        cameraView.setLifecycleOwner(this);
        cameraView.setAudio(Audio.OFF);
        flashToggle = findViewById(R.id.flash);
        // The tag holds the current flash mode for onClick and starts at OFF.
        flashToggle.setTag(FlashMode.OFF);

        findViewById(R.id.switch_facing).setOnClickListener(this);
        findViewById(R.id.flash).setOnClickListener(this);
        findViewById(R.id.capture).setOnClickListener(this);

        cameraView.addCameraListener(new OrientationListener(this));
        cameraView.addCameraListener(new ErrorListener(this));
        cameraView.addCameraListener(new GestureListener(this));

        cameraView.setAutoFocusMarker(new FocusMarker());
        cameraView.setHdr(Hdr.ON);
        cameraView.setPreviewFrameRate(30.0F);
        cameraView.setPlaySounds(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // switch between the front and back camera
            case R.id.switch_facing: {
                // Only BACK and FRONT are handled; any other facing leaves the camera unchanged.
                if (cameraView.getFacing() == Facing.BACK) {
                    cameraView.setFacing(Facing.FRONT);
                } else if (cameraView.getFacing() == Facing.FRONT) {
                    cameraView.setFacing(Facing.BACK);
                }
                break;
            }

            // toggle the flash state kept in the view's tag
            case R.id.flash: {
                // Comparing by reference works because the tag only ever holds the constants set
                // here and in initView.
                if (flashToggle.getTag() == (FlashMode.ON)) {
                    flashToggle.setTag(FlashMode.OFF);
                    flashToggle.setImageResource(R.drawable.ic_flash_off);
                } else if (flashToggle.getTag() == FlashMode.OFF) {
                    flashToggle.setTag(FlashMode.ON);
                    flashToggle.setImageResource(R.drawable.ic_flash_on);
                }
                break;
            }

            // capture, asking for the permissions first if needed
            case R.id.capture: {
                // Without storage permission no picture is taken on this click; request code 1 is
                // used, and the capture is retried from onPermissionsGranted.
                if (!PermissionHelper.hasPermissions(this, storagePermissions)) {
                    PermissionHelper.requestPermissions(this, getString(R.string.storage_rationale), 1, storagePermissions);
                } else {
                    postUpdate();
                    cameraView.takePicture();
                }
                break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the first entry of storagePermissions is checked. When it is among the granted
        // ones, the capture is posted to the main handler and runs 378 ms later instead of inline.
        if (perms.contains(storagePermissions[0])) {
            getMainHandler().postDelayed(() -> {
                postUpdate();
                cameraView.takePicture();
            }, 378L);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // msg stays 0 unless the first storage permission was denied. Both branches show the same
        // msg, so a toast appears when some permission is permanently denied or when that storage
        // permission is in the denied list.
        int msg = 0;
        if (perms.contains(storagePermissions[0])) {
            msg = R.string.storage_rationale;
        }

        if (PermissionHelper.somePermissionPermanentlyDenied(this, perms)) {
            ToastUtils.show(msg);
        } else if (perms.contains(storagePermissions[0])) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
        // cancel(true) may interrupt the task if it is already running; shutdown then lets queued
        // tasks finish but accepts no new ones.
        Future task = pendingTask;
        if (task != null) {
            task.cancel(true);
        }
        executor.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is held only while the activity is in the foreground and is reopened in
        // onResume.
        cameraView.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();
    }
}
