// Stand-in for the camera library's metering action: reads the camera's characteristics and
// finishes after a number of frames.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

public abstract class MeteringAction {
    public final boolean skipIfUnsupported;
    public CameraCharacteristics characteristics;
    public int finishAfterFrames = -1;

    public MeteringAction(boolean skipIfUnsupported) {
        this.skipIfUnsupported = skipIfUnsupported;
    }

    public abstract void onStarted(Session session, MeteringRectangle area);

    public <T> T readCharacteristic(CameraCharacteristics.Key<T> key, T fallback) {
        T value = characteristics == null ? null : characteristics.get(key);
        return value == null ? fallback : value;
    }

    public void finishAfter(int frames) {
        finishAfterFrames = frames;
    }
}
