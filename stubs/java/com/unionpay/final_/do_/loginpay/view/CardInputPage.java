/* Stand-in for the UnionPay plug-in's card number input page (not served): only the members its callers use. */
package com.unionpay.final_.do_.loginpay.view;

import android.content.Context;
import android.widget.PopupWindow;

import java.util.List;

public abstract class CardInputPage extends BasePayPanel {
    public CardInputPage(Context context) {
        super(context);
    }

    static void onNextClicked(CardInputPage page) {
    }

    public static void handleAction(CardInputPage page, String action, String value) {
    }

    void onItemSelected(int index) {
    }

    interface ItemSelectListener {
        void onSelected(int index);
    }

    /** The page's drop-down list of choices. */
    static final class PopupMenu {
        PopupWindow owner;
        Host host;
        List items;
        int selectedIndex;
        ItemSelectListener listener;

        interface Host {
            int headerCount();

            void selectItem(int index);
        }
    }
}
