// Stand-in for the camera library's action: started on a session, it ends once and tells its callbacks.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraAction {
    public final List<Callback> callbacks = new ArrayList<>();
    public boolean ended;

    public void start(CameraSession session) {
        onStart(session);
    }

    public abstract void onStart(CameraSession session);

    // A callback added after the end is told at once.
    public void addCallback(Callback callback) {
        if (ended) callback.onEnd(this);
        else callbacks.add(callback);
    }

    public void end() {
        if (ended) return;
        ended = true;
        for (Callback callback : callbacks) callback.onEnd(this);
    }

    public interface Callback {
        void onEnd(CameraAction action);
    }
}
