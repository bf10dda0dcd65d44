package unnamed;

/**
 * How an image is loaded: memory cache use and the box (width x height) it is scaled to fit.
 */
public class LoadOptions {
    public boolean skipCache;
    public CacheStrategy cacheStrategy;
    public int width;
    public int height;

    public LoadOptions skipMemoryCache(boolean skip) {
        skipCache = skip;
        return this;
    }

    public LoadOptions diskCacheStrategy(CacheStrategy strategy) {
        cacheStrategy = strategy;
        return this;
    }

    public LoadOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
