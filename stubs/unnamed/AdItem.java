// Stand-in for the ad SDK's config entry: one ad, read from JSON, naming the app it promotes.
package unnamed;

import org.json.JSONObject;

public class AdItem {
    public String target;

    /** Returns this item filled from the JSON object, or null when the text is not one. */
    public AdItem fromJson(String json) {
        try {
            target = new JSONObject(json).optString("target", null);
            return this;
        } catch (Exception e) {
            return null;
        }
    }

    public String getTarget() {
        return target;
    }
}
