/*
 * Runs the settings screen: it sets the header to show only a back button and a title, shows the
 * local version code, and handles taps on the setting rows. Rows open a web page activity with a
 * url and title, start RegisterActivity for a password change, show a contact dialog that can dial
 * the hotline, or run an update check. checkVersion sends the local version code to the server
 * through Connect. Depending on the returned is_update value, it either reports that no update
 * exists or hands the result to showUpdata, whose confirm button opens the download URL.
 */
package com.belviria.yinmazf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.util.ApplicationUtil;
import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.activity.MyWeiViewActivity;
import com.belviria.yinmazf.activity.RegisterActivity;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.Shenji_all_Info;
import com.belviria.yinmazf.info.Shenji_data_info;
import com.belviria.yinmazf.info.UpdataAppParams;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

public class GuanyuActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private TextView textV_banben;
	private ProgressDialog pbDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guanyu);
		init();
	}

	private void init() {
		ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);
		// Hides the header's other slots so only the back arrow and the title show.
		findViewById(R.id.left_tv).setVisibility(View.GONE);
		findViewById(R.id.head_img_right).setVisibility(View.GONE);
		findViewById(R.id.right_tv).setVisibility(View.GONE);
		findViewById(R.id.head_iv).setVisibility(View.GONE);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("更多设置");
		textV_banben = (TextView) findViewById(R.id.textv_banben_new);
		textV_banben.setText("版本号：" + ApplicationUtil.getLocalVersionCode(this));
		findViewById(R.id.help_set).setOnClickListener(this);
		findViewById(R.id.gengxin_new_set).setOnClickListener(this);
		findViewById(R.id.xiugaipass_set).setOnClickListener(this);
		findViewById(R.id.lianxi_new_set).setOnClickListener(this);
		findViewById(R.id.zhucexieyi_set).setOnClickListener(this);
		findViewById(R.id.gouwu_new_set).setOnClickListener(this);
		

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guanyu, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.help_set:
			// 使用帮助
			Bundle bundle_help = new Bundle();
			bundle_help.putString("url", WebSite.shiyon_help_new);
			bundle_help.putString("title", "使用帮助");
			// Only the help page passes title_is as true; the agreement page omits it.
			bundle_help.putBoolean("title_is", true);
			Intent web_help = new Intent();
			web_help.setClass(GuanyuActivity.this, MyWeiViewActivity.class);
			web_help.putExtras(bundle_help);
			startActivity(web_help);
			break;
		case R.id.gengxin_new_set:
			// 更新检测
			checkVersion(this, true);
			break;
		case R.id.xiugaipass_set:
			// 修改密码
			Intent toRegisterActivity1 = new Intent(this, RegisterActivity.class);
			Bundle  bundle1=new Bundle();
			// Password change reuses RegisterActivity and passes the int extra register set to 2.
			bundle1.putInt("register", 2);
			toRegisterActivity1.putExtras(bundle1);
			startActivity(toRegisterActivity1);
			break;
		case R.id.gouwu_new_set:
			Toast.makeText(this, "该功能升级中...", Toast.LENGTH_LONG).show();
			break;
		case R.id.lianxi_new_set:
			// 联系我们
			dialog();
			break;
		case R.id.zhucexieyi_set:
			// 注册协议
			Bundle  bundle_zhuce=new Bundle();
			bundle_zhuce.putString("url", WebSite.shiyon_xieyi_new);
			bundle_zhuce.putString("title","注册使用协议");
		
			Intent web_zhuce = new Intent();
			web_zhuce.setClass(GuanyuActivity.this, MyWeiViewActivity.class);
			web_zhuce.putExtras(bundle_zhuce);
			startActivity(web_zhuce);
			break;

		default:
			break;
		}
	}
	
	private   void   dialog() 
	{
		// The contact dialog is built with type 2 and gets its body afterwards through setContent.
		// Confirm dials the hotline with ACTION_CALL, which places the call directly, and cancel
		// does nothing.
		DialogUtil	dialog = new DialogUtil(this, "联系我们",
				2, new DialogUtil.OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						
						Intent   intent=new Intent();  
						intent.setAction(Intent.ACTION_CALL);      
						intent.setData(Uri.parse("tel:4000000000"));    
						startActivity(intent); 
					}

					@Override
					public void cancle() {

					}
				});
		TextView content = new TextView(this);
		content.setText("服务热线：4000000000");
		dialog.setContent(content);
	}

	
	@Override
	protected void checkVersion(final Context context, final Boolean isShowNo) {
		// The progress dialog exists only when isShowNo is true, and each dismiss below is guarded
		// by the same flag, so silent checks never touch pbDialog.
		if (isShowNo) {
			pbDialog = new ProgressDialog(context);
			pbDialog.setMessage("正在检查更新,请稍候...");
			pbDialog.setCancelable(false);
			pbDialog.show();
		}
		final UpdataAppParams params = new UpdataAppParams();
		// The version code is sent as a string, and the server decides whether an update exists.
		params.setVersion_code(ApplicationUtil.getLocalVersionCode(this)+"");
		RequestParam param = new RequestParam(WebSite.shengji_tishi_new , params,context,
				Constant.UPDATA_APP);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			private Shenji_data_info shenji_data_info;


			@Override
			public void onSuccess(Object result) {
				if (isShowNo) {
					pbDialog.dismiss();
				}
				// The cast assumes the response for this request is a Shenji_all_Info.
				Shenji_all_Info shenji_all_Info = (Shenji_all_Info) result;
				shenji_data_info = shenji_all_Info.getData();
				// An is_update of "0" means no update and is reported only for visible checks; "1"
				// shows the update dialog with type 2 and "2" with type 1; any other value does
				// nothing.
				if (shenji_data_info.getIs_update().equals("0")) {
					if (isShowNo) {
						DialogUtil dialog = new DialogUtil(context, "更新",
								1,
								new DialogUtil.OnCancleAndConfirmListener() {

									@Override
									public void confirm() {

									}

									@Override
									public void cancle() {

									}
								});
						TextView content = new TextView(context);
						content.setText("暂无更新");
						dialog.setContent(content);
					}

				} else if (shenji_data_info.getIs_update().equals("1")) {
					showUpdata(context, shenji_data_info, 2);
				} else if (shenji_data_info.getIs_update().equals("2")) {
					showUpdata(context, shenji_data_info, 1);
				}

			}

			@Override
			public void onFailure(String message) {
				// A failure only closes the progress dialog; no message is shown.
				if (isShowNo) {
					pbDialog.dismiss();
				}
			}
		});
	}
	
	
	// 软件升级提示
	private void showUpdata(final Context context,
			final Shenji_data_info info, int flag) {
		DialogUtil dialog = new DialogUtil(context, "更新", flag,
				new DialogUtil.OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						Intent intent = new Intent();
						// ACTION_VIEW on the server-supplied download URL hands the download to
						// whatever app handles that URI, usually the browser.
						intent.setData(Uri.parse(info.getDown_url()));
						intent.setAction(Intent.ACTION_VIEW);
						context.startActivity(intent);
					}

					@Override
					public void cancle() {

					}
				});
		TextView content = new TextView(context);
		// The server's version description becomes the dialog body.
		content.setText(info.getVersion_desc());
		dialog.setContent(content);
	}
	
	
}
