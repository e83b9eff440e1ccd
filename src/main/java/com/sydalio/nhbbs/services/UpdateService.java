/*
 * Downloads an APK from the URL given in the EXTRA_URL extra, shows progress in a status-bar
 * notification and opens the system installer when the download is done. onStartCommand records
 * the URL, posts an ongoing notification and starts a thread that launches the download Runnable.
 * That Runnable streams the response into one fixed file under the upgrade directory and posts
 * messages to the Handler, which does every notification update and the install on the main
 * thread. Message 0 means finished, 1 is progress with the percent in arg1, 2 cancels the
 * notification and 3 means failure.
 */
package com.sydalio.nhbbs.services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.utils.AppStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
	public static final String EXTRA_URL = "url";
	private NotificationManager notificationManager;// 状态栏通知管理
	/**
	 * Serves as the only notification id, so every notify replaces the same notification and every
	 * cancel removes it.
	 */
	private static final int defaultValue = 0;
	Notification notification;
	private static final String downloadDir = AppStorage.getUpgradeDir() ;
	/**
	 * Every download overwrites this one file, and installApk opens the same path.
	 */
	private static final String apkPath =downloadDir + "data.apk";
	private String downloadingText = "apk正在下载...";
     private Context context = this;
	/**
	 * Built with the looper of the thread that creates the service, so messages are handled on the
	 * main thread, where the notification views are changed.
	 */
	private Handler handler = new Handler(){
		@Override
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// Finished: the progress notification is removed before the installer is
					// launched.
					notificationManager.cancel(defaultValue);
					installApk();
					break;
				case 1:
					int rate = msg.arg1;
					// Below 100 the custom view's text and bar are updated in place; at 100 the
					// notification is replaced with a plain "download complete" one.
					if (rate < 100) {
						RemoteViews contentview = notification.contentView;
						contentview.setTextViewText(R.id.tv_progress, rate
								+ "%");
						contentview.setProgressBar(R.id.progressbar, 100, rate,
								false);
					} else {// 下载完毕后变换通知形式
						notification.flags = Notification.FLAG_AUTO_CANCEL;
						notification.contentView = null;
						notification=  new Notification.Builder(context)
										.setContentText("文件已下载完毕")
										.setContentTitle("下载完成")
										.setSmallIcon(R.mipmap.newicon)
										.build();
						stopSelf();// 停掉服务自身
					}
					PendingIntent pendingIntent = PendingIntent.getActivity(
							getApplicationContext(), 0, new Intent(),
							PendingIntent.FLAG_UPDATE_CURRENT);
					notification.contentIntent = pendingIntent;
					notificationManager.notify(defaultValue, notification);
					break;
				case 2:
					notificationManager.cancel(defaultValue);
					break;
				
				// 下载出现异常
				case 3:
					// Failure shows a fresh layout that reads "download failed", whose tap opens
					// MainActivity, and then the service stops itself.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					RemoteViews contentview1 = new RemoteViews(
							getPackageName(),
							R.layout.update_download_notification_layout);
					contentview1.setTextViewText(R.id.name, "下载失败");
					notification.contentView = contentview1;
					Intent intent = new Intent(
							getApplicationContext(), MainActivity.class);
					PendingIntent pendingIntent1 = PendingIntent
							.getActivity(getApplicationContext(), 0, intent,
									PendingIntent.FLAG_UPDATE_CURRENT);
					notification.contentIntent = pendingIntent1;
					notificationManager.notify(defaultValue, notification);
					// 停掉自身
					stopSelf();
					break;
			}
		}
	};
	private int lastReportedProgress = 0;
	private InputStream inputStream = null;
	private FileOutputStream outputStream = null;
	private String downloadUrl;
	boolean downloadFinished;
	private int progress;


	private Thread downloadThread;

	public UpdateService() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Without the extra, downloadUrl keeps whatever value an earlier start set.
		if (intent != null && intent.hasExtra(EXTRA_URL))
			downloadUrl = (String) intent.getExtras().get(EXTRA_URL);
		progress = 0;
		showDownloadNotification();
		new Thread(){
			public void run() {
				prepareDownload();
			}
		}.start();
		// START_NOT_STICKY means the system does not restart the service to resume the download if
		// the process is killed.
		return START_NOT_STICKY;
	}

	/**
	 * The synchronized check keeps a second start from launching a parallel download while one is
	 * still running, so the running thread carries on with the URL it was started with.
	 */
	private synchronized void startDownloadThread() {
		if (downloadThread != null && downloadThread.isAlive()) {
			return;
		}
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}

	private void installApk() {
		File apkfile = new File(UpdateService.apkPath);
		// Nothing is launched if the APK file was never written.
		if (!apkfile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(
				Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	private void showDownloadNotification() {
		int notification_id = defaultValue;
		int icon = R.mipmap.newicon;
		String tickerText = "开始下载";
		long when = System.currentTimeMillis();
		notification = new Notification(icon, tickerText, when);
		// The ongoing flag keeps the user from swiping the notification away during the download.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentview = new RemoteViews(
				getPackageName(),
				R.layout.update_download_notification_layout);
		contentview.setTextViewText(R.id.name, downloadingText);
		notification.contentView = contentview;
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		notificationManager.notify(notification_id, notification);
	}
	private void prepareDownload() {
        downloadFinished = false;
		startDownloadThread();
		
	}
	private Runnable downloadTask = new Runnable() {
		@Override
		public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(
							downloadUrl)
							.openConnection();
					connection.connect();
					// The reported content length is the divisor for the progress percent.
					int fileSize = connection.getContentLength();
					inputStream = connection.getInputStream();
					File path = new File(downloadDir);
					if(!path.exists()){
                        path.mkdirs();
                    }
					File file = new File(apkPath);
					outputStream = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int readIndex = 0;
					int totalReadSize = 0;
					Message msg;
					while (true) {
						readIndex = inputStream.read(buffer);
						totalReadSize += readIndex;
						// Percent of bytes read so far: with fileSize 2048 and 1024 bytes read,
						// (1024 / 2048) * 100 = 50.
						progress = (int) (((float) totalReadSize / fileSize) * 100);
						msg = handler.obtainMessage();
						msg.what =1;
						msg.arg1=progress;
						// A message is sent only when the percent has risen by at least one point
						// since the last report, so the handler gets about one message per percent
						// instead of one per 1024-byte chunk.
						if( progress>= lastReportedProgress + 1){
							handler.sendMessage(msg);
							lastReportedProgress = progress;
						}
						// 读取结束即下载完成
						if (readIndex <= 0){
							handler.sendEmptyMessage(0);
							downloadFinished = true;
						} else {
							outputStream.write(buffer, 0, readIndex);
						}
						if (downloadFinished) {
							break;
						}
					}
					outputStream.close();
					inputStream.close();
				} catch (Exception e) {
					// Any exception, from a bad URL to an I/O error, posts message 3 so the
					// handler shows the failure notification.
					Message msg = handler.obtainMessage();
					msg.what=3;
					handler.sendMessage(msg);
					e.printStackTrace();
				}finally {
					try {
						if (outputStream != null){
							outputStream.close();
						}
						inputStream.close();
						if (inputStream != null) {
							inputStream.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
	};
}
