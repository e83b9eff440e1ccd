package com.sydalio.nhbbs.grab;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderMapActivity;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.session.PublicPrefs;
import com.sydalio.nhbbs.views.OpenRulesView;

import java.lang.reflect.Field;

/**
 * The backend stand-in, and a fresh app process: the app keeps state in statics (the preferences singleton, the
 * address being picked, the map's zoom and centre, the job-type menu's choice) that a new process starts without.
 */
public class GrabRule extends BackendRule {
    @Override
    protected void before() throws Throwable {
        super.before();
        set(PublicPrefs.class, null, "instance", null);
        set(GrabOrderMapActivity.class, null, "zoom", 15f);
        set(GrabOrderMapActivity.class, null, "center", null);
        Object menu = field(OpenRulesView.class, "menu").get(OpenRulesView.getInstance());
        set(menu.getClass(), menu, "selectedIndex", 0);
        AppConstants.CURRENT_LOCATION = null;
        AppConstants.SELECTED_INDEX = 0;
        Places.clear();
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
