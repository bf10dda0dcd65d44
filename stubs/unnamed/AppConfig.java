// Stand-in for the ad SDK's app config holder: one shared AppState.
package unnamed;

public class AppConfig {
    public static final AppState state = new AppState();

    public static AppState getState() {
        return state;
    }
}
