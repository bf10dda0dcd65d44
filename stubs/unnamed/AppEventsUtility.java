// Stand-in for the Facebook app-events utility's activity types.
package unnamed;

public final class AppEventsUtility {
    public enum ActivityType { MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS }
}
