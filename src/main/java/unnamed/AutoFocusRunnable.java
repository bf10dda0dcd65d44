/*
 * Runs one autofocus attempt on a CameraSession at a given point. It stops unless the preview
 * state is at least 2 and autofocus is supported. Otherwise it tells the listener focus started,
 * then starts the focus action wrapped in a 2500 ms TimeoutAction and attaches a FocusEndCallback.
 */
package unnamed;

import android.graphics.PointF;

import com.otaliastudios.cameraview.CameraView;

public class AutoFocusRunnable implements Runnable {

    public final CameraSession controller;
    public final FocusGesture gesture;
    public final PointF point;

    public AutoFocusRunnable(CameraSession controller,
                             FocusGesture gesture,
                             PointF point) {
        super();
        this.controller = controller;
        this.gesture = gesture;
        this.point = point;
    }

    @Override
    public void run() {
        CameraSession.LOG.log(1, "startAutoFocus",
                "executing. Preview state:", controller.stateTracker.previewState);
        // Preview states 0 and 1 end the attempt before any focus-start event is sent.
        if (controller.stateTracker.previewState < 2) return;

        // Check if we can autofocus
        if (!controller.cameraOptions.autoFocusSupported) return;

        // The callback must be a CameraView.CameraListener, or the cast throws ClassCastException.
        CameraBase.Callback callback = controller.callback;
        ((CameraView.CameraListener) callback).dispatchOnFocusStart(gesture, point);

        final FocusAction action = CameraSession.createFocusAction(controller, point);
        CameraAction autofocusAction = new TimeoutAction(2500L, action);
        autofocusAction.start(controller);
        // The end callback gets this runnable and the inner focus action, not the timeout wrapper
        // that was started.
        autofocusAction.addCallback(new FocusEndCallback(this, action));
    }
}
