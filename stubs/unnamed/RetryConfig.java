// Stand-in for the HTTP request library's retry config: the custom retry policy type.
package unnamed;

public class RetryConfig {
    public interface RetryPolicy {
    }
}
