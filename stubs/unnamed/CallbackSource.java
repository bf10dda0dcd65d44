// Stand-in for a library's callback source and the listener type it takes.
package unnamed;

public interface CallbackSource {
    interface Listener {
    }
}
