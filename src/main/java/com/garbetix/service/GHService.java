package com.garbetix.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.garbetix.R;

import java.io.File;
import java.util.Arrays;

/**
 * A started service. Each start downloads the APK, then checks its signature and hands it to the
 * installer.
 */
public class GHService extends Service
{

	NotificationManager notificationManager;  
    Notification notification;  
    /**
     * A fixed id, so that update and cancel address the same notification.
     */
    int notificationId=19172439;
	
	/**
	 * Created on the thread that constructs the service, so posted tasks run there and not on the
	 * download thread.
	 */
	private Handler handler = new Handler();
	
	
	
	@Override
	public IBinder onBind(Intent arg0)
	{
		return null;
	}
	
	@Override
	public boolean onUnbind(Intent intent)
	{
		return super.onUnbind(intent);
	}
	
	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
		Log.d("7777777", "http://www.paperapp.example/download/paperapp.apk");
		startDownload("http://www.paperapp.example/download/paperapp.apk");
	}
	
	
	/**
	 * Must run before updateNotification or cancelNotification, which use the manager and
	 * notification assigned here.
	 */
	public void showNotification() {  
        // 创建一个NotificationManager的引用  
        notificationManager = (NotificationManager) this  
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);  
        // 定义Notification的各种属性  
        notification = new Notification(R.drawable.iconn, "PaperApp" , System.currentTimeMillis());  
        notification.contentView = new RemoteViews(getPackageName(),R.layout.noficate_push);  
        notification.contentView.setProgressBar(R.id.pb, 100, progress, false);
        notification.contentView.setTextViewText(R.id.down_tv, progress + "%");      
        Intent notificationIntent = new Intent(); // 点击该通知后要跳转的Activity  
        PendingIntent contentItent = PendingIntent  
                .getActivity(this, 0, notificationIntent, 0);  
        notification.contentIntent = contentItent;  
        // 把Notification传递给NotificationManager  
        updateNotification();  
          
    }  
  
      
    @Override  
    public void onDestroy() {  
        super.onDestroy();   
    }  
  
    public void updateNotification()  
    {  
         // Posting again under the same id replaces the shown notification in place.
         notificationManager.notify(notificationId, notification);  
    }
    
    
    
    
    
    int progress = 0;
	
	void startDownload(String url)
	{
		new ApkDownloadThread(this, url).start();
	}
	
	void postInstall()
	{
		handler.post(new InstallApkTask(this));
	}
	
	void cancelNotification()
	{
		notificationManager.cancel(notificationId);
	}
	
	void installApk()
	{
		this.cancelNotification();
		// This is the same path ApkDownloadThread writes to; the two names must stay in step.
		File apk = new File(Environment.getExternalStorageDirectory(), "paperapp.apk");
		// A file that fails the check is deleted, and the service stops without opening the
		// installer.
		if (!isSignedLikeThisApp(apk))
		{
			apk.delete();
			stopSelf();
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");  
		// Required when starting an activity from a Service context.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		stopSelf();
	}

	/**
	 * Returns true only if the archive parses, declares this app's package name, and carries
	 * signatures equal, element by element and in order, to the installed ones.
	 */
	private boolean isSignedLikeThisApp(File apk)
	{
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null)
		{
			return false;
		}
		try
		{
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
}
