// Stand-in for the HTTP request library's parsed response (a result or an error) and its listeners.
package unnamed;

public class Response<T> {
    public final T result;
    public final VolleyError error;

    public Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
