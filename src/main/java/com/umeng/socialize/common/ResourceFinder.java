/*
 * Resolves resource ids by type and name through Resources.getIdentifier in the app's package,
 * throwing a RuntimeException when a name is not found instead of returning zero. A synchronized
 * getInstance keeps one finder bound to the application context. The public constructor instead
 * takes a context and a map of ResourceItem entries that resolveItems fills in place.
 */
package com.umeng.socialize.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.umeng.socialize.utils.ErrorHints;
import com.umeng.socialize.utils.StatusCodes;

import java.util.HashMap;
import java.util.Map;

public final class ResourceFinder {
    public static class ResourceItem {
        public ResourceItem(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public String type;
        public String name;
        public int id;
        public boolean loaded = false;    //标记初始化完成，通过resolveItems() 解析magicID
    }

    private Context context = null;
    /**
     * Created by the first getInstance call; contexts passed on later calls are ignored.
     */
    private static ResourceFinder instance;
    private Map<String, ResourceItem> items;

    private Map<String, Integer> idCache = new HashMap<String, Integer>();

    public static synchronized ResourceFinder getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceFinder(context);
        }
        return instance;
    }

    /**
     * Static, and filled from the first context that reaches getIdentifier, then reused for every
     * later lookup.
     */
    private static String packageName = "";

    private ResourceFinder(Context context) {
        // Keeps the application context, not the caller's, so the long-lived singleton holds no
        // reference to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public int getRawId(String resourceName) {
        return getIdentifier(context, "raw", resourceName);
    }

    public int getStringId(String name) {
        return getIdentifier(context, "string", name);
    }

    public int getStyleId(String name) {
        return getIdentifier(context, "style", name);
    }

    public int getStyleableId(String name) {
        return getIdentifier(context, "styleable", name);
    }

    public int getDimenId(String name) {
        return getIdentifier(context, "dimen", name);
    }

    public int getColorId(String name) {
        return getIdentifier(context, "color", name);
    }

    public int getDrawableId(String name) {
        return getIdentifier(context, "drawable", name);
    }

    public int getId(String name) {
        return getIdentifier(context, "id", name);
    }

    public int getLayoutId(String name) {
        return getIdentifier(context, "layout", name);
    }

    public int getAnimId(String name) {
        return getIdentifier(context, "anim", name);
    }

    public ResourceFinder(Context context, Map<String, ResourceItem> items) {
        this.items = items;
        // Unlike the private constructor, this keeps the given context as it is.
        this.context = context;
    }

    public static int getIdentifier(Context context, String className, String name) {
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        int id = resources.getIdentifier(name, className, packageName);
        // getIdentifier returns 0 for an unknown name, so only ids above zero are accepted and
        // anything else ends in the exception below.
        if (id > 0) {
            return id;
        }
        throw new RuntimeException(StatusCodes.withHint(StatusCodes.resourceNotFound(packageName, className, name), ErrorHints.RESOURCE_HINT));
    }

    public static String getStringByName(Context context, String stringName) {
        int id = getIdentifier(context, "string", stringName);
        // Never returns for a missing name; the lookup above throws first.
        return context.getString(id);
    }

    public synchronized Map<String, ResourceItem> resolveItems() {
        // A null map is returned as null without any lookup.
        if (null == items) return items;
        for (String key : items.keySet()) {

            ResourceItem item = items.get(key);
            // A missing resource throws mid-loop, leaving items visited earlier resolved and the
            // rest still unloaded.
            item.id = getIdentifier(context, item.type, item.name);
            item.loaded = true;
        }
        return items;
    }
}
