/*
 * Parcelable creator that rebuilds AppLinkData objects from a Parcel, passing null as the second
 * constructor argument, and allocates AppLinkData arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.applinks.AppLinkData;

public final class AppLinkDataCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new AppLinkData(parcel, null);
    }

    @Override
    public Object[] newArray(int n) {
        return new AppLinkData[n];
    }
}
