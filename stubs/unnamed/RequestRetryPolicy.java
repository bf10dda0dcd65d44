// Stand-in for the ad SDK's retry policy of its config call (timeout, retries, backoff).
package unnamed;

public class RequestRetryPolicy extends DefaultRetryPolicy {
    public RequestRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
