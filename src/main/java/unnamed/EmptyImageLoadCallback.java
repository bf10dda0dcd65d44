/*
 * Image load callback that ignores both the loaded-image and the cancellation notifications.
 */
package unnamed;

import android.graphics.Bitmap;

public class EmptyImageLoadCallback implements ImageLoader.Callback {
    @Override
    public void onImageLoaded(MapImage mapImage, Bitmap bitmap) {
    }

    @Override
    public void onCancelled() {
    }
}
