package unnamed;

import android.view.View;

import com.brarotro.rotatecamera.ackpqwzvy.GifActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** A click on a photo of the GIF grid takes it out; with none left the hint shows again. */
public class PhotoItemListener implements BaseQuickAdapter.OnItemClickListener {
    public final GifActivity activity;

    public PhotoItemListener(GifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= GifActivity.getPhotos(activity).size()) return;
        GifActivity.getPhotos(activity).remove(position);
        GifActivity.getPhotoAdapter(activity).notifyDataSetChanged();
        if (GifActivity.getPhotos(activity).isEmpty()) {
            GifActivity.getEmptyHint(activity).setVisibility(View.VISIBLE);
            GifActivity.getPhotoList(activity).setVisibility(View.GONE);
        }
    }
}
