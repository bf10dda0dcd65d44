/*
 * Runs off the main thread. It copies GifActivity's photo list and decodes each file at a
 * power-of-two sample size. It then passes the frames and the current frame delay to
 * GifActivity.encodeGif, writing to a timestamp-named file in the photos folder. Loading is hidden
 * here only when the thread was interrupted or encoding fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarotro.rotatecamera.R;
import com.brarotro.rotatecamera.ackpqwzvy.GifActivity;
import com.dranevex.rotatecamera.model.PhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Worker: decodes the chosen photos (sampled down) and has the activity write them as a GIF into the photos folder. */
public class GifEncodeTask implements Runnable {
    public final GifActivity activity;

    public GifEncodeTask(GifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Bitmap> frames = new ArrayList<>();
        // The list is copied first, so changes the activity makes during the loop do not disturb
        // the iteration.
        for (Object o : new ArrayList<>(GifActivity.getPhotos(activity))) {
            String path = ((PhotoBean) o).filePath;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // A bounds-only decode reads the size without loading pixels; an unreadable file
            // leaves both sizes at -1, the loop below exits at once, and the full decode returns
            // null and is skipped.
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Frames of at most about 480 px a side keep the GIF small.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 480) {
                // For example, 4000x3000: 4000 divided by 1, 2, 4 and 8 is still above 480, but
                // divided by 16 it gives 250, so the sample size is 16.
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) frames.add(bitmap);
        }
        File folder = new File(activity.appDirectory + activity.getString(R.string.photos_folder));
        folder.mkdirs();
        File out = new File(folder, System.currentTimeMillis() + activity.getString(R.string.r_oaigh));
        // Interruption is checked first, so a cancelled task never calls encodeGif.
        if (Thread.currentThread().isInterrupted() || !GifActivity.encodeGif(activity, out, GifActivity.getFrameDelay(activity), frames)) {
            activity.hideLoading();
        }
    }
}
