// Stand-in for Glide's Resource: a decoded value with its size and release.
package unnamed;

public interface Resource<T> {
    Class<T> getResourceClass();

    T get();

    int getSize();

    void recycle();
}
