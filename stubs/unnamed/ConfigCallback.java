// Stand-in for the ad SDK's config callback: receives the loaded config.
package unnamed;

public interface ConfigCallback {
    void onConfigReceived(AdItem config);
}
