/*
 * Runnable that gives the photo list a three-column grid layout and then the main activity's photo
 * adapter. Because both steps sit in run, the caller can put off the whole list setup by posting
 * this task.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rotatecamera.activity.MainActivity;

public class ThumbnailTask implements Runnable {
    public final MainActivity activity;
    public final RecyclerView list;

    public ThumbnailTask(MainActivity activity, RecyclerView list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(MainActivity.getPhotoAdapter(activity));
    }
}
