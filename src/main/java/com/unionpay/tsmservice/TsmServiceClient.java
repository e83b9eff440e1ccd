/*
 * Client-side bridge on Android to a bound remote service that works with secure-element applets,
 * card details, channels and APDUs. A caller first gets the single instance from getInstance and
 * binds with bindTsmService; until remoteService is non-null, the request methods return -1. Most
 * request methods copy the caller's parameters into a fresh params object, passing each non-empty
 * field through the native encryptValue. They then store the caller's callback in a per-type map
 * under a per-type counter and call the service with a TsmResultDispatcher carrying that type and
 * id. When the dispatcher hears back, it decrypts and unparcels the result, looks up the stored
 * callback, delivers through deliverResult, and removes the entry. If the native package check
 * fails, or the service answers -2, the request goes to RequestTask with the caller's original
 * params instead.
 */
package com.unionpay.tsmservice;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.data.Amount;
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
import com.unionpay.tsmservice.request.RequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;
import com.unionpay.tsmservice.result.AppDownloadApplyResult;
import com.unionpay.tsmservice.result.CheckSSamsungPayResult;
import com.unionpay.tsmservice.result.ECashTopUpResult;
import com.unionpay.tsmservice.result.EncryptDataResult;
import com.unionpay.tsmservice.result.GetAccountBalanceResult;
import com.unionpay.tsmservice.result.GetAccountInfoResult;
import com.unionpay.tsmservice.result.GetAppDetailResult;
import com.unionpay.tsmservice.result.GetAppListResult;
import com.unionpay.tsmservice.result.GetAssociatedAppResult;
import com.unionpay.tsmservice.result.GetCardInfoBySpayResult;
import com.unionpay.tsmservice.result.GetCardInfoResult;
import com.unionpay.tsmservice.result.GetDefaultCardResult;
import com.unionpay.tsmservice.result.GetSMSAuthCodeResult;
import com.unionpay.tsmservice.result.GetSeAppListResult;
import com.unionpay.tsmservice.result.GetSeIdResult;
import com.unionpay.tsmservice.result.GetTransElementsResult;
import com.unionpay.tsmservice.result.GetTransRecordResult;
import com.unionpay.tsmservice.result.InitResult;
import com.unionpay.tsmservice.result.OpenChannelResult;
import com.unionpay.tsmservice.result.SendApduResult;
import com.unionpay.tsmservice.utils.IUPJniInterface;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Instances come only from getInstance, because the constructor is private. The request methods
 * are synchronized on the instance, and TsmResultDispatcher takes the same monitor, so the
 * callback maps and requestIds change under a single lock.
 */
public class TsmServiceClient {

    static {
        try {
            // The native library backs initNative, encryptValue, decryptValue and isPackageValid.
            // If it fails to load, the error is only printed here; each of those wrappers then
            // catches UnsatisfiedLinkError and returns false or an empty string.
            System.loadLibrary("uptsmaddon");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * The static notifyServiceConnected and notifyServiceDisconnected methods call every
     * registered implementation, skipping null entries.
     */
    public interface ServiceStateListener {
        void onConnected();

        void onDisconnected();
    }

    /**
     * Each request method checks this for null first and returns -1 without it. Nothing in this
     * class assigns it beyond the null start value; it is package-visible so other code can set
     * it.
     */
    ITsmService remoteService = null;

    /**
     * Holds this client so that messages posted to mainHandler can reach it.
     */
    private final Handler.Callback mainCallback = new MessageHandlerCallback(
            this);
    /**
     * Bound to the main looper, so any message posted here is handled on the UI thread by
     * mainCallback.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper(), mainCallback);
    /**
     * Only unbindTsmService assigns this, setting it to false; bindTsmService reads it to skip a
     * second bind, and isBound exposes it.
     */
    boolean bound = false;
    /**
     * Written once by getInstance. The static sendRequest helpers hand it to RequestTask, so those
     * helpers depend on getInstance having run.
     */
    private static TsmServiceClient instance = null;
    private Context context = null;
    // next request id per request type, used as key into the callback maps
    private int[] requestIds;
    /**
     * Created lazily by bindTsmService and reused for later binds. unbindTsmService needs it
     * non-null to unbind.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * Static and shared by the process. getInstance creates it before returning any instance, so
     * instance methods such as addListener can use it without a null check.
     */
    static ArrayList<ServiceStateListener> listeners = null;

    /**
     * One map per request type, keyed by the decimal string of that type's request id. A
     * TsmResultDispatcher later finds its caller callback here with the same type and id.
     * callbacksFor turns a type number into the right map.
     */
    private HashMap<String, IAppCallback> initCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> associatedAppCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> seAppListCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> appListCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> appStatusCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> appDetailCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> transElementsCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> appDownloadApplyCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> appUpdateCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> smsAuthCodeCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> ecashTopUpCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> transRecordCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> accountInfoCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> accountBalanceCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> openChannelCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> sendApduCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> defaultCardCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> seIdCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> cardInfoCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> encryptDataCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> appDownloadCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> appDeleteCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> setDefaultCardCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> closeChannelCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> hideAppApplyCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> executeCmdCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> cardInfoBySpayCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> checkSamsungPayCallbacks = new HashMap<String, IAppCallback>();
    private HashMap<String, IAppCallback> setSamsungDefWalletCallbacks = new HashMap<String, IAppCallback>();

    /**
     * Stores the application context passed in by getInstance. Construction fails with a
     * RuntimeException when the native init returns false, including when the library did not
     * load.
     */
    private TsmServiceClient(Context context) {
        this.context = context;
        // Indices 0 to 30 match the request type numbers, and all start at 0. Types 26 and 27 are
        // used only as RequestTask types, so their slots are never advanced.
        requestIds = new int[31];
        // initNative returns false both when the native call rejects the context and when the
        // library is missing, so in either case getInstance throws instead of returning a client.
        if (!initNative(context))
            throw new RuntimeException();
    }

    /**
     * Static, so it reaches listeners registered through any path. It returns at once when
     * getInstance has not yet created the list or the list is empty, and skips null entries.
     */
    static void notifyServiceConnected() {
        ArrayList<ServiceStateListener> currentListeners = listeners;
        if (currentListeners != null && currentListeners.size() > 0) {
            for (ServiceStateListener listener : listeners) {
                if (listener != null) {
                    listener.onConnected();
                }
            }
        }
    }

    /**
     * Same traversal as notifyServiceConnected, calling onDisconnected on each non-null listener.
     */
    static void notifyServiceDisconnected() {
        ArrayList<ServiceStateListener> currentListeners = listeners;
        if (currentListeners != null && currentListeners.size() > 0) {
            for (ServiceStateListener listener : listeners) {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }
    }

    /**
     * Fallback path used when the package check fails or the service returns -2. It builds a
     * RequestTask over the singleton and returns whatever its execute() reports as the caller's
     * result code. The params passed in are the caller's originals, not the encrypted copy.
     */
    private static int sendRequest(int requestType, RequestParams params,
            IAppCallback appcallback) throws RemoteException {
        return new RequestTask(instance, requestType, params, appcallback).execute();
    }

    /**
     * Variant of sendRequest for the request types that also carry a ProgressCallback: download
     * (16), delete (17), update (18) and executeCmd (25).
     */
    private static int sendRequestWithCallback(int requestType, RequestParams params,
            IAppCallback appcallback, ProgressCallback progressbackcall)
            throws RemoteException {
        return new RequestTask(instance, requestType, params, appcallback,
                progressbackcall).execute();
    }

    /**
     * Maps a request type number to its callback map. Types 26 and 27 (lockApp and unlockApp) and
     * any number outside 0 to 30 fall to the default and get null. Type 2 is the app list and type
     * 3 is the SE app list, matching the ids the request methods use.
     */
    @SuppressWarnings("rawtypes")
    private HashMap callbacksFor(int requestType) {
        switch (requestType) {
            case 0: {
                return initCallbacks;
            }
            case 1: {
                return associatedAppCallbacks;
            }
            case 2: {
                return appListCallbacks;
            }
            case 3: {
                return seAppListCallbacks;
            }
            case 4: {
                return appDetailCallbacks;
            }
            case 5: {
                return appStatusCallbacks;
            }
            case 6: {
                return cardInfoCallbacks;
            }
            case 7: {
                return accountInfoCallbacks;
            }
            case 8: {
                return accountBalanceCallbacks;
            }
            case 9: {
                return transElementsCallbacks;
            }
            case 10: {
                return transRecordCallbacks;
            }
            case 11: {
                return smsAuthCodeCallbacks;
            }
            case 12: {
                return seIdCallbacks;
            }
            case 13: {
                return defaultCardCallbacks;
            }
            case 14: {
                return setDefaultCardCallbacks;
            }
            case 15: {
                return appDownloadApplyCallbacks;
            }
            case 16: {
                return appDownloadCallbacks;
            }
            case 17: {
                return appDeleteCallbacks;
            }
            case 18: {
                return appUpdateCallbacks;
            }
            case 19: {
                return ecashTopUpCallbacks;
            }
            case 20: {
                return openChannelCallbacks;
            }
            case 21: {
                return closeChannelCallbacks;
            }
            case 22: {
                return sendApduCallbacks;
            }
            case 23: {
                return encryptDataCallbacks;
            }
            case 24: {
                return hideAppApplyCallbacks;
            }
            case 25: {
                return executeCmdCallbacks;
            }
            case 28: {
                return cardInfoBySpayCallbacks;
            }
            case 29: {
                return checkSamsungPayCallbacks;
            }
            case 30: {
                return setSamsungDefWalletCallbacks;
            }
            // No TsmResultDispatcher is created with a type that lands here, because lockApp and
            // unlockApp pass the caller's callback to the service directly.
            default: {
                return null;
            }
        }
    }

    /**
     * Routes on the "errorCode" string alone. Exactly "10000" sends the whole bundle to onSuccess;
     * any other value, including null, goes to onError with "errorDesc". A null callback, as
     * happens when no entry exists for the key, is skipped silently.
     */
    private static void deliverResult(IAppCallback appcall, Bundle data) {
        if (appcall != null) {
            try {
                String errorCode = data.getString("errorCode");
                // Because routing looks only at this code, a bundle from
                // TsmResultDispatcher.onError that carries "10000" would also reach onSuccess.
                if ("10000".equals(errorCode)) {
                    appcall.onSuccess(data);
                    return;
                }
                appcall.onError(errorCode, data.getString("errorDesc"));
            } catch (RemoteException e) {
                // A RemoteException thrown by the caller's callback is printed and swallowed, so
                // it does not propagate back into the service's call to the dispatcher.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a null context. Otherwise it returns the one process-wide instance,
     * creating it on first use. Later calls ignore their context, because the first application
     * context is kept.
     */
    public static TsmServiceClient getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            // The application context is taken so that the singleton does not hold onto the
            // activity or service passed by the first caller.
            instance = new TsmServiceClient(context.getApplicationContext());
        }
        // Created here rather than in a static initializer, so the listener list exists whenever
        // an instance has been handed out.
        if (null == listeners) {
            listeners = new ArrayList<ServiceStateListener>();
        }
        return instance;
    }

    /**
     * Unlike most request methods, params may be null; the service then receives an empty
     * InitRequestParams. A null callback returns -3 before anything is registered. Return codes
     * come straight from the service, from RequestTask, or -1 when no service is bound.
     */
    public synchronized int init(InitRequestParams params, IAppCallback callback)
            throws RemoteException {
        if (null == callback) {
            return -3;
        }
        if(remoteService != null){
            if (isPackageValid(context.getPackageName())) {
                InitRequestParams encryptinitParams = new InitRequestParams();
                // Only non-empty seId and data are encrypted and copied; empty values are left
                // unset on the copy, not sent as empty strings.
                if (null != params) {
                    String seId = params.getSeId();
                    String data = params.getData();
                    if (!TextUtils.isEmpty(seId)) {
                        String encryptseid = encryptValue(seId);
                        encryptinitParams.setSeId(encryptseid);
                    }
                    if (!TextUtils.isEmpty(data)) {
                        String encryptdata = encryptValue(data);
                        encryptinitParams.setData(encryptdata);
                    }
                }
                // The callback is stored before the remote call so that a reply arriving for this
                // id can find it. The key is the current counter value, for example "0" for the
                // first outstanding init.
                initCallbacks.put(String.valueOf(requestIds[0]), callback);
                // The dispatcher captures the current id, and the counter then advances. With the
                // counter at 4, the dispatcher gets 4, the map holds "4", and the counter becomes
                // 5.
                int result = remoteService.initService(encryptinitParams,
                        new TsmResultDispatcher(0, requestIds[0]++));
                // Any non-zero result undoes the registration. Continuing the example, the counter
                // goes back to 4 and "4" is removed, so the next request reuses id 4.
                if (0 != result) {
                    requestIds[0]--;
                    initCallbacks.remove(String.valueOf(requestIds[0]));
                }
                // After the rollback, a -2 from the service retries through RequestTask with the
                // caller's unencrypted params. That result replaces the -2.
                if (-2 == result) {
                    return sendRequest(0, params, callback);
                }
                return result;
            }else{
                // The native package check failed, so nothing is registered and the request goes
                // entirely through RequestTask.
                return sendRequest(0, params, callback);
            }
        }
        // Reached only when remoteService is null. The callback is not stored and will not be
        // called.
        return -1;
    }

    /**
     * Requires params, a callback and a non-empty mac, returning -3 otherwise. The mac is always
     * encrypted into the copy, while seId is encrypted only when present.
     */
    public synchronized int getAssociatedApp(GetAssociatedAppRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        String mac = params.getMac();
        // Checked before the remoteService test, so a missing mac gives -3 even when no service is
        // bound.
        if(TextUtils.isEmpty(mac)){
            return -3;
        }
        if(remoteService != null){
            if (isPackageValid(context.getPackageName())) {
                GetAssociatedAppRequestParams encryptinitParams = new GetAssociatedAppRequestParams();
                String seId = params.getSeId();

                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                String encryptmac = encryptValue(mac);
                encryptinitParams.setMac(encryptmac);
                // Stored before the call, with rollback on any non-zero result, as in init. On -2
                // the request goes through RequestTask with the original params.
                associatedAppCallbacks.put(String.valueOf(requestIds[1]), callback);
                int result = remoteService.getAssociatedApp(encryptinitParams, new TsmResultDispatcher(
                        1, requestIds[1]++));
                if (0 != result) {
                    requestIds[1]--;
                    associatedAppCallbacks.remove(String.valueOf(requestIds[1]));
                }
                if (-2 == result) {
                    return sendRequest(1, params, callback);
                }
                return result;
            }else{
                return sendRequest(1, params, callback);
            }
        }
        return -1;
    }

    /**
     * Params may be null, in which case an empty GetSeAppListRequestParams is sent. Registration
     * uses type 3, which callbacksFor maps to seAppListCallbacks.
     */
    public synchronized int getSeAppList(GetSeAppListRequestParams params, IAppCallback callback) throws RemoteException {
        if(null == callback)  {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetSeAppListRequestParams encryptinitParams = new GetSeAppListRequestParams();
                if (null != params) {
                    String seId = params.getSeId();
                    if (!TextUtils.isEmpty(seId)) {
                        String encryptseid = encryptValue(seId);
                        encryptinitParams.setSeId(encryptseid);
                    }
                }

                seAppListCallbacks.put(String.valueOf(requestIds[3]), callback);
                int result = remoteService.getSeAppList(encryptinitParams, new TsmResultDispatcher(
                        3, requestIds[3]++));
                if (0 != result) {
                    requestIds[3]--;
                    seAppListCallbacks.remove(String.valueOf(requestIds[3]));
                }
                if (-2 == result) {
                    return sendRequest(3, params, callback);
                }
                return result;
            } else {
                return sendRequest(3, params, callback);
            }
        }
        return -1;
    }

    /**
     * Copies seId, data and the appIds array, each entry encrypted separately. Registration uses
     * type 2, and the reply is unparcelled as GetAppListResult.
     */
    public synchronized int getAppList(GetAppListRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetAppListRequestParams encryptinitParams = new GetAppListRequestParams();
                String seId = params.getSeId();
                String data = params.getData();
                String[] appIds = params.getAppIds();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if (!TextUtils.isEmpty(data)) {
                    String encryptdata = encryptValue(data);
                    encryptinitParams.setData(encryptdata);
                }
                // The encrypted array keeps the same length and positions. Null or empty entries
                // stay null in the new array, so {"", "x"} becomes {null, enc("x")}. A null appIds
                // array leaves the field unset.
                if(null != appIds) {
                    int length = appIds.length;
                    String[] encryptappIds = new String[length];
                    for(int i=0;i<length;i++){
                        if (!TextUtils.isEmpty(appIds[i])) {
                            String encryptappId = encryptValue(appIds[i]);
                            encryptappIds[i] = encryptappId;
                        }
                    }
                    encryptinitParams.setAppIds(encryptappIds);
                }
                appListCallbacks.put(String.valueOf(requestIds[2]), callback);
                int result = remoteService.getAppList(encryptinitParams, new TsmResultDispatcher(
                        2, requestIds[2]++));
                if (0 != result) {
                    requestIds[2]--;
                    appListCallbacks.remove(String.valueOf(requestIds[2]));
                }
                if (-2 == result) {
                    return sendRequest(2, params, callback);
                }
                return result;
            } else {
                return sendRequest(2, params, callback);
            }
        }
        return -1;
    }


    /**
     * Copies seId, data and the AppID, encrypted, and registers under type 4, whose reply is
     * unparcelled as GetAppDetailResult.
     */
    public synchronized int getAppDetail(GetAppDetailRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetAppDetailRequestParams encryptinitParams = new GetAppDetailRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                String data = params.getData();

                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                // The AppID is replaced only when both id and version are non-empty; if either is
                // empty, the copy carries no AppID at all rather than a partial one.
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                if (!TextUtils.isEmpty(data)) {
                    String encryptdata = encryptValue(data);
                    encryptinitParams.setData(encryptdata);
                }

                appDetailCallbacks.put(String.valueOf(requestIds[4]), callback);
                int result = remoteService.getAppDetail(encryptinitParams, new TsmResultDispatcher(
                        4, requestIds[4]++));
                if (0 != result) {
                    requestIds[4]--;
                    appDetailCallbacks.remove(String.valueOf(requestIds[4]));
                }
                if (-2 == result) {
                    return sendRequest(4, params, callback);
                }
                return result;
            } else {
                return sendRequest(4, params, callback);
            }
        }
        return -1;
    }

    /**
     * Same field handling as getAppDetail without data. Type 5 has no case in the dispatcher's
     * switch, so on success the caller receives the service's own bundle, not a decrypted result.
     */
    public synchronized int getAppStatus(GetAppStatusRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetAppStatusRequestParams encryptinitParams = new GetAppStatusRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }


                appStatusCallbacks.put(String.valueOf(requestIds[5]), callback);
                int result = remoteService.getAppStatus(encryptinitParams, new TsmResultDispatcher(
                        5, requestIds[5]++));
                if (0 != result) {
                    requestIds[5]--;
                    appStatusCallbacks.remove(String.valueOf(requestIds[5]));
                }
                if (-2 == result) {
                    return sendRequest(5, params, callback);
                }
                return result;
            } else {
                return sendRequest(5, params, callback);
            }
        }
        return -1;
    }

    /**
     * Validates the app id list before contacting the service: null params or callback, a null or
     * zero-length list, or a list whose entries are all null each return -3.
     */
    public synchronized int getCardInfo(GetCardInfoRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        String[] params_app_id_list = params.getAppIdList();
        if(null == params_app_id_list) {
            return -3;
        }
        int length = params_app_id_list.length;
        if(length==0) {
            return -3;
        }
        // Finds the first non-null entry. For {null, "A"}, j stops at 1 and the request continues;
        // for {null, null}, j reaches length and the method returns -3.
        int j=0;
        for(j=0;j<length;j++) {
            if(null != params_app_id_list[j]) {
                break;
            }
        }
        if(j==length) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                // Null entries are kept as null at the same index so that positions line up with
                // the caller's list. Every non-null entry, even an empty string, is encrypted.
                String[] app_id_list = new String[length];
                for(int i=0; i<length; i++) {
                    if(null == params_app_id_list[i]) {
                        app_id_list[i] = params_app_id_list[i];
                    }else{
                        app_id_list[i] = encryptValue(params_app_id_list[i]);
                    }
                }
                GetCardInfoRequestParams encryptinitParams = new GetCardInfoRequestParams();
                encryptinitParams.setAppIdList(app_id_list);
                String seId = params.getSeId();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                cardInfoCallbacks.put(String.valueOf(requestIds[6]), callback);
                int result = remoteService.getCardInfo(encryptinitParams, new TsmResultDispatcher(
                        6, requestIds[6]++));
                if (0 != result) {
                    requestIds[6]--;
                    cardInfoCallbacks.remove(String.valueOf(requestIds[6]));
                }
                if (-2 == result) {
                    return sendRequest(6, params, callback);
                }
                return result;
            } else {
                return sendRequest(6, params, callback);
            }
        }
        return -1;
    }

    /**
     * Encrypts seId and the AppID into a fresh copy and registers under type 7. The reply is
     * unparcelled as GetAccountInfoResult.
     */
    public synchronized int getAccountInfo(GetAccountInfoRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetAccountInfoRequestParams encryptinitParams = new GetAccountInfoRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                accountInfoCallbacks.put(String.valueOf(requestIds[7]), callback);
                int result = remoteService.getAccountInfo(encryptinitParams, new TsmResultDispatcher(
                        7, requestIds[7]++));
                if (0 != result) {
                    requestIds[7]--;
                    accountInfoCallbacks.remove(String.valueOf(requestIds[7]));
                }
                if (-2 == result) {
                    return sendRequest(7, params, callback);
                }
                return result;
            } else {
                return sendRequest(7, params, callback);
            }
        }
        return -1;
    }

    /**
     * Registers under type 8. Apart from seId and the AppID, the data field is copied across when
     * non-empty.
     */
    public synchronized int getAccountBalance(GetAccountBalanceRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetAccountBalanceRequestParams encryptinitParams = new GetAccountBalanceRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                String data = params.getData();
                if (!TextUtils.isEmpty(data)) {
                    encryptinitParams.setData(data);
                }
                accountBalanceCallbacks.put(String.valueOf(requestIds[8]), callback);
                int result = remoteService.getAccountBalance(encryptinitParams, new TsmResultDispatcher(
                        8, requestIds[8]++));
                if (0 != result) {
                    requestIds[8]--;
                    accountBalanceCallbacks.remove(String.valueOf(requestIds[8]));
                }
                if (-2 == result) {
                    return sendRequest(8, params, callback);
                }
                return result;
            } else {
                return sendRequest(8, params, callback);
            }
        }
        return -1;
    }

    /**
     * Encrypts seId, the AppID and data, then registers under type 9, whose reply is unparcelled
     * as GetTransElementsResult.
     */
    public synchronized int getTransElements(GetTransElementsRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetTransElementsRequestParams encryptinitParams = new GetTransElementsRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                String data = params.getData();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }

                if (!TextUtils.isEmpty(data)) {
                    String encryptdata = encryptValue(data);
                    encryptinitParams.setData(encryptdata);
                }

                transElementsCallbacks.put(String.valueOf(requestIds[9]), callback);
                int result = remoteService.getTransElements(encryptinitParams, new TsmResultDispatcher(
                        9, requestIds[9]++));
                if (0 != result) {
                    requestIds[9]--;
                    transElementsCallbacks.remove(String.valueOf(requestIds[9]));
                }
                if (-2 == result) {
                    return sendRequest(9, params, callback);
                }
                return result;
            } else {
                return sendRequest(9, params, callback);
            }
        }
        return -1;
    }

    /**
     * Encrypts seId and the AppID and registers under type 10. The reply is unparcelled as
     * GetTransRecordResult.
     */
    public synchronized int getTransRecord(GetTransRecordRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetTransRecordRequestParams encryptinitParams = new GetTransRecordRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                transRecordCallbacks.put(String.valueOf(requestIds[10]), callback);
                int result = remoteService.getTransRecord(encryptinitParams, new TsmResultDispatcher(
                        10, requestIds[10]++));
                if (0 != result) {
                    requestIds[10]--;
                    transRecordCallbacks.remove(String.valueOf(requestIds[10]));
                }
                if (-2 == result) {
                    return sendRequest(10, params, callback);
                }
                return result;
            } else {
                return sendRequest(10, params, callback);
            }
        }
        return -1;
    }

    /**
     * Registers under type 15 on both branches below. They differ only in whether an encrypted
     * copy of the extras map is attached to the request.
     */
    public synchronized int applyAppDownload(AppDownloadApplyRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                AppDownloadApplyRequestParams encryptinitParams = new AppDownloadApplyRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                // The extras are read as a HashMap, and copyMap needs that type. A null map
                // selects the first branch, which sends no extras.
                HashMap<String, String> extras = (HashMap<String, String>) params.getExtras();
                // Without extras, the request goes out with only seId and the AppID set.
                // Registration and rollback are the same as in the extras branch.
                if(null == extras) {
                    appDownloadApplyCallbacks.put(String.valueOf(requestIds[15]), callback);
                    int result = remoteService.applyAppDownload(encryptinitParams, new TsmResultDispatcher(
                            15, requestIds[15]++));
                    if (0 != result) {
                        requestIds[15]--;
                        appDownloadApplyCallbacks.remove(String.valueOf(requestIds[15]));
                    }
                    if (-2 == result) {
                        return sendRequest(15, params, callback);
                    }
                    return result;
                } else {
                    // Works on a copy, so the caller's map is never modified. Keys not looked up
                    // below pass through from the copy as they are; null keys and values are
                    // dropped by copyMap.
                    HashMap<String, String> encryptextras = copyMap(extras);
                    String accountLimit = encryptextras.get("accountLimit");
                    String accountType = encryptextras.get("accountType");
                    String name = encryptextras.get("cardHolderName");
                    String type = encryptextras.get("idType");
                    String idno = encryptextras.get("idNo");
                    String pan = encryptextras.get("pan");
                    String pin = encryptextras.get("pin");
                    String validdate = encryptextras.get("expiryDate");
                    String cvv2 = encryptextras.get("cvn2");
                    String phoneNo = encryptextras.get("msisdn");
                    String authcode = encryptextras.get("smsAuthCode");
                    String creddebet = encryptextras.get("cardType");
                    // Each listed key is overwritten in the copy only when its value is non-empty.
                    // Absent or empty keys are left as copyMap produced them.
                    if(!TextUtils.isEmpty(accountLimit)){
                        String encryptval = encryptValue(accountLimit);
                        encryptextras.put("accountLimit",encryptval);
                    }
                    if(!TextUtils.isEmpty(accountType)){
                        String encryptval = encryptValue(accountType);
                        encryptextras.put("accountType",encryptval);
                    }
                    if(!TextUtils.isEmpty(name)){
                        String encryptval = encryptValue(name);
                        encryptextras.put("cardHolderName",encryptval);
                    }
                    if(!TextUtils.isEmpty(type)){
                        String encryptval = encryptValue(type);
                        encryptextras.put("idType",encryptval);
                    }
                    if(!TextUtils.isEmpty(idno)){
                        String encryptval = encryptValue(idno);
                        encryptextras.put("idNo",encryptval);
                    }
                    if(!TextUtils.isEmpty(pan)){
                        String encryptval = encryptValue(pan);
                        encryptextras.put("pan",encryptval);
                    }
                    if(!TextUtils.isEmpty(pin)){
                        encryptextras.put("pin",pin);
                    }
                    if(!TextUtils.isEmpty(validdate)){
                        String encryptval = encryptValue(validdate);
                        encryptextras.put("expiryDate",encryptval);
                    }
                    if(!TextUtils.isEmpty(cvv2)){
                        String encryptval = encryptValue(cvv2);
                        encryptextras.put("cvn2",encryptval);
                    }
                    if(!TextUtils.isEmpty(phoneNo)){
                        String encryptval = encryptValue(phoneNo);
                        encryptextras.put("msisdn",encryptval);
                    }
                    if(!TextUtils.isEmpty(authcode)){
                        String encryptval = encryptValue(authcode);
                        encryptextras.put("smsAuthCode",encryptval);
                    }
                    if(!TextUtils.isEmpty(creddebet)){
                        String encryptval = encryptValue(creddebet);
                        encryptextras.put("cardType",encryptval);
                    }

                    encryptinitParams.setExtras(encryptextras);

                    // Same register, call and rollback sequence as the no-extras branch, with the
                    // extras now attached to encryptinitParams.
                    appDownloadApplyCallbacks.put(String.valueOf(requestIds[15]), callback);
                    int result = remoteService.applyAppDownload(encryptinitParams, new TsmResultDispatcher(
                            15, requestIds[15]++));
                    if (0 != result) {
                        requestIds[15]--;
                        appDownloadApplyCallbacks.remove(String.valueOf(requestIds[15]));
                    }
                    if (-2 == result) {
                        return sendRequest(15, params, callback);
                    }
                    return result;
                }
            } else {
                return sendRequest(15, params, callback);
            }
        }
        return -1;
    }

    /**
     * Registers under type 16. The progress callback is passed unchanged, both to the service and
     * to the RequestTask fallback. Type 16 has no typed result, so success delivers the service's
     * own bundle.
     */
    public synchronized int downloadApp(AppDownloadRequestParams params, IAppCallback callback, ProgressCallback progressbackcall) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                AppDownloadRequestParams encryptinitParams = new AppDownloadRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                String data = params.getData();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                if (!TextUtils.isEmpty(data)) {
                    String encryptdata = encryptValue(data);
                    encryptinitParams.setData(encryptdata);
                }
                appDownloadCallbacks.put(String.valueOf(requestIds[16]), callback);
                // Only the result callback is routed through the dispatcher and the map. Progress
                // updates go from the service straight to progressbackcall.
                int result = remoteService.downloadApp(encryptinitParams, new TsmResultDispatcher(
                        16, requestIds[16]++), progressbackcall);
                if (0 != result) {
                    requestIds[16]--;
                    appDownloadCallbacks.remove(String.valueOf(requestIds[16]));
                }
                if (-2 == result) {
                    return sendRequestWithCallback(16, params, callback, progressbackcall);
                }
                return result;
            } else {
                return sendRequestWithCallback(16, params, callback, progressbackcall);
            }
        }
        return -1;
    }

	/**
	 * Like applyAppDownload, but under type 17, with a progress callback and an extra
	 * "ecashBalance" key among the encrypted extras.
	 */
	public synchronized int deleteApp(AppDeleteRequestParams params, IAppCallback callback, ProgressCallback progressbackcall) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                AppDeleteRequestParams encryptinitParams = new AppDeleteRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                // A null extras map sends seId and the AppID only; otherwise an encrypted copy is
                // attached before the same registration.
                HashMap<String, String> extras = (HashMap<String, String>) params.getExtras();
                if(null == extras) {
                    appDeleteCallbacks.put(String.valueOf(requestIds[17]), callback);
                    int result = remoteService.deleteApp(encryptinitParams, new TsmResultDispatcher(
                            17, requestIds[17]++),progressbackcall);
                    if (0 != result) {
                        requestIds[17]--;
                        appDeleteCallbacks.remove(String.valueOf(requestIds[17]));
                    }
                    if (-2 == result) {
                        return sendRequestWithCallback(17, params, callback, progressbackcall);
                    }
                    return result;
                } else {
                    // The caller's map is copied first, so encrypting values below never touches
                    // it.
                    HashMap<String, String> encryptextras = copyMap(extras);
                	String name = encryptextras.get("cardHolderName");
                    String type = encryptextras.get("idType");
                    String idno = encryptextras.get("idNo");
                    String pan = encryptextras.get("pan");
                    String pin = encryptextras.get("pin");
                    String validdate = encryptextras.get("expiryDate");
                    String cvv2 = encryptextras.get("cvn2");
                    String phoneNo = encryptextras.get("msisdn");
                    String authcode = encryptextras.get("smsAuthCode");
                    String amount = encryptextras.get("ecashBalance");
                    String creddebet = encryptextras.get("cardType");
                    if(!TextUtils.isEmpty(name)){
                    	String encryptval = encryptValue(name);
                    	encryptextras.put("cardHolderName",encryptval);
                    }
                    if(!TextUtils.isEmpty(type)){
                    	String encryptval = encryptValue(type);
                    	encryptextras.put("idType",encryptval);
                    }
                    if(!TextUtils.isEmpty(idno)){
                    	String encryptval = encryptValue(idno);
                    	encryptextras.put("idNo",encryptval);
                    }
                    if(!TextUtils.isEmpty(pan)){
                    	String encryptval = encryptValue(pan);
                    	encryptextras.put("pan",encryptval);
                    }
                    if(!TextUtils.isEmpty(pin)){
                    	encryptextras.put("pin",pin);
                    }
                    if(!TextUtils.isEmpty(validdate)){
                    	String encryptval = encryptValue(validdate);
                    	encryptextras.put("expiryDate",encryptval);
                    }
                    if(!TextUtils.isEmpty(cvv2)){
                    	String encryptval = encryptValue(cvv2);
                    	encryptextras.put("cvn2",encryptval);
                    }
                    if(!TextUtils.isEmpty(phoneNo)){
                    	String encryptval = encryptValue(phoneNo);
                    	encryptextras.put("msisdn",encryptval);
                    }
                    if(!TextUtils.isEmpty(authcode)){
                    	String encryptval = encryptValue(authcode);
                    	encryptextras.put("smsAuthCode",encryptval);
                    }
                    if(!TextUtils.isEmpty(amount)){
                    	String encryptval = encryptValue(amount);
                    	encryptextras.put("ecashBalance",encryptval);
                    }
                    if(!TextUtils.isEmpty(creddebet)){
                    	String encryptval = encryptValue(creddebet);
                    	encryptextras.put("cardType",encryptval);
                    }
                    
                    encryptinitParams.setExtras(encryptextras);

                    appDeleteCallbacks.put(String.valueOf(requestIds[17]), callback);
                    int result = remoteService.deleteApp(encryptinitParams, new TsmResultDispatcher(
                            17, requestIds[17]++),progressbackcall);
                    if (0 != result) {
                        requestIds[17]--;
                        appDeleteCallbacks.remove(String.valueOf(requestIds[17]));
                    }
                    if (-2 == result) {
                        return sendRequestWithCallback(17, params, callback, progressbackcall);
                    }
                    return result;
                }
            } else {
                return sendRequestWithCallback(17, params, callback, progressbackcall);
            }
        }
        return -1;
    }

	/**
	 * Registers under type 19. Besides seId and the AppID, it copies amount, ecashCid and ecashKmc
	 * when non-empty. The reply is unparcelled as ECashTopUpResult.
	 */
	public synchronized int ecashTopUp(ECashTopUpRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                ECashTopUpRequestParams encryptinitParams = new ECashTopUpRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                String ecash_cid = params.getEcashCid();
                String ecash_kmc = params.getEcashKmc();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                String amount = params.getAmount();
                if (!TextUtils.isEmpty(amount)) {
                    encryptinitParams.setAmount(amount);
                }
                if (!TextUtils.isEmpty(ecash_cid)) {
                    String encryptecash_cid = encryptValue(ecash_cid);
                    encryptinitParams.setEcashCid(encryptecash_cid);
                }
                if (!TextUtils.isEmpty(ecash_kmc)) {
                    String encryptecash_kmc = encryptValue(ecash_kmc);
                    encryptinitParams.setEcashKmc(encryptecash_kmc);
                }

                ecashTopUpCallbacks.put(String.valueOf(requestIds[19]), callback);
                int result = remoteService.ecashTopUp(encryptinitParams, new TsmResultDispatcher(
                        19, requestIds[19]++));
                if (0 != result) {
                    requestIds[19]--;
                    ecashTopUpCallbacks.remove(String.valueOf(requestIds[19]));
                }
                if (-2 == result) {
                    return sendRequest(19, params, callback);
                }
                return result;

            } else {
                return sendRequest(19, params, callback);
            }
        }
        return -1;
    }

	/**
	 * A non-empty scsid is required, else -3 before any service check. It registers under type 21,
	 * which has no typed result, so success delivers the service's own bundle.
	 */
	public synchronized int closeChannel(CloseChannelRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        String scsid = params.getScsid();
        if(TextUtils.isEmpty(scsid)){
            return -3;
        }
        if(remoteService != null) {
        	if (isPackageValid(context.getPackageName())) {
                
				// scsid was checked non-empty above, so it is always encrypted and set, unlike
				// seId, which is optional.
				String encryptscsid = encryptValue(scsid);
                
                CloseChannelRequestParams encryptinitParams = new CloseChannelRequestParams();
				encryptinitParams.setScsid(encryptscsid);

                String seId = params.getSeId();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }

                closeChannelCallbacks.put(String.valueOf(requestIds[21]), callback);
                int result = remoteService.closeChannel(encryptinitParams, new TsmResultDispatcher(
                        21, requestIds[21]++));
                if (0 != result) {
                    requestIds[21]--;
                    closeChannelCallbacks.remove(String.valueOf(requestIds[21]));
                }
                if (-2 == result) {
                    return sendRequest(21, params, callback);
                }
                return result;

            } else {
                return sendRequest(21, params, callback);
            }
        }
        return -1;
    }

	/**
	 * Same shape as closeChannel, under type 24. Type 24 also has no typed result case in the
	 * dispatcher.
	 */
	public synchronized int hideAppApply(HideAppApplyRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        String scsid = params.getScsid();
        if(TextUtils.isEmpty(scsid)){
            return -3;
        }
        if(remoteService != null) {
        	if (isPackageValid(context.getPackageName())) {
               
				String encryptscsid = encryptValue(scsid);

                HideAppApplyRequestParams encryptinitParams = new HideAppApplyRequestParams();
               	encryptinitParams.setScsid(encryptscsid);
                String seId = params.getSeId();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }

                hideAppApplyCallbacks.put(String.valueOf(requestIds[24]), callback);
                int result = remoteService.hideAppApply(encryptinitParams, new TsmResultDispatcher(
                        24, requestIds[24]++));
                if (0 != result) {
                    requestIds[24]--;
                    hideAppApplyCallbacks.remove(String.valueOf(requestIds[24]));
                }
                if (-2 == result) {
                    return sendRequest(24, params, callback);
                }
                return result;

            } else {
                return sendRequest(24, params, callback);
            }
        }
        return -1;
    }

	/**
	 * Calls the service's setDefaultCard under type 14, stored in setDefaultCardCallbacks. A
	 * non-empty scsid is required.
	 */
	public synchronized int informDefaultCard(SetDefaultCardRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        String scsid = params.getScsid();
        if(TextUtils.isEmpty(scsid)){
            return -3;
        }
        if(remoteService != null) {
        	if (isPackageValid(context.getPackageName())) {
                
				String encryptscsid = encryptValue(scsid);                

                SetDefaultCardRequestParams encryptinitParams = new SetDefaultCardRequestParams();
				encryptinitParams.setScsid(encryptscsid);

                String seId = params.getSeId();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }

                setDefaultCardCallbacks.put(String.valueOf(requestIds[14]), callback);
                int result = remoteService.setDefaultCard(encryptinitParams, new TsmResultDispatcher(
                        14, requestIds[14]++));
                if (0 != result) {
                    requestIds[14]--;
                    setDefaultCardCallbacks.remove(String.valueOf(requestIds[14]));
                }
                if (-2 == result) {
                    return sendRequest(14, params, callback);
                }
                return result;

            } else {
                return sendRequest(14, params, callback);
            }
        }
        return -1;
    }

    /**
     * Requires a non-empty scsid and registers under type 20. The reply is unparcelled as
     * OpenChannelResult.
     */
    public synchronized int openChannel(OpenChannelRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        String scsid = params.getScsid();
        if(TextUtils.isEmpty(scsid)){
            return -3;
        }
        if(remoteService != null){
            if (isPackageValid(context.getPackageName())) {
                String encryptscsid = encryptValue(scsid);

                OpenChannelRequestParams encryptinitParams = new OpenChannelRequestParams();
                encryptinitParams.setScsid(encryptscsid);
                String seId = params.getSeId();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }

                openChannelCallbacks.put(String.valueOf(requestIds[20]), callback);
                int result = remoteService.openChannel(encryptinitParams, new TsmResultDispatcher(
                        20, requestIds[20]++));
                if (0 != result) {
                    requestIds[20]--;
                    openChannelCallbacks.remove(String.valueOf(requestIds[20]));
                }
                if (-2 == result) {
                    return sendRequest(20, params, callback);
                }
                return result;
            }else{
                return sendRequest(20, params, callback);
            }
        }
        return -1;
    }

    /**
     * None of seId, scsid or apdu is required; each is encrypted only when non-empty. Registers
     * under type 22, unparcelled as SendApduResult.
     */
    public synchronized int sendApdu(SendApduRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                SendApduRequestParams encryptinitParams = new SendApduRequestParams();
                String seId = params.getSeId();
                String scsid = params.getScsid();
                String apdu = params.getApdu();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if (!TextUtils.isEmpty(scsid)) {
                    String encryptscsid = encryptValue(scsid);
                    encryptinitParams.setScsid(encryptscsid);
                }
                if (!TextUtils.isEmpty(apdu)) {
                    String encryptapdu = encryptValue(apdu);
                    encryptinitParams.setApdu(encryptapdu);
                }

                sendApduCallbacks.put(String.valueOf(requestIds[22]), callback);
                int result = remoteService.sendApdu(encryptinitParams, new TsmResultDispatcher(
                        22, requestIds[22]++));
                if (0 != result) {
                    requestIds[22]--;
                    sendApduCallbacks.remove(String.valueOf(requestIds[22]));
                }
                if (-2 == result) {
                    return sendRequest(22, params, callback);
                }
                return result;
            } else {
                return sendRequest(22, params, callback);
            }
        }
        return -1;
    }

    /**
     * Encrypts seId, the AppID, smsType and data when present, and registers under type 11,
     * unparcelled as GetSMSAuthCodeResult.
     */
    public synchronized int getSmsAuthCode(GetSMSAuthCodeRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }

        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetSMSAuthCodeRequestParams encryptinitParams = new GetSMSAuthCodeRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                String smsType = params.getSmsType();
                String data = params.getData();
                if (!TextUtils.isEmpty(smsType)) {
                    String encryptsmsType = encryptValue(smsType);
                    encryptinitParams.setSmsType(encryptsmsType);
                }

                if (!TextUtils.isEmpty(data)) {
                    String encryptdata = encryptValue(data);
                    encryptinitParams.setData(encryptdata);
                }

                smsAuthCodeCallbacks.put(String.valueOf(requestIds[11]), callback);
                int result = remoteService.getSmsAuthCode(encryptinitParams, new TsmResultDispatcher(
                        11, requestIds[11]++));
                if (0 != result) {
                    requestIds[11]--;
                    smsAuthCodeCallbacks.remove(String.valueOf(requestIds[11]));
                }
                if (-2 == result) {
                    return sendRequest(11, params, callback);
                }
                return result;
            } else {
                return sendRequest(11, params, callback);
            }
        }
        return -1;
    }

    /**
     * Params may be null, in which case an empty request is sent. Registers under type 13,
     * unparcelled as GetDefaultCardResult.
     */
    public synchronized int getDefaultCard(GetDefaultCardRequestParams params, IAppCallback callback) throws RemoteException {
        if(null == callback)  {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetDefaultCardRequestParams encryptinitParams = new GetDefaultCardRequestParams();
                if (null != params) {
                    String seId = params.getSeId();
                    if (!TextUtils.isEmpty(seId)) {
                        String encryptseid = encryptValue(seId);
                        encryptinitParams.setSeId(encryptseid);
                    }
                }

                defaultCardCallbacks.put(String.valueOf(requestIds[13]), callback);
                int result = remoteService.getDefaultCard(encryptinitParams, new TsmResultDispatcher(
                        13, requestIds[13]++));
                if (0 != result) {
                    requestIds[13]--;
                    defaultCardCallbacks.remove(String.valueOf(requestIds[13]));
                }
                if (-2 == result) {
                    return sendRequest(13, params, callback);
                }
                return result;
            } else {
                return sendRequest(13, params, callback);
            }
        }
        return -1;
    }

    /**
     * Params may be null. Registers under type 12, unparcelled as GetSeIdResult.
     */
    public synchronized int getSeId(GetSeIdRequestParams params, IAppCallback callback) throws RemoteException {
        if(null == callback)  {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                GetSeIdRequestParams encryptinitParams = new GetSeIdRequestParams();
                if (null != params) {
                    String seId = params.getSeId();
                    if (!TextUtils.isEmpty(seId)) {
                        String encryptseid = encryptValue(seId);
                        encryptinitParams.setSeId(encryptseid);
                    }
                }

                seIdCallbacks.put(String.valueOf(requestIds[12]), callback);
                int result = remoteService.getSeId(encryptinitParams, new TsmResultDispatcher(
                        12, requestIds[12]++));
                if (0 != result) {
                    requestIds[12]--;
                    seIdCallbacks.remove(String.valueOf(requestIds[12]));
                }
                if (-2 == result) {
                    return sendRequest(12, params, callback);
                }
                return result;
            } else {
                return sendRequest(12, params, callback);
            }
        }
        return -1;
    }

    /**
     * Registers under type 23, unparcelled as EncryptDataResult. A null data list leaves the field
     * unset, while an empty one is rejected.
     */
    public synchronized int encryptData(EncryptDataRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                EncryptDataRequestParams encryptinitParams = new EncryptDataRequestParams();
                String seId = params.getSeId();
                ArrayList<String> dataList = (ArrayList<String>) params.getDataList();

                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != dataList) {
                    int length = dataList.size();
                    // This -3 comes only after the service and package checks pass, and before
                    // registration, so there is nothing to roll back.
                    if(length==0) {
                        return -3;
                    }
                    ArrayList<String> encryptdataList = new ArrayList<String>();
                    // Null and empty entries are dropped rather than kept, so ["a", "", "b"]
                    // becomes [enc("a"), enc("b")] and the list can shrink.
                    for(int i=0;i<length;i++){
                        if (!TextUtils.isEmpty(dataList.get(i))) {
                            String encryptlist = encryptValue(dataList.get(i));
                            encryptdataList.add(encryptlist);
                        }
                    }
                    encryptinitParams.setDataList(encryptdataList);
                }
                encryptDataCallbacks.put(String.valueOf(requestIds[23]), callback);
                int result = remoteService.encryptData(encryptinitParams, new TsmResultDispatcher(
                        23, requestIds[23]++));
                if (0 != result) {
                    requestIds[23]--;
                    encryptDataCallbacks.remove(String.valueOf(requestIds[23]));
                }
                if (-2 == result) {
                    return sendRequest(23, params, callback);
                }
                return result;
            } else {
                return sendRequest(23, params, callback);
            }
        }
        return -1;
    }

    /**
     * Encrypts seId, cmd and data when non-empty and registers under type 25. Type 25 has no typed
     * result, so success delivers the service's own bundle.
     */
    public synchronized int executeCmd(ExecuteCmdRequestParams params, IAppCallback callback, ProgressCallback progressbackcall) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                ExecuteCmdRequestParams encryptinitParams = new ExecuteCmdRequestParams();
                String seId = params.getSeId();
                String cmd = params.getCmd();
                String data = params.getData();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if (!TextUtils.isEmpty(cmd)) {
                    String encryptcmd = encryptValue(cmd);
                    encryptinitParams.setCmd(encryptcmd);
                }
                if (!TextUtils.isEmpty(data)) {
                    String encryptdata = encryptValue(data);
                    encryptinitParams.setData(encryptdata);
                }
                // The progress callback goes to the service directly. The result callback is kept
                // under type 25.
                executeCmdCallbacks.put(String.valueOf(requestIds[25]), callback);
                int result = remoteService.executeCmd(encryptinitParams, new TsmResultDispatcher(
                        25, requestIds[25]++),progressbackcall);
                if (0 != result) {
                    requestIds[25]--;
                    executeCmdCallbacks.remove(String.valueOf(requestIds[25]));
                }
                if (-2 == result) {
                    return sendRequestWithCallback(25, params, callback, progressbackcall);
                }
                return result;
            } else {
                return sendRequestWithCallback(25, params, callback, progressbackcall);
            }
        }
        return -1;
    }

    /**
     * Wraps the native initialiser. A missing library counts as a failed init, which makes the
     * constructor throw.
     */
    private static boolean initNative(Context context) {
        try {
            return IUPJniInterface.iJE(context);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns the native encryption of obj. If the library is absent, it returns an empty string,
     * which the callers then set on the request copy as the field value.
     */
    private static String encryptValue(String obj) {
        try {
            return IUPJniInterface.eMG(obj);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Counterpart of encryptValue, used only by TsmResultDispatcher.onSuccess. It gives an empty
     * string when the library is absent.
     */
    private static String decryptValue(String obj) {
        try {
            return IUPJniInterface.dMG(obj);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a new map with new String copies of each key and value. Entries with a null key or a
     * null value are skipped, and a null map yields an empty map.
     */
    private static HashMap<String, String> copyMap(HashMap<String, String> map) {
        if(null == map) {
            return new HashMap<String, String>();
        }
        HashMap<String, String> returnmap = new HashMap<String, String>();
        for(String key : map.keySet()){
            if(key==null){
                continue;
            }
            String value = map.get(key);
            if(value != null) {
                returnmap.put(new String(key),new String(value));
            }
        }
        return returnmap;
    }

    /**
     * Native check on the app's own package name. A false result, including when the library is
     * missing, sends every request method to the RequestTask path.
     */
    private static boolean isPackageValid(String pkgname) {
        try {
            return IUPJniInterface.cSKV(pkgname);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        }
    }

    // Decrypts and unparcels the service's result, then hands it to the registered caller callback.
    private final class TsmResultDispatcher extends
            IAppCallback.IAppCallbackStub {

        /**
         * The type selects both the callback map and the Parcelable class used to read the result.
         * The id is the key of the caller's callback in that map.
         */
        private int requestType;
        private int requestId;

        /**
         * Created by the request methods with the id captured before the counter advances, so each
         * dispatcher points at exactly one map entry.
         */
        private TsmResultDispatcher(int requestType, int requestId) {
            this.requestType = requestType;
            this.requestId = requestId;
        }

        /**
         * Builds a fresh bundle that keeps the service's errorCode. It decrypts the "result"
         * string, Base64-decodes it, unmarshals it into a Parcel, and reads the result Parcelable
         * for this request type. It then delivers the bundle to the stored callback and clears the
         * entry.
         */
        @Override
        public final void onSuccess(Bundle bundle) throws RemoteException {
            final Bundle tmpBundle = new Bundle();
            Bundle data = tmpBundle;
            // Taken from the platform pool, and returned by recycle() after the switch whatever
            // path was taken.
            Parcel parcel = Parcel.obtain();
            String error_code = bundle.getString("errorCode");
            String enresult = bundle.getString("result");
            // The outgoing bundle starts with only the service's errorCode. Any errorDesc in the
            // incoming bundle is not carried over on the typed-result path.
            tmpBundle.putString("errorCode", error_code);
            // A do-while(false) block, so that a break after an empty parcel skips the switch and
            // falls straight to recycle and delivery.
            do {
                // With no "result" string, nothing is unmarshalled and the switch still runs
                // against the empty parcel.
                if(!TextUtils.isEmpty(enresult)){
                    String deresult = decryptValue(enresult);
                    byte[] temp = Base64.decode(deresult, Base64.DEFAULT);
                    // A zero-length decode is not unmarshalled, so the parcel stays empty. That is
                    // the outcome when decryption yields an empty string.
                    if (null != temp && temp.length != 0) {
                        parcel.unmarshall(temp, 0, temp.length);
                        parcel.setDataPosition(0);
                    }
                    // An empty parcel replaces errorCode with "010035" and skips the switch.
                    // Because that code is not "10000", deliverResult calls onError with a null
                    // description.
                    if (parcel.dataSize() == 0) {
                        tmpBundle.putString("errorCode", "010035");
                        break;
                    }
                }
                // Each case reads one Parcelable of the class for that request type and stores it
                // under "result", replacing the encrypted string.
                switch (requestType) {
                    case 0:
                        InitResult result = (InitResult) parcel
                                .readParcelable(InitResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", result);
                        break;
                    case 1:
                        GetAssociatedAppResult assResult = (GetAssociatedAppResult) parcel
                                .readParcelable(GetAssociatedAppResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", assResult);
                        break;
                    case 2:
                        GetAppListResult appListresult = (GetAppListResult) parcel
                                .readParcelable(GetAppListResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", appListresult);
                        break;
                    case 3:
                        GetSeAppListResult seappListResult = (GetSeAppListResult) parcel
                                .readParcelable(GetSeAppListResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", seappListResult);
                        break;
                    case 4:
                        GetAppDetailResult appdetailResult = (GetAppDetailResult) parcel
                                .readParcelable(GetAppDetailResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", appdetailResult);
                        break;
                    case 6:
                        GetCardInfoResult cardInfoResult = (GetCardInfoResult) parcel
                                .readParcelable(GetCardInfoResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", cardInfoResult);
                        break;
                    case 7:
                        GetAccountInfoResult accountInfoResult = (GetAccountInfoResult) parcel
                                .readParcelable(GetAccountInfoResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", accountInfoResult);
                        break;
                    case 8:
                        GetAccountBalanceResult accountBalanceResult = (GetAccountBalanceResult) parcel
                                .readParcelable(GetAccountBalanceResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", accountBalanceResult);
                        break;
                    case 9:
                        GetTransElementsResult transElementsResult = (GetTransElementsResult) parcel
                                .readParcelable(GetTransElementsResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", transElementsResult);
                        break;
                    case 10:
                        GetTransRecordResult transRecordResult = (GetTransRecordResult) parcel
                                .readParcelable(GetTransRecordResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", transRecordResult);
                        break;
                    case 15:
                    	AppDownloadApplyResult apply_result = (AppDownloadApplyResult) parcel
                                .readParcelable(AppDownloadApplyResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", apply_result);
                        break;
                    case 19:
                    	ECashTopUpResult ecash_top_up_result = (ECashTopUpResult) parcel
                                .readParcelable(ECashTopUpResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result",
                                ecash_top_up_result);
                        break;
					case 20:
						OpenChannelResult open_channel_result = (OpenChannelResult) parcel
                                .readParcelable(OpenChannelResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", open_channel_result);
                        break;
                    case 22:
                        SendApduResult send_apdu_result = (SendApduResult) parcel
                                .readParcelable(SendApduResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", send_apdu_result);
                        break;
                    case 11:
                        GetSMSAuthCodeResult getSMSAuthCodeResult = (GetSMSAuthCodeResult) parcel
                                .readParcelable(GetSMSAuthCodeResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", getSMSAuthCodeResult);
                        break;
                    case 13:
                        GetDefaultCardResult getDefaultCardResult = (GetDefaultCardResult) parcel
                                .readParcelable(GetDefaultCardResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", getDefaultCardResult);
                        break;
                    case 12:
                        GetSeIdResult getSeIdResult = (GetSeIdResult) parcel
                                .readParcelable(GetSeIdResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", getSeIdResult);
                        break;
                    case 23:
                        EncryptDataResult encryptDataResult = (EncryptDataResult) parcel
                                .readParcelable(EncryptDataResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", encryptDataResult);
                        break;
                    case 28:
                        GetCardInfoBySpayResult spayResult = (GetCardInfoBySpayResult) parcel
                                .readParcelable(GetCardInfoBySpayResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result",
                                spayResult);
                        break;
                    case 29:
                        CheckSSamsungPayResult checkSamsungPayResult = (CheckSSamsungPayResult) parcel
                                .readParcelable(CheckSSamsungPayResult.class
                                        .getClassLoader());
                        tmpBundle.putParcelable("result", checkSamsungPayResult);
                        break;
                    // Types with no case here are 5, 14, 16, 17, 18, 21, 24, 25 and 30. For these,
                    // data switches to the incoming bundle, so the errorCode copied into tmpBundle
                    // is unused.
                    default:
                        // request types without a typed result get the service's bundle unchanged
                        data = bundle;
                        break;
                    }
                }while(false);
            // Recycled before delivery, since the Parcelable has already been read out and the
            // bundle no longer needs the parcel.
            parcel.recycle();
            // Locks the same monitor as the synchronized request methods, so lookup, removal and
            // counter reset cannot interleave with another request's register-and-rollback.
            synchronized (TsmServiceClient.this) {
                deliverResult((IAppCallback) callbacksFor(requestType).get(String.valueOf(requestId)), data);
                callbacksFor(requestType).remove(String.valueOf(requestId));
                // Once no request of this type is outstanding, the counter restarts at 0. With ids
                // 0 and 1 pending, the first reply leaves "1" in the map; the second empties it
                // and resets the counter.
                if (callbacksFor(requestType).isEmpty()) {
                    requestIds[requestType] = 0;
                }
            }
        }

        /**
         * The error code and description go straight into a new bundle without decryption. The
         * same lookup, removal and counter reset as in onSuccess follows under the client's lock.
         */
        @Override
        public final void onError(String errorCode, String errorDesc) throws RemoteException {
            final Bundle data = new Bundle();
            data.putString("errorCode", errorCode);
            data.putString("errorDesc", errorDesc);
            synchronized (TsmServiceClient.this) {
                // If no callback is stored under this id, deliverResult receives null and does
                // nothing, but the entry removal and the empty-map reset still run.
                deliverResult((IAppCallback) callbacksFor(requestType).get(String.valueOf(requestId)), data);
                callbacksFor(requestType).remove(String.valueOf(requestId));
                if (callbacksFor(requestType).isEmpty()) {
                    requestIds[requestType] = 0;
                }
            }
        }
    }

    /**
     * Reports the bound flag as it stands; unbindTsmService is the only method in this class that
     * changes it.
     */
    public boolean isBound() {
        return bound;
    }

    /**
     * Binds to the service by action name, restricted to a fixed package through setPackage.
     * BIND_AUTO_CREATE asks the platform to create the service if it is not running. The call is
     * skipped while bound is true, and this method does not set bound itself.
     */
    public void bindTsmService() {
        if(null == serviceConnection){
            serviceConnection = new TsmServiceConnection(TsmServiceClient.this);
        }
        if(!bound){
            Intent intent = new Intent("com.unionpay.tsmservice.UPTsmService");
            intent.setPackage("com.unionpay.tsmservice");
            context.bindService(intent, serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Does nothing unless a connection object exists and bound is true. Afterwards bound is false,
     * so a later bindTsmService will bind again.
     */
    public void unbindTsmService() {
        if (null != serviceConnection && bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
    }

    /**
     * Null listeners are ignored. Duplicates are not checked, so adding the same listener twice
     * makes it notified twice.
     */
    public void addListener(ServiceStateListener listener) {
        if (listener != null)
            listeners.add(listener);
    }

    /**
     * ArrayList.remove removes only the first matching entry, so a listener added twice needs two
     * calls.
     */
    public void removeListener(ServiceStateListener listener) {
        if (listener != null)
            listeners.remove(listener);
    }

    /**
     * Returns the application context kept from the first getInstance call, not the context of any
     * later caller.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Returns 0 if the static list has not been created yet, which can only be the case before any
     * getInstance call.
     */
    public int getListenerCount() {
        if (null != listeners) {
            return listeners.size();
        } else {
            return 0;
        }
    }

    /**
     * Passes type and params straight to the service's getEnvInfo. Nothing is encrypted or
     * registered, and the method is not synchronized. Null or empty params give -3, and no bound
     * service gives -1.
     */
    public int invokeService(int type, String[] params) throws RemoteException {
        if ((null == params) || (params.length == 0)) {
            return -3;
        }
        if(null != remoteService) {
            return remoteService.getEnvInfo(type,params);
        }
        return -1;
    }

    /**
     * Same as invokeService but keyed by a non-empty type name and forwarded to getSeInfo. An
     * empty type or empty params give -3.
     */
    public int invokeServiceByName(String type, String[] params) throws RemoteException {
        if(TextUtils.isEmpty(type)){
            return -3;
        }
        if ((null == params) || (params.length == 0)) {
            return -3;
        }
        if(null != remoteService) {
            return remoteService.getSeInfo(type,params);
        }
        return -1;
    }
    
    /**
     * Registers under type 28, unparcelled as GetCardInfoBySpayResult. The optional Amount is
     * rebuilt with its own fields encrypted.
     */
    public synchronized int getCardInfoBySpay(GetCardInfoBySpayRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
        	if (isPackageValid(context.getPackageName())) {
				GetCardInfoBySpayRequestParams encryptinitParams = new GetCardInfoBySpayRequestParams();
				String seId = params.getSeId();
				if (!TextUtils.isEmpty(seId)) {
					String encryptseid = encryptValue(seId);
					encryptinitParams.setSeId(encryptseid);
				}
				// A new Amount is attached even when both amount and currency are empty, in which
				// case it carries neither field.
				Amount payinfo = params.getAmount();
				if(null != payinfo) {
					String am = payinfo.getAmount();
					String cu = payinfo.getCurrency();
					
					Amount encryptpayinfo = new Amount();
					if(!TextUtils.isEmpty(am)) {
						String encryptam = encryptValue(am);
						encryptpayinfo.setAmount(encryptam);
					}
					if(!TextUtils.isEmpty(cu)) {
						String encryptcu = encryptValue(cu);
						encryptpayinfo.setCurrency(encryptcu);
					}
					
					encryptinitParams.setAmount(encryptpayinfo);
				}
				cardInfoBySpayCallbacks.put(String.valueOf(requestIds[28]), callback);
				int result = remoteService.getCardInfoBySpay(encryptinitParams, new TsmResultDispatcher(
						28, requestIds[28]++));
				if (0 != result) {
					requestIds[28]--;
					cardInfoBySpayCallbacks.remove(String.valueOf(requestIds[28]));
				}
				if (-2 == result) {
					return sendRequest(28, params, callback);
				}
				return result;
			} else {
				return sendRequest(28, params, callback);
			}
        }
        return -1;
    }
    
    /**
     * Params may be null, in which case an empty request is sent. Registers under type 30, which
     * has no typed result, so success delivers the service's own bundle.
     */
    public synchronized int setSamsungDefWallet(SetSamsungDefWalletRequestParams params, IAppCallback callback) throws RemoteException {
        if(null == callback)  {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                SetSamsungDefWalletRequestParams encryptinitParams = new SetSamsungDefWalletRequestParams();
                if (null != params) {
                    String seId = params.getSeId();
                    if (!TextUtils.isEmpty(seId)) {
                        String encryptseid = encryptValue(seId);
                        encryptinitParams.setSeId(encryptseid);
                    }
                }
                
                setSamsungDefWalletCallbacks.put(String.valueOf(requestIds[30]), callback);

                int result = remoteService.setSamsungDefWallet(encryptinitParams, new TsmResultDispatcher(
                        30, requestIds[30]++));
                if (0 != result) {
                    requestIds[30]--;
                    setSamsungDefWalletCallbacks.remove(String.valueOf(requestIds[30]));
                }
                if (-2 == result) {
                    return sendRequest(30, params, callback);
                }
                return result;
            } else {
                return sendRequest(30, params, callback);
            }
        }
        return -1;
    }
    
    /**
     * Registers under type 29, unparcelled as CheckSSamsungPayResult. Null params already returned
     * -3 at the top, so the inner null test always passes.
     */
    public synchronized int checkSamsungPay(CheckSSamsungPayRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
        	if (isPackageValid(context.getPackageName())) {
				CheckSSamsungPayRequestParams encryptinitParams = new CheckSSamsungPayRequestParams();
				if (null != params) {
		            String seId = params.getSeId();
		            if (!TextUtils.isEmpty(seId)) {
		                String encryptseid = encryptValue(seId);
		                encryptinitParams.setSeId(encryptseid);
		            }
		        }
				checkSamsungPayCallbacks.put(String.valueOf(requestIds[29]), callback);
				int result = remoteService.checkSamsungPay(encryptinitParams, new TsmResultDispatcher(
						29, requestIds[29]++));
				if (0 != result) {
					requestIds[29]--;
					checkSamsungPayCallbacks.remove(String.valueOf(requestIds[29]));
				}
				if (-2 == result) {
					return sendRequest(29, params, callback);
				}
				return result;
			} else {
				return sendRequest(29, params, callback);
			}
        }
        return -1;
    }
    
    /**
     * Encrypts seId and the AppID, registers under type 18 and passes the progress callback to the
     * service and to the fallback. Type 18 has no typed result case.
     */
    public synchronized int updateAppData(AppDataUpdateRequestParams params, IAppCallback callback, ProgressCallback progressbackcall) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                AppDataUpdateRequestParams encryptinitParams = new AppDataUpdateRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                appUpdateCallbacks.put(String.valueOf(requestIds[18]), callback);
                int result = remoteService.updateAppData(encryptinitParams, new TsmResultDispatcher(
                        18, requestIds[18]++), progressbackcall);
                if (0 != result) {
                    requestIds[18]--;
                    appUpdateCallbacks.remove(String.valueOf(requestIds[18]));
                }
                if (-2 == result) {
                    return sendRequestWithCallback(18, params, callback, progressbackcall);
                }
                return result;
            } else {
                return sendRequestWithCallback(18, params, callback, progressbackcall);
            }
        }
        return -1;
    }
    
    /**
     * Unlike the other request methods, it stores nothing in a callback map and creates no
     * dispatcher; the caller's callback goes to the service as is. The fallback uses type 26.
     */
    public synchronized int lockApp(AppLockRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                AppLockRequestParams encryptinitParams = new AppLockRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                // No request id is used here, so a non-zero result needs no rollback, and only -2
                // changes the outcome.
                int result = remoteService.lockApp(encryptinitParams, callback);
                if (-2 == result) {
                    return sendRequest(26, params, callback);
                }
                return result;
            } else {
                return sendRequest(26, params, callback);
            }
        }
        return -1;
    }
    
    /**
     * Mirrors lockApp: the caller's callback is passed directly, no map entry is made, and the
     * RequestTask fallback uses type 27.
     */
    public synchronized int unlockApp(AppUnlockRequestParams params, IAppCallback callback) throws RemoteException {
        if ((params == null) || (callback == null)) {
            return -3;
        }
        if(remoteService != null) {
            if (isPackageValid(context.getPackageName())) {
                AppUnlockRequestParams encryptinitParams = new AppUnlockRequestParams();
                String seId = params.getSeId();
                AppID appid = params.getAppID();
                if (!TextUtils.isEmpty(seId)) {
                    String encryptseid = encryptValue(seId);
                    encryptinitParams.setSeId(encryptseid);
                }
                if(null != appid) {
                    String appId = appid.getAppId();
                    String appVersion = appid.getAppVersion();
                    if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                        String encryptAppId = encryptValue(appId);
                        String encryptAppVersion = encryptValue(appVersion);
                        AppID encryptappid = new AppID(encryptAppId,encryptAppVersion);
                        encryptinitParams.setAppID(encryptappid);
                    }
                }
                // The result reaches the caller's callback without the decryption and unparcelling
                // that TsmResultDispatcher performs for the other request types.
                int result = remoteService.unlockApp(encryptinitParams, callback);
                if (-2 == result) {
                    return sendRequest(27, params, callback);
                }
                return result;
            } else {
                return sendRequest(27, params, callback);
            }
        }
        return -1;
    }
}
