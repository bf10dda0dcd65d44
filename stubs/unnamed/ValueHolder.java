// Stand-in for a library's lazy/constant value holder.
package unnamed;

public interface ValueHolder<T> {
    T getValue();
}
