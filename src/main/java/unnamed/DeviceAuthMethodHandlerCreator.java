/*
 * Parcelable creator that rebuilds DeviceAuthMethodHandler instances from a Parcel and allocates
 * typed arrays of them for Android unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.DeviceAuthMethodHandler;

public final class DeviceAuthMethodHandlerCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new DeviceAuthMethodHandler(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new DeviceAuthMethodHandler[size];
    }
}
