/*
 * Runs one TSM service request as a two-step handshake followed by a dispatch on the operation
 * type. execute first calls invokeService with 1000 and passes the returned string through
 * IUPJniInterface.rER with mSK() to get a name for invokeServiceByName. It then runs that reply
 * through dMG and hands the result to sSK and, when a Context exists, to uSKT. Only after both
 * invocations return 0 does the switch cast params to the class for operationType and call the
 * matching TsmServiceClient method, whose return code becomes the result.
 */
package com.unionpay.tsmservice;

import android.content.Context;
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
import com.unionpay.tsmservice.request.RequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.utils.IUPJniInterface;

public class RequestTask {
	
	/**
	 * Supplies the handshake calls, the Context used for uSKT, and every operation method that
	 * execute dispatches.
	 */
	private TsmServiceClient client;
	
	/**
	 * Selects the switch branch in execute; codes 0 to 29 each map to one client method, and every
	 * constructor overwrites the default -1.
	 */
	private int operationType = -1;
	
	/**
	 * Must be the request class that matches operationType, or null; a class that does not match
	 * raises ClassCastException at the cast in execute.
	 */
	private RequestParams params;
	
	/**
	 * Handed to every dispatched client method; the handshake calls do not take it.
	 */
	private IAppCallback callback;
	
	/**
	 * Passed only to the download, delete, data update and execute-command branches (codes 16, 17,
	 * 18 and 25); the other branches do not receive it.
	 */
	private ProgressCallback progressCallback;
	
	/**
	 * Set by each constructor, and 1000 when the caller gives no value.
	 */
	private int timeout = 1000;
	
	/**
	 * Chains to the full constructor with null params, no progress callback and a timeout of 1000.
	 */
	public RequestTask(TsmServiceClient client, int operationType, IAppCallback callback) {
		this(client, operationType, null, callback);
	}
	
	public RequestTask(TsmServiceClient client, int operationType, RequestParams params, IAppCallback callback) {
		this(client, operationType, params, callback, null);
	}
	
	public RequestTask(TsmServiceClient client, int operationType, RequestParams params, IAppCallback callback, ProgressCallback progressCallback) {
		this(client, operationType, params, callback, progressCallback, 1000);
	}
	
	public RequestTask(TsmServiceClient client, int operationType, RequestParams params
			, IAppCallback callback, ProgressCallback progressCallback, int timeout) {
		this.client = client;
		this.operationType = operationType;
		this.params = params;
		this.callback = callback;
		this.progressCallback = progressCallback;
		this.timeout = timeout;
	}
	
	/**
	 * Any RemoteException from the handshake or from the dispatched call reaches the caller
	 * instead of being turned into a return code.
	 */
	public int execute() throws RemoteException {
		int retVal = 0;
		// One-element out-array that the client fills with a reply string; both handshake calls
		// reuse it, so temp[0] must be read before the second call overwrites it.
		String[] temp = new String[1];
		retVal = client.invokeService(1000, temp);
		// A nonzero code from the first call is returned as is, and neither the second call nor
		// the requested operation runs.
		if(retVal != 0) {
			return retVal;
		}
		
		String encryptInfo = temp[0];
		// 调用加解密库获取第二次请求名称
		String decryptedName = IUPJniInterface.rER(encryptInfo, IUPJniInterface.mSK());
		retVal = client.invokeServiceByName(decryptedName, temp);
		// As with the first call, a nonzero code here ends execute before anything is stored or
		// any operation is dispatched.
		if(retVal != 0) {
			return retVal;
		}
		
		encryptInfo = temp[0];
		// The reply from the named call goes through dMG, and the result is stored before any
		// operation is dispatched.
		String skString = IUPJniInterface.dMG(encryptInfo);
		// 调用sdk接口保存SK
		IUPJniInterface.sSK(skString);
		Context contextObject = this.client.getContext();
		// Without a Context the uSKT step is skipped, while sSK has already run and the dispatch
		// still goes ahead.
		if(contextObject != null) {
			IUPJniInterface.uSKT(contextObject.getPackageName(), skString);
		}
		
		// Branches are keyed by code, not by position: 26 and 27 sit before 19. A code with no
		// branch leaves retVal at 0 from the second call, so execute reports success without
		// calling any operation.
		switch(operationType) {
        case 0:
        	// Code 0 initialises the service; a null params from the three-argument constructor
        	// casts to null and is passed on unchanged.
        	InitRequestParams splitInitRequestParams = (InitRequestParams)params;
        	retVal = client.init(splitInitRequestParams, callback);
            break;

        // 获取与应用提供方相关联的应用列表
        case 1:
        	GetAssociatedAppRequestParams getRelatedAppListRequestParams = (GetAssociatedAppRequestParams) params;
        	retVal = client.getAssociatedApp(getRelatedAppListRequestParams, callback);
            break;

        // 获取应用列表
        case 2:
        	GetAppListRequestParams getAppListRequestParams = (GetAppListRequestParams) params;
        	retVal = client.getAppList(getAppListRequestParams, callback);
            break;
            
        // 获取安全单元应用列表
        case 3:
            GetSeAppListRequestParams getSeAppListRequestParams = (GetSeAppListRequestParams) params;
            retVal = client.getSeAppList(getSeAppListRequestParams, callback);
        	break;

        // 获取应用详细信息
        case 4:
        	GetAppDetailRequestParams getAppDetailInfoRequestParams = (GetAppDetailRequestParams) params;
        	retVal = client.getAppDetail(getAppDetailInfoRequestParams, callback);
            break;

        // 获取应用状态
        case 5:
            GetAppStatusRequestParams getAppStatusRequestParams = (GetAppStatusRequestParams) params;        
        	retVal = client.getAppStatus(getAppStatusRequestParams, callback);
            break;

        // 获取卡片信息
        case 6:
            GetCardInfoRequestParams getCardInfoRequestParams = (GetCardInfoRequestParams) params;        
        	retVal = client.getCardInfo(getCardInfoRequestParams, callback);
            break;

        // 获取账户信息
        case 7:
            GetAccountInfoRequestParams getAccountInfoRequestParams = (GetAccountInfoRequestParams) params;        
        	retVal = client.getAccountInfo(getAccountInfoRequestParams, callback);
            break;

        // 获取账户余额
        case 8:
            GetAccountBalanceRequestParams getAccountBalanceRequestParams = (GetAccountBalanceRequestParams) params;        
        	retVal = client.getAccountBalance(getAccountBalanceRequestParams, callback);
            break;
            
        // 获取交易信息关键元素
        case 9:
            GetTransElementsRequestParams getTransElementsRequestParams = (GetTransElementsRequestParams) params;        
        	retVal = client.getTransElements(getTransElementsRequestParams, callback);
            break;

        // 获取交易记录
        case 10:
            GetTransRecordRequestParams getTransRecordRequestParams = (GetTransRecordRequestParams) params;        
        	retVal = client.getTransRecord(getTransRecordRequestParams, callback);
            break;

        // 获取短信验证码
        case 11:
            GetSMSAuthCodeRequestParams getSMSAuthCodeRequestParams = (GetSMSAuthCodeRequestParams) params;        
        	retVal = client.getSmsAuthCode(getSMSAuthCodeRequestParams, callback);
            break;

        // 获取安全单元唯一标识码
        case 12:
            GetSeIdRequestParams getSeIdRequestParams = (GetSeIdRequestParams) params;        
        	retVal = client.getSeId(getSeIdRequestParams, callback);
            break;

        // 获取默认交易卡应用
        case 13:
            GetDefaultCardRequestParams getDefaultCardRequestParams = (GetDefaultCardRequestParams) params;        
        	retVal = client.getDefaultCard(getDefaultCardRequestParams, callback);
            break;
        
        // 设置默认交易卡
        case 14:
            SetDefaultCardRequestParams setDefaultCardRequestParams = (SetDefaultCardRequestParams) params;        
        	retVal = client.informDefaultCard(setDefaultCardRequestParams, callback);
            break;

        // App下载申请
        case 15:
            AppDownloadApplyRequestParams appDownloadApplyParams = (AppDownloadApplyRequestParams) params;        
            retVal = client.applyAppDownload(appDownloadApplyParams, callback);        	
            break;

        // App下载
        case 16:
            AppDownloadRequestParams appDownloadParams = (AppDownloadRequestParams) params;        
            // Download, delete and data update (16 to 18) also receive progressCallback, so the
            // service can report percentages through it.
            retVal = client.downloadApp(appDownloadParams, callback, progressCallback); 
            break;
            
        // App删除
        case 17:
            AppDeleteRequestParams appDeleteParams = (AppDeleteRequestParams) params;        
            retVal = client.deleteApp(appDeleteParams, callback, progressCallback);
            break;
        		
        // App数据更新
        case 18:
            AppDataUpdateRequestParams appDataUpdateParams = (AppDataUpdateRequestParams) params;        
            retVal = client.updateAppData(appDataUpdateParams, callback, progressCallback);
            break;
        		
        // App锁定
        case 26:
            AppLockRequestParams appLockParams = (AppLockRequestParams) params;        
            retVal = client.lockApp(appLockParams, callback);
            break;
        		
        // App解锁
        case 27:
            AppUnlockRequestParams appUnlockParams = (AppUnlockRequestParams) params;        
            retVal = client.unlockApp(appUnlockParams, callback);
            break;
            
        // 电子现金充值
        case 19:
            ECashTopUpRequestParams eCashTopUpParams = (ECashTopUpRequestParams) params;        
            retVal = client.ecashTopUp(eCashTopUpParams, callback);
            break;
            
        // 打开通道
        case 20:
            OpenChannelRequestParams openChannelParams = (OpenChannelRequestParams) params;        
            retVal = client.openChannel(openChannelParams, callback);
            break;      
            
        // 关闭通道
        case 21:
            CloseChannelRequestParams closeChannelParams = (CloseChannelRequestParams) params;        
            retVal = client.closeChannel(closeChannelParams, callback);
            break;   
            
        // 透传指令
        case 22:
            SendApduRequestParams sendApduParams = (SendApduRequestParams) params;        
            retVal = client.sendApdu(sendApduParams, callback);
            break;   
            
        // 加密数据
        case 23:
            EncryptDataRequestParams encryptDataParams = (EncryptDataRequestParams) params;        
            retVal = client.encryptData(encryptDataParams, callback);
            break;                        
            
        // 隐藏/显示应用申请
        case 24:
            HideAppApplyRequestParams hideAppApplyParams = (HideAppApplyRequestParams) params;        
            retVal = client.hideAppApply(hideAppApplyParams, callback);
            break;
            
        // 执行命令
        case 25:
            ExecuteCmdRequestParams executeCmdParams = (ExecuteCmdRequestParams) params;        
            // Execute-command is the only other branch that forwards progressCallback.
            retVal = client.executeCmd(executeCmdParams, callback, progressCallback);
            break;
            
        // 获取SPay卡信息
        case 28:
            GetCardInfoBySpayRequestParams getSpayCardInfoParams = (GetCardInfoBySpayRequestParams) params;        
            retVal = client.getCardInfoBySpay(getSpayCardInfoParams, callback);
            break;
            
        // 校验是否支持SPay
        case 29:
            CheckSSamsungPayRequestParams checkSSamsungPayParams = (CheckSSamsungPayRequestParams) params;        
            retVal = client.checkSamsungPay(checkSSamsungPayParams, callback);
            break;
        }
		// Returns either the first nonzero handshake code or the code returned by the dispatched
		// client method.
		return retVal;
	}

}
