/* Stand-in for the Pgyer update SDK's PgyUpdateManager (not served here): no update server, so a check always finds no update. */
package com.pgyersdk.update;

import android.net.Uri;

public class PgyUpdateManager {
    private static DownloadFileListener downloadListener;

    /** Nothing is downloaded here, so the download fails at once. */
    public static void downLoadApk(String url) {
        if (downloadListener != null) {
            downloadListener.downloadFailed();
        }
    }

    /** Only a successful download gives an apk to install, and none ever succeeds here. */
    public static void installApk(Uri uri) {
    }

    public static class Builder {
        private UpdateManagerListener listener;
        private DownloadFileListener download;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean canRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean delete) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            download = listener;
            return this;
        }

        /** Keeps the download listener and reports "no update" to the update listener, if any. */
        public void register() {
            downloadListener = download;
            if (listener != null) {
                listener.onNoUpdateAvailable();
            }
        }
    }
}
