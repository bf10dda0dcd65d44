// Stand-in for the camera library's auto focus action: triggers auto focus on the session's request.
package unnamed;

import android.graphics.PointF;
import android.hardware.camera2.CaptureRequest;

public class FocusAction extends CameraAction {
    public final PointF point;

    public FocusAction(PointF point) {
        this.point = point;
    }

    @Override
    public void onStart(CameraSession session) {
        CaptureRequest.Builder builder = session.requestBuilder;
        if (builder != null) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            session.applyRequest();
        }
        end();
    }
}
