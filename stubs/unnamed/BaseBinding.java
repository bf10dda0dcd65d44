// Stand-in for a library's base binding type.
package unnamed;

public interface BaseBinding {
}
