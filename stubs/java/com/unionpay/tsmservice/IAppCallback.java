/* Stand-in for the UnionPay TSM addon's AIDL result callback IAppCallback (not served): only the members its callers
 * use; asInterface hands back a callback of this process, and null for any other binder (no proxy). */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAppCallback extends IInterface {
    void onSuccess(Bundle data) throws RemoteException;

    void onError(String errorCode, String errorDesc) throws RemoteException;

    abstract class IAppCallbackStub extends Binder implements IAppCallback {
        private static final String DESCRIPTOR = "com.unionpay.tsmservice.IAppCallback";

        public IAppCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAppCallback asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAppCallback ? (IAppCallback) local : null;
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
