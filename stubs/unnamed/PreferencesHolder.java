// Stand-in for the Facebook SDK's shared preferences holder, opened on the app's context.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public class PreferencesHolder {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static SharedPreferences preferences;

    public static synchronized void init() {
        if (initialized.get()) return;
        preferences = AppUtils.context.getSharedPreferences("com.facebook.sdk.preferences", Context.MODE_PRIVATE);
        initialized.set(true);
    }
}
