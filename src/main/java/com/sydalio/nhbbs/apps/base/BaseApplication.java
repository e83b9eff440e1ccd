/*
 * Base application that holds public connectivity flags for mobile, Wi-Fi, ethernet, general
 * network and VPN. Other code writes the flags through the setters and reads them back; this class
 * never derives them itself. onCreate calls the protected registerReceivers hook, which here only
 * builds an IntentFilter for connectivity, Wi-Fi state and Wi-Fi network-state actions. Two static
 * helpers show a "no network" dialog whose button opens the system Wi-Fi or wireless settings.
 */
package com.sydalio.nhbbs.apps.base;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.sydalio.nhbbs.R;

public class BaseApplication extends Application {
    public boolean mobileConnected;
    public boolean wifiConnected;
    public boolean ethernetConnected;
    public boolean networkConnected;
    public boolean vpnConnected;
    /**
     * The two dialogs are static, so every caller shares them. Each is built once from the
     * application context and lives as long as the process.
     */
    private static AlertDialog wifiDialog;
    private static AlertDialog networkDialog;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * The filter stays local to this method, and nothing is returned or stored.
     */
    private void createConnectivityFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    }

    /**
     * Protected so a subclass can replace it. onCreate calls it right after super.onCreate.
     */
    protected void registerReceivers() {
        createConnectivityFilter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceivers();

    }

    /**
     * 获取网络连接状态
     */
    public boolean isConnected() {
        // Only the Wi-Fi and mobile flags count here. With wifi false and mobile true the result
        // is true. With only ethernetConnected or vpnConnected set it is false.
        return wifiConnected || mobileConnected;
    }

    /**
     * wifi设置
     */
    public static void showWifiSettingsDialog(final Context currentContext) {
        // The application context has no activity window, so the dialog window is given the system
        // alert or application overlay type.
        AlertDialog.Builder builder = new AlertDialog.Builder(currentContext.getApplicationContext());
        // Built once and cached statically. Later calls reuse it, and its button starts settings
        // through the application context.
        if (null == wifiDialog) {
            wifiDialog = builder.setIcon(R.mipmap.ic_launcher).setTitle("wifi设置").setMessage("当前无网络").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent intent;
                    // SDK_INT > 10 means API 11 and up use the public ACTION_WIFI_SETTINGS action.
                    // Older releases get an explicit class name in the settings package instead.
                    if (android.os.Build.VERSION.SDK_INT > 10) {
                        intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    } else {
                        intent = new Intent();
                        intent.setClassName("com.android.settings", "android.settings.WIFI_SETTINGS");
                    }
                    // The dialog was built on the application context, which is not an activity.
                    // Starting an activity from it therefore needs FLAG_ACTIVITY_NEW_TASK, which
                    // the instanceof check adds in exactly that case.
                    Context context = ((AlertDialog) paramDialogInterface).getContext().getApplicationContext();
                    if (context instanceof Application) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }).setNegativeButton("知道了", null).create();
            // From API 26 (O) the overlay type must be TYPE_APPLICATION_OVERLAY, and below that
            // TYPE_SYSTEM_ALERT is used. Either type can only be shown once the app holds the
            // overlay permission.
            wifiDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // The dialog is shown on every call, including calls that reuse the cached instance.
        wifiDialog.show();
    }

    /**
     * 网络设置
     */
    public static void showNetworkSettingsDialog(final Context currentContext) {
        // Follows the same build-once pattern as the Wi-Fi dialog, but its own cache is
        // networkDialog and its button opens wireless settings. The two dialogs are independent of
        // each other.
        AlertDialog.Builder builder = new AlertDialog.Builder(currentContext.getApplicationContext());
        if (null == networkDialog) {
            networkDialog = builder.setIcon(R.mipmap.ic_launcher).setTitle("网络设置").setMessage("当前无网络").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent intent;
                    // Uses the same API 11 split as the Wi-Fi dialog, here choosing between
                    // ACTION_WIRELESS_SETTINGS and an explicit settings class.
                    if (android.os.Build.VERSION.SDK_INT > 10) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        intent.setClassName("com.android.settings", "android.settings.WIRELESS_SETTINGS");
                    }
                    Context context = ((AlertDialog) paramDialogInterface).getContext().getApplicationContext();
                    if (context instanceof Application) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }).setNegativeButton("知道了", null).create();
            // Uses the same overlay window type choice as the Wi-Fi dialog, so the same permission
            // applies.
            networkDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        networkDialog.show();
    }

    /**
     * 设置状态
     */
    public void setNetworkConnected(boolean networkConnected) {
        // Each setter stores only its own flag. Setting wifi or mobile does not touch
        // networkConnected, so callers must keep the flags consistent themselves.
        this.networkConnected = networkConnected;
    }

    public void setVpnConnected(boolean vpnConnected) {
        this.vpnConnected = vpnConnected;
    }

    public void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public void setEthernetConnected(boolean ethernetConnected) {
        this.ethernetConnected = ethernetConnected;
    }

    public boolean isWifiConnected() {
        return wifiConnected;
    }

    public boolean isEthernetConnected() {
        return ethernetConnected;
    }

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    public void setMobileConnected(boolean mobileConnected) {
        this.mobileConnected = mobileConnected;
    }

    public boolean isMobileConnected() {
        return mobileConnected;
    }

}
