/*
 * Subtype of BaseBinding that declares no members of its own.
 */
package unnamed;

public interface ListenerBinding extends BaseBinding {
}
