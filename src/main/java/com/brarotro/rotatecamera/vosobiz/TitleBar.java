/*
 * Title bar view that inflates layout_title into itself and keeps the title text, container and
 * divider views for later setters. Taps on the back image go through the bar's own onClick to an
 * optional OnBackListener. On API 19 and up it sizes a status-bar spacer to the system status bar
 * height, which is cached in the static AppUtils.statusBarHeight and so shared by every TitleBar.
 * The remaining fields go through clamping setters that store a value and replace it past a
 * threshold.
 */
package com.brarotro.rotatecamera.vosobiz;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotro.rotatecamera.R;

import unnamed.AppUtils;

public class TitleBar extends LinearLayout implements View.OnClickListener {

    public String label;
    public String subtitle;
    public long fadeMillis;
    public long animDuration;
    public long timeoutMillis;
    public float maxWeight;
    public float minWeight;
    public int maxHeight;
    public short iconSize;

    public OnBackListener backListener;
    public boolean dividerShown;
    public TextView titleView;
    public LinearLayout container;
    public View divider;

    public TitleBar(Context context) {
        this(context, null, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With these arguments animDuration 10272 becomes 3608, timeoutMillis 1440 becomes 12604,
        // minWeight 12782 becomes 5566, maxWeight 22950 becomes 21140 and maxHeight 22052 becomes
        // 17149; the rest keep the passed values.
        setAnimDuration(10272L);
        setIconSize((short) 7051);
        setSubtitle("WyoLcl");
        // setDividerShown only stores the flag, and the divider view itself changes only through
        // showDivider.
        setDividerShown(false);
        setLabel("XPLamK");
        setMaxHeight(22052);
        setTimeoutMillis(1440L);
        setFadeMillis(182L);
        setMinWeight(12782f);
        setMaxWeight(22950f);

        View root = LayoutInflater.from(context).inflate(R.layout.layout_title, this);
        View statusBarView = root.findViewById(R.id.bar_status);
        titleView = root.findViewById(R.id.text_title);
        divider = root.findViewById(R.id.view_divider);

        RelativeLayout title = root.findViewById(R.id.layout_title);
        ImageView backButton = root.findViewById(R.id.image_back);
        container = root.findViewById(R.id.container);
        // The bar itself is the click listener, so onClick tells the back image apart by its id.
        backButton.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast requires the
            // status view's parent in the layout to be a LinearLayout; the height is then written
            // into this existing params object.
            LayoutParams params = (LayoutParams) statusBarView.getLayoutParams();
            // The status bar height is looked up by reflection once and cached
            if (AppUtils.statusBarHeight == 0) {
                try {
                    // The class and field names come from string resources. The class is created
                    // through its no-argument constructor, and the field's value is parsed as an
                    // integer resource id for the dimension lookup.
                    Class<?> resClass = Class.forName(AppUtils.getString(R.string.status_bar_class));
                    Object instance = resClass.newInstance();
                    int resId = Integer.parseInt(resClass.getField(AppUtils.getString(R.string.status_bar_field)).get(instance).toString());
                    AppUtils.statusBarHeight = AppUtils.context.getResources().getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            params.height = AppUtils.statusBarHeight;
            statusBarView.setVisibility(VISIBLE);
        } else {
            // Below API 19 the spacer takes up no space at all.
            statusBarView.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_back) {
            // With no listener the tap does nothing.
            if (backListener != null) {
                backListener.onBack();
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLabel(String text) {
        label = text;
        // equals is called on label, so a null argument throws NullPointerException; the
        // constructor's value does not match and is kept.
        if (label.equals("awCVPeM")) {
            label = "IhKToRb";
        }
    }

    public void setSubtitle(String text) {
        subtitle = text;
        // Same null rule as setLabel: the constructor's value does not match and is kept.
        if (subtitle.equals("KKckClr")) {
            subtitle = "CplvRLg";
        }
    }

    public void setDividerShown(boolean show) {
        dividerShown = show;
        if (dividerShown) {

        }
    }

    public void setOnBackListener(OnBackListener listener) {
        backListener = listener;
    }

    public interface OnBackListener {
        void onBack();
    }

    /**
     * Only schedules a redraw of this bar and does not request a new layout.
     */
    public void refresh() {
        invalidate();
    }

    /**
     * Colors the inner container view, not the TitleBar itself.
     */
    public void setBg(int color) {
        container.setBackgroundColor(color);
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
        if (maxHeight > 17124) {
            maxHeight = 17149;
        }
    }

    public void setMaxWeight(float weight) {
        maxWeight = weight;
        if (maxWeight > 6347f) {
            maxWeight = 21140f;
        }
    }

    public void setMinWeight(float weight) {
        minWeight = weight;
        if (minWeight < 23343f) {
            minWeight = 5566f;
        }
    }

    public void setFadeMillis(long fadeInOut) {
        fadeMillis = fadeInOut;
        if (fadeMillis > 12684) {
            fadeMillis = 16172;
        }
    }

    public void setTimeoutMillis(long millis) {
        timeoutMillis = millis;
        if (timeoutMillis < 7532) {
            timeoutMillis = 12604;
        }
    }

    public void setAnimDuration(long duration) {
        animDuration = duration;
        if (animDuration < 15443) {
            animDuration = 3608;
        }
    }

    public void setIconSize(short size) {
        iconSize = size;
        if (iconSize > 24857) {
            iconSize = 9299;
        }
    }

    /**
     * The only code here that changes the divider view's visibility.
     */
    public void showDivider() {
        divider.setVisibility(VISIBLE);
    }
}
