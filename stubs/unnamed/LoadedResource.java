// Stand-in for Glide's Resource as a transformation sees it.
package unnamed;

public interface LoadedResource<Z> {
}
