// Stand-in for a tooltip popup library's popup: a window shown at an anchor view, with an arrow above and below its content.
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class AnchoredPopup {
    public PopupWindow popupWindow;
    public WeakReference<View> anchorViewRef = new WeakReference<>(null);
    public ContentView contentView;

    public static class ContentView {
        public View topArrow;
        public View bottomArrow;
    }
}
