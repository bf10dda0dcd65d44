/*
 * Checks BasePopup's flag defaults and the extra behaviour two flags add. It checks how sizes
 * given before or after createContentView reach the popup and its content. It checks how show and
 * dismiss durations come from the animation fields and are copied into a PopupConfig. Each test
 * gets a fresh popup built on an empty EventDelegate.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.brarotro.rotatecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasePopupTest {
    final Context context = RuntimeEnvironment.getApplication();
    final BasePopup popup = new BasePopup(new EventDelegate() { });

    @Test
    public void flagsAndSyncTouchFlag() {
        assertTrue(popup.isOutsideTouchable() && popup.isAlignEnabled() && popup.isDismissOnOutside() && popup.isDismissOnBack());
        assertFalse(popup.isBlurEnabled() || popup.isSyncTouchToBackAndOutside() || popup.isAlignAnchor() || popup.isLayoutInScreenEnabled());
        // Setting flag 0x80 also turns on sync touch; clearing 0x80 leaves sync touch on.
        popup.setFlag(0x80, true);
        assertTrue(popup.isSyncFlag() && popup.isSyncTouchToBackAndOutside());
        popup.setFlag(0x80, false);
        assertTrue(!popup.isSyncFlag() && popup.isSyncTouchToBackAndOutside());
        // With NO_GRAVITY, flag 0x400 makes getGravity report TOP.
        popup.popupGravity = Gravity.NO_GRAVITY;
        popup.setFlag(0x400, true);
        assertEquals(Gravity.TOP, popup.getGravity());
    }

    @Test
    public void contentFromLayoutAndExplicitSizes() {
        // A height set before the content exists survives content creation, while the width stays
        // -1.
        popup.setHeight(120);
        View content = popup.createContentView(context, R.layout.popup_images);
        assertEquals(Gravity.BOTTOM, popup.anchorGravity);
        assertEquals(-1, popup.getWidth());
        assertEquals(120, popup.getHeight());
        // The content keeps its layout's own 200 dp height in pixels, e.g. 300 px at density 1.5.
        assertEquals(Math.round(200 * context.getResources().getDisplayMetrics().density), content.getLayoutParams().height);
        popup.setWidth(300);
        assertEquals(300, popup.getWidth());
        // setWidth changes only the popup; the content's layout width stays -1.
        assertEquals(-1, content.getLayoutParams().width);
        popup.setHeight(-2);
        // A later setHeight(-2) leaves the earlier 120 in place.
        assertEquals(120, popup.getHeight());
        popup.setContentRootId(content);
        assertEquals(R.id.base_popup_content_root, popup.contentId);
        // Layout id 0 produces no content view.
        assertNull(popup.createContentView(context, 0));
    }

    @Test
    public void showAndDismissDurations() {
        assertEquals(0, popup.getShowDuration());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ValueAnimator.ofInt(0, 1).setDuration(200), ValueAnimator.ofInt(0, 1).setDuration(450));
        popup.showAnimator = set;
        popup.dismissAnimator = ValueAnimator.ofInt(0, 1).setDuration(80);
        // For an AnimatorSet playing 200 ms and 450 ms animators together, the show duration is
        // the longest, 450.
        assertEquals(450, popup.getShowDuration());
        assertEquals(80, popup.getDismissDuration());
        popup.showAnimation = new AlphaAnimation(0, 1);
        popup.showAnimation.setDuration(300);
        // Once showAnimation is set, its 300 ms is used in place of the animator's 450.
        assertEquals(300, popup.getShowDuration());
        PopupConfig config = new PopupConfig();
        config.dismissDuration = -1;
        // setConfig copies the show duration into the config but keeps its preset dismissDuration
        // of -1 instead of writing 80.
        popup.setConfig(config);
        assertEquals(300, config.showDuration);
        assertEquals(-1, config.dismissDuration);
    }
}
