package unnamed;

import com.brarotro.rotatecamera.R;
import com.brarotro.rotatecamera.ackpqwzvy.GifActivity;

/** Runs on the main thread once the GIF file is written: hides loading and says where it went. */
public class GifSavedRunnable implements Runnable {
    public final GifActivity activity;

    public GifSavedRunnable(GifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading();
        ToastUtils.show(activity.getString(R.string.saved_to, activity.appDirectory + activity.getString(R.string.photos_folder)));
    }
}
