/* Stand-in for the UnionPay plug-in's AIDL result callback of a pending bank app (not served): only the members its callers use. */
package com.unionpay.plugin.bank.pending.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onSuccess(String rspCode, String data) throws RemoteException;

    void onFailure(String rspCode) throws RemoteException;

    abstract class Stub extends Binder implements ResultCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
