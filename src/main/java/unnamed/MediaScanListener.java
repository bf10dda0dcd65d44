package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.brarotro.rotatecamera.ackpqwzvy.MbpGsnJjcPhotosActivity;

/** Once a new photo is in the media store, the picker loads the media again. */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MbpGsnJjcPhotosActivity activity;

    public MediaScanListener(MbpGsnJjcPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        MbpGsnJjcPhotosActivity.getMediaLoader(activity).load(activity, MbpGsnJjcPhotosActivity.getLoadCallback(activity));
    }
}
