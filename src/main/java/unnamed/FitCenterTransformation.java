/*
 * Bitmap transformation that scales an image to fit inside the requested size, keeping its aspect
 * ratio, by delegating to TransformationUtils.fitCenter.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {
  /**
   * These bytes are the only input to the disk cache key.
   */
  public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
            }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  /**
   * Instances have no state, so every instance equals every other one.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof FitCenterTransformation;
  }

  @Override
  public int hashCode() {
    // Returns a fixed hash, which matches equals treating all instances as equal.
    return "com.bumptech.glide.load.resource.bitmap.FitCenter".hashCode();
  }
}
