/*
 * Relays interstitial ad events to an ActivityAdLoader. A load marks it loaded, records the load,
 * shows the ad at once when showWhenLoaded is set and then tells its callback. An error reports a
 * load failure, and display and dismissal are forwarded as interstitial shown and closed.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class InterstitialAdListener extends AbstractAdListener {
    public final ActivityAdLoader owner;

    /**
     * Creates a new adListener for interstitialAds.
     *
     * @param owner Owner of the adListener
     */
    public InterstitialAdListener(ActivityAdLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Error code 1203 also reports the placement id; any exception there is swallowed so
        // onLoadFailed still runs.
        try {
            if (error.getErrorCode() == 1203) {
                ReflectUtil.onPlacementError(ad.getPlacementId());
            }
        } catch (Exception e) {
            // No-op
        }
        owner.onLoadFailed();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is reported only when a callback is set.
        if (owner.adCallback != null) {
            owner.adCallback.onAdClosed(AdType.INTERSTITIAL);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        owner.onAdShown(AdType.INTERSTITIAL);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.loaded = true;
        ReflectUtil.recordAdLoaded(AdType.INTERSTITIAL);
        if (owner.showWhenLoaded) {
            owner.show();
        }
        if (owner.adCallback != null) {
            owner.adCallback.onAdLoaded(AdType.INTERSTITIAL);
        }
    }
}
