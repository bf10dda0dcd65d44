/*
 * Two callbacks, each told whether the popup is showing.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(boolean isShowing);

    void onStateChanging(boolean isShowing);
}
