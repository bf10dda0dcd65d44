/*
 * Maps the two app-event activity types to fixed string names; any other type looks up as null.
 */
package unnamed;

import java.util.HashMap;

@SuppressWarnings("serial")
public final class EventNameMap extends HashMap<AppEventsUtility.ActivityType, String> {
    public EventNameMap() {
        put(AppEventsUtility.ActivityType.MOBILE_INSTALL_EVENT, "MOBILE_APP_INSTALL");
        put(AppEventsUtility.ActivityType.CUSTOM_APP_EVENTS, "CUSTOM_APP_EVENTS");
    }
}
