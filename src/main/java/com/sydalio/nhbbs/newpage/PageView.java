/*
 * Contract for a page that supplies its layout resource id, runs setup with a context and saved
 * state, and initialises a given view.
 */
package com.sydalio.nhbbs.newpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 公共接口
 */
public interface PageView {
    /**
     * 获取layout
     */
    public  int getLayoutId();

    /**
     * 执行初始化的操作
     */
    public void onCreate(Context context, Bundle savedInstanceState);
    public void initView(View view);

}
