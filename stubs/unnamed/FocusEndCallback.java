// Stand-in for the camera library's end-of-focus callback: logs where the auto focus ended.
package unnamed;

public class FocusEndCallback implements CameraAction.Callback {
    public final AutoFocusRunnable runnable;
    public final FocusAction action;

    public FocusEndCallback(AutoFocusRunnable runnable, FocusAction action) {
        this.runnable = runnable;
        this.action = action;
    }

    @Override
    public void onEnd(CameraAction ended) {
        CameraSession.LOG.log(1, "startAutoFocus", "ended at", action.point, "gesture:", runnable.gesture);
    }
}
