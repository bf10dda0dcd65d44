/*
 * Binder interface for delivering an int result code plus an optional Bundle across processes.
 * Stub is the receiving side: it registers its descriptor and unpacks incoming transaction 1 into
 * send. Proxy is the calling side: it writes the same layout into a Parcel and sends it one-way.
 * asInterface picks between the two, so callers in the same process get the object directly and
 * others get a Proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void send(int resultCode, Bundle resultData) throws RemoteException;

    /**
     * Subclasses implement send; the constructor attaches this object under the descriptor so
     * queryLocalInterface can find it in-process.
     */
    public abstract class Stub extends Binder implements IResultReceiver {
        public Stub() {
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process
         * and implements the interface, and otherwise wraps it in a Proxy.
         */
        public static IResultReceiver asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            return localInterface != null && localInterface instanceof IResultReceiver ? ((IResultReceiver)localInterface) : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle resultData = null;
            switch (code) {
                // For this transaction code the stub only writes its descriptor string into the
                // reply.
                case 1598968902: {
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                }
                // Reads the layout Proxy.send writes: the interface token, the result code, then a
                // flag int where nonzero means a Bundle follows; a zero flag delivers a null
                // Bundle.
                case 1: {
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    if(data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    }
                    this.send(resultCode, resultData);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IResultReceiver {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException {
                IBinder remote = this.remote;
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if(resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Flag 1 is the one-way flag, so no reply parcel is passed and the call does
                    // not wait for the receiver.
                    remote.transact(1, data, null, 1);
                }
                finally {
                    // The parcel is recycled in finally so it is returned to the pool even when
                    // transact throws.
                    data.recycle();
                }
            }
        }
    }

}
