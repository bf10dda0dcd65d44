// Stand-in for the camera library's control whose constants map to an int value.
package unnamed;

public interface ValueProvider {
    int getValue();
}
