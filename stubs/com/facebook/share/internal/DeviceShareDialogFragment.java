// Stand-in for the Facebook share library's device-share dialog fragment and the dialog it shows.
package com.facebook.share.internal;

import android.app.Dialog;

public class DeviceShareDialogFragment {
    public Dialog dialog;

    public static Dialog dialogOf(DeviceShareDialogFragment fragment) {
        return fragment.dialog;
    }
}
