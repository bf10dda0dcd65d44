/*
 * Metering action that limits auto white balance to one area, but only when the camera reports at
 * least one AWB region.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

/**
 * Action that sets the white balance region to the given area, when the device supports
 * at least one {@link CameraCharacteristics#CONTROL_MAX_REGIONS_AWB} region.
 */
@RequiresApi(21)
public class WhiteBalanceMeteringAction extends MeteringAction {

    public static final String TAG = "EPzW";
    public static final CameraLogger LOG = new CameraLogger(TAG);

    public WhiteBalanceMeteringAction() {
        super(true);
    }

    @Override
    public void onStarted(@NonNull Session session, @Nullable MeteringRectangle area) {
        LOG.log(2, "onStarted:", "with area:", area);
        // Falls back to 0 when the characteristic is missing, and that skips the region update.
        int maxWB = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        if (area != null && maxWB > 0) {
            // Here the session must be a CameraSession, or the cast throws.
            CaptureRequest.Builder builder = ((CameraSession) session).requestBuilder;
            // The given area is sent as a one-element array, whatever the maximum count allows.
            builder.set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[]{ area });
            ((CameraSession) session).applyRequest();
        }
        // Runs for every call, whether or not a region was set.
        finishAfter(Integer.MAX_VALUE);
    }
}
