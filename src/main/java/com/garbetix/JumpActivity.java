/*
 * Displays a web page in a title-less WebView. onCreate reads the address from the "url" Intent
 * extra, turns on JavaScript, zoom controls and UTF-8 default text encoding, and then loads the
 * page. The activity registers itself with CloseAllActivity's shared instance while it is created,
 * and its exit button finishes only this activity.
 */
package com.garbetix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.garbetix.utlis.CloseAllActivity;

public class JumpActivity extends Activity {

	private ProgressDialog dialog;
	private ImageButton imageButton_exit;
	private WebView webView_jump;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features that are
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jump);
		
		//将页面添加到Activity容器中
		CloseAllActivity.getInstance().addActivity(this);
		
		imageButton_exit = (ImageButton) findViewById(R.id.imageButton_exit);
		imageButton_exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				JumpActivity.this.finish();
				
			}
		});
		dialog = new ProgressDialog(this);
		webView_jump = (WebView) findViewById(R.id.webView_jump);
		
		// 从Intent中获取URL
		String url = getIntent().getStringExtra("url");
		
		WebSettings set = webView_jump.getSettings();
		// 支持JavaScript
		set.setJavaScriptEnabled(true);
		// 支持缩放
		set.setBuiltInZoomControls(true);
		// 支持中文
		set.setDefaultTextEncodingName("UTF-8");
		//加载web
		webView_jump.loadUrl(url);
		//APP开启缓存
		webView_jump.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	}
}
