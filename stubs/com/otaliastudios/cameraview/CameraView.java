// Stand-in for the CameraView library's CameraView: a preview area with no camera device behind it;
// a picture is a JPEG of the preview's size that it encodes itself.
package com.otaliastudios.cameraview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaActionSound;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.Audio;
import unnamed.CameraBase;
import unnamed.Facing;
import unnamed.FocusGesture;
import unnamed.FocusMarker;
import unnamed.Hdr;

public class CameraView extends FrameLayout {
    public final List<CameraListener> listeners = new ArrayList<>();
    public final OrientationEventListener orientationWatcher;
    public boolean open;
    public int orientation;
    public Facing facing = Facing.BACK;
    public Audio audio;
    public Hdr hdr;
    public float previewFrameRate;
    public boolean playSounds = true;
    public FocusMarker marker;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Device orientation, rounded to 0/90/180/270, reported to the listeners while open.
        orientationWatcher = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                int rounded = (degrees + 45) / 90 % 4 * 90;
                if (degrees == ORIENTATION_UNKNOWN || rounded == orientation) return;
                orientation = rounded;
                for (CameraListener l : listeners) l.onOrientationChanged(rounded);
            }
        };
    }

    public void open() {
        open = true;
        orientationWatcher.enable();
    }

    public void close() {
        open = false;
        orientationWatcher.disable();
    }

    public void destroy() {
        close();
        listeners.clear();
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public void setAudio(Audio audio) {
        // Audio, HDR and the preview frame rate are only stored here; the library's CameraView
        // passes each of them on to its camera engine.
        this.audio = audio;
    }

    public void setHdr(Hdr hdr) {
        this.hdr = hdr;
    }

    public void setPreviewFrameRate(float fps) {
        previewFrameRate = fps;
    }

    public void setPlaySounds(boolean playSounds) {
        this.playSounds = playSounds;
    }

    public void setAutoFocusMarker(FocusMarker marker) {
        this.marker = marker;
    }

    // Nothing to observe: the owner's onResume/onPause/onDestroy call open()/close()/destroy() themselves.
    public void setLifecycleOwner(Activity owner) {
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    // Takes a picture: the shutter, then a JPEG of the preview's size in one colour (per facing).
    public void takePicture() {
        if (!open) {
            for (CameraListener l : listeners) l.onCameraError(new IllegalStateException("The camera is not open"));
            return;
        }
        for (CameraListener l : listeners) l.onShutter(playSounds);
        if (playSounds) new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
        Bitmap frame = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 640, getHeight() > 0 ? getHeight() : 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(facing == Facing.FRONT ? Color.DKGRAY : Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        for (CameraListener l : listeners) l.onPictureTaken(jpeg.toByteArray());
    }

    // A tap on the open preview starts auto focus there.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any tap on the open view starts focus here, unlike the library, which focuses on a tap
        // only when the tap gesture is mapped to auto focus.
        if (open && event.getActionMasked() == MotionEvent.ACTION_UP) {
            PointF point = new PointF(event.getX(), event.getY());
            if (marker != null) marker.onAutoFocusStart(this, point);
            for (CameraListener l : listeners) l.dispatchOnFocusStart(FocusGesture.TAP, point);
        }
        return true;
    }

    // A camera listener (override what is needed); also the engine callback the engine parts call.
    public abstract static class CameraListener implements CameraBase.Callback {
        // Auto focus started by a gesture at a point.
        public void dispatchOnFocusStart(FocusGesture gesture, PointF point) {
        }

        // The shutter fired; the flag says whether a sound plays.
        public void onShutter(boolean playSound) {
        }

        public void onPictureTaken(byte[] jpeg) {
        }

        public void onCameraError(Exception error) {
        }

        public void onOrientationChanged(int orientation) {
        }
    }
}
