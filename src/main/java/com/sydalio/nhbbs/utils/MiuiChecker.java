/*
 * Detects device traits from the platform. isSmartBarDevice uses reflection to check whether Build
 * has a hasSmartBar method. isMiui reports whether any of three MIUI system property keys has a
 * value.
 */
package com.sydalio.nhbbs.utils;

import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Method;

public class MiuiChecker {
    private static final String STORAGE_KEY = "ro.miui.internal.storage";
    private static final String VERSION_NAME_KEY = "ro.miui.ui.version.name";
    private static final String VERSION_CODE_KEY = "ro.miui.ui.version.code";

    public static boolean isSmartBarDevice() {
        boolean result = false;
        final Class<?> deviceClass = Build.class;
        try {
            // getMethod throws when the method is absent, so reaching the next line means it
            // exists.
            final Method method = deviceClass.getMethod("hasSmartBar");
            result = method != null;
        } catch (final Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean isMiui() {
        try {
            BuildProperties prop = BuildProperties.open();
            // Each lookup passes null as its default, so a non-null result means the key is set;
            // an IOException in the block gives false.
            return prop.getPropertyOrDefault(VERSION_CODE_KEY, null) !=
                    null || prop.getPropertyOrDefault(VERSION_NAME_KEY, null) !=
                    null || prop.getPropertyOrDefault(STORAGE_KEY, null) != null;
        } catch (IOException e) {
            return false;
        }
    }

}
