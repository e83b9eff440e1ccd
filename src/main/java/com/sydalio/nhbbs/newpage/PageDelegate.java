/*
 * Declares the callbacks a page helper receives: attach to a context, restore saved state, set up
 * the inflated view, supply its layout id and view, and detach.
 */
package com.sydalio.nhbbs.newpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 负责页面的一些操作
 */

public interface PageDelegate {

    /**
     * 关联activity
     */
    void onAttach(Context context);

    /**
     *恢复保存的状态
     */
    void restoreState(Bundle savedInstanceState);

    /**
     *初始化View
     */
    void onViewCreated(View view, Bundle savedInstanceState);

    /**
     *获取layout
     */
    int getLayoutId();

    /**
     *返回view
     */
    View getView();

    void onDetach2(Context context);
}
