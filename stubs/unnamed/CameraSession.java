// Stand-in for the camera library's Camera2 engine: request builders, stage states, flash, and the
// capture session that requests are pushed to (none without a camera device).
package unnamed;

import android.graphics.PointF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import com.otaliastudios.cameraview.CameraLogger;

public class CameraSession extends CameraBase implements Session, CameraState {
    public static final CameraLogger LOG = new CameraLogger("CameraSession");

    public final StateTracker stateTracker = new StateTracker();
    public final Options cameraOptions = new Options();
    public final Stage engineStage = new Stage();
    public final Stage previewStage = new Stage();
    public final Stage flashTask = new Stage();
    public CaptureRequest.Builder captureRequestBuilder;
    public CaptureRequest.Builder requestBuilder;
    public CameraCaptureSession captureSession;
    public FlashMode flash = FlashMode.OFF;

    public static FocusAction createFocusAction(CameraSession session, PointF point) {
        return new FocusAction(point);
    }

    public static CaptureRequest.Builder getRequestBuilder(CameraSession session) {
        return session.requestBuilder;
    }

    public static CameraCaptureSession getCaptureSession(CameraSession session) {
        return session.captureSession;
    }

    public static RuntimeException createCameraException(CameraSession session, CameraAccessException e) {
        return new IllegalStateException("Camera error " + e.getReason(), e);
    }

    public void setRequestBuilder(CaptureRequest.Builder builder) {
        requestBuilder = builder;
    }

    // Puts the flash mode (or the fallback when none is set) on the builder; true when that changed it.
    public boolean applyFlash(CaptureRequest.Builder builder, FlashMode fallback) {
        FlashMode mode = flash != null ? flash : fallback;
        // Only ON maps to a flash AE mode here, and FLASH_MODE is always set to off; the library's
        // Camera2 engine also maps auto flash and torch to their own AE and flash modes.
        int ae = mode == FlashMode.ON ? CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH : CaptureRequest.CONTROL_AE_MODE_ON;
        Integer before = builder.get(CaptureRequest.CONTROL_AE_MODE);
        builder.set(CaptureRequest.CONTROL_AE_MODE, ae);
        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        return before == null || before != ae;
    }

    public void applyChanges() {
        push(captureRequestBuilder);
    }

    public void applyRequest() {
        applyRepeatingRequest();
    }

    public void applyRepeatingRequest() {
        push(requestBuilder);
    }

    public void push(CaptureRequest.Builder builder) {
        if (captureSession == null || builder == null) return;
        try {
            captureSession.setRepeatingRequest(builder.build(), null, null);
        } catch (CameraAccessException e) {
            throw createCameraException(this, e);
        }
    }

    public static class StateTracker {
        public int previewState;
    }

    public static class Options {
        public boolean autoFocusSupported;
    }

    public static class Stage {
        public int state;
        public boolean ended;

        public void end(Object result) {
            ended = true;
        }
    }
}
