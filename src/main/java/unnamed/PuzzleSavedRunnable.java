/*
 * Shows a toast built from the saved_to format string, filled with the photos folder path: the
 * activity's appDirectory followed by the photos_folder string.
 */
package unnamed;

import com.brarotro.rotatecamera.R;
import com.brarotro.rotatecamera.ackpqwzvy.PuzzleActivity;

/**
 * Runs on the main thread once the puzzle is saved: tells the user.
 */
public class PuzzleSavedRunnable implements Runnable {
    public final PuzzleActivity activity;

    public PuzzleSavedRunnable(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show(activity.getString(R.string.saved_to, activity.appDirectory + activity.getString(R.string.photos_folder)));
    }
}
