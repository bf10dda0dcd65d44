/*
 * Shows short toasts from any thread through the static context. That context must be set before
 * the first call, and nothing in this class assigns it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static Context context;

    public static void show(String msg) {
        Runnable toast = () -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        // Workers may call this; a toast must be made on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }

    public static void show(int resId) {
        // A resource id of 0 is skipped silently instead of being looked up.
        if (resId != 0) show(context.getString(resId));
    }
}
