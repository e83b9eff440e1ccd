/* Stand-in for the Pgyer update SDK's DownloadFileListener (not served here): apk download callbacks. */
package com.pgyersdk.update;

import android.net.Uri;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... integers);
}
