/*
 * Fetches one ad configuration from a server and hands it to a ConfigCallback and an AdSession
 * listener. requestConfig builds a URL from the app id and retry count and queues a ConfigRequest
 * with a one-minute retry policy. It parses the JSON reply: code 0 with a data array yields the
 * first parseable AdItem. Empty or malformed replies, network errors and excluded targets go to
 * notifyFailure, which only the listener hears. The request, hasConfig and cancelled fields gate
 * requestConfig, so once a request has been built, later calls return at once.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helper class to fetch configs from server
 */
public class RemoteConfigLoader {
    public Context context;
    public ConfigRequest request;
    public AdItem config;
    public ConfigCallback callback;
    public boolean hasConfig;
    public boolean cancelled;
    public AdSession listener;

    /**
     * Constructor
     * @param context - context
     * @param callback - callback responsible for handling the config response
     */
    public RemoteConfigLoader(Context context, ConfigCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Make a call to request the configuration from server
     *
     * @param retryCount - value inserted into the request URL
     */
    public void requestConfig(final int retryCount) {
        try {
            // Returns silently, telling neither callback nor listener, while a request exists,
            // once a config was accepted, or after cancel().
            if (request != null || hasConfig || cancelled) return;

            final AppState data = AppConfig.getState();
            // The app id and retry count are passed in that order to the encoded format string.
            String url = String.format(EncodedStrings.CONFIG_URL_FORMAT, data.appId, retryCount);
            request = new ConfigRequest(url,
                    configData -> {
                        // A reply arriving after cancel() is dropped without notifying anyone.
                        if (cancelled) return;
                        try {
                            // Null or empty replies jump to the outer catch, which reports
                            // failure.
                            if (TextUtils.isEmpty(configData)) throw new Exception();
                            ConfigResponse meta = null;
                            try {
                                // Text that is not a JSON object leaves meta null; a missing code
                                // reads as -1 and a missing data as an empty string.
                                if (ReflectUtil.isJsonObject(configData)) {
                                    JSONObject obj = new JSONObject(configData);
                                    meta = new ConfigResponse();
                                    meta.code = obj.optInt(EncodedStrings.KEY_CODE, -1);
                                    meta.data = obj.optString(EncodedStrings.KEY_DATA);
                                }
                            } catch (Exception e) {
                                meta = null;
                            }

                            if (meta == null) throw new Exception();
                            // Any code other than 0 skips parsing and leaves config unchanged.
                            if (meta.code == 0) {
                                new AdItem();
                                String items = meta.data;
                                List<AdItem> list;
                                try {
                                    if (ReflectUtil.isJsonArray(items)) {
                                        list = new ArrayList<>();
                                        JSONArray array = new JSONArray(items);
                                        int length = array.length();
                                        for (int index = 0; index < length; index++) {
                                            // Each element is read as a string and parsed alone;
                                            // null results are skipped, but an exception on any
                                            // element discards the whole list.
                                            AdItem item = new AdItem().fromJson(array.getString(index));
                                            if (item != null) {
                                                list.add(item);
                                            }
                                        }
                                    } else {
                                        list = null;
                                    }
                                } catch (Exception e) {
                                    list = null;
                                }
                                // First parsed entry wins
                                config = list != null && !list.isEmpty() ? list.get(0) : null;
                            }
                            // hasConfig becomes true even when the target is then excluded, so an
                            // excluded config still blocks later requestConfig calls.
                            hasConfig = config != null;
                            // For example, code 0 with data "[]" gives an empty list, a null
                            // config and a failure report.
                            if (!hasConfig || ReflectUtil.isExcluded(context, config.getTarget())) {
                                notifyFailure();
                                return;
                            }

                            // Send config to callback
                            if (callback != null) callback.onConfigReceived(config);
                            if (listener != null) {
                                listener.onConfigLoaded();
                            }
                        } catch (Exception e) {
                            notifyFailure();
                        }
                    }, volleyError -> notifyFailure());

            // With a null context the request is kept but never queued, so neither a reply nor a
            // failure arrives and later calls return early.
            if (context != null && request != null) {
                try {
                    // 1 minute timeout for the config call
                    request.retryPolicy = new RequestRetryPolicy(60000, 1, 1f);
                    // Queueing errors are swallowed, so the listener is not told of them.
                    RequestQueues.forContext(context).add(request);
                } catch (Exception e) {
                    // No-op
                }
            }
        } catch (Exception e) {
            // Errors while reading app state, formatting the URL or building the request end here.
            notifyFailure();
        }
    }

    /**
     * Meant to handle any failures encountered during the fetch request
     */
    public final void notifyFailure() {
        // After cancel() failures stay silent; without a listener they are dropped, and the
        // ConfigCallback never hears of them.
        if (cancelled) return;

        if (listener != null) {
            listener.onConfigFailed();
        }
    }

    /**
     * Sets the event listener for the RemoteConfigLoader
     * @param listener - RemoteConfigLoader listeners for events
     */
    public void setListener(AdSession listener) {
        // The listener is read when the reply arrives, so it may be set after requestConfig as
        // long as no reply has come yet.
        this.listener = listener;
    }

    /**
     * Cancels the pending request and ignores further responses.
     */
    public void cancel() {
        try {
            // Setting the flag first keeps the response and failure paths silent even if
            // request.cancel() throws.
            cancelled = true;
            if (request != null) request.cancel();
        } catch (Exception e) {
            // No-op
        }
    }
}
