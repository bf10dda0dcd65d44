// Stand-in for the ad SDK's app state: the id the config request names this app by.
package unnamed;

public class AppState {
    public String appId;
}
