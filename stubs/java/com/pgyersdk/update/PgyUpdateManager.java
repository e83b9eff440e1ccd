/* Stand-in for the Pgyer update SDK's PgyUpdateManager (not served here): there is no update server, so a check finds
 * no update unless a build has been offered (offer(url): a test's own call, as the publisher uploading one). The
 * download fetches the offered file over HTTP into the app's download folder; the install hands it to the system's
 * package installer. It has no dialog of its own: without an update listener, it does what the SDK's own prompt ends
 * in, downloading an offered build and handing it to the installer (which asks the user). */
package com.pgyersdk.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PgyUpdateManager {
    private static DownloadFileListener downloadListener;
    private static String offered;

    /** A newer build is published at this url (null: none); later checks report it. */
    public static void offer(String downloadUrl) {
        offered = downloadUrl;
    }

    /** Downloads the build in the background; the registered download listener hears of it on the main thread. */
    public static void downLoadApk(String url) {
        download(url, downloadListener);
    }

    private static void download(final String url, final DownloadFileListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = null;
                try {
                    File dir = app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    dir.mkdirs();
                    apk = new File(dir, "update.apk");
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    int total = c.getContentLength();
                    try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        int done = 0;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final int percent = total > 0 ? done * 100 / total : 0;
                            if (listener != null) main.post(() -> listener.onProgressUpdate(percent));
                        }
                    }
                } catch (Exception e) {
                    apk = null;
                }
                final File file = apk;
                if (listener != null) main.post(() -> {
                    if (file == null) listener.downloadFailed();
                    else listener.downloadSuccessful(Uri.fromFile(file));
                });
            }
        }).start();
    }

    /** Opens the system's package installer on the downloaded build. */
    public static void installApk(Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app().startActivity(install);
    }

    /** The SDK keeps no context handed to it; the app's process has one. */
    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

        /** Keeps the download listener and reports the offered build, or that there is none, to the update listener;
         * without one, an offered build is downloaded and handed to the installer. */
        public void register() {
            downloadListener = download;
            if (listener != null) {
                if (offered == null) listener.onNoUpdateAvailable();
                else listener.onUpdateAvailable(new AppBean(offered));
            } else if (offered != null) {
                download(offered, new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        installApk(uri);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                    }
                });
            }
        }
    }
}
