/*
 * Parcelable creator that rebuilds FacebookLiteLoginMethodHandler objects from a Parcel and
 * allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.FacebookLiteLoginMethodHandler;

public final class LoginMethodHandlerCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) { return new FacebookLiteLoginMethodHandler(parcel); }

  @Override
  public Object[] newArray(int size) {
    return new FacebookLiteLoginMethodHandler[size];
  }
}
