// Stand-in for the ad SDK's hidden string table (nothing is encoded here). The config URL format
// (app id, retry count) is a setting: system property "config.url.format".
package unnamed;

public class EncodedStrings {
    public static String CONFIG_URL_FORMAT = System.getProperty("config.url.format", "http://127.0.0.1:8080/config?app=%s&retry=%d");
    public static final String KEY_CODE = "code";
    public static final String KEY_DATA = "data";
}
