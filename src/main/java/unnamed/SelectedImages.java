/*
 * One static list shared across screens; it outlives any activity, so callers must clear it
 * themselves.
 */
package unnamed;

import com.dranevex.rotatecamera.model.PhotoBean;

import java.util.ArrayList;

/** The picker's current selection, shared by its grid and its result. */
public class SelectedImages {
    public static ArrayList<PhotoBean> images = new ArrayList<>();

    public static int size() {
        return images.size();
    }
}
