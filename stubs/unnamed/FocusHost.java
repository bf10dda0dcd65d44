// Stand-in for the library view that hosts a touch-to-focus listener.
package unnamed;

public interface FocusHost {
}
