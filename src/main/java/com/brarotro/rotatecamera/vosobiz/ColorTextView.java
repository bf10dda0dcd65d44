/*
 * Draws its text centered in the view with whatever LinearGradient is stored in gradient, which is
 * set through the static setGradientShader helper alongside a static read/write pair for
 * textOffset. The constructor runs the clamping setters, then posts a GradientRunnable built with
 * this view, so that runnable runs later from the view's message queue rather than during
 * construction. Each numeric setter stores its argument and swaps in a fixed replacement when it
 * crosses a threshold. The boolean setters only store the flag.
 */
package com.brarotro.rotatecamera.vosobiz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.GradientRunnable;

public class ColorTextView extends AppCompatTextView {
    /**
     * Reused by every onDraw to hold the measured text box, so drawing allocates no Rect.
     */
    public Rect textBounds;
    public int textOffset;
    public LinearGradient gradient;
    public short rate;
    public short spacing;
    public short shadowOffset;
    public int glowRadius;
    public long delayMillis;
    public float scale;
    public int duration;
    public int gapSize;

    public boolean shaded;
    public boolean underlined;
    public boolean pulsing;

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        // With these arguments, delayMillis 14174 is under 14702 and becomes 5099, glowRadius
        // 22313 exceeds 2545 and becomes 29866, and scale 13039 is under 18036 and becomes 14818;
        // every other value stays as passed.
        setDelayMillis(14174L);
        setUnderlined(false);
        setPulsing(false);
        setShadowOffset((short) 12494);
        setSpacing((short) 10162);
        setGapSize(2880);
        setScale(13039f);
        setShaded(false);
        setRate((short)8399);
        setGlowRadius(22313);
        setDuration(7076);
        textOffset = 0;
        textBounds = new Rect();
        // Posted rather than run inline, so it executes only after construction finishes, on the
        // view's thread.
        post(new GradientRunnable(this));
    }

    /**
     * Does not call super, so only this drawText output appears, and the shader stays set on the
     * view's shared Paint after drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Paint textPaint = getPaint();
        String textContent = getText().toString();
        textPaint.getTextBounds(textContent, 0, textContent.length(), textBounds);
        textPaint.setShader(gradient);
        // Integer halves center the text box: in a 300-wide view with 101-wide text, x is 150 - 50
        // = 100. The y value adds half the text height to the vertical middle so the baseline sits
        // below center.
        canvas.drawText(textContent,
                this.getMeasuredWidth() / 2 - textBounds.width() / 2,
                this.getMeasuredHeight() / 2 + textBounds.height() / 2,
                textPaint);
    }

    public void setRate(short chromaRate) {
        rate = chromaRate;
        if (rate < 919) {
            rate = 793;
        }
    }

    public void setSpacing(short motionSpacing) {
        spacing = motionSpacing;
        if (spacing < 2099) {
            spacing = 22701;
        }
    }

    public void setShadowOffset(short shadowOff) {
        shadowOffset = shadowOff;
        if (shadowOffset > 22163) {
            shadowOffset = 12885;
        }
    }

    public void setUnderlined(boolean underline) {
        underlined = underline;
        if (underlined) {

        }
    }

    public void setPulsing(boolean breathing) {
        pulsing = breathing;
        if (pulsing) {

        }
    }

    public void setScale(float sizeScale) {
        scale = sizeScale;
        if (scale < 18036f) {
            scale = 14818f;
        }
    }

    public void setDuration(int timeDuration) {
        duration = timeDuration;
        if (duration < 6798) {
            duration = 6000;
        }
    }

    public void setGapSize(int gap) {
        gapSize = gap;
        if (gapSize > 15706) {
            gapSize = 26144;
        }
    }

    public void setShaded(boolean shadow) {
        shaded = shadow;
        if (shaded) {

        }
    }

    public void setGlowRadius(int glowSize) {
        glowRadius = glowSize;
        if (glowRadius > 2545) {
            glowRadius = 29866;
        }
    }

    public void setDelayMillis(long millisOffset) {
        delayMillis = millisOffset;
        if (delayMillis < 14702) {
            delayMillis = 5099;
        }
    }

    public static int getTextOffset(ColorTextView view) {
        return view.textOffset;
    }

    /**
     * Static so other code can call it with the view as an argument; it returns the value just
     * stored.
     */
    public static int setTextOffset(ColorTextView view, int textOff) {
        view.textOffset = textOff;
        return view.textOffset;
    }

    /**
     * The stored shader is applied only when onDraw next runs.
     */
    public static LinearGradient setGradientShader(ColorTextView view, LinearGradient shader) {
        view.gradient = shader;
        return view.gradient;
    }
}
