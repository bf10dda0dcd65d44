// Stand-in for a library's result store and its callback type.
package unnamed;

public interface ResultStore {
    interface Callback {
    }
}
