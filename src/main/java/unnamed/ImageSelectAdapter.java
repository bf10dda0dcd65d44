/*
 * Adapter that shows one thumbnail per image Uri and marks a single selected row with a visible
 * frame.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.List;

public class ImageSelectAdapter extends ImageAdapterBase<Uri> {

    public double opacity = 0.28882;
    public int thumbnailSize;
    public long timeoutMillis;
    public String label;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    public int selectedPosition;
    public double threshold;

    public ImageSelectAdapter(@Nullable List<Uri> data) {
        super(data);
        // 0.28882 is above 0.21541, so opacity keeps its initial value.
        if (opacity <= 0.21541){
            opacity = 0.281;
        }
        thumbnailSize = 2481;
        if (thumbnailSize > 24845){
            thumbnailSize = 27050;
        }
        timeoutMillis = 21218;
        if (timeoutMillis < 6490){
            timeoutMillis = 27327;
        }
        label = "YXnuDYf";
        if (label.equals("VnvmbqEP")){
            label = "ByPysyuA";
        }
        threshold = 0.17002;
        if (threshold <= 0.12120){
            threshold = 0.12440;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_thumbnail;
    }

    @Override
    public void convert(ViewHolder helper, Uri item) {
        // Both views must exist in layout_thumbnail, or the casts and later calls fail.
        ImageView ivMedia = (ImageView) helper.findView(R.id.iv_media);
        FrameLayout flSelectFrame = (FrameLayout) helper.findView(R.id.fl_select_frame);
        ImageLoader.with(ivMedia.getContext()).load(item).into(ivMedia);
        // The frame is shown only when this holder's adapter position equals selectedPosition.
        flSelectFrame.setVisibility(selectedPosition == helper.getAdapterPosition() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the index; rows change their frame when they are next bound through convert.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
