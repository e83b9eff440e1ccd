/*
 * Defines a binder interface through which a client process asks a remote service to run
 * secure-element, card and account operations, each of which returns an int and most of which also
 * take callback binders. On the client side, TsmServiceProxy writes several fields into a Parcel:
 * an interface token, a presence marker followed by the flattened request object, and the callback
 * binders. It sends them under a fixed transaction code, then reads back an exception status and
 * the int result. On the service side, TsmServiceStub.onTransact reads the same fields in the same
 * order, dispatches to the abstract method bound to that code and writes the status and result.
 * The two halves share only the descriptor string, the field order and the code-to-method mapping,
 * so a change on one side must be mirrored on the other.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.unionpay.tsmservice.request.AppDataUpdateRequestParams;
import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.AppDownloadApplyRequestParams;
import com.unionpay.tsmservice.request.AppDownloadRequestParams;
import com.unionpay.tsmservice.request.AppLockRequestParams;
import com.unionpay.tsmservice.request.AppUnlockRequestParams;
import com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams;
import com.unionpay.tsmservice.request.CloseChannelRequestParams;
import com.unionpay.tsmservice.request.ECashTopUpRequestParams;
import com.unionpay.tsmservice.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.request.ExecuteCmdRequestParams;
import com.unionpay.tsmservice.request.GetAccountBalanceRequestParams;
import com.unionpay.tsmservice.request.GetAccountInfoRequestParams;
import com.unionpay.tsmservice.request.GetAppDetailRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.request.GetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams;
import com.unionpay.tsmservice.request.GetSeAppListRequestParams;
import com.unionpay.tsmservice.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.request.GetTransElementsRequestParams;
import com.unionpay.tsmservice.request.GetTransRecordRequestParams;
import com.unionpay.tsmservice.request.HideAppApplyRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;

/**
 * Every method is a blocking cross-process call that throws RemoteException when the binder
 * transaction itself fails. The int each returns is whatever the service implementation produced,
 * passed back unchanged through the reply Parcel.
 */
public interface ITsmService extends IInterface {

	/**
	 * Travels as transaction code 1. A null params is sent as a zero marker and arrives at the
	 * service as null rather than as an empty object.
	 */
	int initService(InitRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 2. Only the length of info crosses to the service, never its contents. The
     * service receives a fresh array of that length to fill, and the proxy copies the returned
     * strings back into the caller's info array.
     */
    int getEnvInfo(int nParamType, String[] info) throws RemoteException;

    /**
     * Travels as code 3 and uses the same length-only array exchange as getEnvInfo, with seId sent
     * as a plain string ahead of the length.
     */
    int getSeInfo(String seId, String[] info) throws RemoteException;

    /**
     * Travels as code 4 with a request object and one result callback binder.
     */
    int encryptData(EncryptDataRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 5 with a request object and one result callback binder.
     */
    int getSeId(GetSeIdRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 6 with a request object and one result callback binder.
     */
    int getAssociatedApp(GetAssociatedAppRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 7 with a request object and one result callback binder.
     */
    int getSeAppList(GetSeAppListRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 8 with a request object and one result callback binder.
     */
    int getAppList(GetAppListRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 9 with a request object and one result callback binder.
     */
    int getAppStatus(GetAppStatusRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 10 with a request object and one result callback binder.
     */
    int getAppDetail(GetAppDetailRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 11 with a request object and one result callback binder.
     */
    int getTransElements(GetTransElementsRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 12 with a request object and one result callback binder.
     */
    int applyAppDownload(AppDownloadApplyRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 13. It carries a second binder for progressCallback, written after the
     * result callback, so the service reads them in that order.
     */
    int downloadApp(AppDownloadRequestParams params, IAppCallback callback, ProgressCallback progressCallback) throws RemoteException;

    /**
     * Travels as code 14, with the result callback binder followed by the progress callback
     * binder.
     */
    int deleteApp(AppDeleteRequestParams params, IAppCallback callback, ProgressCallback progressCallback) throws RemoteException;

    /**
     * Travels as code 15, with the result callback binder followed by the progress callback
     * binder.
     */
    int updateAppData(AppDataUpdateRequestParams params, IAppCallback callback, ProgressCallback progressCallback) throws RemoteException;

    /**
     * Travels as code 16 with a request object and one result callback binder.
     */
    int lockApp(AppLockRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 17 with a request object and one result callback binder.
     */
    int unlockApp(AppUnlockRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 18 with a request object and one result callback binder.
     */
    int getSmsAuthCode(GetSMSAuthCodeRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 19 with a request object and one result callback binder.
     */
    int ecashTopUp(ECashTopUpRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 20 with a request object and one result callback binder.
     */
    int getTransRecord(GetTransRecordRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 21 with a request object and one result callback binder.
     */
    int getAccountInfo(GetAccountInfoRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 22 with a request object and one result callback binder.
     */
    int getAccountBalance(GetAccountBalanceRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 23 with a request object and one result callback binder.
     */
    int getCardInfo(GetCardInfoRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 24 with a request object and one result callback binder.
     */
    int setDefaultCard(SetDefaultCardRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 25 with a request object and one result callback binder.
     */
    int getDefaultCard(GetDefaultCardRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 26 with a request object and one result callback binder.
     */
    int openChannel(OpenChannelRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 27 with a request object and one result callback binder.
     */
    int sendApdu(SendApduRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 28 with a request object and one result callback binder.
     */
    int closeChannel(CloseChannelRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 29 with a request object and one result callback binder.
     */
    int hideAppApply(HideAppApplyRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 30. Like downloadApp, it sends the result callback binder and then a
     * progress callback binder.
     */
    int executeCmd(ExecuteCmdRequestParams params, IAppCallback callback, ProgressCallback progressCallback) throws RemoteException;

    /**
     * Travels as code 31 with a request object and one result callback binder.
     */
    int getCardInfoBySpay(GetCardInfoBySpayRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 32 with a request object and one result callback binder.
     */
    int checkSamsungPay(CheckSSamsungPayRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Travels as code 33, the highest code the stub dispatches.
     */
    int setSamsungDefWallet(SetSamsungDefWalletRequestParams params, IAppCallback callback) throws RemoteException;

    /**
     * Base class for the service implementation: it registers itself under the descriptor, hands
     * out proxies or local objects through asInterface, and turns incoming transactions back into
     * calls on the abstract interface methods. A subclass supplies the bodies of all the interface
     * methods.
     */
    public static abstract class TsmServiceStub extends Binder implements ITsmService {

	    private static final class TsmServiceProxy implements ITsmService {

	        /**
	         * Binder handle of the service, received by asInterface. Every proxied call transacts
	         * through it, and asBinder returns it unchanged.
	         */
	        private IBinder remote;

	        /**
	         * Stores the handle without validating it; asInterface is the only caller shown and
	         * never passes null.
	         */
	        TsmServiceProxy(IBinder remote) {
	            this.remote = remote;
	        }

	        /**
	         * Returns the remote handle, so passing this proxy across another binder call refers
	         * to the real service and not to the wrapper.
	         */
	        @Override
	        public final IBinder asBinder() {
	            return this.remote;
	        }

			/**
			 * Marshals the request and callback under code 1. The int result is copied into a
			 * local before the finally block, so it survives the recycling of the reply Parcel.
			 */
			@Override
			public final int initService(InitRequestParams params, IAppCallback callback) throws RemoteException {
				// Parcels come from a shared pool and are handed back in the finally block whether
				// the transaction succeeds or throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int nResult;
				try {
					// The stub's enforceInterface checks this token first and rejects the
					// transaction if it names a different interface, so it must be the first item
					// written.
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					// A 1 marker followed by the flattened object signals a present request, and a
					// lone 0 signals null. The stub reads the marker first to decide whether to
					// call CREATOR.
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// The callback travels as a binder reference so the service can call back into
					// this process. A null callback is written as a null binder so the field order
					// stays fixed.
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					// Flag 0 makes this a two-way call that blocks until the service has written
					// its reply.
					this.remote.transact(1, data, reply, 0);
					// Rethrows any exception the service side recorded in the reply; only when
					// none was recorded is the int read next.
					reply.readException();
					// Reads the status the stub wrote right after writeNoException; the order must
					// match the stub's writes.
					nResult = reply.readInt();
				} finally {
					// The reply is recycled before data, but both are returned to the pool on
					// every path, including when readException throws.
					reply.recycle();
					data.recycle();
				}
				return nResult;
			}

			/**
			 * Sends code 2 with the parameter type and the length of info, or -1 when info is
			 * null; the caller's strings are never sent.
			 */
			@Override
			public final int getEnvInfo(int nParamType, String[] info) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					// Without this token the stub's enforceInterface check for code 2 would fail
					// before any field is read.
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					data.writeInt(nParamType);
					// The length is all the stub needs to allocate a matching array on its side;
					// -1 tells it to pass null instead.
					if(info == null)
						data.writeInt(-1);
					else
						data.writeInt(info.length);
					// Blocks until the service has filled its array and written both the result
					// and the strings.
					this.remote.transact(2, data, reply, 0);
					reply.readException();
					// The parameter variable is reused to hold the returned int, so the value sent
					// earlier is no longer available after this read.
					nParamType = reply.readInt();
					// Copies the returned strings into the existing info array instead of
					// allocating a new one. For example, a 2-element info sends length 2, the stub
					// fills a new String[2], writes it back, and both entries land in the caller's
					// array.
					reply.readStringArray(info);
				} finally {
					reply.recycle();
					data.recycle();
				}
				return nParamType;
			}

			/**
			 * Sends code 3 with seId as a string and then the length of info, mirroring
			 * getEnvInfo.
			 */
			@Override
			public final int getSeInfo(String seId, String[] info) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					// The service reads this string before the length, so the two writes must stay
					// in this order.
					data.writeString(seId);
					if(info == null)
						data.writeInt(-1);
					else
						data.writeInt(info.length);
					// Two-way call under code 3; the reply holds the status, the int result and
					// the filled strings.
					this.remote.transact(3, data, reply, 0);
					reply.readException();
					int nParamType = reply.readInt();
					// Fills the caller's info in place; the array returned by the stub has the
					// length that was sent, so the copy lines up element for element.
					reply.readStringArray(info);
					return nParamType;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 4. The result is returned from inside try, and the finally block still recycles
			 * both Parcels before the value leaves the method.
			 */
			@Override
			public final int encryptData(EncryptDataRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(4, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 5. It has the same layout as initService: token, presence marker with request,
			 * and callback binder.
			 */
			@Override
			public final int getSeId(GetSeIdRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(5, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 6. Request and callback are written the same way as in every single-callback
			 * call.
			 */
			@Override
			public final int getAssociatedApp(GetAssociatedAppRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(6, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 7. The request is flattened with flags 0, meaning it is not being written as a
			 * return value.
			 */
			@Override
			public final int getSeAppList(GetSeAppListRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(7, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 8. A null callback still occupies its binder slot, so the stub's read order
			 * never changes.
			 */
			@Override
			public final int getAppList(GetAppListRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(8, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 9. Any exception recorded by the service is rethrown here before the result is
			 * read.
			 */
			@Override
			public final int getAppStatus(GetAppStatusRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(9, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 10. It returns the int written by the stub after writeNoException.
			 */
			@Override
			public final int getAppDetail(GetAppDetailRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(10, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 11. Same single-callback layout, with the transaction blocking until the reply
			 * arrives.
			 */
			@Override
			public final int getTransElements(GetTransElementsRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(11, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 12. The request marker and body precede the callback binder, matching the
			 * stub's reads.
			 */
			@Override
			public final int applyAppDownload(AppDownloadApplyRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(12, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 13. Three fields follow the token: request, result callback binder and progress
			 * callback binder, in exactly the order the stub unpacks them.
			 */
			@Override
			public final int downloadApp(AppDownloadRequestParams params, IAppCallback callback, ProgressCallback progressCallback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					// The progress binder goes last, and a null still writes a null binder so the
					// stub's third read finds a slot.
					if (progressCallback != null) {
						data.writeStrongBinder(progressCallback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(13, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 14. It uses the same three-field layout as downloadApp, with the progress
			 * callback written after the result callback.
			 */
			@Override
			public final int deleteApp(AppDeleteRequestParams params, IAppCallback callback, ProgressCallback progressCallback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					if (progressCallback != null) {
						data.writeStrongBinder(progressCallback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(14, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 15. It uses the three-field layout with a progress callback binder in the last
			 * position.
			 */
			@Override
			public final int updateAppData(AppDataUpdateRequestParams params, IAppCallback callback, ProgressCallback progressCallback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					if (progressCallback != null) {
						data.writeStrongBinder(progressCallback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(15, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 16. The request and a single callback binder are sent, and the int result is
			 * read back.
			 */
			@Override
			public final int lockApp(AppLockRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(16, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 17. The request and a single callback binder are sent, and the int result is
			 * read back.
			 */
			@Override
			public final int unlockApp(AppUnlockRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(17, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			/**
			 * Code 32. The proxy methods are not in code order, so the literal passed to transact,
			 * not the method's position, ties it to the stub's case 32.
			 */
			@Override
			public final int checkSamsungPay(CheckSSamsungPayRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(32, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 28. The request and a single callback binder are sent.
			 */
			@Override
			public final int closeChannel(CloseChannelRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(28, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 19. The request and a single callback binder are sent.
			 */
			@Override
			public final int ecashTopUp(ECashTopUpRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(19, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 30. Request, result callback and progress callback are written in the order the
			 * stub's case 30 reads them.
			 */
			@Override
			public final int executeCmd(ExecuteCmdRequestParams params, IAppCallback callback, ProgressCallback progressCallback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					if (progressCallback != null) {
						data.writeStrongBinder(progressCallback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(30, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 22. The request and a single callback binder are sent.
			 */
			@Override
			public final int getAccountBalance(GetAccountBalanceRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(22, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 21. The request and a single callback binder are sent.
			 */
			@Override
			public final int getAccountInfo(GetAccountInfoRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(21, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 31. The request and a single callback binder are sent.
			 */
			@Override
			public final int getCardInfoBySpay(GetCardInfoBySpayRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(31, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			/**
			 * Code 23. The request and a single callback binder are sent.
			 */
			@Override
			public final int getCardInfo(GetCardInfoRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(23, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 25. The request and a single callback binder are sent.
			 */
			@Override
			public final int getDefaultCard(GetDefaultCardRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(25, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 18. The request and a single callback binder are sent.
			 */
			@Override
			public final int getSmsAuthCode(GetSMSAuthCodeRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(18, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 20. The request and a single callback binder are sent.
			 */
			@Override
			public final int getTransRecord(GetTransRecordRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(20, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 29. The request and a single callback binder are sent.
			 */
			@Override
			public final int hideAppApply(HideAppApplyRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(29, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 26. The request and a single callback binder are sent.
			 */
			@Override
			public final int openChannel(OpenChannelRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(26, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 27. The request and a single callback binder are sent.
			 */
			@Override
			public final int sendApdu(SendApduRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(27, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 24. The request and a single callback binder are sent.
			 */
			@Override
			public final int setDefaultCard(SetDefaultCardRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(24, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			/**
			 * Code 33. The request and a single callback binder are sent, and the int result is
			 * read after the exception check.
			 */
			@Override
			public final int setSamsungDefWallet(SetSamsungDefWalletRequestParams params, IAppCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
					if (params != null) {
						data.writeInt(1);
						params.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (callback != null) {
						data.writeStrongBinder(callback.asBinder());
					} else {
						data.writeStrongBinder(null);
					}
					this.remote.transact(33, data, reply, 0);
					reply.readException();
					int nResult = reply.readInt();
					return nResult;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

	    }

	    /**
	     * Registering this object under the descriptor lets queryLocalInterface find it later,
	     * which is what lets same-process callers skip marshalling.
	     */
	    public TsmServiceStub() {
	        attachInterface(this, "com.unionpay.tsmservice.ITsmService");
	    }

	    /**
	     * Converts a binder received from elsewhere into something callable as ITsmService. A null
	     * binder yields null rather than a proxy.
	     */
	    public static ITsmService asInterface(IBinder obj) {
	        if (obj == null) {
	            return null;
	        }
	        // Returns the object registered by attachInterface when the binder belongs to this
	        // process, and otherwise returns nothing.
	        IInterface iInterface = obj.queryLocalInterface("com.unionpay.tsmservice.ITsmService");
	        // A missing local object, or one of another type, means the service must be reached
	        // across processes, so a new proxy wraps the binder.
	        if (iInterface == null || !(iInterface instanceof ITsmService)) {
	            return new TsmServiceProxy(obj);
	        }
	        // Same-process case: calls go straight to the implementation, with no Parcel or
	        // transact.
	        return (ITsmService) iInterface;
	    }

	    /**
	     * The stub is itself the binder, so it returns this.
	     */
	    @Override
	    public IBinder asBinder() {
	        return this;
	    }

	    /**
	     * Decodes each incoming transaction by its code, reading fields in the exact order the
	     * proxy wrote them. It calls the matching abstract method, writes a no-exception status
	     * plus the int result, and returns true to mark the code as handled.
	     */
	    @Override
	    public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flag) throws RemoteException {
	    	// These locals and len are shared across the cases and reused with different meanings,
	    	// for example ret holds the parameter type in case 2 but the result in case 3.
	    	InitRequestParams initRequestParams;
	    	int ret;
	    	String nSrcInfo[];
	    	String strInfo;
	        switch (transactionCode) {
	            case 1:
	                // Rejects the transaction if the caller's token names a different interface,
	                // before any argument is read.
	                data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                // A non-zero marker means the proxy flattened a request after it, so CREATOR
	                // rebuilds it; zero means the proxy sent null.
	                if (data.readInt() != 0) {
	                	initRequestParams = InitRequestParams.CREATOR.createFromParcel(data);
	                } else {
	                	initRequestParams = null;
	                }
	                // The callback binder is read only after the request, matching the proxy's
	                // write order.
	                ret = initService(initRequestParams, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                // The status goes first because the proxy calls readException before readInt.
	                reply.writeNoException();
	                reply.writeInt(ret);
	                return true;
	            case 2:
	                data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                // Here ret carries the parameter type the client asked about, not a result.
	                ret = data.readInt();
	                // The length the proxy sent, or -1 when the client passed a null array.
	                int len = data.readInt();
	                // A non-negative length yields a fresh array of null entries for the
	                // implementation to fill; -1 yields null.
	                if(len>=0)
	                	nSrcInfo = new String[len];
	                else
	                	nSrcInfo = null;
	                		
	                // len is reused to hold the returned int once the array length is no longer
	                // needed.
	                len = getEnvInfo(ret, nSrcInfo);
	                reply.writeNoException();
	                reply.writeInt(len);
	                // Sends the whole array back, filled or not, so the proxy can copy it into the
	                // caller's array element by element.
	                reply.writeStringArray(nSrcInfo);
	                return true;
	            case 3:
	                data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                // The seId string comes before the length because the proxy wrote it first.
	                strInfo = data.readString();
	                len = data.readInt();
	                if(len>=0)
	                	nSrcInfo = new String[len];
	                else
	                	nSrcInfo = null;
	                		
	                // The implementation receives the seId and the array of the requested length
	                // to fill.
	                ret = getSeInfo(strInfo, nSrcInfo);
	                reply.writeNoException();
	                reply.writeInt(ret);
	                // The filled array follows the int result, matching the proxy's readInt then
	                // readStringArray.
	                reply.writeStringArray(nSrcInfo);
	                return true;
	            case 4:
	                data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                // Each single-callback case reads, in one expression, the marker, the optional
	                // request and then the callback binder, and calls the method with them.
	                len = encryptData(data.readInt() != 0 ? EncryptDataRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 5:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getSeId(data.readInt() != 0 ? GetSeIdRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 6:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getAssociatedApp(data.readInt() != 0 ? GetAssociatedAppRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 7:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getSeAppList(data.readInt() != 0 ? GetSeAppListRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 8:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getAppList(data.readInt() != 0 ? GetAppListRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 9:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getAppStatus(data.readInt() != 0 ? GetAppStatusRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 10:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getAppDetail(data.readInt() != 0 ? GetAppDetailRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 11:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getTransElements(data.readInt() != 0 ? GetTransElementsRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 12:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = applyAppDownload(data.readInt() != 0 ? AppDownloadApplyRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 13:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                // Three-field case: the second binder read becomes the progress callback, so
	                // swapping the proxy's write order would swap the two callbacks.
	                len = downloadApp(data.readInt() != 0 ? AppDownloadRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()), ProgressCallback.ProgressCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 14:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                // Reads request, result callback and progress callback in the same order
	                // deleteApp's proxy wrote them.
	                len = deleteApp(data.readInt() != 0 ? AppDeleteRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()), ProgressCallback.ProgressCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 15:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                // Reads request, result callback and progress callback in the same order
	                // updateAppData's proxy wrote them.
	                len = updateAppData(data.readInt() != 0 ? AppDataUpdateRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()), ProgressCallback.ProgressCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 16:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = lockApp(data.readInt() != 0 ? AppLockRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 17:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = unlockApp(data.readInt() != 0 ? AppUnlockRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 18:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getSmsAuthCode(data.readInt() != 0 ? GetSMSAuthCodeRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 19:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = ecashTopUp(data.readInt() != 0 ? ECashTopUpRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 20:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getTransRecord(data.readInt() != 0 ? GetTransRecordRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 21:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getAccountInfo(data.readInt() != 0 ? GetAccountInfoRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 22:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getAccountBalance(data.readInt() != 0 ? GetAccountBalanceRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 23:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getCardInfo(data.readInt() != 0 ? GetCardInfoRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 24:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = setDefaultCard(data.readInt() != 0 ? SetDefaultCardRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 25:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = getDefaultCard(data.readInt() != 0 ? GetDefaultCardRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 26:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = openChannel(data.readInt() != 0 ? OpenChannelRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 27:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = sendApdu(data.readInt() != 0 ? SendApduRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 28:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = closeChannel(data.readInt() != 0 ? CloseChannelRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 29:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                len = hideAppApply(data.readInt() != 0 ? HideAppApplyRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            case 30:
	            	data.enforceInterface("com.unionpay.tsmservice.ITsmService");
	                // Reads the three fields for code 30, with the progress callback binder last.
	                len = executeCmd(data.readInt() != 0 ? ExecuteCmdRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()), ProgressCallback.ProgressCallbackStub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                reply.writeInt(len);
	                return true;
	            	// Code 31 follows the same single-callback pattern as the earlier cases.
	            	case 31:
	            		data.enforceInterface("com.unionpay.tsmservice.ITsmService");
		                len = getCardInfoBySpay(data.readInt() != 0 ? GetCardInfoBySpayRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
		                reply.writeNoException();
		                reply.writeInt(len);
		                return true;
	            	// Code 32 follows the same single-callback pattern as the earlier cases.
	            	case 32:
	            		data.enforceInterface("com.unionpay.tsmservice.ITsmService");
		                len = checkSamsungPay(data.readInt() != 0 ? CheckSSamsungPayRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
		                reply.writeNoException();
		                reply.writeInt(len);
		                return true;
	            	// Code 33 is the last dispatched code; any higher code falls through to the
	            	// base class.
	            	case 33:
	            		data.enforceInterface("com.unionpay.tsmservice.ITsmService");
		                len = setSamsungDefWallet(data.readInt() != 0 ? SetSamsungDefWalletRequestParams.CREATOR.createFromParcel(data) : null, IAppCallback.IAppCallbackStub.asInterface(data.readStrongBinder()));
		                reply.writeNoException();
		                reply.writeInt(len);
		                return true;
		            
	            // This value equals IBinder.INTERFACE_TRANSACTION, which the framework sends to
	            // ask a binder for its descriptor. The reply is the descriptor string alone, with
	            // no status.
	            case 1598968902:
	                reply.writeString("com.unionpay.tsmservice.ITsmService");
	                return true;
	        }
	        // Codes this switch does not handle go to Binder's own handling.
	        return super.onTransact(transactionCode, data, reply, flag);
	    }
	}

}
