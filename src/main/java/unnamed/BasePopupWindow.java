/*
 * The BasePopup helper gets this object as its event delegate. It inflates the layout and holds
 * the flags, sizes, gravity, offsets, background and animation. Each show copies these values into
 * one PopupWindow and reports opening and closing through the helper. onBackPressed lets a caller
 * close the popup when back dismissal is on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window built from a layout: the helper holds its flags and sizes, and show() opens an
 * android.widget.PopupWindow with them.
 */
public class BasePopupWindow implements EventDelegate {
    public BasePopup helper = new BasePopup(this);
    public Context context;
    public View contentView;
    public PopupWindow window;

    public BasePopupWindow(Context context, int layoutId) {
        this.context = context;
        contentView = helper.createContentView(context, layoutId);
        helper.setContentRootId(contentView);
        helper.contentView = contentView;
    }

    /**
     * Shows the popup at the anchor (below it), or on the screen at the layout's gravity when the
     * anchor is null or atPosition is set; animate plays the helper's show animation.
     */
    public void show(View anchor, boolean atPosition, boolean animate) {
        helper.setAnchor(anchor, atPosition);
        helper.onBeforeShow();
        // Made on the first show and reused after that, so the dismiss listener is attached only
        // once.
        if (window == null) {
            window = new PopupWindow(contentView);
            window.setOnDismissListener(() -> {
                helper.onDismiss();
                helper.onStateChanged(false);
            });
        }
        // Sizes, background and dismiss flags are copied again on every show, so changes to the
        // helper take effect at the next show.
        window.setWidth(helper.getWidth());
        window.setHeight(helper.getHeight());
        window.setBackgroundDrawable(helper.popupBackground);
        // A touch outside dismisses only when its flag is on; the back key reaches a focusable popup only.
        window.setOutsideTouchable(helper.isDismissOnOutside());
        window.setFocusable(helper.isDismissOnBack());
        // Clipping is turned off when the helper allows layout past the screen edges.
        window.setClippingEnabled(!helper.isLayoutInScreenEnabled());
        helper.onStateChanging(true);
        if (animate && helper.showAnimation != null) contentView.startAnimation(helper.showAnimation);
        if (anchor == null || atPosition) {
            // With no anchor the activity's decor view is the parent, so context must be an
            // Activity here or the cast throws.
            View parent = anchor != null ? anchor : ((Activity) context).getWindow().getDecorView();
            // A set anchorGravity wins; NO_GRAVITY falls back to the helper's gravity.
            int gravity = helper.anchorGravity != Gravity.NO_GRAVITY ? helper.anchorGravity : helper.getGravity();
            window.showAtLocation(parent, gravity, helper.offsetX, helper.offsetY);
        } else {
            window.showAsDropDown(anchor, helper.offsetX, helper.offsetY);
        }
        helper.onShow();
        helper.onStateChanged(true);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving back handling to the caller, when the popup was never shown, is
        // closed, or back dismissal is off.
        if (window == null || !window.isShowing() || !helper.isDismissOnBack()) return false;
        window.dismiss();
        return true;
    }
}
