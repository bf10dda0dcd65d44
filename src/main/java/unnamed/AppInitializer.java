/*
 * Registers an ActivityTracker so that it receives lifecycle callbacks for every activity in the
 * application.
 */
package unnamed;

import android.app.Application;

public class AppInitializer {
    public static void start(Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
