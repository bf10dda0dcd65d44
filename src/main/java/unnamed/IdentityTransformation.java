/*
 * Returns each resource unchanged whatever the options; one shared IDENTITY instance serves all
 * resource types through its wildcard.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A noop transformation. */
public class IdentityTransformation<Z> implements ResourceTransformer<Z, Z> {
  public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

  @Override
  @Nullable
  public LoadedResource<Z> transform(@NonNull LoadedResource<Z> resource, @NonNull LoadOptions options) {
    return resource;
  }
}
