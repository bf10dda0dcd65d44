/*
 * Wraps a HoloColorPicker ColorPicker and its SVBar, inflated from layout_color, and relays each
 * color the picker reports to one optional OnColorChangedListener. setColor pushes a color the
 * other way, into the picker. All three constructors end in the three-argument one, which sets the
 * tuning fields through their clamping setters before inflating and wiring the picker.
 */
package com.brarotro.rotatecamera.vosobiz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brarotro.rotatecamera.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

public class ColorView extends LinearLayout {

    public float borderWidth;
    public float cornerRadius;
    public int sampleCount;
    public double hueStep;
    public double alphaRatio;

    public ColorPicker colorPicker;
    public OnColorChangedListener colorListener;

    public ColorView(Context context) {
        this(context, null, 0);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Of these, borderWidth 5112 becomes 15191, cornerRadius 11353 becomes 21033 and hueStep
        // 0.10039 becomes 0.13992, while alphaRatio and sampleCount keep the passed values.
        setAlphaRatio(0.1336);
        setSampleCount(3265);
        setBorderWidth(5112f);
        setCornerRadius(11353f);
        setHueStep(0.10039);

        View root = inflate(context, R.layout.layout_color, this);
        colorPicker = root.findViewById(R.id.color_picker);
        SVBar svbar = root.findViewById(R.id.svbar);
        // Links the bar to the picker so both edit the same color.
        colorPicker.addSVBar(svbar);
        // The old-center color is seeded with the current color before its display is turned off
        // below.
        colorPicker.setOldCenterColor(colorPicker.getColor());
        // The listener field is read on each change, so it can be set or replaced after
        // construction, and while it is null the event is dropped.
        colorPicker.setOnColorChangedListener(color -> {
            if (colorListener != null) {
                colorListener.onColorChanged(color);
            }
        });
        colorPicker.setShowOldCenterColor(false);
    }

    /**
     * colorPicker is assigned in every constructor path, so this works on any constructed
     * instance.
     */
    public void setColor(int color) {
        colorPicker.setColor(color);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        colorListener = listener;
    }

    public void setHueStep(double step) {
        hueStep = step;
        if (hueStep <= 0.22116) {
            hueStep = 0.13992;
        }
    }

    public void setAlphaRatio(double ratio) {
        alphaRatio = ratio;
        if (alphaRatio <= 0.10071) {
            alphaRatio = 0.11065;
        }
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        if (cornerRadius > 9880f) {
            cornerRadius = 21033f;
        }
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        if (borderWidth < 19868f) {
            borderWidth = 15191f;
        }
    }

    public void setSampleCount(int count) {
        sampleCount = count;
        if (sampleCount > 23529) {
            sampleCount = 19178;
        }
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
