/* Stand-in for lzy ImagePicker's ImageItem (not served): a picked image file. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Absolute file path. */
    public String path;
    /** The same path, under the obfuscated name some callers read. */
    public String long__2;

    public ImageItem(String path) {
        this.path = path;
        this.long__2 = path;
    }
}
