// Stand-in for Glide's StreamBitmapDecoder: decodes a bitmap from a stream, scaled to fit the asked size.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder {
    // Any data may be tried; decode says whether it was an image.
    public boolean handles(Object source) {
        return true;
    }

    /**
     * The options argument is ignored here, unlike Glide's decoder, which reads settings such as
     * decode format from it.
     */
    public Resource<Bitmap> decode(InputStream is, int width, int height, Options options) throws IOException {
        Bitmap decoded = BitmapFactory.decodeStream(is);
        if (decoded == null) throw new IOException("not an image");
        Bitmap bitmap = width > 0 && height > 0 ? TransformationUtils.fitCenter(null, decoded, width, height) : decoded;
        return new Resource<Bitmap>() {
            public Class<Bitmap> getResourceClass() { return Bitmap.class; }
            public Bitmap get() { return bitmap; }
            public int getSize() { return bitmap.getAllocationByteCount(); }
            public void recycle() { bitmap.recycle(); }
        };
    }
}
