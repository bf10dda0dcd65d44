package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.brarotro.rotatecamera.R;
import com.dranevex.rotatecamera.model.PhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Reads the device's images from MediaStore on its own thread, newest first, grouped by folder. */
public class MediaLoader {
    public interface LoadCallback {
        void onLoaded();
    }

    public Thread loaderThread;
    public volatile LinkedHashMap<String, List<PhotoBean>> result = new LinkedHashMap<>();

    public void load(Context context, LoadCallback callback) {
        Context app = context.getApplicationContext();
        String all = context.getString(R.string.r_ukloro);
        loaderThread = new Thread(() -> {
            LinkedHashMap<String, List<PhotoBean>> folders = new LinkedHashMap<>();
            List<PhotoBean> allPhotos = new ArrayList<>();
            folders.put(all, allPhotos);
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
            try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Images.Media.SIZE + ">?", new String[]{"0"}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (c != null && c.moveToNext()) {
                    if (Thread.currentThread().isInterrupted()) return;
                    File file = new File(c.getString(0));
                    // A row whose file is gone is a stale entry.
                    if (!file.exists()) continue;
                    PhotoBean photo = new PhotoBean(c.getString(1), file.getAbsolutePath(), c.getLong(2), c.getInt(3), c.getInt(4), c.getLong(5), 0, c.getString(6));
                    allPhotos.add(photo);
                    String folder = file.getParentFile().getName();
                    if (!folders.containsKey(folder)) folders.put(folder, new ArrayList<>());
                    folders.get(folder).add(photo);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            result = folders;
            callback.onLoaded();
        });
        loaderThread.start();
    }

    public LinkedHashMap<String, List<PhotoBean>> getResult() {
        return result;
    }
}
