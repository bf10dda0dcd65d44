// Stand-in for HoloColorPicker's SVBar: a bar from white through the picker's hue to black; the left half sets
// saturation (value 1), the right half sets value (saturation 1).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SVBar extends View {
    public ColorPicker picker;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (picker != null && getWidth() > 0 && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            float t = Math.max(0f, Math.min(1f, e.getX() / getWidth()));
            picker.changed(picker.hue, t < 0.5f ? t * 2 : 1f, t < 0.5f ? 1f : (1 - t) * 2);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float hue = picker == null ? 0 : picker.hue;
        // Always horizontal; the library's bar can be set vertical through an attribute.
        paint.setShader(new LinearGradient(0, 0, w, 0,
                new int[]{Color.WHITE, Color.HSVToColor(new float[]{hue, 1f, 1f}), Color.BLACK}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, h / 3, w, h * 2 / 3, paint);
        paint.setShader(null);
        if (picker != null) {
            // pointer where the picker's saturation/value sit on the bar
            float t = picker.value < 1f ? 1 - picker.value / 2 : picker.saturation / 2;
            paint.setColor(picker.getColor());
            canvas.drawCircle(t * w, h / 2, h / 3, paint);
        }
    }
}
