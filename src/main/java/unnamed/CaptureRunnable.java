/*
 * Runnable that applies a flash mode to a camera session and, when needed, fires a single capture
 * with flash off before restoring it. The work happens only when the engine stage state is 2. In
 * every path that does not throw, it ends the session's flash task with null.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

public class CaptureRunnable implements Runnable {
    public final FlashMode previewState;
    public final FlashMode restoreState;
    public final CameraSession camera;

    @Override
    public void run() {
        if (this.camera.engineStage.state == 2) {
            boolean af_state_already_changed = this.camera.applyFlash(CameraSession.getRequestBuilder(this.camera), this.previewState);
            boolean need_ae_exposure_off = (this.camera.previewStage.state == 2);
            // When the preview stage state is 2, the order matters: flash off, apply, single
            // capture, then restore flash, re-apply and restart the repeating request, so the
            // preview continues with the restored mode.
            if (need_ae_exposure_off) {
                this.camera.flash = FlashMode.OFF;
                this.camera.applyFlash(CameraSession.getRequestBuilder(this.camera), this.previewState);
                try {
                    CameraSession.getCaptureSession(this.camera).capture(CameraSession.getRequestBuilder(this.camera).build(), null, null);
                } catch (CameraAccessException e) {
                    throw CameraSession.createCameraException(this.camera, e);
                }
                this.camera.flash = this.restoreState;
                this.camera.applyFlash(CameraSession.getRequestBuilder(this.camera), this.previewState);
                this.camera.applyRepeatingRequest();
            } else if (af_state_already_changed) {
                this.camera.applyRepeatingRequest();
            }
        }
        // Reached after either branch or when the engine stage is not 2, so waiters on flashTask
        // are released; a CameraAccessException rethrown above skips this.
        this.camera.flashTask.end(null);
    }

    public CaptureRunnable(CameraSession cameraSession, FlashMode previewState, FlashMode restoreState) {
        this.camera = cameraSession;
        this.previewState = previewState;
        this.restoreState = restoreState;
    }
}
