/*
 * Click handler that forwards a view click to the adapter's item click listener, reporting the
 * holder's layout position minus header count, so position 3 with 1 header reports item 2.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemClickListener implements View.OnClickListener {
    public final ViewHolder holder;
    public final BaseQuickAdapter adapter;

    public ItemClickListener(BaseQuickAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.getOnItemClickListener().onItemClick(this.adapter, v, this.holder.getLayoutPosition() - this.adapter.getHeaderLayoutCount());
    }
}
