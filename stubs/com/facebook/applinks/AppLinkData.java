// Stand-in for the Facebook SDK's AppLinkData, rebuilt from a parcel.
package com.facebook.applinks;

import android.os.Parcel;

public class AppLinkData {
    public AppLinkData(Parcel parcel, Object unused) {
    }
}
