/*
 * Hands out the ImageLoader2 to use: every tag, including unknown ones, resolves to the single
 * GlideImageLoader2 instance.
 */
package com.sydalio.nhbbs.utils.image;

public class ImageLoaderFactory {
    static final public String GLIDE="Glide";
    static final public String PICASSO="Picasso";
    static final public String GLIDE_NAME="Glide";

    private ImageLoaderFactory(){
    }

    public static ImageLoader2 getDefault(){
        return get(GLIDE_NAME);
    }
    public static ImageLoader2 get(String tag){
        // Switching on a null tag throws NullPointerException. getDefault passes GLIDE_NAME, which
        // has the same text as GLIDE.
        switch (tag){
            case GLIDE:{
                return GlideImageLoader2.getInstance();
            }
            case PICASSO:{
                return GlideImageLoader2.getInstance();
            }
            default:{
                return GlideImageLoader2.getInstance();
            }
        }
    }
}
