// Stand-in for Glide's RecyclableBufferedInputStream: a buffered stream (its buffer is not pooled).
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class RecyclableBufferedInputStream extends BufferedInputStream {
    public RecyclableBufferedInputStream(InputStream in, ArrayPool pool) {
        super(in);
    }
}
