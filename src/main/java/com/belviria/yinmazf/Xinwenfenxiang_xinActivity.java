/*
 * Shows the page named by the intent's url extra in a WebView and lets the user share it. onCreate
 * reads the url, title, title1, title2 and pic extras into fields and sets the header title, then
 * bindEvent configures and loads the WebView. Tapping the header's right text opens a bottom
 * dialog whose buttons call back into onClick. onClick dismisses the dialog and hands url,
 * title_two, title_miao and a cached image path to ShareUtil, or sends a QQ share through the
 * Tencent client. The activity is also the IUiListener that gets the QQ share result and shows it
 * as a toast.
 */
package com.belviria.yinmazf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImageCache;
import com.leon.commons.imgutil.log;
import com.leon.commons.widget.ProgressWebView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.appconfig.AppConfig;
import com.belviria.yinmazf.util.ShareUtil;

import org.json.JSONObject;

public class Xinwenfenxiang_xinActivity extends BaseActivity implements
		View.OnClickListener, IUiListener {
	private ProgressWebView webView;
	private Context mContext;
	private String url;
	/**
	 * Created in onCreate; qqShare passes this activity as the listener, so results arrive in
	 * onComplete, onCancel or onError.
	 */
	private Tencent mTencent;
	/**
	 * Set by dialog(). Only buttons inflated there can reach the dismiss calls in onClick, so it
	 * is already assigned when those cases run.
	 */
	private Dialog dialog;
	private Dialog editShop_dialog;
	private TextView textV_title;
	private String title_xin;
	private String title_two;
	private String title_miao;
	private String tishi;
	private Handler handler;
	private TextView textV_tishi;
	private TextView textV_money;
	private Bitmap bitmap;
	private ImageView imageV_erwei;
	/**
	 * The pic extra is hashed by ImageCache.hashKeyForDisk to form the file name of the image
	 * given to the WeChat shares.
	 */
	private String pic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifuerwei_xinwe);
		mContext = this;
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		TextView textV_right_tv = (TextView) findViewById(R.id.right_tv);
		textV_right_tv.setVisibility(View.VISIBLE);
		textV_right_tv.setOnClickListener(this);
		textV_right_tv.setText("分享");

		Intent intent = getIntent();
		textV_title = (TextView) findViewById(R.id.head_text_title);
		url = intent.getStringExtra("url");
		title_xin = intent.getStringExtra("title");
		title_two = intent.getStringExtra("title1");
		title_miao = intent.getStringExtra("title2");

		pic = intent.getStringExtra("pic");
		// A title of exactly one space is treated like null and falls back to the default; any
		// other text, even an empty string, is shown as it is.
		if (title_xin != null && !title_xin.equals(" ")) {
			textV_title.setText(title_xin);

		} else {
			textV_title.setText("新闻");
		}
		findViewById(R.id.fenxiang_btn_ok).setOnClickListener(this);
		findViewById(R.id.head_img_left).setOnClickListener(this);
		this.bindEvent();
	}

	/**
	 * capturePicture records the whole page content, not just the visible part, so the bitmap can
	 * be large: at 4 bytes per pixel, 1080x5000 needs about 21.6 MB.
	 */
	private Bitmap captureWebView(WebView webView) {
		Picture snapShot = webView.capturePicture();

		Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(),
				snapShot.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		snapShot.draw(canvas);
		return bmp;
	}

	private void bindEvent() {
		webView = (ProgressWebView) findViewById(R.id.mywebview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
		webSettings.setSavePassword(true); // 自动记住密码
		webSettings.setSupportZoom(true); // 支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDisplayZoomControls(false);
		// Pages are always fetched from the network instead of the HTTP cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Focusing the WebView on every touch lets page input fields take the keyboard.
				// Returning false leaves the event to the WebView for scrolling, zooming and
				// clicks.
				webView.requestFocus();
				return false;
			}
		});
		webView.setWebViewClient(new LeonWebViewClient());
		// With no url extra nothing is loaded and the WebView's visibility is not changed.
		if (url != null) {
			webView.setVisibility(View.VISIBLE);
			webView.clearView();// 清空
			webView.loadUrl(url);// 加载
		}
	}

	private class LeonWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation loads in this same WebView, and returning true stops the system
			// from handing it to another app. A null url is ignored but is still reported as
			// handled.
			if (url != null) {
				Log.e("v", url);
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// 证书错误时取消加载
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}
	}

	@Override
	public void onClick(View v) {
		// One handler serves the activity's own buttons and the share dialog's buttons, told apart
		// by view id.
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.right_tv:
			// 底部分享对话框
			dialog();
			break;
		case R.id.fenxiang_btn_ok:
			// This button passes the literal string "APP_IMG" as the image argument, not the
			// cached picture path that the dialog buttons build.
			ShareUtil.getInstance().wechatShare(0, url, title_two, title_miao, "APP_IMG", this);
			break;
		case R.id.lay_no:
			dialog.dismiss();
			break;

		case R.id.qq_share_iv_new:
			// QQ分享
			dialog.dismiss();
			qqShare();
			break;
		case R.id.addregisterweixin_new:
			// 微信分享
			dialog.dismiss();
			// The image path is the ImageCache disk directory for AppConfig.PATH_IMG plus "/" and
			// the hash key of pic. Both branches make the same call, so the title check does not
			// change what is shared.
			if (title_xin != null && !title_xin.equals(" ")) {
				ShareUtil.getInstance().wechatShare(
						0,
						url,
						title_two,
						title_miao,
						ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG)
								+ "/" + ImageCache.hashKeyForDisk(pic), this);
			} else {
				ShareUtil.getInstance().wechatShare(
						0,
						url,
						title_two,
						title_miao,
						ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG)
								+ "/" + ImageCache.hashKeyForDisk(pic), this);
			}

			break;
		case R.id.addregisterfriend_new:
			// 朋友圈分享
			dialog.dismiss();
			if (title_xin != null && !title_xin.equals(" ")) {
				// The first argument is 1 here, where the WeChat button passes 0. Everything else
				// matches that case.
				ShareUtil.getInstance().wechatShare(
						1,
						url,
						title_two,
						title_miao,
						ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG)
								+ "/" + ImageCache.hashKeyForDisk(pic), this);
			} else {
				ShareUtil.getInstance().wechatShare(
						1,
						url,
						title_two,
						title_miao,
						ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG)
								+ "/" + ImageCache.hashKeyForDisk(pic), this);
			}

			break;

		case R.id.addregistersms_new:
			// 短信分享
			dialog.dismiss();
			// The SMS body is title_miao followed directly by url with no separator between them.
			startActivityForResult(ShareUtil.getInstance().smsShare(
					title_two, title_miao + url), 1002);
			break;
		default:
			break;
		}

	}

	/**
	 * Math.round works on value*100, and halves round toward positive infinity: 1.006 gives 100.6,
	 * which rounds to 101 and returns 1.01; -0.125 gives -12.5, which rounds to -12 and returns
	 * -0.12.
	 */
	private static double convert(double value) {
		long l1 = Math.round(value * 100);
		double ret = ((double) l1) / 100;
		return ret;
	}

	private static Bitmap getBitmapFromRootView(View v) {
		View rootView = v;
		rootView.setDrawingCacheEnabled(true);
		// The cache is copied before caching is switched off, because turning it off releases the
		// cached bitmap.
		Bitmap bmp = Bitmap.createBitmap(rootView.getDrawingCache());
		rootView.setDrawingCacheEnabled(false);
		return bmp;
	}

	/**
	 * Builds a new full-width dialog from addpopwindow_web each time it is called, anchored to the
	 * bottom of the screen. Every button in it, including lay_no, which only closes it, routes to
	 * onClick.
	 */
	private void dialog() {
		// 对话框
		dialog = new Dialog(this, R.style.MyDialgoStyle);
		// 获取Dialog布局
		Window window = dialog.getWindow();
		View dialog_view = LayoutInflater.from(this).inflate(
				R.layout.addpopwindow_web, null);
		dialog_view.findViewById(R.id.lay_no).setOnClickListener(this);
		// 设置Dialog点击侦听
		// 微信分享
		dialog_view.findViewById(R.id.addregisterweixin_new)
				.setOnClickListener(this);
		dialog_view.findViewById(R.id.qq_share_iv_new)
				.setOnClickListener(this);
		// 朋友圈分享
		dialog_view.findViewById(R.id.addregisterfriend_new)
				.setOnClickListener(this);
		// 短信分享
		dialog_view.findViewById(R.id.addregistersms_new).setOnClickListener(
				this);
		// 设置Dialog内容
		window.setContentView(dialog_view);
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		dialog.show();
	}

	// QQ分享
	private void qqShare() {
		// Sends the bundle that ShareUtil builds from url, AppConfig.SERVER_HOST_new, both titles
		// and the app name.
		mTencent.shareToQQ(Xinwenfenxiang_xinActivity.this, ShareUtil
				.getInstance().qqShare(
						url,
						AppConfig.SERVER_HOST_new,
						title_two,
						title_miao,
						getResources().getString(R.string.app_name)), this);
	}

	/**
	 * 分享取消之后的回调
	 */
	@Override
	public void onCancel() {
		log.i("分享取消");
		Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 分享成功之后的回调
	 */
	@Override
	public void onComplete(JSONObject values) {
		log.i("分享成功");
		Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 分享失败之后的回调
	 */
	@Override
	public void onError(UiError e) {
		log.i("onError:" + "code:" + e.errorCode + ", msg:" + e.errorMessage
				+ ", detail:" + e.errorDetail);
		Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
	}

}
