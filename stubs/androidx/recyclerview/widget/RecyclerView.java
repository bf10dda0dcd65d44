// Stand-in for AndroidX RecyclerView: one bound view per adapter item, laid out in rows of the layout manager's
// span count (a vertical list when 1) and scrolled by a vertical drag. Views are not recycled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public Adapter adapter;
    public LayoutManager layoutManager;
    /**
     * The default is a SimpleItemAnimator that animates nothing, not AndroidX's
     * DefaultItemAnimator.
     */
    public ItemAnimator itemAnimator = new SimpleItemAnimator();
    public final List<ViewHolder> holders = new ArrayList<>();
    public int columnWidth;
    public int contentHeight;
    public int pendingPosition = -1;
    public float lastY;
    public boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.owner = null;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.owner = this;
        }
        removeAllViews();
        holders.clear();
        sync();
    }

    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    // Matches the item views to the adapter (creating or dropping views) and binds every one.
    void sync() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int i = 0; i < count; i++) {
            bind(i);
        }
        requestLayout();
        invalidate();
    }

    void bind(int position) {
        ViewHolder holder;
        if (position < holders.size()) {
            holder = holders.get(position);
        } else {
            // viewType is always 0 here; AndroidX passes the adapter's getItemViewType result.
            holder = adapter.onCreateViewHolder(this, 0);
            addView(holder.itemView);
            holders.add(holder);
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        boolean heightKnown = MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED;
        columnWidth = (width - getPaddingLeft() - getPaddingRight()) / spanCount();
        int column = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
        for (ViewHolder holder : holders) {
            LayoutParams lp = holder.itemView.getLayoutParams();
            int childHeight = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.MATCH_PARENT && heightKnown
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            holder.itemView.measure(getChildMeasureSpec(column, 0, lp.width), childHeight);
        }
        contentHeight = placeRows(false);
        setMeasuredDimension(width, resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeRows(true);
        if (pendingPosition >= 0 && pendingPosition < holders.size()) {
            scrollTo(0, holders.get(pendingPosition).itemView.getTop() - getPaddingTop());
        }
        pendingPosition = -1;
        scrollTo(0, clampScroll(getScrollY()));
    }

    // Walks the items row by row (placing them when asked) and returns the content's bottom edge.
    int placeRows(boolean place) {
        int span = spanCount(), y = getPaddingTop();
        for (int row = 0; row < holders.size(); row += span) {
            int rowHeight = 0;
            for (int i = row; i < Math.min(row + span, holders.size()); i++) {
                View v = holders.get(i).itemView;
                if (place) {
                    int x = getPaddingLeft() + (i - row) * columnWidth;
                    v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
                }
                rowHeight = Math.max(rowHeight, v.getMeasuredHeight());
            }
            y += rowHeight;
        }
        return y + getPaddingBottom();
    }

    int spanCount() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount);
    }

    int clampScroll(int y) {
        return Math.max(0, Math.min(y, contentHeight - getHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only moves scroll; there is no fling after release, unlike AndroidX.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, clampScroll(getScrollY() + (int) (lastY - e.getY())));
            lastY = e.getY();
        }
        return true;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (owner != null) {
                owner.sync();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Both positions are the same value here; in AndroidX they can differ while updates are
         * pending.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        public int spanCount = 1;
    }

    public abstract static class ItemAnimator {
    }
}
