/*
 * Sets up a preview request. applyState records the state, hands the session's capture builder to
 * settings, unlocks auto-exposure and auto-white-balance, applies the changes and raises the
 * request limit to Integer.MAX_VALUE.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

public class Camera2PreviewRequest extends BaseRequest {

    public final CameraSession settings;

    public Camera2PreviewRequest(CameraSession settings) {
        this.settings = settings;
    }

    @Override
    public void applyState(@NonNull CameraState cameraState) {
        this.state = cameraState;
        // The cast requires the state to be a CameraSession; any other CameraState throws
        // ClassCastException.
        this.settings.setRequestBuilder(((CameraSession) cameraState).captureRequestBuilder);
        ((CameraSession) cameraState).captureRequestBuilder.set(
                CaptureRequest.CONTROL_AE_LOCK,
                Boolean.valueOf(false));
        ((CameraSession) cameraState).captureRequestBuilder.set(
                CaptureRequest.CONTROL_AWB_LOCK,
                Boolean.valueOf(false));

        ((CameraSession) cameraState).applyChanges();

        setRequestLimit(Integer.MAX_VALUE);
    }
}
