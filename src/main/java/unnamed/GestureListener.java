/*
 * The callback itself only builds the folder path. Creating the file, writing it and showing the
 * toast run on the activity's executor, and the returned Future is stored through setPendingTask.
 * Once the write ends, whether it worked or not, postToUi runs a UiRunnable on the main thread.
 */
package unnamed;

import com.app.rotatecamera.activity.CameraActivity;
import com.brarotro.rotatecamera.R;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Camera listener for the result of the capture gesture: writes the JPEG into the photos folder on
 * the activity's executor, then dismisses the progress dialog and tells the user where it went.
 */
public class GestureListener extends CameraView.CameraListener {
    public final CameraActivity activity;

    public GestureListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(final byte[] jpeg) {
        final File dir = new File(activity.appDirectory + activity.getString(R.string.photos_folder));
        CameraActivity.setPendingTask(activity, CameraActivity.getExecutor(activity).submit(() -> {
            // The name uses the time the task runs, not the time the picture was taken.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            // The folder is created before the stream opens; the result of mkdirs is not checked,
            // so a failure shows up as an exception when the file is opened.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
                ToastUtils.show(activity.getString(R.string.saved_to, file.getAbsolutePath()));
            } catch (Exception e) {
                // Any failure is shown as its message, and the task still goes on to post to the
                // UI.
                ToastUtils.show(e.getMessage());
            }
            activity.postToUi();
        }));
    }
}
