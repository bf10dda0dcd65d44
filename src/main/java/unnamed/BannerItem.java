/*
 * A network's settings are put together through Builder: a factory sets the network name and app
 * id, the add methods append placement ids to the list for each ad kind, and enable sets the flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad network's settings: its app id, placement ids per ad kind, and whether it is used.
 */
public class BannerItem {
    public String network;
    public String appId;
    public boolean enabled;
    public final List<String> bannerIds = new ArrayList<>();
    public final List<String> interstitialIds = new ArrayList<>();
    public final List<String> nativeIds = new ArrayList<>();

    public static Builder facebook(String appId) {
        return new Builder("facebook", appId);
    }

    public static Builder admob(String appId) {
        return new Builder("admob", appId);
    }

    /**
     * Leaves network and appId null; they stay public fields that can be set afterwards.
     */
    public static Builder builder() {
        return new Builder(null, null);
    }

    public static class Builder {
        public final BannerItem item = new BannerItem();

        public Builder(String network, String appId) {
            item.network = network;
            item.appId = appId;
        }

        public void addBannerId(String id) {
            item.bannerIds.add(id);
        }

        public void addInterstitialId(String id) {
            item.interstitialIds.add(id);
        }

        public void addNativeId(String id) {
            item.nativeIds.add(id);
        }

        public void enable() {
            item.enabled = true;
        }

        /**
         * Returns the same object the builder keeps editing, so calls made after build still
         * change it; duplicate ids are kept in the lists.
         */
        public BannerItem build() {
            return item;
        }
    }
}
