/*
 * Shows the points rules as a web page in a WebView with JavaScript, DOM storage, database storage
 * and the app cache turned on. Cache data goes to a folder inside the app's files directory. The
 * screen reuses the ad page layout. As on the ad screen, followed links stay in the WebView,
 * downloads go out through an ACTION_VIEW intent, and a progress bar tracks loading; initListeners
 * has nothing to attach.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;

/**
 * 积分规则
 */
public class PointsRuleActivity extends AppBaseActivity {

	private TextView titleText;
	private LinearLayout backLayout;
	private WebView webView;
	private ProgressBar progressBar;
	private LinearLayout titleRightLayout;

	private static final String cachePath = "/webcache";// 缓存文件夹


	public void initViews() {

		webView = (WebView) findViewById(R.id.myWebView);
		progressBar = (ProgressBar) findViewById(R.id.pb);

		webView.getSettings().setJavaScriptEnabled(true);

		// The page address is fixed in code, and no user data is appended to it.
		String url = "http://www.mall.example/wap/WapZhuanti/scoreConvert";
		webView.loadUrl(url);
		webView.setWebViewClient(new PointsWebViewClient());
		webView.setWebChromeClient(new PointsChromeClient());
		webView.setDownloadListener(new PointsDownloadListener());

		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		// LOAD_DEFAULT lets the WebView reuse valid cached responses, unlike the ad screen, which
		// bypasses the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);

		// 设置(开启)缓存机制
		webView.getSettings().setDatabaseEnabled(true);
		// The database store and the app cache share one directory, which is the files directory
		// path followed by "/webcache".
		String cacheDir = getFilesDir().getAbsolutePath() + cachePath;
		webView.getSettings().setDatabasePath(cacheDir);
		webView.getSettings().setAppCachePath(cacheDir);
		
		webView.getSettings().setAppCacheEnabled(true);
		
	}

	public void initListeners() {

	}

	// Web视图
	private class PointsWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here keeps navigation inside this WebView.
			view.loadUrl(url);
			return true;
		}

	}

	private class PointsDownloadListener implements DownloadListener {

		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}

	}

	private class PointsChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int progress) {
			progressBar.setProgress(progress);
			// The bar hides at 100 and reappears on any lower value, so it returns for each new
			// load.
			if (progress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE)
					progressBar.setVisibility(View.VISIBLE);
			}
			super.onProgressChanged(view, progress);
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen uses the ad screen's layout, so the ids myWebView and pb found in initViews
		// come from activity_adweb.
		setContentView(R.layout.activity_adweb);
		setTitleWithBack(titleText, "\u79ef\u5206\u89c4\u5219", backLayout);
		initViews();
		initListeners();
	}

}
