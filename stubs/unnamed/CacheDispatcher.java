// Stand-in for the HTTP request library's cache dispatcher: the manager of requests waiting on
// the same cache key, told when a request got a response or none usable.
package unnamed;

public class CacheDispatcher {
    public interface WaitingRequestManager extends Request.Listener {
        void onResponseReceived(Request<?> request, Response<?> response);

        void onNoUsableResponseReceived(Request<?> request);
    }
}
