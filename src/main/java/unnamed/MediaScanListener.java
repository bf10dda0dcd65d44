package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.brarotro.rotatecamera.ackpqwzvy.PhotosActivity;

/** Once a new photo is in the media store, the picker loads the media again. */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PhotosActivity activity;

    public MediaScanListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        PhotosActivity.getMediaLoader(activity).load(activity, PhotosActivity.getLoadCallback(activity));
    }
}
