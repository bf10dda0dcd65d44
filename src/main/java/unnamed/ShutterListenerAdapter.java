package unnamed;

import android.hardware.Camera;

import com.otaliastudios.cameraview.CameraView;

/**
 * Forwards the camera shutter event to the view callback.
 */
public class ShutterListenerAdapter implements Camera.ShutterCallback {

    public final PictureRecorder owner;

    /**
     * Creates a shutter callback for the given owner.
     *
     * @param owner Owner for the shutter listener
     */
    public ShutterListenerAdapter(PictureRecorder owner) {
        super();
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onShutter() {
        // With no listener, the event is dropped. Otherwise the listener must be a CameraBase
        // whose callback is a CameraView.CameraListener, or the casts throw.
        ResultTask.Callback callback = owner.listener;
        if (callback != null) {
            ((CameraView.CameraListener) ((CameraBase) callback).callback).onShutter(false);
        }
    }
}
