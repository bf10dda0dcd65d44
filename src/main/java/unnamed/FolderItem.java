/*
 * Pairs a folder name with its list of photos; selected starts false and controls the mark that
 * FolderAdapter draws.
 */
package unnamed;

import com.dranevex.rotatecamera.model.PhotoBean;

import java.util.ArrayList;

/** One folder of the picker's folder panel. */
public class FolderItem {
    public String folderName;
    public ArrayList<PhotoBean> photos;
    public boolean selected;

    public FolderItem(String folderName, ArrayList<PhotoBean> photos) {
        this.folderName = folderName;
        this.photos = photos;
    }
}
