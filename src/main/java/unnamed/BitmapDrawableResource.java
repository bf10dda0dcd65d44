package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A resource that wraps a {@link android.graphics.Bitmap} {@link Resource} and hands out a new
 * {@link android.graphics.drawable.BitmapDrawable} for it from {@link #get()}; {@link #recycle()}
 * recycles the wrapped resource.
 */
public final class BitmapDrawableResource implements Resource, Initializable {
  public final Resources resources;
  public final Resource<Bitmap> bitmapResource;

  /**
   * Returns a new {@link BitmapDrawableResource} wrapping the given {@link Bitmap} {@link Resource}
   * if the given {@link Bitmap} is not null and returns null if the given {@link Bitmap} is null.
   *
   * @param resources       The resources object to use to create a new {@link
   *                        android.graphics.drawable.BitmapDrawable}.
   * @param bitmapResource  The potentially null {@link Bitmap} resource.
   */
  @Nullable
  public static Resource<BitmapDrawable> obtain(
      @NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
    // A null bitmap resource yields null rather than a wrapper, so the constructor only ever gets
    // a non-null one.
    if (bitmapResource == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, bitmapResource);
  }

  public BitmapDrawableResource(@NonNull Resources resources,
                                @NonNull Resource<Bitmap> bitmapResource) {
    Preconditions.checkNotNull(resources, "Argument must not be null");
    this.resources = resources;
    Preconditions.checkNotNull(bitmapResource, "Argument must not be null");
    this.bitmapResource = bitmapResource;
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @NonNull
  @Override
  public Object get() {
    // Every call creates a new BitmapDrawable around the bitmap taken from the wrapped resource.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    // The size reported is that of the wrapped bitmap resource.
    return bitmapResource.getSize();
  }

  @Override
  public void recycle() {
    // Recycling goes to the wrapped resource, the only thing this wrapper holds besides the
    // Resources object.
    bitmapResource.recycle();
  }

  @Override
  public void initialize() {
    // Initialization is passed on only when the wrapped resource supports it; otherwise this does
    // nothing.
    if (bitmapResource instanceof Initializable) {
      ((Initializable) bitmapResource).initialize();
    }
  }
}
