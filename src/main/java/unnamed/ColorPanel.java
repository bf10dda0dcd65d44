/*
 * A popup whose root view is a ColorView. Every colour change goes to colorListener, which can be
 * set or replaced at any time and is skipped while null.
 */
package unnamed;

import android.content.Context;

import com.brarotro.rotatecamera.R;
import com.brarotro.rotatecamera.vosobiz.ColorView;

/**
 * A popup with the colour wheel; each picked colour goes to colorListener.
 */
public class ColorPanel extends BasePopupWindow {
    public ColorView.OnColorChangedListener colorListener;

    public ColorPanel(Context context) {
        super(context, R.layout.popup_color);
        ((ColorView) contentView).setOnColorChangedListener(color -> {
            if (colorListener != null) colorListener.onColorChanged(color);
        });
    }
}
