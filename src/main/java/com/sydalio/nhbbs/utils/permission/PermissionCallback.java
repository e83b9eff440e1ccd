/*
 * Receives the outcome of a PermissionHelper request: granted or denied.
 */
package com.sydalio.nhbbs.utils.permission;

public interface PermissionCallback {
    /**
     * 授权成功后的回调
     */
    void onGranted();
    /**
     * 授权拒绝后的回调
     */
    void onDenied();
}
