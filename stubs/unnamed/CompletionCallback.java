// Stand-in for a library's completion callback.
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
