/*
 * Binder IPC contract with one call, sendBundle, that passes an optional Bundle across processes
 * and returns an int. The proxy packs calls on the caller's side, the stub's onTransact unpacks
 * them on the receiving side, and asInterface chooses between the two. Both sides must use
 * transaction code 1 and the same interface token.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    abstract class ReceiverStub extends Binder implements ReceiverService {

        private static class ReceiverProxy implements ReceiverService {

            private IBinder remote;

            /**
             * Fallback the proxy calls when transact returns false; it is read through
             * getDefaultImpl.
             */
            public static ReceiverService sDefaultImpl;

            ReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int sendBundle(Bundle info) throws RemoteException {
                // Pooled parcels are recycled in the finally block even when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // A leading 1 or 0 flag marks whether a bundle follows, so a null bundle
                    // arrives as null in onTransact.
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call that waits for the reply.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status && ReceiverService.ReceiverStub.getDefaultImpl() != null) {
                        return ReceiverService.ReceiverStub.getDefaultImpl().sendBundle(info);
                    }
                    // readException rethrows any exception the remote side wrote into the reply;
                    // otherwise the next int is the result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Receives what ReceiverProxy.sendBundle sends: the token, the 1/0 flag and the bundle,
         * and answers with sendBundle's result.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.facebook.ppml.receiver.IReceiverService");
            Bundle info = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            int result = sendBundle(info);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        public static ReceiverService getDefaultImpl() {
            return ReceiverProxy.sDefaultImpl;
        }

        /**
         * A null binder gives null. A binder in this process that implements the interface is
         * returned directly, and anything else is wrapped in a proxy that forwards over IPC.
         */
        public static ReceiverService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iface = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
                return (iface == null || !(iface instanceof ReceiverService))
                        ? new ReceiverProxy(obj)
                        : (ReceiverService) iface;
            }
        }
    }

    int sendBundle(Bundle bundle) throws RemoteException;
}
