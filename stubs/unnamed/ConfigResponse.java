// Stand-in for the ad SDK's config reply envelope: a result code (0 = success) and its data.
package unnamed;

public class ConfigResponse {
    public int code;
    public String data;
}
