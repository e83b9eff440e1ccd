package com.simple.transformslibrary;

import android.support.v4.view.ViewPager;

public class TransformerUtils {

    /**
     * 正序设置PageTransformer
     *
     * @param viewPager viewpager
     * @param transformer page transformer 动画
     */
    public static void setForwardTransformer(ViewPager viewPager, ViewPager.PageTransformer transformer){
        // A null pager is ignored without error; false draws pages first to last.
        if(null != viewPager){
            viewPager.setPageTransformer(false, transformer);
        }
    }
    /**
     * 逆序设置PageTransformer
     * @param viewPager viewpager
     * @param transformer page transformer 动画
     */
    public static void setReverseTransformer(ViewPager viewPager, ViewPager.PageTransformer transformer){
        if(null != viewPager){
            // true draws pages last to first, so earlier pages sit on top of later ones.
            viewPager.setPageTransformer(true, transformer);
        }
    }
}
