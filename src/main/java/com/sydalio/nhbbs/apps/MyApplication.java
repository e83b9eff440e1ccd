/*
 * Application entry point. The constructor stores the instance in a static field.
 * attachBaseContext installs MultiDex. onCreate then sets up push, the image picker, the crash
 * handler, the location helper, the map SDK with its coordinate type, the hidden-API warning flag,
 * analytics and the sharing platform, in that order. getInstance normally hands back the instance
 * the framework constructed; it builds one itself only when none exists yet.
 */
package com.sydalio.nhbbs.apps;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.sydalio.nhbbs.crash.CrashHandler;
import com.sydalio.nhbbs.services.LocationHelper;
import com.sydalio.nhbbs.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * APP的入口
 */
public class MyApplication extends Application {
    /**
     * volatile, so a reference written by the constructor on one thread is visible to threads
     * reading it through getInstance.
     */
    private static volatile MyApplication instance = null;
    public Context appContext = null;
    /**
     * Assigned only in onCreate, so it is null for any code that reads it earlier.
     */
    public LocationHelper locationService;

    public MyApplication() {
        // The framework constructs the application once per process, and this assignment is what
        // getInstance then returns.
        instance = this;
    }

    /**
     * 通过反射屏蔽调用隐藏API时弹出的警告
     */
    private void disableHiddenApiWarning() {
        // The two reflective steps sit in separate try blocks. If the first throws, it only prints
        // a stack trace and the second still runs.
        try {
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method activityThreadMethod = activityThread.getDeclaredMethod("currentActivityThread");
            activityThreadMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver. The returned
            // object is the instance whose field is set below.
            Object currentActivityThread = activityThreadMethod.invoke(null);

            Field mHiddenApiWarningShown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(currentActivityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupCrashHandler() {
        // Installed as the default handler for every thread that has none of its own, so such
        // uncaught exceptions reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    public static synchronized MyApplication getInstance() {
        // An instance made here, before the framework creates the app, has no base context
        // attached, so context-dependent calls on it would fail.
        if (instance == null) {
            synchronized (MyApplication.class) {
                if (instance == null) {
                    instance = new MyApplication();
                }
            }
        }
        return instance;
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        // Users can pick at most 8 images at a time. The camera entry is shown and cropping is
        // off.
        imagePicker.setSelectLimit(8);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate runs, so classes in secondary dex
        // files can load when onCreate sets up the SDKs.
        MultiDex.install(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        initImagePicker();
        setupCrashHandler();
        // Uses the application context, so the helper does not hold on to any activity.
        locationService = new LocationHelper(getApplicationContext());
        SDKInitializer.initialize(this);
        // Set right after the SDK is initialized, so coordinates exchanged with the map SDK use
        // BD09LL.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        disableHiddenApiWarning();
        /**
         * 初始化common库
         * 参数1:上下文
         * 参数2:【友盟+】 AppKey
         * 参数3:【友盟+】 Channel
         * 参数4:设备类型
         * 参数5:Push推送业务的secret
         */
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","um_nhbbs", 1,"");
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

    }

}
