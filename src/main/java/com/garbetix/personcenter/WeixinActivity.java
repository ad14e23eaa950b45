package com.garbetix.personcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.utlis.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 官方微信：显示二维码图片，长按保存到手机
 */
public class WeixinActivity extends AppBaseActivity {
	Context context;
	private TextView titleText;
	private LinearLayout backLayout;
	ImageView captureView;//二维码图片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixin);
		context = this;
		setTitleWithBack(titleText, "官方微信", backLayout);
		captureView = (ImageView) findViewById(R.id.image_to_save);
		captureView.setOnLongClickListener(new SaveImageLongClickListener(this));
	}

	/**
	 * 保存图片到外部存储，完成后提示保存结果
	 */
	class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

		@Override
		protected String doInBackground(Bitmap... params) {
			try {
				File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
				dir.mkdirs();
				File file = new File(dir, "weixin_" + System.currentTimeMillis() + ".png");
				FileOutputStream out = new FileOutputStream(file);
				try {
					params[0].compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} finally {
					out.close();
				}
				return file.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String path) {
			if (path == null) {
				ToastUtil.showToast(context, "图片保存失败");
			} else {
				// 通知图库刷新
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
				ToastUtil.showToast(context, "图片已保存到" + path);
			}
		}
	}
}
