package com.sydalio.nhbbs.utils.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads images into an ImageView. In GlideImageLoader2, a placeholderResId or errorResId of -1
 * means none, and a missing placeholder falls back to gray. loadUrl, loadUrlPlaceholder and
 * loadUrlPlaceholderError are loadUrlFull with -1 and a null callback filled in.
 * loadResIdTransformed applies CircleBorderTransformation. ImageLoaderFactory returns
 * GlideImageLoader2 for every tag.
 */
public interface ImageLoader2 {
    /**
     * 加载资源ID图片且显示在ImageView上
     * @param imageView ImageView
     * @param resId 资源ID
     */
    void loadResId(Context context,ImageView imageView, int resId);

    /**
     * 加载资源ID图片且显示在ImageView上
     * @param imageView ImageView
     * @param resId 资源ID
     */
    void loadResIdResized(Context context,ImageView imageView, int resId,int width,int height);

    /**
     * 加载指定URI图片且显示在ImageView上
     * @param imageView ImageView
     * @param uri URI
     */
    void loadUri(Context context,ImageView imageView, Uri uri);

    /**
     * 加载指定URI图片且显示在ImageView上
     * @param imageView ImageView
     * @param uri URI
     */
    void loadUriResized(Context context,ImageView imageView, Uri uri,int width,int height);

    /**
     * 加载指定URL图片且显示在ImageView上
     * @param imageView ImageView
     * @param urlString URL
     */
    void loadUrl(Context context,ImageView imageView, String urlString);

    /**
     * 加载指定URL图片且显示在ImageView上
     * @param imageView ImageView
     * @param urlString URL
     */
    void loadUrlPlaceholder(Context context,ImageView imageView, String urlString,int placeholderResId);

    /**
     * 加载指定URL图片且显示在ImageView上
     * @param imageView ImageView
     * @param urlString URL
     */
    void loadUrlPlaceholderError(Context context, ImageView imageView, String urlString, int placeholderResId,int errorResId);

    /**
     * 加载指定URL图片且显示在ImageView上
     * @param imageView ImageView
     * @param urlString URL
     */
    void loadUrlFull(Context context, ImageView imageView, String urlString, int placeholderResId, int errorResId, Object callback);

    /**
     * 加载资源ID图片且显示在ImageView上，并且图片为圆形
     * @param imageView ImageView
     * @param resId 资源ID
     */
    void loadResIdTransformed(Context context,ImageView imageView, int resId);
}
