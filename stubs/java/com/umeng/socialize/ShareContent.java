/* Stand-in for the Umeng share SDK's ShareContent (not served): a plain store of what is shared. */
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

import java.io.File;

public class ShareContent {
    public String mText;
    public UMediaObject mMedia;
    public UMImage[] mMedias;
    public File file;
    public String subject;

    public int getShareType() {
        return 0;
    }
}
