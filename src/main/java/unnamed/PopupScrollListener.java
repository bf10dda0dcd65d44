/*
 * On each scroll of the view tree, sets an AnchoredPopup's arrows to match the side of the anchor
 * the popup is on. It does nothing if the anchor view has been cleared or the window is missing or
 * not showing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AnchoredPopup owner;

    /**
     * Sets the popup owner for the scroll event listener.
     *
     * @param owner The popup the owner for the scroll event listener
     */
    public PopupScrollListener(AnchoredPopup owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onScrollChanged() {
        PopupWindow window = owner.popupWindow;
        if (owner.anchorViewRef.get() == null || window == null || !window.isShowing()) {
            return;
        }

        // Above its anchor the popup shows the bottom arrow; below it, the top arrow. INVISIBLE
        // keeps the hidden arrow's layout space.
        if (owner.popupWindow.isAboveAnchor()) {
            AnchoredPopup.ContentView viewHolder = owner.contentView;
            viewHolder.topArrow.setVisibility(View.INVISIBLE);
            viewHolder.bottomArrow.setVisibility(View.VISIBLE);
        } else {
            AnchoredPopup.ContentView viewHolder = owner.contentView;
            viewHolder.topArrow.setVisibility(View.VISIBLE);
            viewHolder.bottomArrow.setVisibility(View.INVISIBLE);
        }
    }
}
