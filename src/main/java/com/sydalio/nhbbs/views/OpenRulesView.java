package com.sydalio.nhbbs.views;

import android.content.Context;
import android.view.View;

/**
 * Job-type filter drop-down of the grab-order and spell-order lists (全部/农事/用药/收获/雇工).
 * It is the same menu as {@link PopupCheckMenu}, but keeps its own menu instance, so its highlighted
 * row is independent of the menu the other screens use.
 */
public class OpenRulesView {

    private static class InstanceHolder {
        static final OpenRulesView INSTANCE = new OpenRulesView();
    }

    public static OpenRulesView getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final PopupCheckMenu menu = new PopupCheckMenu();

    /** Shows the menu under the anchor; the listener gets the label of a newly chosen row. */
    public void show(Context context, View anchor, SelectionListener listener) {
        menu.show(context, anchor, listener);
    }

    public boolean isShowing() {
        return menu.isShowing();
    }

    public void dismiss() {
        menu.dismiss();
    }

    public interface SelectionListener extends PopupCheckMenu.SelectionListener {
    }
}
