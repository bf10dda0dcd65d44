// Stand-in for the camera library's timeout wrapper: ends when the wrapped action ends or the time is up.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class TimeoutAction extends CameraAction {
    public final long timeoutMillis;
    public final CameraAction action;

    public TimeoutAction(long timeoutMillis, CameraAction action) {
        this.timeoutMillis = timeoutMillis;
        this.action = action;
    }

    @Override
    public void onStart(CameraSession session) {
        action.addCallback(a -> end());
        new Handler(Looper.getMainLooper()).postDelayed(this::end, timeoutMillis);
        action.start(session);
    }
}
