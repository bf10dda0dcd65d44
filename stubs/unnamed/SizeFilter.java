// Stand-in for the camera library's size selector: says whether a size is allowed.
package unnamed;

public interface SizeFilter {
    boolean accepts(Size size);
}
