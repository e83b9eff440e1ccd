/* Stand-in for lzy ImagePicker's ImageLoader (not served): how the picker shows a thumbnail. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    /** displayImage */
    void do__4(Activity activity, String path, ImageView imageView, int width, int height);

    /** clearMemoryCache */
    void byte__3();
}
