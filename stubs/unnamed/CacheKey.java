// Stand-in for Glide's disk cache key.
package unnamed;

public class CacheKey {
}
