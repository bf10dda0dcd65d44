// Stand-in for Glide's TransformationUtils: bitmap scaling helpers.
package unnamed;

import android.graphics.Bitmap;

public final class TransformationUtils {
    // Scales the bitmap, aspect kept, to fit inside outWidth x outHeight; one that already fits exactly is returned as is.
    public static Bitmap fitCenter(BitmapPool pool, Bitmap in, int outWidth, int outHeight) {
        // The pool is ignored here, unlike Glide, which draws into a bitmap taken from it.
        float scale = Math.min((float) outWidth / in.getWidth(), (float) outHeight / in.getHeight());
        int w = Math.max(1, Math.round(in.getWidth() * scale)), h = Math.max(1, Math.round(in.getHeight() * scale));
        return w == in.getWidth() && h == in.getHeight() ? in : Bitmap.createScaledBitmap(in, w, h, true);
    }
}
