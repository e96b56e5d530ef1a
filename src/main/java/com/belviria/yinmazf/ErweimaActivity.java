/*
 * Shows the signed-in user's invitation QR image and lets them save it to the album or send an
 * invitation through a bottom share dialog. onCreate reads the cached login data from SPConfig and
 * builds two URLs: the image URL (share link plus a seconds timestamp) and the share URL. It then
 * downloads the image on a worker thread and signals a Handler on the main thread, which displays
 * it and stretches the ImageView to screen width. The bitmap field is shared by that thread, the
 * display code and the save button. Share dialog buttons route back to onClick, and QQ share
 * results arrive through the IUiListener callbacks.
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
import android.view.ViewGroup.LayoutParams;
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

/**
 * 分享二维码页面
 *
 */
public class ErweimaActivity extends BaseActivity implements View.OnClickListener, IUiListener {

    private ImageView  imageV_erwei;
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
	 /**
	  * Written by the download thread and read by handleMessage and the save action; null until
	  * the download has finished, and also null if the download produced no image.
	  */
	 private Bitmap  bitmap ;
	 private Dialog editShop_dialog;
	 private Bitmap load_img_head_new;
	 private double picScale;
	private Tencent mTencent;
	private SPConfig spConfig;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima);
		mContext = this;
		mImgAsync_List =new ImgAsync_List();
		// Instance used by qqShare; this activity is passed there as the IUiListener that receives
		// the share outcome.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

		spConfig = SPConfig.getInstance(getApplicationContext());
		// Login data cached in preferences supplies the share link, the invitation URL and the
		// mobile number; the getter chain expects a stored login whose data and profile are
		// present.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		sharelink = data.getSharelink();
		log.e("$$$"+sharelink);
		User_profile userinfo = data.getProfile();
		invite_reg_url = userinfo.getInvite_reg_url();
		log.e("$$$222"+invite_reg_url);
        mobile = userinfo.getMobile();
        // Seconds since the epoch, e.g. 1700000000123 ms becomes "1700000000", so each opening of
        // the page requests the image under a different query string.
        Long tsLong = System.currentTimeMillis()/1000;
        ts = tsLong.toString();
        log.e("++++"+ts);
        
		((TextView) findViewById(R.id.head_text_title)).setText("分享二维码");
		// Two header views use this listener: the share text opens the share dialog, and the view
		// bound next (right_tv) saves the downloaded image.
		right_tv = (TextView)findViewById(R.id.textV_fenxiang);
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setOnClickListener(this);
		
		right_tv = (TextView)findViewById(R.id.right_tv);
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setOnClickListener(this);

		findViewById(R.id.head_img_left).setOnClickListener(this);


		imageV_erwei = (ImageView)findViewById(R.id.imageV_erweima);
        url_pig = sharelink+"?time="+ts;
        // Share URL formed as fengxiang_url_new + mobile + "/mid/" + Constant.MID; both WeChat
        // buttons send it.
        url_fengxiang = WebSite.fengxiang_url_new+mobile+"/mid/"+Constant.MID;
        log.e("!!!!!"+url_pig);

        // Created on the main thread with no Looper argument, so messages are handled on the UI
        // thread where views may be touched; the message carries nothing and only signals that the
        // download ended.
        handler = new Handler(){

             @Override
             public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                   
                    if (bitmap!=null) {
						imageV_erwei.setImageBitmap(bitmap);
						
						//获取imageview的图片  
				        Drawable drawable = imageV_erwei.getDrawable();  
				        
				        // ImageView wraps a bitmap set through setImageBitmap in a BitmapDrawable,
				        // so this cast holds for the image just set.
				        BitmapDrawable bd = (BitmapDrawable) drawable;

				        Bitmap bm = bd.getBitmap();  
				        //得到图像的高宽  
				        int bheight = bm.getHeight();  
				        int bwidth = bm.getWidth();  

				        // Height follows the image's aspect ratio: a 400x600 bitmap gives 1.5, and
				        // on a 1080-pixel display the width becomes 1078 and the height 1617, so
				        // the image fills the width undistorted; LinearLayout params assume the
				        // parent is a LinearLayout.
				        double picScale = (double)bheight/bwidth;
				        WindowManager wm =(WindowManager) getSystemService(WINDOW_SERVICE);  
				        int width = wm.getDefaultDisplay().getWidth()-2;  
				        double  height = width*picScale;
				        imageV_erwei.setLayoutParams(new LinearLayout.LayoutParams(width,(int)height));
				        
				        
				        
					}
               	 
             }
            

       };
        // Network I/O runs off the main thread; the message is sent even when no bitmap came back,
        // and the handler then leaves the view unchanged.
        new Thread(new Runnable() {
       	 
            @Override
            public void run() {
                   bitmap = ImageUtil.getInstance(ErweimaActivity.this).returnBitMap(url_pig);
                   Message message = new Message();
                   handler.sendMessage(message);
            }
       }).start();
        
		// A long press opens the same share dialog as the header share text.
		imageV_erwei.setOnLongClickListener(new View.OnLongClickListener(){

			@Override
			public boolean onLongClick(View v) {
				dialog();
				return true;
			}
			
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.erweima, menu);
		return true;
	}
	/**
	 * Handles the header buttons and the share dialog buttons wired in dialog(); the dialog cases
	 * rely on dialog() having already created the dialog field.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.right_tv:
			// saveToAlbum's result picks the toast; a failed save, such as when bitmap is still
			// null, is reported as the image still loading.
			if (FileCache.getInstance().saveToAlbum(bitmap, "邀请二维码", ErweimaActivity.this)) {
				Toast.makeText(ErweimaActivity.this, "保存成功,请到相册中查看", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ErweimaActivity.this, "图片正在加载中，请稍候保存。", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.textV_fenxiang:
				dialog();
			break;
			
		case R.id.lay_no:
			dialog.dismiss();
			break;
		case R.id.qq_share_iv_new:
			dialog.dismiss();
			qqShare();
			break;
		// The first argument (0 here, 1 for the next button) is the only difference between the
		// two WeChat buttons; both send url_fengxiang.
		case R.id.addregisterweixin_new:
			dialog.dismiss();
    		log.e("!!!!!!!!!"+url_fengxiang);
			ShareUtil.getInstance().wechatShare(0, url_fengxiang, "饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG", ErweimaActivity.this);
			break;
		case R.id.addregisterfriend_new:
			dialog.dismiss();
			ShareUtil.getInstance().wechatShare(1, url_fengxiang, "饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG", ErweimaActivity.this);
			break;
		case R.id.addregistersms_new:
			dialog.dismiss();
			Toast.makeText(ErweimaActivity.this, "短息", Toast.LENGTH_LONG).show();
			// Appends the invitation URL to the SMS text and starts the returned intent with
			// request code 1002.
			startActivityForResult(ShareUtil.getInstance().smsShare("饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！"+invite_reg_url),1002);
			break;
		default:
			break;
		}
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
	 * Builds a new dialog on each call and stores it in the field so the button cases in onClick
	 * can dismiss it; the window spans the screen width and sits at the bottom.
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
	 * The QQ share parameters come from ShareUtil with the invitation URL and the server host; the
	 * result is reported to this activity's callbacks.
	 */
	private void qqShare(){
		mTencent.shareToQQ(this, ShareUtil.getInstance().qqShare(invite_reg_url, AppConfig.SERVER_HOST, "饮马支付-全球领先无卡支付创业平台！", "饮马支付秒到账，分享裂变收益高，月入过万不是梦！", getResources().getString(R.string.app_name)), this);
		dialog.dismiss();
	}
	
	/**
	 * The three QQ callbacks below each log the outcome and show a matching toast.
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
		log.i("onError:code:" + e.errorCode + ", msg:"
				+ e.errorMessage + ", detail:" + e.errorDetail);
		Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
	}
}
