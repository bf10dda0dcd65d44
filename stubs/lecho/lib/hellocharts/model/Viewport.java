// Stand-in for the hellocharts library's Viewport: a chart area in axis values (left, top, right, bottom).
package lecho.lib.hellocharts.model;

public class Viewport {
    public float gtGdf;   // left
    public float AxZENb;  // top
    public float CBnxB;   // right
    public float TISMZot; // bottom

    // Width: right - left.
    public float FQFf() {
        return CBnxB - gtGdf;
    }

    // Height: top - bottom (y grows upward).
    public float hQifwja() {
        return AxZENb - TISMZot;
    }

    // Sets left, top, right, bottom.
    public void aLgBFi(float left, float top, float right, float bottom) {
        gtGdf = left;
        AxZENb = top;
        CBnxB = right;
        TISMZot = bottom;
    }
}
