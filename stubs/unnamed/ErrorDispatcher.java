// Stand-in for a library's error dispatcher and its handler type.
package unnamed;

public interface ErrorDispatcher {
    interface Handler {
        void onError(Throwable e);
    }
}
