// Stand-in for Glide's ByteBufferUtil: reads a ByteBuffer as a stream.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    // The buffer's remaining bytes; its own position is left unchanged.
    public static InputStream toInputStream(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return new ByteArrayInputStream(bytes);
    }
}
