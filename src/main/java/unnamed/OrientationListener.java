package unnamed;

import com.app.rotatecamera.activity.CameraActivity;
import com.brarotro.rotatecamera.R;
import com.otaliastudios.cameraview.CameraView;

/** Camera listener that keeps the camera buttons upright as the device turns (the screen stays portrait). */
public class OrientationListener extends CameraView.CameraListener {
    public final CameraActivity activity;

    public OrientationListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        for (int id : new int[]{R.id.switch_facing, R.id.capture, R.id.flash}) {
            activity.findViewById(id).animate().rotation(-orientation);
        }
    }
}
