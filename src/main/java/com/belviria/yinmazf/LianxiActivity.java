/*
 * Contact screen that shows the superior's phone number and a contact text from the stored login
 * data. It copies fixed account names to the clipboard and offers confirm dialogs that place
 * calls, either to a fixed service line or to the superior's number.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.DialogUtil;

public class LianxiActivity extends Activity implements View.OnClickListener{
	private TextView textV_content;
    private User_profile userinfo;
    private SPConfig spConfig;
    /**
     * Superior's phone number from the stored login data; both the on-screen label and dialog2's
     * call use it.
     */
    private String phone_sj;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lianxi);
		TextView title=(TextView)findViewById(R.id.head_text_title);
		title.setText("联系我们");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.imageV_kf_phone).setOnClickListener(this);
		findViewById(R.id.textV_kf_num).setOnClickListener(this);
		findViewById(R.id.imageV_sj_phone).setOnClickListener(this);
		TextView ph_num=(TextView)findViewById(R.id.textV_sj_num);
		ph_num.setOnClickListener(this);
		textV_content=(TextView)findViewById(R.id.textv_content);
		findViewById(R.id.textV_qq_copy).setOnClickListener(this);
		findViewById(R.id.textV_wx_copy).setOnClickListener(this);
		findViewById(R.id.textV_gz_copy).setOnClickListener(this);
		spConfig=SPConfig.getInstance(getApplicationContext());
        LoginInfo_old userInfo = spConfig.getUserInfo_new();
        LoginData data=userInfo.getData();
        // Appending an empty string makes a missing number or contact text show as "null" rather
        // than passing null to setText.
        phone_sj=data.getSuperiorphone();
        ph_num.setText(phone_sj+"");
        textV_content.setText(data.getContact()+"");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.lianxi, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		// The icon and the number text open the same dialog, both for customer service and for the
		// superior.
		case R.id.imageV_kf_phone:
			dialog();
			break;
		case R.id.textV_kf_num:
			dialog();
			break;
		// Each copy case puts fixed plain text on the clipboard through
		// android.content.ClipboardManager.setText, and the toast confirms what was copied.
		case R.id.textV_wx_copy:
			((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText("example_wx");
			Toast.makeText(this, "复制微信到剪切板", Toast.LENGTH_LONG).show();
			break;
		case R.id.textV_qq_copy:
			((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText("100000001");
			Toast.makeText(this, "复制QQ到剪切板", Toast.LENGTH_LONG).show();
			break;
		case R.id.textV_gz_copy:
			((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText("example_gzh");
			Toast.makeText(this, "复制公众号到剪切板", Toast.LENGTH_LONG).show();
			break;
		case R.id.imageV_sj_phone:
			dialog2();
			break;
		case R.id.textV_sj_num:
			dialog2();
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a DialogUtil whose confirm callback places the call, while cancel does nothing; the
	 * TextView becomes the dialog's body.
	 */
	private void dialog(){
		DialogUtil dialog =	new DialogUtil(this, "联系客服", 2, new DialogUtil.OnCancleAndConfirmListener() {
			
			@Override
			public void confirm() {
				Intent intent1 = new Intent();
				// ACTION_CALL places the call directly instead of opening the dialer, and needs
				// the CALL_PHONE permission; without it, startActivity throws a SecurityException.
				intent1.setAction(Intent.ACTION_CALL);  
				intent1.setData(Uri.parse("tel:"+"4000000000"));
				startActivity(intent1);
			}
			
			@Override
			public void cancle() {
				
			}
		});
		TextView content = new TextView(this);
		content.setText("服务热线："+"400-000-0000");
		dialog.setContent(content);
	}
	private void dialog2(){
		DialogUtil dialog =	new DialogUtil(this, "联系上级服务商", 2, new DialogUtil.OnCancleAndConfirmListener() {
			
			@Override
			public void confirm() {
				Intent intent11 = new Intent();
				intent11.setAction(Intent.ACTION_CALL);  
				// Uses phone_sj as read in onCreate, so if that value was null the URI becomes
				// "tel:null".
				intent11.setData(Uri.parse("tel:"+phone_sj));
				startActivity(intent11);
			}
			@Override
			public void cancle() {
				
			}
		});
		TextView content = new TextView(this);
		content.setText("服务热线："+phone_sj);
		dialog.setContent(content);
	}
}
