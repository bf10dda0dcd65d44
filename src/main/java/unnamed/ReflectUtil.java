/*
 * Logs ad events under one tag and checks config text and target packages for the config loader.
 * isJsonObject and isJsonArray both parse through jsonValue, which turns any parse failure into
 * null, so both return false on bad text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The ad service's bookkeeping (logged) and the checks its config loader uses.
 */
public class ReflectUtil {
    public static final String TAG = "AdService";

    public static void trackActivity(Activity activity) {
        Log.d(TAG, "activity event: " + activity.getClass().getSimpleName());
    }

    public static void onPlacementError(String placementId) {
        Log.w(TAG, "placement error: " + placementId);
    }

    public static void recordAdLoaded(AdType type) {
        Log.d(TAG, "ad loaded: " + type);
    }

    public static boolean isJsonObject(String text) {
        return jsonValue(text) instanceof JSONObject;
    }

    public static boolean isJsonArray(String text) {
        return jsonValue(text) instanceof JSONArray;
    }

    /** A config whose target app is already installed (or is this app) is not shown. */
    public static boolean isExcluded(Context context, String target) {
        // getPackageInfo throws when the package is not installed, and that failure, like any
        // other, counts as not excluded. A null target is never excluded.
        try {
            return target != null && context.getPackageManager().getPackageInfo(target, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * JSONTokener.nextValue reads only the first value, so text after it is ignored and does not
     * make the check fail.
     */
    static Object jsonValue(String text) {
        try {
            return new JSONTokener(text).nextValue();
        } catch (Exception e) {
            return null;
        }
    }
}
