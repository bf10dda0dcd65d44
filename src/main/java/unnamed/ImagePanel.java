package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotro.rotatecamera.R;
import com.brarotro.rotatecamera.ackpqwzvy.PuzzleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A popup with a grid of the photos folder's images; a picked one is marked and shown as the
 * puzzle's preview.
 */
public class ImagePanel extends BasePopupWindow {
    public final PuzzleActivity activity;
    public ImageSelectAdapter adapter = new ImageSelectAdapter(new ArrayList<>());

    public ImagePanel(PuzzleActivity activity) {
        super(activity, R.layout.popup_images);
        this.activity = activity;
        adapter.setSelectedPosition(-1);
        adapter.onItemClickListener = (a, view, position) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            activity.loadPreview(adapter.mData.get(position));
        };
        RecyclerView list = (RecyclerView) contentView;
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
    }

    // The folder is listed again on each show, newest name first, so new saves appear.
    @Override
    public void show(View anchor, boolean atPosition, boolean animate) {
        File[] files = new File(activity.appDirectory + activity.getString(R.string.photos_folder)).listFiles(File::isFile);
        List<Uri> uris = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, Collections.reverseOrder());
            for (File f : files) uris.add(Uri.fromFile(f));
        }
        if (!uris.equals(adapter.mData)) {
            adapter.setSelectedPosition(-1);
            adapter.replaceData(uris);
        }
        super.show(anchor, atPosition, animate);
    }
}
