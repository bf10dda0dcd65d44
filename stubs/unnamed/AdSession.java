// Stand-in for the ad SDK's session listener: hears whether the config load succeeded.
package unnamed;

public interface AdSession {
    void onConfigLoaded();

    void onConfigFailed();
}
