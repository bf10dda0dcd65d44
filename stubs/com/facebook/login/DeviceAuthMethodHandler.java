// Stand-in for the Facebook login library's device-login method handler, rebuilt from a parcel.
package com.facebook.login;

import android.os.Parcel;

public class DeviceAuthMethodHandler {
    public DeviceAuthMethodHandler(Parcel source) {
    }
}
