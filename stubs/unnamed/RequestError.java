// Stand-in for a network library's request error.
package unnamed;

public class RequestError extends Exception {
}
