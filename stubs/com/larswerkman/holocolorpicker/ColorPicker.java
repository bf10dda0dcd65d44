// Stand-in for HoloColorPicker's ColorPicker: a hue ring (hue = touch angle, clockwise from 3 o'clock) around a
// centre showing the colour; a linked SVBar sets saturation and value.
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
    public static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    public float hue;
    public float saturation = 1f;
    public float value = 1f;
    public int oldCenterColor;
    public boolean showOldCenterColor = true;
    public SVBar svBar;
    public OnColorChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSVBar(SVBar bar) {
        svBar = bar;
        bar.picker = this;
        bar.invalidate();
    }

    public void setOldCenterColor(int color) {
        oldCenterColor = color;
        invalidate();
    }

    public void setShowOldCenterColor(boolean show) {
        showOldCenterColor = show;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener l) {
        listener = l;
    }

    public int getColor() {
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
        refresh();
    }

    void changed(float h, float s, float v) {
        hue = h;
        saturation = s;
        value = v;
        refresh();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    void refresh() {
        invalidate();
        if (svBar != null) {
            svBar.invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Any touch anywhere in the view sets the hue; the library reacts only when the press
            // starts on the ring's pointer.
            double angle = Math.toDegrees(Math.atan2(e.getY() - getHeight() / 2f, e.getX() - getWidth() / 2f));
            changed((float) ((angle + 360) % 360), saturation, value);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, stroke = Math.min(cx, cy) / 4f, r = Math.min(cx, cy) - stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        // pointer on the ring at the current hue
        paint.setColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
        double a = Math.toRadians(hue);
        float px = cx + (float) (r * Math.cos(a)), py = cy + (float) (r * Math.sin(a));
        canvas.drawCircle(px, py, stroke * 0.6f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke / 8f);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(px, py, stroke * 0.6f, paint);
        paint.setStyle(Paint.Style.FILL);
        RectF centre = new RectF(cx - r / 2, cy - r / 2, cx + r / 2, cy + r / 2);
        paint.setColor(getColor());
        canvas.drawArc(centre, showOldCenterColor ? 270 : 0, showOldCenterColor ? 180 : 360, true, paint);
        if (showOldCenterColor) {
            paint.setColor(oldCenterColor);
            canvas.drawArc(centre, 90, 180, true, paint);
        }
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
