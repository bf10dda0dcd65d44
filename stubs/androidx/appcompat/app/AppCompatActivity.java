// Stand-in for AndroidX AppCompat's AppCompatActivity: an Activity with a back dispatcher.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Activity's onBackPressed does not go through the dispatcher here, unlike AndroidX.
 */
public class AppCompatActivity extends Activity {
    // The fallback is Activity's own back handling, never a subclass's onBackPressed override.
    protected final OnBackPressedDispatcher mOnBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> AppCompatActivity.super.onBackPressed());

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }
}
