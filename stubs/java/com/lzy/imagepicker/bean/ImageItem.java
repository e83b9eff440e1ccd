/* Stand-in for lzy ImagePicker's ImageItem (not served): a picked image file. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Absolute file path. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
