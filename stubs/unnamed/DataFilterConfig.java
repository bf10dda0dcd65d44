// Stand-in for the Facebook SDK's restrictive data filter settings: keeps the params last applied.
package unnamed;

public class DataFilterConfig {
    public static String params;

    public static void apply(String filterParams) {
        params = filterParams;
    }
}
