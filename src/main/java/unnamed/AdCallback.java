/*
 * Passes interstitial events to MainActivity: a closed ad asks the activity to reload, and a
 * loaded ad needs no action.
 */
package unnamed;

import com.app.rotatecamera.activity.MainActivity;

public class AdCallback {
    public final MainActivity activity;

    public AdCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(AdType type) {
        // Nothing to do now: the activity reads loader.loaded on its next click.
    }

    public void onAdClosed(AdType type) {
        MainActivity.requestReload(activity);
    }
}
