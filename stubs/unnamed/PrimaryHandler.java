// Stand-in for a library's primary result handler.
package unnamed;

public interface PrimaryHandler {
}
