/*
 * Orders files by last-modified time, newest first; the activity argument is ignored.
 */
package unnamed;

import com.app.rotatecamera.activity.MainActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Newest file first.
 */
public class FileTimeComparator implements Comparator<File> {
    public FileTimeComparator(MainActivity activity) {
    }

    @Override
    public int compare(File a, File b) {
        // The arguments are swapped to get descending order; Long.compare avoids the overflow that
        // subtracting times could cause.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
