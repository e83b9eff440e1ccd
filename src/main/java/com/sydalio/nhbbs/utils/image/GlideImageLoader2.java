/*
 * Implements ImageLoader2 on top of Glide, as a lazily created singleton shared by all callers.
 * Each method starts a new Glide request bound to the given Context. It may add resize,
 * placeholder, error or transformation settings, then ends with into(imageView), which starts the
 * load. The URL overloads all go through loadUrlFull, with -1 meaning "not supplied" for the
 * placeholder and error resources, so those defaults live in one place. No state is kept between
 * calls other than the instance itself.
 */
package com.sydalio.nhbbs.utils.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;

public class GlideImageLoader2 implements ImageLoader2 {

    static GlideImageLoader2 INSTANCE;
    private GlideImageLoader2(){
    }

    /**
     * Creates the instance on the first call, while INSTANCE is still null, and returns that same
     * object on later calls; because the constructor is private, this is the only way to get one.
     */
    public static GlideImageLoader2 getInstance(){
        if(INSTANCE==null){
            INSTANCE=new GlideImageLoader2();
        }
        return INSTANCE;
    }

    /**
     * 直接从本地读取加载图片并填充至imageView
     */
    @Override
    public void loadResId(Context context, ImageView imageView, int resID) {
        Glide.with(context)
                .load(resID)
                .into(imageView);
    }

    /**
     * 加载网络图片到imageView
     */
    @Override
    public void loadUrlFull(Context context, ImageView imageView, String urlString, int placeholderResId, int errorResId, Object callback){
        // A value of -1 in either resource argument means none was given. For example, loadUrl
        // passes -1 and -1, so the view shows a gray ColorDrawable while loading and no error
        // drawable is set. loadUrlPlaceholder(ctx, v, url, R.drawable.x) gets that placeholder
        // plus a cross-fade, still with no error drawable.
        DrawableTypeRequest<String> glideRequest=Glide.with(context).load(urlString);
        if(placeholderResId!=-1) {
            glideRequest.placeholder(placeholderResId).crossFade();
        }else{
            //占位用的是RGB灰色的颜色
            glideRequest.placeholder(new ColorDrawable(Color.GRAY));
        }
        if(errorResId!=-1){
            glideRequest.error(errorResId);
        }
        // The placeholder and error settings above are applied to glideRequest before this call
        // starts the load.
        glideRequest.into(imageView);
    }

    @Override
    public void loadUrlPlaceholderError(Context context, ImageView imageView, String urlString, int placeholderResId, int errorResId){
        loadUrlFull(context,imageView,urlString,placeholderResId,errorResId,null);
    }

    @Override
    public void loadUrlPlaceholder(Context context,ImageView imageView, String urlString, int placeholderResId){
        loadUrlFull(context,imageView,urlString,placeholderResId,-1,null);
    }

    /**
     * 加载网络图片到imageView
     */
    @Override
    public void loadUrl(Context context,ImageView imageView, String urlString){
        loadUrlFull(context,imageView,urlString,-1,-1,null);
    }

    /**
     * 加载Uri图片到imageView
     */
    @Override
    public void loadUri(Context context,ImageView imageView, Uri uri){
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    /**
     * 加载重定义大小的uri图片到imageView
     */
    @Override
    public void loadUriResized(Context context,ImageView imageView, Uri uri,int width,int height){
        Glide.with(context)
                .load(uri)
                .override(width,height)
                .into(imageView);
    }

    /**
     * 加载重定义大小的资源图片
     */
    @Override
    public void loadResIdResized(Context context, ImageView imageView, int uri, int width, int height) {
        Glide.with(context)
                .load(uri)
                .override(width,height)
                .into(imageView);
    }

    /**
     * 通过资源ID加载图片到imageView
     */
    @Override
    public void loadResIdTransformed(Context context,ImageView imageView, int uri){
        // Each image loaded by resource ID here passes through a CircleBorderTransformation built
        // from the same Context before it is shown.
        Glide.with(context)
                .load(uri)
                .transform(new CircleBorderTransformation(context))
                .into(imageView);
    }
}
