/*
 * Sizes a ListView so every row shows at once: it measures each adapter row and sets the list's
 * layout height to their sum plus the dividers between rows.
 */
package com.sydalio.nhbbs.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    public static int setListViewHeightBasedOnChildren(ListView listView){
        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter == null){
            return 0;
        }

        int count = listAdapter.getCount();
        int totalHeight = 0;
        for(int i = 0; i < count; i++){
            // A new row view is built for each position with no recycled view, and measure(0,0)
            // asks for its natural unconstrained size.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There is one divider fewer than rows: three rows of 50 with a divider of 2 give a height
        // of 154, while the method returns 150.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(params);

        return totalHeight;
    }
}
