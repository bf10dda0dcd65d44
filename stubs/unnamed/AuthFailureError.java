// Stand-in for the HTTP request library's error for failed authentication (e.g. building headers).
package unnamed;

public class AuthFailureError extends VolleyError {
    public AuthFailureError(String message) {
        super(message);
    }
}
