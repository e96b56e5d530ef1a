/*
 * Opens the "web_url" extra in a ProgressWebView through MyWeiViewActivity.showPage, and finishes
 * when the header's back image is tapped.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.leon.commons.widget.ProgressWebView;
import com.belviria.yinmazf.activity.MyWeiViewActivity;

/**
 * 门店固定二维码页面：显示 "web_url"（fixUrl）的页面。
 */
public class MendianerweiActivity extends Activity implements View.OnClickListener {
	private ProgressWebView webView;
	private String web_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mendianerwei_new);
		// Read once in onCreate. A missing extra reaches showPage as null.
		web_url = getIntent().getStringExtra("web_url");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		webView = (ProgressWebView) findViewById(R.id.mywebview);
		MyWeiViewActivity.showPage(webView, web_url);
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
