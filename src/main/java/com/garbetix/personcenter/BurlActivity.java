/*
 * Shows a web page in a WebView under a titled header. The page path comes from a UrlBean in the
 * intent extras and is appended to a fixed site root. onCreate reads that bean before initViews,
 * because initViews builds the load address from it. Links clicked in the page stay in the same
 * WebView, load progress drives the progress bar, and downloads are passed to the system as a view
 * intent. The back key steps back through the WebView history first and closes the screen only
 * when no history is left.
 */
package com.garbetix.personcenter;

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
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.bean.UrlBean;
import com.garbetix.utlis.ToastUtil;

public class BurlActivity extends AppBaseActivity{

    private static final String WEB_ROOT = "/web_papertrade";
    
    Context context;
    
    WebView webView;
    
    UrlBean urlBean;
    
    private LinearLayout headerLayout;
    private LinearLayout leftButton;
    private LinearLayout rightButton;
    private TextView titleText;
    private ProgressBar progressBar;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adweb);
        context=this;
        
        setTitleWithBack(titleText,"我的报价单", headerLayout);
        
        Bundle bundle=this.getIntent().getExtras();
        // The launching intent must carry extras with a Serializable UrlBean under "UrlBean";
        // without extras getExtras() returns null and this line fails.
        urlBean=(UrlBean)bundle.getSerializable("UrlBean");
        initViews();
        initListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& webView.canGoBack()) {
			webView.goBack();
			return false;
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}
	
	public void initViews() {
		leftButton = (LinearLayout) findViewById(R.id.title_ll_left);
		rightButton = (LinearLayout) findViewById(R.id.title_ll_right);
		rightButton.setVisibility(View.VISIBLE);
		webView = (WebView) findViewById(R.id.myWebView);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		webView.getSettings().setJavaScriptEnabled(true);
		// getUrl() supplies only the part after the site root, so a value such as "a/b" loads the
		// root followed by "a/b".
		ToastUtil.log("kkkkkkk", "http://www.paper-trade.example/"+urlBean.getUrl());
		webView.loadUrl("http://www.paper-trade.example/"+urlBean.getUrl());
		webView.setWebViewClient(new UrlWebViewClient());
		// 设置chromClient
		webView.setWebChromeClient(new ProgressWebChromeClient());
		// 设置下载监听
		webView.setDownloadListener(new DownloadStartListener());
		// 提高渲染的优先级
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 设置缓存模式
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); 
	}
	
	public void initListeners() {
		rightButton.setOnClickListener(new BurlActivityClickListener(BurlActivity.this));
		leftButton.setOnClickListener(new BrowserBackClickListener(BurlActivity.this));
	}
	
	// Web视图
	private class UrlWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	} 
	
	private class ProgressWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			// At 100 the bar is hidden; any lower value shows it again, so a later navigation
			// brings the bar back after an earlier load has finished.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE)
					progressBar.setVisibility(View.VISIBLE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	
	// 点击下载应用
	private class DownloadStartListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// The download url goes to whichever app handles ACTION_VIEW for it; if no app does,
			// startActivity throws ActivityNotFoundException.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
}
