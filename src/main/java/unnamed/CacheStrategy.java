package unnamed;

/**
 * Disk caching of loaded images. The loader keeps no disk cache, so NONE is the only strategy.
 */
public enum CacheStrategy {
    NONE
}
