package com.simple.transformslibrary;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

/**
 * Splits ViewPager offsets into per-range hooks; subclasses override only the ranges they animate.
 */
public abstract class TransformAdapter implements ViewPager.PageTransformer {
    private boolean logEnabled = true;

    public TransformAdapter() {
        super();
    }

    /**
     * Logs under the given class's simple name; logEnabled starts true.
     */
    public void log(Class<? extends TransformAdapter> clazz, String content) {
        if (logEnabled) {
            Log.d(clazz.getSimpleName(), content);
        }
    }

    /**
     * 根据偏移量来设置不同的位置的默认动画
     *
     * @param page     页面
     * @param position 偏移量
     */
    @Override
    public void transformPage(View page, float position) {
        // Pages beyond ±1 skip the range hooks and get only transformAll; position 0 goes to
        // transformCenter. transformAll runs last, so its settings override a hook's.
        if (position > 0 && position <= 1) { // (0,1]
            transformPositive(page, position);
        } else if (position < 0 && position >= -1) { // [-1,0)
            transformNegative(page, position);
        } else if (position == 0) { // 当前页
            transformCenter(page);
        }
        // 所有页的动画
        transformAll(page, position);
    }

    /**
     * 偏移量在 [-1,0) 之间的页面
     *
     * @param page     页面
     * @param position 偏移量
     */
    public void transformNegative(View page, float position) {

    }

    /**
     * 偏移量在 (0,1] 之间的页面
     *
     * @param page     页面
     * @param position 偏移量
     */
    public void transformPositive(View page, float position) {

    }

    /**
     * 当前显示的页面
     *
     * @param page 页面
     */
    public void transformCenter(View page) {

    }

    /**
     * 所有存在的页面
     *
     * @param page     页面
     * @param position 偏移量
     */
    public void transformAll(View page, float position) {

    }
}
