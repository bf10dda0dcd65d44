package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from a path or uri: decoded one at a time on a background thread and delivered on
 * the main thread.
 */
public class ImageLoader {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public LoadRequest<Bitmap> asBitmap() {
        return new LoadRequest<>(context, Bitmap.class);
    }

    // Animated: the image's frames play in the view it is put into.
    public ImageRequestBuilder<GifImage> asGif() {
        return new LoadRequest<>(context, GifImage.class);
    }

    // A GIF file gives an animated GifImage, any other image a BitmapDrawable.
    public LoadRequest<Drawable> asDrawable() {
        return new LoadRequest<>(context, Drawable.class);
    }

    public interface Callback {
        void onImageLoaded(MapImage mapImage, Bitmap bitmap);

        void onCancelled();
    }
}
