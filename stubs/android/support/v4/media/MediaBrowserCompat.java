// Stand-in for the support library's MediaBrowserCompat and its MediaItem, rebuilt from a parcel.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat {
    public static class MediaItem {
        /**
         * Reads nothing from the parcel, unlike the support library.
         */
        public MediaItem(Parcel parcel) {
        }
    }
}
