/*
 * Keeps the application context in static fields; init must run before getString, or getString
 * throws on the null context.
 */
package unnamed;

import android.content.Context;

public class AppUtils {
    public static Context context;
    // Cached by TitleBar after its first lookup.
    public static int statusBarHeight;

    /**
     * Also gives ToastUtils the same context, so toasts work after this one call.
     */
    public static void init(Context ctx) {
        context = ctx;
        ToastUtils.context = ctx;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }
}
