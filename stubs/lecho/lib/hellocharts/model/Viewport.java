// Stand-in for the hellocharts library's Viewport: a chart area in axis values (left, top, right, bottom).
package lecho.lib.hellocharts.model;

public class Viewport {
    public float left;
    public float top;
    public float right;
    public float bottom;

    // Width: right - left.
    public float width() {
        return right - left;
    }

    // Height: top - bottom (y grows upward).
    public float height() {
        return top - bottom;
    }

    // Sets left, top, right, bottom.
    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
