// Stand-in for Glide's BitmapTransformation: turns a bitmap into one of the wanted size.
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapTransformation implements Key {
    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
