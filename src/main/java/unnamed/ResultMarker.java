/*
 * Generic interface with a result type parameter and no methods.
 */
package unnamed;

public interface ResultMarker<R> {
}
