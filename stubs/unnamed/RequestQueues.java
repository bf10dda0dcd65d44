// Stand-in for the HTTP request library's queue factory: one queue for the app.
package unnamed;

import android.content.Context;

public class RequestQueues {
    public static RequestQueue queue;

    /**
     * The context is ignored here, and one shared queue is returned.
     */
    public static synchronized RequestQueue forContext(Context context) {
        if (queue == null) queue = new RequestQueue();
        return queue;
    }
}
