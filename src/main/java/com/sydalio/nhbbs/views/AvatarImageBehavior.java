/*
 * Moves and shrinks an ImageView toward a sibling Toolbar as a CoordinatorLayout behavior, driven
 * by the Toolbar's y. initValues records the image's starting center and size, the toolbar
 * geometry, and the target size and center. onDependentViewChanged then interpolates between start
 * and target by the ratio of the toolbar's current y to maxYOffset. A ratio of 1 gives the
 * original place and size; a ratio of 0 gives finalImageWidth, centered horizontally at
 * finalCenterX.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sydalio.nhbbs.R;

public class AvatarImageBehavior extends CoordinatorLayout.Behavior<ImageView> {
    private final Context context;

    private static final float MIN_SCALE = 0.3f;
    private int finalImageWidth;//图片最终width和height的大小
    private static final int DEFAULT_SIZE = 80;

    private int imageCenterX;//图片中心最初的x坐标值
    private int finalCenterX;//图片中心最终的x坐标值
    private float toolbarCenterY;//Toolbar中心的y坐标值
    private int imageCenterY;//图片中心最初的y坐标值
    private int toolbarHalfHeight;//Toolbar的高度/2
    private int imageHeight;//头像的原始大小
    private float imageWidth;


    /**
     * CoordinatorLayout calls this (Context, AttributeSet) constructor when the behavior is named
     * in layout XML.
     */
    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context=context;
        init();
    }

    //读取尺寸
    private void readImageWidth(){
        imageWidth=context.getResources().getDimension(R.dimen.image_width);
    }

    //初始化参数
    private void init(){
        //读取图片原始尺寸
        readImageWidth();
    }

    /**
     * 判断是否依赖于Toolbar
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    /**
     * 使头像往ToolBar方向移动
     */
    @Override
    @RequiresApi(api = 11)
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        initValues(child,dependency);
        int maxYOffset= (int) (toolbarCenterY -getStatusBarHeight());
        //距离最大Y坐标移动的距离/最大距离偏移量
        float righOffset=dependency.getY()/maxYOffset;
        //y轴需要移动的量
        float leftYValue = ((imageCenterY -toolbarHalfHeight) * (1 - righOffset)+(child.getHeight()/2));
        float leftXValue=((imageCenterX -finalCenterX)*(1-righOffset)+(child.getWidth()/2));
        //在滚动的同时逐渐改变尺寸
        float heightValue=(imageHeight -finalImageWidth)*(1-righOffset);
        //移動
        child.setY(imageCenterY -leftYValue);
        child.setX(imageCenterX -leftXValue);
         //设置大小
        CoordinatorLayout.LayoutParams parahms= (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        parahms.width=(int) (imageHeight -heightValue);
        parahms.height=(int)(imageHeight -heightValue);
        child.setLayoutParams(parahms);
        // Returning true tells CoordinatorLayout that the child's position or size changed.
        return true;
    }


    /**
     * 一些初始化操作
     */
    @RequiresApi(api = 11)
    private void initValues(ImageView imageView,View toolBar){
        // Each value is read once and treated as unset while it is 0, so a value taken before
        // layout, such as a height of 0, is read again on the next call.
        if(imageCenterY ==0) {
            imageCenterY = (int) (imageView.getY() + (imageView.getHeight() / 2));
        }
        if(toolbarHalfHeight ==0) {
            toolbarHalfHeight=toolBar.getHeight()/2;
        }
        if(imageHeight ==0) {
            imageHeight=imageView.getHeight();
        }
        if(finalImageWidth ==0) {
            finalImageWidth=context.getResources().getDimensionPixelOffset(R.dimen.image_final_width);
        }
        if(imageCenterX ==0) {
            imageCenterX=(int) (imageView.getX()+(imageView.getWidth()/2));
        }
        if(finalCenterX ==0) {
            finalCenterX=finalImageWidth/2+context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material);
        }
        if(toolbarCenterY ==0) {
            toolbarCenterY =toolBar.getY()+(toolBar.getHeight()/2);
        }
    }

    /**
     * 获得状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name; 0 is returned if no such
        // resource is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
