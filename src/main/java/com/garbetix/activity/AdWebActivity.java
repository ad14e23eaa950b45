/*
 * Shows an advertisement page in a WebView, built from the AdPicBean passed in the launching
 * intent's extras under "AdPicBean". onCreate reads that bean before initViews, because initViews
 * picks the URL from it. initListeners runs last because it needs the title layouts that initViews
 * looks up. The inner clients keep followed links inside the WebView, hand downloads to another
 * app through an ACTION_VIEW intent, and drive the progress bar, while the back key walks the page
 * history before closing the screen.
 */
package com.garbetix.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.AdPicBean;
import com.garbetix.utlis.DateUtil;
import com.garbetix.utlis.ToastUtil;

/**
 * 广告页面
 */
public class AdWebActivity extends AppBaseActivity {

	Context context;
	WebView webView;
	private LinearLayout titleLeftLayout, titleRightLayout;

	private ProgressBar progressBar;
	
	AdPicBean adPic;// 广告对象
	private static final String cachePath = "/web_mall";// 缓存文件夹

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adweb);
		this.context = this;

		// The extras must hold a Serializable under "AdPicBean"; initViews uses adPic without a
		// null check, so this read has to come first.
		adPic = (AdPicBean) getIntent().getExtras().getSerializable(
				"AdPicBean");
		initViews();
		initListeners();
	}

	/**
	 * 键盘监听事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back with page history goes one page back, and back without history finishes the
		// activity; both of these branches return false. Every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {

			webView.goBack();

		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	public void initViews() {

		titleLeftLayout = (LinearLayout) this.findViewById(R.id.title_ll_left);
		titleRightLayout = (LinearLayout) this.findViewById(R.id.title_ll_right);
		titleRightLayout.setVisibility(View.VISIBLE);
		webView = (WebView) findViewById(R.id.myWebView);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		
		webView.getSettings().setJavaScriptEnabled(true);
		// Only when is_activity equals 1 is the URL extended with "/mid/", the current user's mid
		// from the application singleton and the DateUtil.buildAccessPath() suffix, so this branch
		// needs a logged-in user bean. For example, base "X" with mid 5 gives "X/mid/5" plus the
		// suffix.
		if (adPic.getIs_activity() == 1) {
			String url = adPic.getUrl() + "/mid/"
					+ MyApplication.getInstance().getUserBean().getMid()
					+ DateUtil.buildAccessPath();
			ToastUtil.log("kkkkkkk", url);
			webView.loadUrl(url);
		} else {
			webView.loadUrl(adPic.getUrl());
		}
		webView.setWebViewClient(new AdWebViewClient());
		webView.setWebChromeClient(new AdChromeClient());
		webView.setDownloadListener(new AdDownloadListener());

		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// LOAD_NO_CACHE sends every load to the network instead of reusing cached copies.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

	}

	public void initListeners() {
		titleRightLayout.setOnClickListener(new AdWebClickListener(this));
		titleLeftLayout.setOnClickListener(new AdWebBackClickListener(this));
	}

	// Web视图
	private class AdWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps each followed link inside this WebView
			// instead of opening another app.
			view.loadUrl(url);
			return true;
		}

	}

	private class AdDownloadListener implements DownloadListener {

		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// Any app that handles ACTION_VIEW for the URL takes the download; startActivity
			// throws ActivityNotFoundException if none exists.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}

	}

	private class AdChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int progress) {
			progressBar.setProgress(progress);
			// At 100 the bar is hidden, and any lower value shows it again, so the next page load
			// brings it back.
			if (progress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE)
					progressBar.setVisibility(View.VISIBLE);
			}
			super.onProgressChanged(view, progress);
		}

	}

}
