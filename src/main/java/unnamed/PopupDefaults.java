/*
 * Popup defaults: a white background and a single anchor-relative position mode.
 */
package unnamed;

import android.graphics.Color;

public final class PopupDefaults {
    public static final int backgroundColor = Color.WHITE;

    public enum PositionMode {
        RELATIVE_TO_ANCHOR
    }
}
