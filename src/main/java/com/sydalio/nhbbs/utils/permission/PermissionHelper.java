/*
 * Wraps RxPermissions so that callers get a plain two-method callback instead of an Observable.
 * The public requestX methods differ only in the permission array, and all of them pass it to
 * requestPermissions. That method first drops permissions already held, then either answers at
 * once or starts the system request and answers when the result arrives. The callback may
 * therefore run synchronously inside the requestX call, or later.
 */
package com.sydalio.nhbbs.utils.permission;

import android.Manifest;
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * Static helpers for Android runtime permissions. Each requestX method builds a new RxPermissions for the
 * given activity and passes a fixed, non-empty permission list to requestPermissions.
 */
public class PermissionHelper {
    static final public String TAG = "Permission";
    private PermissionHelper(){}

    /**
     * 请求相机权限
     */
    public static void requestCamera(Activity activity, PermissionCallback callback){
        String [] permissions={
                Manifest.permission.CAMERA};
        // A new RxPermissions is created on every call; nothing is cached between requests.
        RxPermissions activityPermissions=new RxPermissions(activity);
        PermissionHelper.requestPermissions(callback,activityPermissions,permissions);
    }


    /**
     * 发送短信权限
     */
    public static void requestSms(Activity activity,PermissionCallback callback){
        String [] permissions={
                Manifest.permission.SEND_SMS};
        RxPermissions activityPermissions=new RxPermissions(activity);
        PermissionHelper.requestPermissions(callback,activityPermissions,permissions);
    };

    /**
     * Only permissions for which isGranted returns false are requested. A null or empty permission
     * list returns without calling either callback method.
     */
    public static void requestPermissions(final PermissionCallback callback, RxPermissions activityPermissions, String... permissions){
        if(permissions==null||permissions.length==0){
            return;
        }
        // Collects the permissions still missing, so only these are shown to the user. For
        // example, requestStorageAndCamera when WRITE_EXTERNAL_STORAGE is already held asks only
        // for CAMERA.
        List<String> unPermissions=new ArrayList<>();
        for(String permission:permissions) {
            //判断是否已经授权
            if (!activityPermissions.isGranted(permission)) {
                unPermissions.add(permission);
            }
        }
        //已经授权，无需再次申请
        if(unPermissions.size()==0){
            // Every permission is already held, so onGranted runs before requestPermissions
            // returns and no dialog is shown.
            if (callback!=null) {
                callback.onGranted();
            }
            return;
        }
        //动态申请
        activityPermissions.request(unPermissions.toArray(new String[unPermissions.size()]))
                .subscribe(granted -> {
                    if (callback!=null) {
                        if (granted) {
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    }
                });
    }

    /**
     * 请求存储和电话权限
     */
    public static void requestStorageAndPhoneState(Activity activity,PermissionCallback callback){

        // Storage and phone state are asked for together; if either is refused, the whole request
        // reports onDenied.
        String [] permissions={
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        RxPermissions activityPermissions=new RxPermissions(activity);
        PermissionHelper.requestPermissions(callback,activityPermissions,permissions);
    }

    /**
     * 请求存储权限
     */
    public static void requestStorage(Activity activity,PermissionCallback callback){
        String [] permissions={
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        RxPermissions activityPermissions=new RxPermissions(activity);
        PermissionHelper.requestPermissions(callback,activityPermissions,permissions);
    }

    /**
     * 请求存储和相机权限
     */
    public static void requestStorageAndCamera(Activity activity,PermissionCallback callback){
        String [] permissions={
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        RxPermissions activityPermissions=new RxPermissions(activity);
        PermissionHelper.requestPermissions(callback,activityPermissions,permissions);
    }

    /**
     * 请求电话权限
     */
    public static void requestPhoneState(Activity activity,PermissionCallback callback){
        String [] permissions={
                Manifest.permission.READ_PHONE_STATE};
        RxPermissions activityPermissions=new RxPermissions(activity);
        PermissionHelper.requestPermissions(callback,activityPermissions,permissions);
    }


    //请求GPS权限
    public static void requestLocation(Activity activity,PermissionCallback callback){
        // Fine and coarse location are requested as a pair and reported as one result.
        String [] permissions={
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        RxPermissions activityPermissions=new RxPermissions(activity);
        PermissionHelper.requestPermissions(callback,activityPermissions,permissions);
    }

    //请求拨打电话权限
    public static void requestCall(Activity activity,PermissionCallback callback){
        String [] permissions={
                Manifest.permission.CALL_PHONE};
        RxPermissions activityPermissions=new RxPermissions(activity);
        PermissionHelper.requestPermissions(callback,activityPermissions,permissions);
    }

}
