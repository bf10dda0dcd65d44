// Stand-in for the Facebook login library's lite-app login method handler, rebuilt from a parcel.
package com.facebook.login;

import android.os.Parcel;

public class FacebookLiteLoginMethodHandler {
    public FacebookLiteLoginMethodHandler(Parcel source) {
    }
}
