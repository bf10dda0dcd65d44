/*
 * Binds FolderItem rows with the quick adapter. convert writes the folder name with its photo
 * count in brackets, so a folder of 12 photos named Camera reads "Camera (12)". It shows the mark
 * only on the selected folder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarotro.rotatecamera.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/** The picker's folder panel: each row shows a folder's name and photo count, the chosen one marked. */
public class FolderAdapter extends BaseQuickAdapter<FolderItem, ViewHolder> {
    public List<FolderItem> folders;

    public FolderAdapter(List<FolderItem> data, Context context) {
        super(R.layout.item_folder, data);
        // folders is the adapter's own data list, so changes made to it appear after a notify
        // call.
        folders = mData;
    }

    @Override
    public void convert(ViewHolder helper, FolderItem item) {
        ((TextView) helper.findView(R.id.folder_title)).setText(item.folderName + " (" + item.photos.size() + ")");
        // INVISIBLE keeps the mark's space, so titles line up whether or not a row is chosen.
        helper.findView(R.id.folder_mark).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
