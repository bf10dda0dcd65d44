/*
 * load scans AdManager's items for a placement, creates an InterstitialAd and gives it an
 * InterstitialAdListener that holds this loader. The loaded and showing flags decide whether
 * show() does anything.
 */
package unnamed;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

/**
 * Loads one interstitial for an activity from the first enabled network with an interstitial
 * placement that this build serves (the "facebook" entry of AdManager's settings).
 */
public class ActivityAdLoader {
    public final Activity activity;
    public final boolean showWhenLoaded;
    public AdCallback adCallback;
    public boolean loaded;
    public boolean showing;
    public InterstitialAd ad;

    public ActivityAdLoader(Activity activity, boolean showWhenLoaded, boolean loadNow) {
        this.activity = activity;
        this.showWhenLoaded = showWhenLoaded;
        if (loadNow) load();
    }

    public void load() {
        String placement = null;
        for (BannerItem item : AdManager.items) {
            // Only the first matching item counts, because later items are skipped once placement
            // is set.
            if (placement == null && item.enabled && "facebook".equals(item.network) && !item.interstitialIds.isEmpty()) {
                placement = item.interstitialIds.get(0);
            }
        }
        if (placement == null) {
            // With no placement, no ad is created and the loader goes straight to the failure
            // path.
            onLoadFailed();
            return;
        }
        // Any earlier ad is destroyed first, so the loader holds at most one ad.
        release();
        ad = new InterstitialAd(activity, placement);
        ad.setAdListener(new InterstitialAdListener(this));
        ad.loadAd();
    }

    public void show() {
        // show() does nothing until the ad has loaded and while an ad is already showing.
        if (ad != null && loaded && !showing) ad.show();
    }

    public void release() {
        if (ad != null) ad.destroy();
        ad = null;
        // loaded is cleared along with the ad, so show() stays inert until a new load succeeds.
        loaded = false;
    }

    public void onLoadFailed() {
        loaded = false;
    }

    public void onAdShown(AdType type) {
        showing = true;
    }
}
