/*
 * Callback that receives a popup's new x and y offsets, with flags for scroll-triggered and
 * mode-changing moves.
 */
package unnamed;

public interface PositionListener {
    void onPositionChanged(int offsetX, int offsetY, boolean triggerByScroll, boolean changedMode);
}
