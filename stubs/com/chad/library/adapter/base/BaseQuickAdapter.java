// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a data list, an item layout, convert() per item
// and item clicks through the project's ItemClickListener.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ItemClickListener;
import unnamed.ViewHolder;

public abstract class BaseQuickAdapter<T, K extends ViewHolder> extends RecyclerView.Adapter<K> {
    public List<T> mData;
    public int mLayoutResId;
    public OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this(data);
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        // Counts only the data; the library also counts footers, the empty view and the load-more
        // item.
        return getHeaderLayoutCount() + mData.size();
    }

    /**
     * Always 0: headers are not supported here, unlike the library.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    // Replaces the content of mData (the list object stays) and redraws.
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always a plain ViewHolder; the library creates the K subclass by reflection and supports
        // several item types.
        K holder = (K) new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        // The listener is read at click time, so one set after the views exist still works.
        ItemClickListener click = new ItemClickListener(this, holder);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                click.onClick(v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
