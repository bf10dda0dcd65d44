/*
 * Contract for fetching cached files by key, either asynchronously through a callback or directly,
 * where direct resolution may return null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

public interface CacheFileProvider {
   void requestFile(CacheKey key, FileCallback callback);

   @Nullable
   File resolveFile(CacheKey key);

   interface FileCallback {
   }

   interface FileMarker {
   }
}
