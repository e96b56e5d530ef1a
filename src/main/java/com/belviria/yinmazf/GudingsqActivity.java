/*
 * Collects one photo and a shop name and submits them as a store QR-code application for the
 * logged-in user. Tapping the logo image opens a bottom sheet whose entries take a photo, preview
 * it or cancel. A successful camera result stores the photo path in backPath and shows a
 * thumbnail. Submitting checks both inputs, then copies the photo to a cache file on a worker
 * thread and hands that file to a Handler on the main thread, which uploads it. The returned image
 * URL is then sent with the user id and shop name in a second request, and success closes the
 * screen.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.leon.commons.util.TextUtil;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.ImproveInformation;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.ResultUrl;
import com.belviria.yinmazf.info.UploadFile;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;
import com.belviria.yinmazf.util.FileCache;
import com.belviria.yinmazf.util.PhotoUtils;
import com.belviria.yinmazf.util.PictureUtil;
import com.belviria.yinmazf.util.TakePhotoUtil;

import java.io.File;

public class GudingsqActivity extends Activity implements View.OnClickListener{
	private ImageView head_img_left;
	private ImageView back_iv;
	private ImageView shenfen_new_iv;
	private ImageView front_iv;
	private ImageView inhand_bank_iv;
	private ImageView preview_iv;
	private ImageView vedio_iv;
	private ImageView start_iv;
	private Dialog dialog;
	private Dialog previewDialog;
	private Dialog videoDialog;
	private DialogUtil dialogUtil;
	private SPConfig spConfig;
	/**
	 * Id of the logged-in user, read from the stored profile in initview; commit sends it as the
	 * applicant id.
	 */
	private String usid;
	/**
	 * Path returned by TakePhotoUtil when the camera is launched. It is copied to backPath only
	 * once the camera reports RESULT_OK, so a cancelled shot never becomes the upload.
	 */
	private String path;
	private String backPath;
	private EditText editText_sp_name;
	private ImageView imageV_gz;
	private ImageView imagev_logo;
	private String status;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gudingsq);
		initview();
	}
	private void initview(){
		dialog();
		// The preview dialog fills the screen, and tapping its image (preview_iv) closes it again
		// through onClick.
		View preview_view=LayoutInflater.from(this).inflate(R.layout.previewdialog, null);
		preview_iv=(ImageView)preview_view.findViewById(R.id.preview_iv);
		preview_iv.setOnClickListener(this);
		previewDialog=new Dialog(this,R.style.MyDialgoStyle);
		Window window2=previewDialog.getWindow();
		window2.setContentView(preview_view);
		window2.setGravity(Gravity.CENTER);
		window2.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Reads the profile saved at login; each chained call assumes the stored login data and
		// its profile are present.
		spConfig=SPConfig.getInstance(this);
		LoginInfo_old userInfo_new=spConfig.getUserInfo_new();
		LoginData data=userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		usid=userinfo.getId();
		status=userinfo.getStatus();
		TextView textV_title=(TextView)findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("门店二维码申请");
		ImageView imageV_fanhui=(ImageView)findViewById(R.id.head_img_left);
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);
		TextView textV_right=(TextView)findViewById(R.id.right_tv);
		textV_right.setText("推广");
		textV_right.setVisibility(View.GONE);
		textV_right.setOnClickListener(this);
		imagev_logo=(ImageView)findViewById(R.id.imageV_add_logo);
		imagev_logo.setOnClickListener(this);
		editText_sp_name=(EditText)findViewById(R.id.edit_sp_name);
		findViewById(R.id.lay_sq).setOnClickListener(this);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.shengjigz, menu);
		return true;
	}
	/**
	 * Built once from initview while path is still null, so the take-photo entry is visible and
	 * wired. The same sheet is reused for every later tap on the logo.
	 */
	private void dialog(){
		dialog=new Dialog(this, R.style.MyDialgoStyle);
		Window window=dialog.getWindow();
		View v =LayoutInflater.from(this).inflate(R.layout.editshop_dialog, null);
		TextView preview=(TextView)v.findViewById(R.id.shop_preview_tv);
		preview.setText("图片预览");
		preview.setOnClickListener(this);
		TextView edit=(TextView)v.findViewById(R.id.edit_shop_tv);
		if(path==null){
			edit.setVisibility(View.VISIBLE);
			edit.setText("拍照");
			edit.setOnClickListener(this);
		}else{
			edit.setVisibility(View.GONE);
		}

		v.findViewById(R.id.cancle_tv).setOnClickListener(this);
		window.setContentView(v);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.imageV_add_logo:
			dialog.show();
			break;
		case R.id.lay_sq:
			up();
			break;
		case R.id.cancle_tv:
			dialog.dismiss();
			break;
		// With no confirmed photo yet, the preview dialog still opens but no image is loaded into
		// it.
		case R.id.shop_preview_tv:
			if(!TextUtil.getInstance().isEmpty(backPath)){
				getImage(backPath, preview_iv);
			}
			dialog.dismiss();
			previewDialog.show();
			break;
		case R.id.edit_shop_tv:
			// CURRENT is set to BACK before the camera starts; onActivityResult acts only on
			// requestCode BACK.
			CURRENT=BACK;
			tackpicture();
			break;
		case R.id.preview_iv:
			previewDialog.dismiss();
			break;
		default:
			break;
		}
	}
	
	/**
	 * dialogUtil is created here, before the upload starts, so both network callbacks can dismiss
	 * it. Index 1 names the cached copy and is carried through the Message.
	 */
	private void up(){
		if (checkInput(backPath,editText_sp_name.getText().toString())) {
			dialogUtil = new DialogUtil(this);
			uploadImage(1, backPath);
		}
	}
	/**
	 * The photo is checked first, so only one toast shows per attempt.
	 */
	private boolean checkInput(String photoPath, String shopName) {
		boolean flag = true;
		TextUtil textUtil = TextUtil.getInstance();
		if(textUtil.isEmpty(photoPath)) {
			Toast.makeText(this, "照片不能为空", Toast.LENGTH_SHORT).show();
			flag = false;
		} else if(textUtil.isEmpty(shopName)){
			Toast.makeText(this, "店铺名称不能为空", Toast.LENGTH_SHORT).show();
			flag = false;
		}
		return flag;
	}
	/**
	 * Two-pass decode: the first pass reads only the image bounds, and PictureUtil picks a sample
	 * size against a 480 by 800 target. The second pass decodes the scaled bitmap, which is then
	 * rotated by the degree PhotoUtils reports for the file.
	 */
	private void getImage(String path,ImageView view){
		BitmapFactory.Options option=new BitmapFactory.Options();
        option.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(path,option);
        option.inSampleSize= PictureUtil.calculateInSampleSize(option, 480, 800);
        option.inJustDecodeBounds=false;
        Bitmap bitmap= BitmapFactory.decodeFile(path,option);
        int degree= PhotoUtils.getPhotoDegree(path);
        bitmap=PhotoUtils.getRotateBitmap(bitmap,degree);
        view.setImageBitmap(bitmap);
	}
	/**
	 * File copying runs off the main thread; the result is posted to handler with the File in obj
	 * and the index in what.
	 */
	private void uploadImage(final int index, final String path){
		new Thread(){
			@Override
			public void run() {
				// The copy is named after index; for example, 1 gives "/image1.jpg".
				File file =FileCache.getInstance().saveBitmapToFile("/image"+index+".jpg", FileCache.getInstance().getImageFromLocal(path));
				Message msg = new Message();
				msg.obj = file;
				msg.what = index;
				handler.sendMessage(msg);
			}
		}.start();
	}
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage and the
	 * upload request it starts run there.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			File file = (File)msg.obj;
			int what = msg.what;
			
			UploadFile uploadfile = new UploadFile();
			uploadfile.setType("image");
			uploadfile.setFile(file);
			// Uploads the cached file as type "image". On success the server's URL for it goes to
			// commit; on failure the error is shown and the progress dialog is closed.
			RequestParam param = new RequestParam(WebSite.up_zhaopian_new, uploadfile, GudingsqActivity.this, Constant.UPLOAD_FILE);
			Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
				@Override
				public void onSuccess(Object result) {
					ResultUrl r = (ResultUrl)result;
					String result_url = r.getUrl();
					log.e("^^^^^^^^^^^"+result_url);
					commit(result_url);
				}
				
				@Override
				public void onFailure(String error) {
					Toast.makeText(GudingsqActivity.this, error, Toast.LENGTH_SHORT).show();
					dialogUtil.dismiss();
				}
			});
			// Returning false means the message is not marked as handled, so the Handler's own
			// handleMessage also runs.
			return false;
		}
	});
	/**
	 * Second request: the uploaded image URL travels in the card_front field and the shop name in
	 * bank_name of an ImproveInformation object, with usid as the id.
	 */
	private void commit(String result_url){
		ImproveInformation improveInformation = new ImproveInformation();
		improveInformation.setId(usid);
		improveInformation.setCard_front(result_url);
		improveInformation.setBank_name(editText_sp_name.getText().toString());
		RequestParam param = new RequestParam(WebSite.up_mendiansq_new, improveInformation, GudingsqActivity.this, Constant.UP_MENDIN_MESS);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				dialogUtil.dismiss();
				Toast.makeText(GudingsqActivity.this, "申请成功，谢谢", Toast.LENGTH_SHORT).show();
				// The screen closes only on success; on failure it stays open with the inputs in
				// place so the user can submit again.
				finish();
			}
			@Override
			public void onFailure(String error) {
				Toast.makeText(GudingsqActivity.this, error, Toast.LENGTH_SHORT).show();
				dialogUtil.dismiss();
			}
		});
	}
	private int CURRENT=0;
    /**
     * Request code shared by the camera launch and onActivityResult.
     */
    private final int BACK=3;
	private void tackpicture() {
		path=TakePhotoUtil.TakePhoto(this, CURRENT);
		// The option sheet is closed as the camera starts.
		dialog.dismiss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed camera result promotes path to backPath, which is the value checkInput
		// and the upload use.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case BACK:
				getBitmap(data ,imagev_logo);
				backPath=path;
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Shows a scaled thumbnail decoded from path; if decoding yields null, the previous image
	 * stays in place.
	 */
	private void getBitmap(Intent data, ImageView logoView) {
		Bitmap bitmap=null;
		bitmap=PictureUtil.getSmallBitmap(path);
			if(bitmap!=null){
				logoView.setImageBitmap(bitmap);
			}
    }
	private ImageView imageView=null;
}
