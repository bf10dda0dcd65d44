package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.brarotro.rotatecamera.vosobiz.ColorTextView;

/**
 * Moves a colour gradient across the view's text, one step per run.
 */
public class GradientRunnable implements Runnable {
    public final ColorTextView view;

    public GradientRunnable(ColorTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int width = (int) view.getPaint().measureText(view.getText().toString());
        if (width > 0) {
            int offset = ColorTextView.setTextOffset(view, (ColorTextView.getTextOffset(view) + Math.max(1, width / 20)) % (2 * width));
            // The text is drawn centred, so the gradient starts at the text's left edge plus the offset.
            float x = view.getMeasuredWidth() / 2 - width / 2 + offset;
            ColorTextView.setGradientShader(view, new LinearGradient(x, 0, x + width, 0,
                    new int[]{Color.YELLOW, Color.MAGENTA, Color.CYAN}, null, Shader.TileMode.MIRROR));
            view.invalidate();
        }
        view.postDelayed(this, 60);
    }
}
