// Stand-in for AndroidX Activity's OnBackPressedDispatcher: no callbacks are registered here, so back runs the fallback.
package androidx.activity;

public final class OnBackPressedDispatcher {
    public final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        // A null fallback throws here; AndroidX skips it.
        fallback.run();
    }
}
