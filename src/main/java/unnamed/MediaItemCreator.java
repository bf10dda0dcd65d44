/*
 * Parcelable creator that builds MediaBrowserCompat.MediaItem instances from a Parcel and
 * allocates MediaItem arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

public final class MediaItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new MediaBrowserCompat.MediaItem(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new MediaBrowserCompat.MediaItem[i];
    }
}
