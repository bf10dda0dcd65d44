package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brarotro.rotatecamera.R;
import com.brarotro.rotatecamera.ackpqwzvy.ViewImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranevex.rotatecamera.model.PhotoBean;

import java.io.File;
import java.util.List;

/**
 * A grid of thumbnails: files on the main screen (a click opens the viewer), the GIF maker's photos
 * (clicks go to itemListener) or the picker's photos (a click toggles the selection, up to maxCount).
 */
public class PhotoAdapter extends BaseQuickAdapter<Object, ViewHolder> {
    public interface SelectionChangeListener {
        void onSelectionChanged();
    }

    public List items;
    public PhotoItemListener itemListener;
    public SelectionChangeListener selectionChangeListener;
    public boolean singleMode;
    public int maxCount;

    public PhotoAdapter(List<File> files) {
        this((List) files, null, 0);
    }

    public PhotoAdapter(List<PhotoBean> photos, Context context) {
        this(photos, context, 0);
    }

    public PhotoAdapter(List<PhotoBean> photos, Context context, int maxCount) {
        super(R.layout.item_photo, (List) photos);
        items = mData;
        this.maxCount = maxCount;
    }

    public void setPhotos(List photos) {
        replaceData(photos);
    }

    @Override
    public void convert(ViewHolder helper, Object item) {
        String path = item instanceof File ? ((File) item).getAbsolutePath() : ((PhotoBean) item).filePath;
        ImageView image = (ImageView) helper.findView(R.id.photo_image);
        ImageLoader.with(image.getContext()).load(Uri.fromFile(new File(path))).into(image);
        if (maxCount > 0) {
            PhotoBean photo = (PhotoBean) item;
            // The shared selection decides, so a cleared or reloaded grid shows it right.
            photo.selected = SelectedImages.images.contains(photo);
            helper.findView(R.id.photo_mark).setVisibility(photo.selected ? View.VISIBLE : View.GONE);
        }
        helper.itemView.setOnClickListener(v -> {
            if (item instanceof File) {
                Intent intent = new Intent(v.getContext(), ViewImageActivity.class);
                intent.putExtra("MBP_GSN_JJC_IMAGEPATH", path);
                v.getContext().startActivity(intent);
            } else if (maxCount > 0) {
                toggle((PhotoBean) item);
            } else if (itemListener != null) {
                itemListener.onItemClick(this, v, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }

    public void toggle(PhotoBean photo) {
        if (SelectedImages.images.contains(photo)) {
            SelectedImages.images.remove(photo);
        } else if (singleMode) {
            SelectedImages.images.clear();
            SelectedImages.images.add(photo);
        } else if (SelectedImages.size() < maxCount) {
            SelectedImages.images.add(photo);
        } else {
            return;
        }
        notifyDataSetChanged();
        if (selectionChangeListener != null) selectionChangeListener.onSelectionChanged();
    }
}
