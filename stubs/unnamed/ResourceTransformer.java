// Stand-in for Glide's Transformation: turns one resource into another.
package unnamed;

public interface ResourceTransformer<T, Z> {
    LoadedResource<Z> transform(LoadedResource<T> resource, LoadOptions options);
}
