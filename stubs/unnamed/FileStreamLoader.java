// Stand-in for Glide's FileLoader: loads a file's data through a stream opener.
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileStreamLoader {
    public interface StreamOpener {
        Class<?> getStreamClass();

        Object openStream(File file) throws FileNotFoundException;

        void closeStream(Object stream) throws IOException;
    }
}
