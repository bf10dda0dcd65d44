// Stand-in for the ad SDK's config request: a GET whose body is handed over as a string.
package unnamed;

import java.nio.charset.StandardCharsets;

public class ConfigRequest extends Request<String> {
    public final Response.Listener<String> onResponse;

    public ConfigRequest(String url, Response.Listener<String> onResponse, Response.ErrorListener onError) {
        super(0, url, onError);
        this.onResponse = onResponse;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        return new Response<>(new String(response.data, StandardCharsets.UTF_8), null);
    }

    @Override
    public void deliverResponse(String body) {
        onResponse.onResponse(body);
    }
}
