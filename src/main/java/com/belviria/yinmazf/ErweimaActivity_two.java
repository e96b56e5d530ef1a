/*
 * Hub page offering three share paths, shown once with a guide dialog on the first visit. init()
 * keeps a first-visit flag under key "two" in the "llw.txt" preferences and shows the guide only
 * while that flag is unset. The rows open the share dialog, open ErweimaActivity, or ask the
 * server whether news-source items exist before opening XinwenyuanlistActivity. The share dialog
 * buttons come back to onClick as on the QR page, except that both WeChat buttons send
 * invite_reg_url.
 */
package com.belviria.yinmazf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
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
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.info.XinwenyuanInfo;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.ShareUtil;

import org.json.JSONObject;

/**
 * 分享赚钱页面
 *
 */
public class ErweimaActivity_two extends BaseActivity implements View.OnClickListener, IUiListener {


    private String sharelink;
    private String mobile;
    private String ts;
    private String url_pig;
    private String  url_fengxiang;
	private TextView right_tv;
	private Context mContext;
	private String invite_reg_url;
	private ImgAsync_List mImgAsync_List;
	private Dialog dialog;
	private  Handler handler ;
	 private Bitmap  bitmap ;
	 private Dialog editShop_dialog;
	 private Bitmap load_img_head_new;
	 private double picScale;
	 /**
	  * Only set in init, where it becomes the stored flag value false.
	  */
	 boolean isnew;
	private Tencent mTencent;
	private SPConfig spConfig;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima_two);
		// Runs right after setContentView and uses only preferences and its own dialog, so it
		// needs none of the fields assigned below.
		init();
		mContext = this;
		mImgAsync_List =new ImgAsync_List();
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		spConfig = SPConfig.getInstance(getApplicationContext());
		// The share texts come from the cached login: the invitation URL is read from the profile,
		// and the getter chain expects the data and profile to be present.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		sharelink = data.getSharelink();
		log.e("$$$"+sharelink);
		User_profile userinfo = data.getProfile();
		invite_reg_url = userinfo.getInvite_reg_url();
		log.e("$$$222"+invite_reg_url);
        mobile = userinfo.getMobile();
        Long tsLong = System.currentTimeMillis()/1000;
        ts = tsLong.toString();
        log.e("++++"+ts);
        
		((TextView) findViewById(R.id.head_text_title)).setText("分享赚钱");

		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.lay_fenxiangzq).setOnClickListener(this);
		findViewById(R.id.lay_fenxiang_erweima).setOnClickListener(this);
		findViewById(R.id.lay_fenxiang_xinwen).setOnClickListener(this);
		
        url_pig = sharelink+"?time="+ts;
        // Unlike the QR page there is no "/mid/" suffix; here the value is only logged by the
        // first WeChat button.
        url_fengxiang = WebSite.fengxiang_url_new+mobile;
        
	}
	/**
	 * A missing key reads as true, so the guide shows when nothing is stored; false is written
	 * with a synchronous commit before the guide appears, so later visits skip it.
	 */
	private void init(){
		SharedPreferences sp =getSharedPreferences("llw.txt", Context.MODE_PRIVATE);
    	boolean firstVisit = sp.getBoolean("two", true);
    	if(firstVisit){
    		isnew = false;
    		//保存数据   存入数据
			SharedPreferences.Editor edit = sp.edit();
			edit.putBoolean("two", isnew);
			edit.commit();
			dong();
    	}
	}
	/**
	 * A full-screen translucent dialog without a title; the layout_quxiao button dismisses it.
	 */
	private void dong(){
		final Dialog lDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.r_okdialogview_two);

		lDialog.findViewById(R.id.layout_quxiao).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						lDialog.dismiss();
					}
				});
		lDialog.show();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.erweima, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.textV_fenxiang:
				dialog();
			break;
		// Opens the bottom share dialog built in dialog().
		case R.id.lay_fenxiangzq:
			dialog();
			break;
		// Opens the QR image page, where the invitation image can be saved or shared.
		case R.id.lay_fenxiang_erweima:
			Intent toQRintent = new Intent();
			toQRintent.setClass(ErweimaActivity_two.this, ErweimaActivity.class);
			startActivity(toQRintent);
			break;
		case R.id.lay_fenxiang_xinwen://现在去分享 显示二维码和文章
			//先确定是否是新闻源
			up_xin();
			break;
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
			ShareUtil.getInstance().wechatShare(0, invite_reg_url, "饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG", ErweimaActivity_two.this);
			break;
		case R.id.addregisterfriend_new:
			dialog.dismiss();
			ShareUtil.getInstance().wechatShare(1, invite_reg_url, "饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG", ErweimaActivity_two.this);
			break;
		case R.id.addregistersms_new:
			dialog.dismiss();
			Toast.makeText(ErweimaActivity_two.this, "短息", Toast.LENGTH_LONG).show();
			startActivityForResult(ShareUtil.getInstance().smsShare("饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！"+invite_reg_url),1002);
			break;
		default:
			break;
		}
	}


    /**
     * Posts to get_xinwenyuan with request code GET_XINWEN_YUAN; the success result is cast to
     * XinwenyuanInfo, where is_exist "1" opens the list page and any other value shows a "no data"
     * toast.
     */
    private void up_xin(){
    	RequestParam RecodeParam = new RequestParam(WebSite.get_xinwenyuan, null, this, Constant.GET_XINWEN_YUAN);
		Connect.getInstance().httpUtil(RecodeParam,new Connect.OnResponseListener() {
			private String message_first;
			@Override
			public void onSuccess(Object result) {
				XinwenyuanInfo info_msg = (XinwenyuanInfo)result;
				
					if (info_msg.getData().getIs_exist().equals("1")) {
						Intent intent = new Intent();
						intent.setClass(ErweimaActivity_two.this, XinwenyuanlistActivity.class);
						startActivity(intent);
						
					}else {
						Toast.makeText(ErweimaActivity_two.this, "暂无数据...", Toast.LENGTH_LONG).show();
					}
					
			}
			@Override
			public void onFailure(String message) {
				Toast.makeText(ErweimaActivity_two.this, String.valueOf(message), Toast.LENGTH_SHORT).show();
			}
			
		});
    }
  
    /**  
     * 从布局中获取View的Drawingcache得到bitmap  
     * @param view  
     * @return  
     */    
    private static Bitmap getBitmapFromRootView(View view) {    
        //打开图像缓存    
        view.setDrawingCacheEnabled(true);    
    
        //获得可视化视图缓存    
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());    
    
        //关闭图像缓存    
        view.setDrawingCacheEnabled(false);    
    
        return bmp;    
    } 
	/**
	 * Each call creates and stores a new dialog for the dismiss calls in onClick; it is full width
	 * and sits at the bottom of the screen.
	 */
	private void dialog() {
		dialog = new Dialog(this,R.style.MyDialgoStyle);
		Window window = dialog.getWindow();
		View v =LayoutInflater.from(this).inflate(R.layout.addpopwindow_web, null);
		
		v.findViewById(R.id.lay_no).setOnClickListener(this);
		v.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);
		v.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);
		v.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);
		v.findViewById(R.id.addregistersms_new).setOnClickListener(this);
		
		window.setContentView(v);
		window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);  
        window.setGravity(Gravity.BOTTOM);     
		dialog.show();
	}
	
	/**
	 * Shares the invitation URL with the server host through QQ; the outcome arrives in the
	 * callbacks below.
	 */
	private void qqShare(){
		mTencent.shareToQQ(this, ShareUtil.getInstance().qqShare(invite_reg_url, AppConfig.SERVER_HOST, "饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！", getResources().getString(R.string.app_name)), this);
		dialog.dismiss();
	}
	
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
		log.i("onError:code:" + e.errorCode + ", msg:"
				+ e.errorMessage + ", detail:" + e.errorDetail);
		Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
	}
}
