// Stand-in for the HTTP request library's debug log: a request's timed markers, logged on finish.
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VolleyLog {
    public static class MarkerLog {
        public static boolean DEBUG = Log.isLoggable("Volley", Log.VERBOSE);
        public final long start = SystemClock.elapsedRealtime();
        public final List<String> markers = new ArrayList<>();

        public synchronized void add(String name, long threadId) {
            markers.add("(+" + (SystemClock.elapsedRealtime() - start) + " ms) [" + threadId + "] " + name);
        }

        /**
         * All markers go on one line here, while Volley logs each marker separately.
         */
        public synchronized void finish(String header) {
            Log.d("Volley", header + " " + markers);
        }
    }
}
