/*
 * Lifecycle hook that forwards two invoked method names, activityPaused and activityIdle, to the
 * matching Analytics callback along with the stored context.
 */
package com.unionpay.core;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;

final class OpenRulesView implements LifecycleHook {

    final Context context;

    OpenRulesView(Context context) {
        this.context = context;
    }

    @Override
    public final void onInvoke(Method method) {
        String name = method.getName();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("isSessionOnly", "1");
        map.put("occurTime", System.currentTimeMillis());

        // The match ignores case, so ActivityPaused also counts; any other name does nothing.
        if (name.equalsIgnoreCase("activityPaused")) {
            Analytics.onActivityPaused(context);
        } else if (name.equalsIgnoreCase("activityIdle")) {
            Analytics.onActivityIdle(context);
        }
    }

}
