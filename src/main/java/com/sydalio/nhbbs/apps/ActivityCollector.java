/*
 * Keeps a process-wide registry of activities under caller-chosen string keys, so any code can
 * look one up, drop it, or finish every registered activity at once. Callers add and remove
 * entries themselves; finishAll finishes each entry and then empties the map.
 */
package com.sydalio.nhbbs.apps;

import android.app.Activity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 管理Activity
 */
public class ActivityCollector {

    /**
     * A plain static HashMap with no locking. Adding under an existing key replaces the earlier
     * activity, and finishAll will no longer reach that one.
     */
    private static Map<String, Activity> activities = new HashMap<String, Activity>();

    public static Map<String, Activity> getActivities() {
        // Returns the live map rather than a copy, so a caller's edits change the registry.
        return activities;
    }

    public static void removeActivity(String key) {
        activities.remove(key);
    }

    public static Activity getActivity(String key) {
        return activities.get(key);
    }

    public static void finishAll() {

        Collection<Activity> values = activities.values();
        Iterator<Activity> iterator = values.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            next.finish();
        }

        // The map is cleared after finish is called on each entry, so the registry starts empty
        // afterwards.
        activities.clear();

    }

    public static void addActivity(Activity activity, String key) {
        activities.put(key, activity);
    }

}
