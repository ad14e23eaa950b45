package com.garbetix.utlis;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.garbetix.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

// 升级类的自定义
public class UpdateManager {
	private Context mContext;
	// 这里面放着返回来的version_num的值以及version_val的值
	HashMap<String, String> mHashMap = new HashMap<String, String>();

	private int progress;

	boolean cancelUpdate = false;

	// 自定义安装路径
	private String mSavePath;

	/* 更新进度条 */
	private ProgressBar mProgress;
	private Dialog mDownloadDialog;

	// 消息类型
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int DO_UPDATE = 3;
	private static final int NO_UPDATE = 4;

	// 获取服务器版本信息的线程
	public class ServiceVersionThread implements Runnable {
		private String url;

		public ServiceVersionThread(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);
			try {
				HttpResponse response = client.execute(get);
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String reString = EntityUtils.toString(response.getEntity());

					JSONObject obj = new JSONObject(reString).getJSONObject("message");

					String version = obj.getString("version_num");
					String version_val = obj.getString("version_val");

					Log.e("------ServiceVersionThread-----", "version_num:" + version + "-----+-----" + "version_val:" + version_val);
					mHashMap.put("version", version);
					mHashMap.put("version_val", version_val);
					// 将从服务器获取的数据发送出去更新UI
					Message message = Message.obtain();
					message.what = 5;
					mHandler.sendMessage(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 检查标示
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 5:
				checkUpdate();
				break;
			case DOWNLOAD:
				// 设置进度条
				Log.e("----DOWNLOAD---", "----DOWNLOAD--??");
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				// 安装文件
				Log.e("----DO_UPDATE---", "----DO_UPDATE--??");
				installApk();
				break;
			case DO_UPDATE:
				// 显示版本更新对话框
				showNoticeDialog();
				Log.e("----DO_UPDATE---", "----DO_UPDATE--??");
				break;

			default:
				break;
			}
		};
	};

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/* 检查第二种方法的起点 */
	public void checkUpdate() {
		if (isUpdate()) {
			// 提示用户更新
			showNoticeDialog();
		}
	}

	// 第二种开起检查升级的
	public void OpenCheckIsUpdate() {
		ServiceVersionThread serviceVersionThread = new ServiceVersionThread("http://updates.example/Api/Public/getVersionInfo");
		new Thread(serviceVersionThread).start();
	}

	// 判断是否需要更新
	public boolean isUpdate() {
		// 获取当前版本信息
		int versionCode = getVersionCode(mContext);
		if (mHashMap != null) {
			// 将字符串转换为Double类型
			double serviceCode = Double.valueOf(mHashMap.get("version"));
			// 服务器版本与当前版本进行比较
			if (serviceCode > versionCode) {
				return true;
			}
		}
		return false;
	}

	// 获取当前版本号
	private int getVersionCode(Context context) {
		int versionCode = 0;
		String packName = "com.garbetix";
		try {
			versionCode = context.getPackageManager().getPackageInfo(packName, 0).versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	// 显示更新提示对话框
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("更新消息");
		Log.e("----更新消息---", "----更新消息--??");
		try {
			String packName = "com.garbetix";
			PackageInfo info = mContext.getPackageManager().getPackageInfo(packName, 0);
			String currentVersion = info.versionName;
			Log.e("----getPackageManager---", "----getPackageManager--??");
			builder.setMessage("现在版本号为" + currentVersion + ",新的版本号为" + mHashMap.get("version_val") + ",立即更行吗?");
		} catch (NameNotFoundException e2) {
			e2.printStackTrace();
		}
		builder.setPositiveButton("确定更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();
			}
		});
		builder.setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog noticeDialog = builder.create();
		noticeDialog.show();
	}

	void showDownloadDialog() {
		Log.e("-showDownloadDialog--", "oooo");
		// 创建一个AlertDialog对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// 为这我们AlertDialog对话框指定一个标题
		Log.e("-showDownloadDialog--", "11`1");
		builder.setTitle("软件更新中。。。");
		Log.e("-showDownloadDialog--", "222");
		// 找到这个XML文件，对这个资源进行转化
		final LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		// findViewById为了获取一个布局对像
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		Log.e("-showDownloadDialog--", "333");
		// 为这个对话框添加一个资源
		builder.setView(v);
		Log.e("-showDownloadDialog--", "4444");

		builder.setNegativeButton("取消更新", new DialogInterface.OnClickListener() {
			// 使用一个接口的实例
			// 点击取消按钮，让对话框消失并停止下载
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				cancelUpdate = true;
			}
		});

		mDownloadDialog = builder.create();
		Log.e("-showDownloadDialog--", "mDownloadDialog");
		mDownloadDialog.show();

		// 下载文件
		downloadApk();
	}

	// 下载apk
	private void downloadApk() {
		new downloadApkThread().start();
		Log.e("-showDownloadDialog--", "downloadApkThread");
	}

	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			HttpURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				// 判断SD卡是否存在，并且是否具有读写权限
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					Log.e("-showDownloadDialog--", "判断SD卡是否存在，并且是否具有读写权限");
					// 获取SD卡路径
					String sdpath = Environment.getExternalStorageDirectory() + "/";
					mSavePath = sdpath + "download";
					URL url = new URL("https://updates.example/download/app.apk");
					Log.e("-showDownloadDialog--", "DOWND_APP");
					// 创建连接
					conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					// 获取文件大小
					int length = conn.getContentLength();
					// 创建输入流
					is = conn.getInputStream();
					File file = new File(mSavePath);
					// 判断文件目录是否存在
					if (!file.exists()) {
						file.mkdir();
					}
					File apkFile = new File(mSavePath, "zhaozhiwzhi_1.0.apk");
					fos = new FileOutputStream(apkFile);
					int count = 0;
					// 缓存
					byte buf[] = new byte[1024];
					// 写入到文件中
					do {
						int numread = is.read(buf);
						count += numread;
						// 计算进度条位置
						progress = (int) (((float) count / length) * 100);
						Log.e("-showDownloadDialog--", "计算进度条位置");
						// 更新进度
						mHandler.sendEmptyMessage(DOWNLOAD);
						Log.e("-showDownloadDialog--", "更新进度");
						if (numread <= 0) {
							// 下载完成
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
						}
						// 写入文件
						fos.write(buf, 0, numread);
					} while (!cancelUpdate);// 点击取消则停止下载
					fos.close();
					is.close();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fos);
				closeQuietly(is);
				if (conn != null) {
					conn.disconnect();
				}
			}
			// 关闭下载对话框
			mDownloadDialog.dismiss();
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 安装APK文件
	private void installApk() {
		File apkfile = new File(mSavePath, "zhaozhiwzhi_1.0.apk");
		if (!apkfile.exists()) {
			return;
		}
		// 通过隐式意图跳转安装
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		mContext.startActivity(i);

	}
}
