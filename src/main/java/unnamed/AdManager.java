/*
 * A static holder that init fills once at start and that other classes read; ActivityAdLoader, for
 * example, scans items. All fields stay at their defaults until init runs.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ad settings given at start: app key, launcher screen and the networks' placements.
 */
public class AdManager {
    public static Context context;
    public static String appKey;
    public static Class launcher;
    public static List<BannerItem> items = new ArrayList<>();

    public static void init(Context context, String appKey, Class launcher, List<BannerItem> items) {
        // Only the application context is kept, so the static field holds no reference to an
        // activity.
        AdManager.context = context.getApplicationContext();
        AdManager.appKey = appKey;
        AdManager.launcher = launcher;
        // The list is stored as given. Until init runs, items is empty, so ad loaders find no
        // placement and fail.
        AdManager.items = items;
    }
}
