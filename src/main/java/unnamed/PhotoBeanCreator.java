package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranevex.rotatecamera.model.PhotoBean;

public class PhotoBeanCreator implements Parcelable.Creator<PhotoBean> {
    @Override
    public PhotoBean createFromParcel(Parcel in) {
        return new PhotoBean(in);
    }

    @Override
    public PhotoBean[] newArray(int size) {
        return new PhotoBean[size];
    }
}
