/*
 * Defines a Binder interface that reports progress percentages, with a local stub that receives
 * onProgress calls and a proxy that sends them to another process. Both sides use the same
 * descriptor string and transaction code 1, so a change to either must be made on both.
 * asInterface returns the stub itself when the binder lives in the same process and wraps it in a
 * proxy otherwise.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProgressCallback extends IInterface {

    /**
     * 进度回调接口
     * 
     * @param percent
     *            当前进度
     */
    public void onProgress(int percent) throws RemoteException;

    abstract class ProgressCallbackStub extends Binder implements
            ProgressCallback {

        public ProgressCallbackStub() {
            this.attachInterface(this, "com.unionpay.tsmservice.ITsmProgressCallback");
        }

        public static ProgressCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface temp = binder
                    .queryLocalInterface("com.unionpay.tsmservice.ITsmProgressCallback");
            // queryLocalInterface returns the attached object only inside the owning process; a
            // remote binder yields null and needs the proxy.
            if (temp == null || !(temp instanceof ProgressCallback)) {
                return new ProgressCallbackProxy(binder);
            } else {
                return (ProgressCallback) temp;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply,
                int flags) throws RemoteException {
            switch (code) {
            case 1:
                data.enforceInterface("com.unionpay.tsmservice.ITsmProgressCallback");
                this.onProgress(data.readInt());
                reply.writeNoException();
                return true;

            // This value is Binder's INTERFACE_TRANSACTION, answered with the descriptor so
            // callers can check which interface they hold.
            case 1598968902:
                reply.writeString("com.unionpay.tsmservice.ITsmProgressCallback");
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
            }

        }

        private static final class ProgressCallbackProxy implements
                ProgressCallback {
            private IBinder remote;

            ProgressCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void onProgress(int percent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmProgressCallback");
                    data.writeInt(percent);
                    // Flags 0 makes the call wait for the reply, and readException rethrows any
                    // exception the receiving side wrote.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

    }
}
