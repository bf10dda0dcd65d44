/*
 * The view keeps its stickers in draw order and marks one of them as the current, selected
 * sticker. onDraw paints every sticker, then frames the current one using the corner points from
 * corners(). A touch-down picks a mode: 0 does nothing, 1 drags and 2 scales. Each following move
 * event applies that mode, using the position saved from the previous event. The delete and scale
 * icons only exist after setupIcons has run.
 */
package com.app.rotatecamera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableSticker;

/**
 * Draws stickers; a touch picks the top one and drags it. The picked one is framed, with a delete
 * icon at its top-left and a scale icon at its bottom-right corner. Locked, it takes no touches and
 * draws no frame, so a capture shows the stickers alone.
 */
public class StickerView extends View {
    /**
     * Index 0 is drawn first and the last sticker is drawn on top, so hit-testing walks from the
     * end to find the topmost sticker.
     */
    public final List<DrawableSticker> stickers = new ArrayList<>();
    /**
     * Null means nothing is selected. It is set by addSticker and by a touch-down, and cleared by
     * a delete or by a tap on empty space.
     */
    public DrawableSticker current;
    public boolean locked;
    /**
     * Both stay null until setupIcons runs. While they are null, drawIcon skips them and onIcon
     * returns false, so a sticker can be neither deleted nor scaled.
     */
    public Drawable deleteIcon, zoomIcon;
    public final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is 12 dp in pixels: at density 2 it is 24 px, each icon is drawn 48 px across, and it
     * is hit within 36 px of its corner.
     */
    public final float iconRadius;
    public int mode;
    /**
     * These hold the previous event's position, so each move is measured from the last event and
     * not from the touch-down.
     */
    public float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(density);
        border.setColor(Color.GRAY);
    }

    /**
     * Builds a red circle for delete and a blue circle for scaling.
     */
    public void setupIcons() {
        deleteIcon = icon(Color.RED);
        zoomIcon = icon(Color.BLUE);
    }

    Drawable icon(int color) {
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.getPaint().setColor(color);
        return d;
    }

    // May be called off the main thread (the puzzle's save task).
    public void setLocked(boolean locked) {
        this.locked = locked;
        // postInvalidate is used because invalidate may only be called on the UI thread.
        postInvalidate();
    }

    // A new sticker starts centred, scaled to fit half the view.
    public void addSticker(DrawableSticker sticker) {
        float w = sticker.drawable.getBounds().width(), h = sticker.drawable.getBounds().height();
        if (getWidth() > 0 && getHeight() > 0) {
            // Example: a 1000x800 view and a 400x200 drawable give min(2.5, 4) / 2 = 1.25, so the
            // sticker becomes 500x250 and is moved by (250, 275). Before layout the width is 0 and
            // the matrix is left unchanged.
            float scale = Math.min(getWidth() / w, getHeight() / h) / 2;
            sticker.matrix.postScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        }
        // Adding the sticker last puts it on top and selects it.
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stickers are drawn first so that the frame and icons appear above them.
        for (DrawableSticker s : stickers) s.draw(canvas);
        if (locked || current == null) return;
        float[] p = current.corners();
        // Each corner is joined to the next one, and the % 8 wraps the last pair back to the
        // first: i = 6 draws from (p[6], p[7]) to (p[0], p[1]).
        for (int i = 0; i < 8; i += 2) canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], border);
        drawIcon(canvas, deleteIcon, p[0], p[1]);
        drawIcon(canvas, zoomIcon, p[4], p[5]);
    }

    void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        if (icon == null) return;
        // The bounds are a square, 2 * iconRadius on each side, centred on the corner.
        icon.setBounds((int) (x - iconRadius), (int) (y - iconRadius), (int) (x + iconRadius), (int) (y + iconRadius));
        icon.draw(canvas);
    }

    boolean onIcon(Drawable icon, float[] p, int corner, float x, float y) {
        return icon != null && Math.hypot(x - p[corner], y - p[corner + 1]) <= iconRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked hands touches on to the views underneath.
        if (locked) return false;
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] p = current != null ? current.corners() : null;
            mode = 0;
            // Delete is tested before scale, so where the two hit circles overlap, delete wins.
            if (p != null && onIcon(deleteIcon, p, 0, x, y)) {
                stickers.remove(current);
                current = null;
            } else if (p != null && onIcon(zoomIcon, p, 4, x, y)) {
                mode = 2;
            } else {
                current = null;
                // The loop stops as soon as current is set, so only the topmost hit sticker is
                // chosen.
                for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        // The touched sticker comes to the top.
                        current = stickers.remove(i);
                        stickers.add(current);
                        mode = 1;
                    }
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && current != null) {
            if (mode == 1) {
                current.matrix.postTranslate(x - lastX, y - lastY);
            } else if (mode == 2) {
                // Scales about the centre by how much farther the finger is from it.
                float[] p = current.corners();
                // The centre is the midpoint of the diagonal from corner p[0] to corner p[4].
                float cx = (p[0] + p[4]) / 2, cy = (p[1] + p[5]) / 2;
                double before = Math.hypot(lastX - cx, lastY - cy);
                if (before > 0) {
                    // Example: with the centre at (100,100), a previous touch at (130,140) is 50
                    // away. A current touch at (160,180) is 100 away, so s = 2. The before > 0
                    // check avoids dividing by zero.
                    float s = (float) (Math.hypot(x - cx, y - cy) / before);
                    current.matrix.postScale(s, s, cx, cy);
                }
            }
        }
        // The position is saved on every event, including the touch-down, so the first move is
        // measured from the point where the finger went down.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true claims the gesture, so later move events keep arriving.
        return true;
    }
}
