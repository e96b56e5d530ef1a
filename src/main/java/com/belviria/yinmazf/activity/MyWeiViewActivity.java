/*
 * A generic web screen driven by three extras: the page URL, a header title, and a flag that hides
 * the native header. Its static showPage holds the shared WebView setup, so other screens such as
 * the QR payment page get the same settings and in-view link handling.
 */
package com.belviria.yinmazf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.leon.commons.imgutil.log;
import com.leon.commons.widget.ProgressWebView;
import com.belviria.yinmazf.R;

/**
 * 网页界面：显示 "url" 的页面，标题栏显示 "title"；"title_is" 为 true 时页面自带标题，隐藏标题栏。
 */
public class MyWeiViewActivity extends Activity implements View.OnClickListener {
	private ProgressWebView webView;
	private String url;
	private String title;
	private boolean title_is;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myweiview_new);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		// Defaults to false, so the header shows unless the caller asks otherwise.
		title_is = intent.getBooleanExtra("title_is", false);
		// 打开本页的 startActivityForResult(请求码 10) 只认结果码 200
		setResult(200, new Intent());

		findViewById(R.id.head_img_left).setOnClickListener(this);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setText(title);
		if (title_is) {
			findViewById(R.id.lay_web_title).setVisibility(View.GONE);
		}
		webView = (ProgressWebView) findViewById(R.id.mywebview);
		showPage(webView, url);
	}

	/**
	 * 网页的设置和加载，二维码页面也用它。url 为 null 时不加载。
	 */
	public static void showPage(WebView webView, String url) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
		webSettings.setSupportZoom(true); // 支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// Pages are fetched from the network instead of the cache, so repeated visits show current
		// content.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 页面里的链接在本页打开
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null) {
					log.e("web url=" + url);
					view.loadUrl(url);
				}
				// Returning true after loading the link by hand keeps navigation inside this
				// WebView; a null link is swallowed.
				return true;
			}
		});
		// A missing URL leaves the view configured but blank.
		if (url != null) {
			webView.loadUrl(url);// 加载
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		default:
			break;
		}
	}
}
