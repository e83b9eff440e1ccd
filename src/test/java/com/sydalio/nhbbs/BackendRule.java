package com.sydalio.nhbbs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.pgyersdk.update.PgyUpdateManager;
import cn.jpush.android.api.JPushInterface;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderMapActivity;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Pushes;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.session.PublicPrefs;
import com.sydalio.nhbbs.views.OpenRulesView;
import com.sydalio.nhbbs.views.PopupCheckMenu;
import com.sydalio.nhbbs.views.PopupListMenu;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the backend stand-in on this machine for each test and points the app at it (its pushes go through the JPush
 * stand-in to this device), in a fresh app process: the
 * app keeps state in statics (the preferences singleton, AppConstants, the grab map's zoom and centre, the choices of
 * the job-type and order-status menus, the image loader Glide with its pending loads) that a new process starts
 * without; the geocoder forgets its places too.
 */
public class BackendRule extends ExternalResource {
    public BackendStandIn backend;

    @Override
    protected void before() throws Throwable {
        backend = new BackendStandIn().start(0);
        System.setProperty("nhbbs.baseUrl", backend.url());
        Pushes.of(backend).via((device, title, message, extras) -> JPushInterface.deliver(RuntimeEnvironment.getApplication(), device, title, message, extras));
        set(PublicPrefs.class, null, "instance", null);
        AppConstants.CURRENT_LOCATION = null;
        AppConstants.SELECTED_INDEX = 0;
        AppConstants.SELECTED_TAB = 0;
        AppConstants.CHANGED_PHONE = null;
        set(GrabOrderMapActivity.class, null, "zoom", 15f);
        set(GrabOrderMapActivity.class, null, "center", null);
        set(PopupCheckMenu.class, field(OpenRulesView.class, "menu").get(OpenRulesView.getInstance()), "selectedIndex", 0);
        set(PopupListMenu.class, PopupListMenu.getInstance(), "selectedStatus", 0);
        set(PopupListMenu.class, PopupListMenu.getInstance(), "selectedIndex", 0);
        set(PopupListMenu.class, PopupListMenu.getInstance(), "selectedText", null);
        set(Glide.class, null, "glide", null);
        set(RequestManagerRetriever.class, RequestManagerRetriever.get(), "applicationManager", null);
        Places.clear();
        PgyUpdateManager.offer(null);
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("nhbbs.baseUrl");
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void set(Class<?> c, Object on, String name, Object value) throws Exception {
        field(c, name).set(on, value);
    }
}
