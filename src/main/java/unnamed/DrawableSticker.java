/*
 * Drawing, hit testing and outlining all go through one Matrix that maps drawable coordinates to
 * the canvas. draw concatenates it, corners maps the drawable's rectangle forward, and contains
 * maps a touch point back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * A drawable placed on the sticker canvas; its matrix holds where it is and how large.
 */
public class DrawableSticker {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds start at the origin with at least 1 px per side, because a drawable without a
        // size reports -1; this keeps corners and contains from working on an empty box.
        drawable.setBounds(0, 0, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()));
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    // Corners on the canvas: top-left, top-right, bottom-right, bottom-left as x, y pairs.
    public float[] corners() {
        float w = drawable.getBounds().width(), h = drawable.getBounds().height();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        // A matrix with zero scale cannot be inverted, so such a sticker is never hit.
        if (!matrix.invert(inverse)) return false;
        inverse.mapPoints(p);
        // Edges count as inside; for example, with a 100x50 drawable scaled by 2, the point
        // (200,100) maps back to (100,50) and is a hit.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= drawable.getBounds().width() && p[1] <= drawable.getBounds().height();
    }
}
