/*
 * Camera error callback: it closes any loading dialog a capture opened and shows the error's
 * message as a toast.
 */
package unnamed;

import com.app.rotatecamera.activity.CameraActivity;
import com.otaliastudios.cameraview.CameraView;

/** Camera listener that ends the capture's progress dialog and shows a camera error to the user. */
public class ErrorListener extends CameraView.CameraListener {
    public final CameraActivity activity;

    public ErrorListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraError(Exception error) {
        // hideLoading posts to the main thread, so it does not matter which thread delivers the
        // callback.
        activity.hideLoading();
        ToastUtils.show(error.getMessage());
    }
}
