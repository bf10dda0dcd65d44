/*
 * Decodes a ByteBuffer into a Bitmap resource by delegating both the type check and the decoding
 * to a wrapped StreamBitmapDecoder.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A {@link ResourceDecoder} that decodes {@link Bitmap Bitmaps} from {@link ByteBuffer
 * ByteBuffers}.
 */
public class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  public final StreamBitmapDecoder streamDecoder;

  public ByteBufferDecoder(StreamBitmapDecoder streamDecoder) {
    this.streamDecoder = streamDecoder;
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
      throws IOException {
    // The options argument is not passed on, so only the buffer itself decides the result.
    return streamDecoder.handles(source);
  }

  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
                                 @NonNull Options options)
      throws IOException {
    // The buffer is wrapped as an InputStream so the stream decoder can read it unchanged.
    InputStream is = ByteBufferUtil.toInputStream(source);
    return streamDecoder.decode(is, width, height, options);
  }
}
