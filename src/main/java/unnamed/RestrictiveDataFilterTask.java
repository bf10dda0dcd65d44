/*
 * When run, passes the restrictive_data_filter_params string from its JSON object to
 * DataFilterConfig.apply.
 */
package unnamed;

import org.json.JSONObject;

public final class RestrictiveDataFilterTask implements Runnable {

    public final JSONObject params;

    public RestrictiveDataFilterTask(JSONObject params) {
        this.params = params;
    }

    @Override
    public void run() {
        DataFilterConfig.apply(params.optString("restrictive_data_filter_params"));
    }
}
