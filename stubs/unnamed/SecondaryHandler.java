// Stand-in for a library's secondary result handler.
package unnamed;

public interface SecondaryHandler {
}
