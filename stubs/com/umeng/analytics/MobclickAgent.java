// Stand-in for the Umeng analytics MobclickAgent: analytics is a service, so sessions are not reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
