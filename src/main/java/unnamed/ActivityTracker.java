/*
 * Receives application-wide activity lifecycle callbacks and passes the activity from five of them
 * (started, paused, stopped, save-state and destroyed) to ReflectUtil.trackActivity, while created
 * and resumed do nothing. Its public numeric and flag fields are given values once in the
 * constructor, and no callback here reads them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

@SuppressWarnings("unused")
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public long sessionTimeout = 14757L;
    public boolean flagFirst;
    public short shortLimit;
    public int countLimit;
    public int lengthLimit;
    public short shortOffset;
    public boolean flagSecond;
    public double ratio;
    public int startIndex;
    public int endIndex;
    public float threshold;

    public ActivityTracker() {

        // The test fails for the initial 14757, so sessionTimeout keeps that value, as do
        // shortLimit, countLimit and lengthLimit below.
        if (sessionTimeout < 9376L) {
            sessionTimeout = 2808L;
        }
        flagFirst = false;
        boolean firstValue = flagFirst;
        shortLimit = 18753;
        if (shortLimit < 3303) {
            shortLimit = 20845;
        }
        countLimit = 2240;
        if (countLimit > 5869) {
            countLimit = 15018;
        }
        lengthLimit = 14774;
        if (lengthLimit < 6421) {
            lengthLimit = 53;
        }
        shortOffset = 24101;
        // 24101 exceeds 23597, so shortOffset ends up as 17655 rather than its first value.
        if (shortOffset > 23597) {
            shortOffset = 17655;
        }
        flagSecond = true;
        boolean secondValue = flagSecond;
        ratio = 0.27970;
        // 0.27970 is at least 0.13791, so ratio ends as 0.27042.
        if (ratio >= 0.13791) {
            ratio = 0.27042;
        }
        startIndex = 7855;
        if (startIndex < 6852) {
            startIndex = 13601;
        }
        endIndex = 18179;
        if (endIndex > 28614) {
            endIndex = 24157;
        }
        threshold = 20706f;
        // 20706 is below 20840, so threshold ends as 1765, while startIndex and endIndex above
        // keep 7855 and 18179.
        if (threshold < 20840F) {
            threshold = 1765F;
        }
    }

    /**
     * Created and resumed events are accepted and dropped, so only the other five callbacks reach
     * the tracker.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ReflectUtil.trackActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ReflectUtil.trackActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ReflectUtil.trackActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ReflectUtil.trackActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ReflectUtil.trackActivity(activity);
    }
}
