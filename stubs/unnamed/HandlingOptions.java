// Stand-in for an image library's handling options.
package unnamed;

public class HandlingOptions {
}
