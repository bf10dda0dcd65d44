/*
 * Every default returns false, so an implementer overrides only the events it consumes;
 * BasePopupWindow overrides only onBackPressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Receives a popup's key, touch and back events; each answers whether it consumed the event.
 */
public interface EventDelegate {
    default boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    default boolean dispatchTouch(MotionEvent event) {
        return false;
    }

    default boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    default boolean onBackPressed() {
        return false;
    }

    /**
     * The intercept switches also default to false, so all interception stays off unless
     * overridden.
     */
    default boolean isInterceptEnabled() {
        return false;
    }

    default boolean isTouchInterceptEnabled() {
        return false;
    }

    default boolean isKeyInterceptEnabled() {
        return false;
    }
}
