/*
 * Defines a binder interface for asking another process to load a bitmap from a path, limited to a
 * maximum width and height. Stub.asInterface returns the local object when the binder is in the
 * same process and otherwise wraps the binder in a Proxy. The Proxy writes the arguments into a
 * Parcel, sends transaction 1, and reads back a Bitmap or null.
 */
package org.geometerplus.android.fbreader.formatPlugin;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CoverReaderHelper extends IInterface {

    abstract class Stub extends Binder implements CoverReaderHelper {

        private static class Proxy implements CoverReaderHelper {

            public static CoverReaderHelper sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public Bitmap readBitmap(String path, int maxWidth, int maxHeight) throws RemoteException {
                Bitmap readBitmap;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiving side must check this token and read path, maxWidth and
                    // maxHeight in the same order they are written.
                    data.writeInterfaceToken("org.geometerplus.android.fbreader.formatPlugin.CoverReaderHelper");
                    data.writeString(path);
                    data.writeInt(maxWidth);
                    data.writeInt(maxHeight);
                    // Falls back to the default implementation when the remote side does not handle the call
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        readBitmap = Stub.getDefaultImpl().readBitmap(path, maxWidth, maxHeight);
                        return readBitmap;
                    }
                    // Any exception the remote side wrote into the reply is rethrown here, before
                    // the result is read.
                    reply.readException();
                    // A leading int of zero means a null bitmap, and any other value means a
                    // parcelled Bitmap follows.
                    if (reply.readInt() != 0) {
                        readBitmap = Bitmap.CREATOR.createFromParcel(reply);
                    } else {
                        readBitmap = null;
                    }
                    return readBitmap;
                } finally {
                    // Both parcels are recycled on every path, including the early
                    // default-implementation return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static CoverReaderHelper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("org.geometerplus.android.fbreader.formatPlugin.CoverReaderHelper");
            // A local object that does not implement CoverReaderHelper is also wrapped in a Proxy.
            return localInterface == null || !(localInterface instanceof CoverReaderHelper) ? new Proxy(binder) : (CoverReaderHelper) localInterface;
        }

        public static CoverReaderHelper getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    Bitmap readBitmap(String path, int maxWidth, int maxHeight) throws RemoteException;
}
