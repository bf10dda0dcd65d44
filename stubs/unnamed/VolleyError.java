// Stand-in for the HTTP request library's request error.
package unnamed;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
