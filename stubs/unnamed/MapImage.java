// Stand-in for the image handle that an image-load callback receives.
package unnamed;

public class MapImage {
}
