/*
 * Shows the signed-in user's share QR image and offers ways to share it. onCreate reads the stored
 * login data for the share link, invite URL and mobile number. It downloads the image on a worker
 * thread, and a handler sets the image and resizes the view to the screen width while keeping the
 * image's aspect ratio. Tapping the share text or long-pressing the image opens a bottom dialog.
 * The dialog's buttons route to the same onClick, which dispatches to QQ, the two wechatShare
 * calls, SMS, or saving to the album. The activity also serves as the QQ result listener, and each
 * result only shows a toast.
 */
package com.belviria.yinmazf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.appconfig.AppConfig;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.FileCache;
import com.belviria.yinmazf.util.ImageUtil;
import com.belviria.yinmazf.util.ShareUtil;

import org.json.JSONObject;

public class XinwenfenxiangActivity extends BaseActivity implements View.OnClickListener,IUiListener{

	private TextView right_tv;
	private ImageView imageV_erwei;
	private Bitmap bitmap;
	private String url_pig,url_fengxiang;
	private Dialog editShop_dialog,dialog;
	private Context mContext;
	private ImgAsync_List mImgAsync_List;
	private Bitmap load_img_head_new;
	private Tencent mTencent;
	private String ts,mobile,sharelink;
	private String invite_reg_url;
	private SPConfig spConfig;
	private double picScale;
	private Handler handler;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima);
		mContext = XinwenfenxiangActivity.this;
		mImgAsync_List = new ImgAsync_List();
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
		spConfig = SPConfig.getInstance(getApplicationContext());
		// Requires stored login info whose data and profile are present; if any of them is null,
		// this throws before any view is wired.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		sharelink = data.getSharelink();
		log.e("$$$"+sharelink);
		User_profile userinfo = data.getProfile();
		invite_reg_url = userinfo.getInvite_reg_url();
		log.e("$$$222"+invite_reg_url);
		mobile = userinfo.getMobile();
		
		// The time in whole seconds is used only as the time query value on the image URL, so each
		// creation of the activity requests a different URL.
		Long timestamp = System.currentTimeMillis()/1000;  
		ts = timestamp.toString();  
		log.e("++++"+ts);
		((TextView)findViewById(R.id.head_text_title)).setText("分享二维码");
		right_tv  = (TextView)findViewById(R.id.textV_fenxiang);
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setOnClickListener(this);
		
		// The field is reassigned here. The share text stays visible and keeps this activity as
		// its listener, while the field ends up referring to the hidden right_tv view, whose click
		// saves to the album.
		right_tv  = (TextView)findViewById(R.id.right_tv);
		right_tv.setVisibility(View.GONE);
		right_tv.setOnClickListener(this);
		//返回
		findViewById(R.id.head_img_left).setOnClickListener(this);
		imageV_erwei = (ImageView)findViewById(R.id.imageV_erweima);
		
		url_pig = sharelink+"?time="+ts;
		
		// The link sent by both wechatShare calls is built from the base URL, the user's mobile
		// number, "/mid/" and Constant.MID.
		url_fengxiang = WebSite.fengxiang_url_new+mobile+"/mid/"+Constant.MID;
		log.e("!!!!!"+url_pig);
		
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The message carries no data. The handler reads the bitmap field that the worker
				// thread set before sending, and if the download yields null the view is left
				// unchanged.
				if(bitmap!=null){
					imageV_erwei.setImageBitmap(bitmap);
					//取得图片
					Drawable drawable = imageV_erwei.getDrawable();
					BitmapDrawable bd = (BitmapDrawable) drawable; //取drawable的长宽
					Bitmap bm = bd.getBitmap();
					int bheight = bm.getHeight();
					int bwidth = bm.getWidth();
					// Height-to-width ratio. For example, a 600-high by 400-wide image gives 1.5;
					// with a 1080-pixel display the view becomes 1078 wide and (int)1617.0 = 1617
					// high.
					double picScale = (double)bheight/(double)bwidth;
					
					WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
					
					// Two pixels narrower than the display's default width.
					int width = wm.getDefaultDisplay().getWidth()-2;//窗口的宽度
					
					double height = (double)width*picScale;
					
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,(int)height);		
					imageV_erwei.setLayoutParams(lp);
				}
				
			}
			
		};
		
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The download runs off the main thread, and bitmap is assigned before the message
				// is sent, so the handler sees the result.
				bitmap = ImageUtil.getInstance(XinwenfenxiangActivity.this).returnBitMap(url_pig);
				
				Message message = new Message();
				
				handler.sendMessage(message);
				
			}
		}).start();
		imageV_erwei.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				dialog();
				return true;
			}
		});
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.erweima, menu);
		return true;
	}

	//按钮事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.right_tv:
			// Saves the downloaded image to the album under a fixed title.
			FileCache.getInstance().saveToAlbum(bitmap, "邀请二维码", this);
			Toast.makeText(this, "保存成功,请到相册中查看", Toast.LENGTH_SHORT).show();
			break;
		case R.id.textV_fenxiang:
			dialog();
			break;
		// The dialog cases depend on dialog() having run, because that is the only place the
		// dialog field is assigned; each sharing button dismisses the dialog first.
		case R.id.lay_no:
			dialog.dismiss();
			break;
		case R.id.qq_share_iv_new:
		    dialog.dismiss();
		    qqShare();
			break;
		case R.id.addregisterweixin_new:
		    dialog.dismiss();
		    log.e("!!!!!!!!!"+url_fengxiang);
			// The two wechatShare calls send the same link, title and text, and differ only in the
			// first argument: 0 here, 1 below.
			ShareUtil.getInstance().wechatShare(0, url_fengxiang, "饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG", XinwenfenxiangActivity.this);
			break;
		case R.id.addregisterfriend_new:
		    dialog.dismiss();
			ShareUtil.getInstance().wechatShare(1, url_fengxiang, "饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG", XinwenfenxiangActivity.this);
			break;
		case R.id.addregistersms_new:
		    dialog.dismiss();
		    Toast.makeText(this, "短息", Toast.LENGTH_LONG).show();
			// Unlike the other shares, the SMS body ends with invite_reg_url rather than
			// url_fengxiang. The intent is started with request code 1002.
			startActivityForResult(ShareUtil.getInstance().smsShare("饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！"+invite_reg_url), 1002);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 用视图的绘图缓存生成位图。
	 */
	private static  Bitmap getBitmapFromRootView(View view) {

		// The cache is copied with createBitmap before being disabled, because turning the drawing
		// cache off can release the cached bitmap.
		view.setDrawingCacheEnabled(true);
		Bitmap b1 = view.getDrawingCache();

		 
		Bitmap bmp = Bitmap.createBitmap(b1);
		view.setDrawingCacheEnabled(false);

		return bmp;
		}
	

	private void dialog(){
		
		// A new Dialog is built on every call and replaces the field, so the dismiss calls in
		// onClick act on the most recent one.
		dialog = new Dialog(this,R.style.MyDialgoStyle);
		
		Window window = dialog.getWindow();
		
		View view = LayoutInflater.from(this).inflate(R.layout.addpopwindow_web, null);
		
		view.findViewById(R.id.lay_no).setOnClickListener(this);
		
		view.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);
		view.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);
		view.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);
		view.findViewById(R.id.addregistersms_new).setOnClickListener(this);
		
		window.setContentView(view);
		// Full width and wrap-content height, with bottom gravity, make the dialog a panel along
		// the bottom of the screen.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		
		dialog.show();
	}
	
	
	//QQ分享
	private void qqShare() {
		// ShareUtil builds the QQ share data from invite_reg_url, the server host, the fixed title
		// and text, and the app name. Passing this activity as the listener routes the outcome to
		// onComplete, onCancel or onError.
		mTencent.shareToQQ(this,
				 ShareUtil.getInstance()
                .qqShare(invite_reg_url, AppConfig.SERVER_HOST,
                        "饮马支付-全球领先无卡支付创业平台！",
                        "饮马支付秒到账，分享裂变收益高，月入过万不是梦！",
                        getResources().getString(R.string.app_name)), this);
		dialog.dismiss();
	}
	/**
	 * The three listener callbacks only log and show a toast through mContext; none of them
	 * changes any state.
	 */
	@Override
	public void onCancel() {
	    log.i("分享取消");
	    Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();

	}
	@Override
	public void onComplete(JSONObject values) {
	    log.i("分享成功");
	    Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onError(UiError e) {
	    log.i( "onError:"  + "code:" + e.errorCode + ", msg:"  + e.errorMessage + ", detail:" + e.errorDetail);
	    Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
	}
}
