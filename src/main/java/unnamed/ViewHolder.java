/*
 * findView searches the item view again on every call, with no caching, and returns null when no
 * view has that id.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item holder of the quick adapters: finds the views of one item by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View view) {
        super(view);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
