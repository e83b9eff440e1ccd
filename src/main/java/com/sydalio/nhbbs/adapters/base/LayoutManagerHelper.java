/*
 * Installs a layout manager on a RecyclerView. setLayoutType picks a list, a two-column grid or a
 * two-column vertical staggered grid, and ensureLayoutManager falls back to a plain vertical list
 * only when none is set.
 */
package com.sydalio.nhbbs.adapters.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class LayoutManagerHelper {

    public static void setLayoutType(RecyclerView rv,LayoutMangerType type) {
        Context context = rv.getContext();
        if (type == LayoutMangerType.Linear){
            rv.setLayoutManager(new LinearLayoutManager(context));
        }else if (type ==LayoutMangerType.Grid){
            rv.setLayoutManager(new GridLayoutManager(context, 2));
        }else {
            // Any type other than Linear and Grid, that is Strag, lands here.
            rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        }
        ensureLayoutManager(rv);
    }



    public static void ensureLayoutManager(RecyclerView rv) {
        initLayoutManager(rv, true);
    }

    public static void initLayoutManager(RecyclerView rv, boolean force) {
        Context context = rv.getContext();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // Only a missing manager is replaced; an existing manager of any kind is left unchanged
        // whatever force is.
        if (lm == null) {
            LinearLayoutManager llm = new LinearLayoutManager(context);
            rv.setLayoutManager(llm);
        } else if (lm instanceof LinearLayoutManager
                && !(lm instanceof GridLayoutManager)) {

        } else if (lm instanceof GridLayoutManager) {

        } else if (lm instanceof StaggeredGridLayoutManager){

        }
    }


}
