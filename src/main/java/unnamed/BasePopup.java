/*
 * Holds the state of one popup: a flags bit set read by the is* getters and by getWidth/getHeight,
 * requested sizes, the anchor's screen location and size, gravity and show/dismiss animations.
 * Key, touch, back and intercept calls go unchanged to the constructor's EventDelegate. State,
 * show/dismiss and position callbacks go to optional listeners and are dropped when those are
 * null. setWidth/setHeight and createContentView share the size bits, so an explicit size set
 * before or after inflation reaches layoutParams. The SDK 21/22 workaround counter is static and
 * shared by every instance.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

import razerdp.library.R;

/**
 * 为popupWindow准备
 */
public final class BasePopup implements EventDelegate, StateListener, ShowDismissListener, PositionListener, PopupLifecycle {

    //contentView id
    public static final int defaultContentId = R.id.base_popup_content_root;
    //属性
    public int flags;
    //发送key事件的手动代理
    public EventDelegate eventDelegate;
    public StateListener stateListener;
    public ShowDismissListener showDismissListener;
    public PositionListener positionListener;
    //popupConfig
    public PopupConfig config;
    /**
     * Requested popup size. It is used in place of layoutParams sizes only when bit 0x1000000
     * (width) or 0x2000000 (height) of flags is set, and setWidth/setHeight set those bits for any
     * value other than WRAP_CONTENT.
     */
    public int width, height;
    //contentViewId,用于查找contentView
    public int contentId;
    //上下文contentView
    public View contentView;
    //contentViewLp
    public ViewGroup.MarginLayoutParams layoutParams;
    //锚点方向
    public PopupDefaults.PositionMode positionMode;
    //锚点对齐方式
    public int anchorGravity;
    //锚点View，方便计算以及更新
    public AnchorInfo anchorInfo;
    //背景
    public Drawable popupBackground;
    //popup对齐方式
    public int popupGravity;
    //边距
    public int popupMargin;
    //记录anchorView在屏幕上的位置
    public int[] anchorLocation;
    //记录anchorView的height和width
    public int anchorWidth, anchorHeight;
    public int translationX, translationY;
    public int offsetX;
    public int offsetY;
    //使用动画
    public Animation showAnimation;
    /**
     * Consulted only when showAnimation is null; see getShowDuration.
     */
    public Animator showAnimator;
    public Animation dismissAnimation;
    public Animator dismissAnimator;
    public int animationOffset;
    public int extraMargin;

    /**
     * Static, so one count is shared by every BasePopup instance. It only changes on SDK 21 and
     * 22, and decrementWorkaroundCount floors it at 0.
     */
    public static int sdkWorkaroundCount;

    public BasePopup(EventDelegate eventDelegate) {
        ShowMode showMode = ShowMode.SCREEN;
        contentId = defaultContentId;
        // 125 is 0x7D. Bits 0x1, 0x8, 0x20 and 0x40 make isOutsideTouchable, isAlignEnabled,
        // isDismissOnOutside and isDismissOnBack true, and 0x4 and 0x10 are also set. The blur bit
        // 0x2 and both size bits start cleared.
        flags = 125;
        positionMode = PopupDefaults.PositionMode.RELATIVE_TO_ANCHOR;
        anchorGravity = Gravity.NO_GRAVITY;
        popupBackground = new ColorDrawable(PopupDefaults.backgroundColor);
        popupGravity = Gravity.TOP;
        popupMargin = 16;
        new Point();
        anchorLocation = new int[2];

        this.eventDelegate = eventDelegate;
    }

    public BasePopup setContentRootId(View contentView) {
        if (contentView == null) {
            return this;
        }

        // A view without an id gets defaultContentId, so contentId always names an id the given
        // view actually has.
        if (contentView.getId() == View.NO_ID) {
            contentView.setId(defaultContentId);
        }

        contentId = contentView.getId();

        return this;
    }

    /**
     * 从布局创建contentView，并记录其布局参数
     *
     * @param context
     * @param contentId
     * @return
     */
    public View createContentView(Context context, int contentId) {

        try {
            FrameLayout contentParent = new FrameLayout(context);

            // Inflating against a FrameLayout parent without attaching lets the root's XML layout
            // attributes produce real layout params. With a null parent, getLayoutParams would
            // return null here.
            View contentView = LayoutInflater.from(context).inflate(contentId, contentParent, false);

            ViewGroup.LayoutParams rootLayoutParams = contentView.getLayoutParams();

            // A root without layout params returns null, as does any exception caught below.
            if (rootLayoutParams == null) {
                return null;
            }

            // The root's layout gravity becomes the anchor gravity, and the current positionMode
            // is kept.
            if (rootLayoutParams instanceof LinearLayout.LayoutParams) {
                setAnchorGravity(positionMode, ((LinearLayout.LayoutParams) rootLayoutParams).gravity);
            } else if (rootLayoutParams instanceof FrameLayout.LayoutParams) {
                setAnchorGravity(positionMode, ((FrameLayout.LayoutParams) rootLayoutParams).gravity);
            }


            // The params are copied into a new MarginLayoutParams, so later setWidth/setHeight
            // calls change this copy and not the inflated view's own params. Margins survive only
            // when the source already carries them.
            if (rootLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                layoutParams = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) rootLayoutParams);
            } else {
                layoutParams = new ViewGroup.MarginLayoutParams(rootLayoutParams);
            }

            // An explicit size set earlier through setWidth/setHeight overrides the size from the
            // layout.
            if ((flags & 0x1000000) != 0) {
                layoutParams.width = width;
            }

            if ((flags & 0x2000000) != 0) {
                layoutParams.height = height;
            }

            return contentView;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key, touch and back handling passes straight to the delegate given to the constructor;
        // no flag is consulted here.
        return eventDelegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouch(MotionEvent event) {
        return eventDelegate.dispatchTouch(event);
    }

    /**
     * 设置flag
     *
     * @param flag flag
     * @param mark true则添加flag，false则清除flag
     */
    public final void setFlag(int flag, boolean mark) {
        // Clearing removes only the given bits. Setting 0x80 also sets 0x100, so isSyncFlag
        // implies isSyncTouchToBackAndOutside, but clearing 0x80 leaves 0x100 set.
        if (!mark) {
            flags &= ~flag;
        } else {
            flags |= flag;
            if (flag == 0x80) {
                flags |= 0x100;
            }
        }
    }


    public BasePopup setConfig(PopupConfig config) {
        this.config = config;

        if (config != null) {
            //时长为负时按默认500ms计算
            long showDuration = config.showDuration;
            // The ternary treats a negative duration as 500, so only a duration of exactly 0
            // enters this branch, where it is replaced by the animation's duration if that is
            // positive. For example, showDuration 0 with a 300 ms showAnimation becomes 300, while
            // -1 stays -1.
            if ((showDuration < 0 ? 500 : showDuration) <= 0) {
                long duration = getShowDuration();
                if (duration > 0) {
                    config.showDuration = duration;
                }
            }

            long dismissDuration = config.dismissDuration;
            // Same rule for dismiss: 0 is replaced by getDismissDuration when that is positive,
            // and negative values are left as they are.
            if ((dismissDuration < 0 ? 500 : dismissDuration) <= 0) {
                long duration = getDismissDuration();
                if (duration > 0) {
                    config.dismissDuration = duration;
                }
            }
        }

        return this;
    }


    public BasePopup setOffsetY(int offsetY) {
        return this;
    }

    @Override
    public void onStateChanged(boolean isShowing) {
        // Forwarded only when a listener is set; with none, the notification is dropped, as in the
        // other listener callbacks below.
        if (stateListener != null) {
            stateListener.onStateChanged(isShowing);
        }
    }

    @Override
    public void onStateChanging(boolean isShowing) {
        if (stateListener != null) {
            stateListener.onStateChanging(isShowing);
        }
    }

    @Override
    public void onShow() {
        if (showDismissListener != null) {
            showDismissListener.onShow();
        }
    }

    @Override
    public void onDismiss() {
        if (showDismissListener != null) {
            showDismissListener.onDismiss();
        }
    }

    @Override
    public void onPositionChanged(int offsetX, int offsetY, boolean triggerByScroll, boolean changedMode) {
        if (positionListener != null) {
            positionListener.onPositionChanged(offsetX, offsetY, triggerByScroll, changedMode);
        }
    }

    public BasePopup setWidth(int width) {
        this.width = width;
        // WRAP_CONTENT clears the explicit-width bit, so getWidth falls back to layoutParams. Any
        // other value, including MATCH_PARENT, sets the bit and is also written into existing
        // layoutParams.
        if (width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            setFlag(0x1000000, true);
            if (layoutParams != null) {
                layoutParams.width = width;
            }
        } else {
            setFlag(0x1000000, false);
        }
        return this;
    }

    public BasePopup setHeight(int height) {
        this.height = height;
        // Mirrors setWidth, using bit 0x2000000.
        if (height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            setFlag(0x2000000, true);
            if (layoutParams != null) {
                layoutParams.height = height;
            }
        } else {
            setFlag(0x2000000, false);
        }
        return this;
    }

    /**
     * 设置锚view(用于计算位置)以及锚view、popup的位置关系
     *
     * @param anchor     锚点View
     * @param isPosition 是否按坐标显示
     */
    public void setAnchor(View anchor, boolean isPosition) {
        // The anchor is held weakly, and its screen position and size are captured once here, so
        // later moves of the anchor show only after another setAnchor call. A null anchor leaves
        // the previous location and size in place.
        anchorInfo = new AnchorInfo(anchor, isPosition);
        ShowMode showMode = isPosition
                ? ShowMode.POSITION
                : (anchor == null ? ShowMode.SCREEN : ShowMode.RELATIVE_TO_ANCHOR);
        //Popup需要显示一个准确的x和y的话，需要知道锚点View的x和y
        if (anchor != null) {
            anchor.getLocationOnScreen(anchorLocation);
            anchorWidth = anchor.getWidth();
            anchorHeight = anchor.getHeight();
        }
    }


    public BasePopup setWindowFlag(PopupWindow popupWindow, boolean required) {
        if (popupWindow == null) {
            return this;
        }
        // Sets or clears bit 0x1, which isOutsideTouchable reads; the window itself is only
        // checked for null.
        setFlag(1, required);
        return this;
    }


    public BasePopup setPositionListener(PositionListener listener) {
        this.positionListener = listener;
        return this;
    }


    public BasePopup setAnchorGravity(PopupDefaults.PositionMode positionMode, int gravity) {
        // Returns without change when both gravity and mode already match; otherwise both are
        // replaced together.
        if (gravity == anchorGravity && this.positionMode == positionMode) {
            return this;
        }
        this.positionMode = positionMode;
        anchorGravity = gravity;
        return this;
    }

    //[自用]显示将攀附在的view位置
    public int getAnchorLocationY() {
        // Index 1 of the getLocationOnScreen result is y and index 0 is x. Both stay 0 until
        // setAnchor runs with a non-null anchor.
        return anchorLocation[1];
    }

    //[自用]显示将攀附在的view位置
    public int getAnchorLocationX() {
        return anchorLocation[0];
    }

    /**
     * 获取动画时长--show
     *
     * @return
     */
    public long getShowDuration() {
        long time = 0;
        // A view Animation takes priority over an Animator. With neither set, the duration is 0,
        // and a negative duration is reported as 500. For example, an AnimatorSet with no own
        // duration and children of 200 and 350 ms gives 350.
        if (showAnimation != null) {
            time = showAnimation.getDuration();
        } else if (showAnimator != null) {
            time = getAnimatorDuration(showAnimator);
        }
        if (time < 0) {
            time = 500;
        }
        return time;
    }

    /**
     * 获取动画时常--dismiss
     *
     * @return
     */
    public long getDismissDuration() {
        long time = 0;
        // Same order and fallback as getShowDuration, using the dismiss animation fields.
        if (dismissAnimation != null) {
            time = dismissAnimation.getDuration();
        } else if (dismissAnimator != null) {
            time = getAnimatorDuration(dismissAnimator);
        }
        if (time < 0) {
            time = 500;
        }
        return time;
    }

    //仅在Android 5.0/5.1上计数
    public void incrementWorkaroundCount() {
        int sdk = Build.VERSION.SDK_INT;
        // Only API 21 and 22 change the counter; other versions leave it untouched.
        if (sdk == 21 || sdk == 22) {
            sdkWorkaroundCount++;
        }
    }

    public void decrementWorkaroundCount() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 21 || sdk == 22) {
            sdkWorkaroundCount--;
            // Clamps at 0, so an extra decrement cannot make the count negative.
            sdkWorkaroundCount = Math.max(0, sdkWorkaroundCount);
        }
    }

    public void onPrepare() {

    }

    public void onBeforeShow() {

    }

    public void onBeforeDismiss() {

    }

    public final long getAnimatorDuration(Animator animator) {
        if (animator == null) {
            // Returns -1 when there is no animator; getShowDuration and getDismissDuration turn
            // any negative result into 500.
            return -1;
        }
        long duration;
        if (animator instanceof AnimatorSet) {
            duration = ((AnimatorSet) animator).getDuration();
            // AnimatorSet.getDuration returns -1 when no duration was set on the set itself, so
            // the longest child duration is used. max(-1, 200, 350) gives 350, and if every child
            // is also unset the result stays -1.
            if (duration < 0) {
                for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                    duration = Math.max(duration, child.getDuration());
                }
            }
        } else {
            duration = animator.getDuration();
        }
        return duration;
    }

    public boolean isBlurEnabled() {
        return (flags & 0x2) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return eventDelegate.onTouchEvent(event);
    }

    /**
     * 列举地址的坐标系
     */
    enum ShowMode {
        RELATIVE_TO_ANCHOR,
        SCREEN,
        POSITION
    }

    /**
     * 保存显示popup时的锚点view
     */
    static class AnchorInfo {
        /**
         * Weak, so this holder does not keep the anchor view alive; get() may return null once the
         * view is collected.
         */
        public WeakReference<View> anchorRef;
        public boolean isPositionMode;

        public AnchorInfo(View anchor, boolean isPositionStrategy) {
            this.anchorRef = new WeakReference<>(anchor);
            this.isPositionMode = isPositionStrategy;
        }
    }

    @Override
    public boolean onBackPressed() {
        return eventDelegate.onBackPressed();
    }

    @Override
    public boolean isInterceptEnabled() {
        return eventDelegate.isInterceptEnabled();
    }

    @Override
    public boolean isTouchInterceptEnabled() {
        return eventDelegate.isTouchInterceptEnabled();
    }

    @Override
    public boolean isKeyInterceptEnabled() {
        return eventDelegate.isKeyInterceptEnabled();
    }

    public boolean isDismissOnBack() {
        return (flags & 0x40) != 0;
    }

    public boolean isDismissOnOutside() {
        return (flags & 0x20) != 0;
    }

    public boolean isLayoutInScreenEnabled() {
        return (flags & 0x400) != 0;
    }

    public boolean isAlignAnchor() {
        return (flags & 0x200) != 0;
    }

    public boolean isAlignEnabled() {
        return (flags & 0x8) != 0;
    }

    public boolean isOutsideTouchable() {
        return (flags & 0x1) != 0;
    }

    public boolean isSyncTouchToBackAndOutside() {
        return (flags & 0x100) != 0;
    }

    public boolean isSyncFlag() {
        return (flags & 0x80) != 0;
    }

    public int getGravity() {
        // With layout-in-screen enabled, NO_GRAVITY is replaced by TOP and stored, so the change
        // persists for later calls.
        if (isLayoutInScreenEnabled() && popupGravity == Gravity.NO_GRAVITY) {
            popupGravity = Gravity.TOP;
        }
        return popupGravity;
    }

    public int getWidth() {
        // The explicit width wins when its bit is set. Otherwise the inflated layout's width is
        // used, or the field itself while layoutParams is still null.
        return (flags & 0x1000000) != 0 ? width : (layoutParams != null ? layoutParams.width : width);
    }

    public int getHeight() {
        // Same precedence as getWidth, for height.
        return (flags & 0x2000000) != 0 ? height : (layoutParams != null ? layoutParams.height : height);
    }

    public View getContentView() {
        return contentView;
    }

}
