/*
 * Declares an empty interface that adds no methods to the classes implementing it.
 */
package unnamed;

public interface ActivityHelper {
}
