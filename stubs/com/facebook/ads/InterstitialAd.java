// Stand-in for the ad network SDK's (com.facebook.ads) InterstitialAd: a plain network that answers
// "no fill" unless a test sets fill; a filled ad can be shown once and then closed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** Set only by tests; nothing in the app fills ads. */
    public static boolean fill;
    public final Context context;
    public final String placementId;
    public AbstractAdListener listener;
    public boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread, as a network would. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fill) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE));
            }
        });
    }

    /**
     * Returns nothing; the SDK's show() returns a boolean.
     */
    public void show() {
        if (!loaded || listener == null) return;
        loaded = false;
        shown = true;
        listener.onInterstitialDisplayed(this);
    }

    /** The user closes the shown ad. */
    public void dismiss() {
        if (!shown || listener == null) return;
        shown = false;
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
