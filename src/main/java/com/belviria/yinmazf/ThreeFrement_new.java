/*
 * Builds a personal-center screen from the logged-in user's profile held by SPConfig and routes
 * each tapped row to another screen, a web page, a dialog or an update check. onCreateView
 * inflates the layout and runs initView, which wires click listeners, hides several header widgets
 * and the collapsible bill rows, and fills the level and rate labels. onResume reads the same
 * profile again to refresh those labels and the head image, so initView must have bound the views
 * first. getMessage copies the profile status into the static status field, and onClick reads it
 * to decide whether the QR-code screens may open. checkVersion sends the local version code
 * through Connect and shows an update dialog based on the reply.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.imgutil.log;
import com.leon.commons.util.ApplicationUtil;
import com.belviria.yinmazf.activity.LoginActivity;
import com.belviria.yinmazf.activity.MyWeiViewActivity;
import com.belviria.yinmazf.activity.PersonalInformationActivity;
import com.belviria.yinmazf.activity.RegisterActivity;
import com.belviria.yinmazf.activity.SecondActivity;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.PushMessage;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.Shenji_all_Info;
import com.belviria.yinmazf.info.Shenji_data_info;
import com.belviria.yinmazf.info.ShopInfo;
import com.belviria.yinmazf.info.UpdataAppParams;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.List;

public class ThreeFrement_new extends Fragment implements
		View.OnClickListener{
	/**
	 * Root view inflated in onCreateView; every findViewById lookup in initView goes through it.
	 */
	private View layout;
	private TextView textV_dj;
	private TextView textV_fl;
	
	private DialogUtil dialogUtil;
	
	private RelativeLayout view_tijie,view_weixin,layout_tishi;
	private TextView textV_mssj,textV_tishi,textV_cuowu,textV_banben;
	private View line1,line2;
	private View view_tishi;
	/**
	 * True while the two bill rows and their divider lines are collapsed; tijie_dao_set flips it,
	 * and both bill rows reset it to true before navigating away.
	 */
	private Boolean canopen = true;
	
	private User_profile userinfo;
	private SPConfig spConfig;
	
	/**
	 * Static, so it holds the last status read by getMessage and is shared across instances;
	 * onClick calls equals on it, so getMessage must have run before any gated row is tapped.
	 */
	public static String status;
	
	private String name;
	private String level_id;
	private int level_id_int;
	private String own_rate;
	private String id,head_img;
	
	private List<PushMessage> list;
	private ProgressDialog pbDialog;
	
	private ShopInfo shopInfo = null;
	private Dialog dialog;
	private Dialog editShop_dialog;
	private String new_num;
	
	private ImageView image_head;
	
	private ImageView img_head;
	
	public static Activity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is inflated with no parent, so its root layout params are not resolved
		// against the container.
		layout = inflater.inflate(R.layout.activity_three_frement_new, null);
		initView();
		return layout;
	}
	
	@Override
	public void onPause(){
		super.onPause();
		log.e("__________________");
	}
	/**
	 * Runs after onCreateView, so the label views set up in initView already exist here.
	 */
	@Override
	public void onResume(){
		super.onResume();
		log.e("++++++++++++++++++=");
		//读取用户资料
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		userinfo = data.getProfile();
		id = userinfo.getId();
		name = userinfo.getLevel().getName(); 
		own_rate = userinfo.getLevel().getOwn_rate();
		head_img = userinfo.getLevel().getHead_img();
		// Only this method loads the head image; initView fills the text labels but leaves
		// image_head unset.
		Img_headUtil.load_img_head_top(getActivity(), head_img, image_head);//圆形图像处理
		level_id = userinfo.getLevel().getLevel();//获取等级代码就行判断
		// Integer.parseInt throws NumberFormatException if the stored level is not a whole number,
		// and Double.parseDouble on the next line does the same for a non-numeric rate.
		level_id_int = Integer.parseInt(level_id);
		double own_rate_new = convert(Double.parseDouble(own_rate));
		
		textV_dj.setText("当前等级："+name);
		// Levels 6 and below show the rounded rate, e.g. own_rate "0.386" becomes 0.39 and the
		// label reads the rate text followed by "0.39% (T+0)"; higher levels hide the label.
		if (level_id_int <= 6) {
			textV_fl.setVisibility(View.VISIBLE);
			textV_fl.setText("收款汇率" + own_rate_new + "% (T+0)");
		}else {
			textV_fl.setVisibility(View.GONE);
		}
		
		getMessage();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 200 is handled, and only request code 10, which the platform and
		// project-description web pages are started with, leads to the System.gc call.
		if (resultCode == 200) {
			Bundle bundle = data.getExtras();
			switch (requestCode) {
			case 10:
				System.gc();
				break;
			}
		}
	}
	
	private void initView() {
		// 头部布局
		ImageView left = (ImageView) layout.findViewById(R.id.head_img_left_my);
		// The left header icon is hidden but still gets this fragment as its listener; onClick has
		// no case for its id, so a click would do nothing.
		left.setVisibility(View.GONE);
		left.setOnClickListener(this);
		layout.findViewById(R.id.left_tv_my).setVisibility(View.GONE);
		layout.findViewById(R.id.head_img_right_my).setVisibility(View.GONE);
		layout.findViewById(R.id.right_tv_my).setVisibility(View.GONE);

		layout.findViewById(R.id.head_iv_my).setVisibility(View.GONE);

		TextView head_title = (TextView) layout.findViewById(R.id.head_text_title_my);
		head_title.setVisibility(View.VISIBLE);
		head_title.setText("个人中心");
		// The right header text gets a label and a listener but stays hidden, so its right_tv_my
		// branch in onClick runs only if the view is made visible.
		TextView right = (TextView) layout.findViewById(R.id.right_tv_my);
		right.setVisibility(View.GONE);
		right.setText("我的二维码");
		right.setOnClickListener(this);

		textV_banben = (TextView) layout.findViewById(R.id.textV_banben);
		// Relies on getVersionName, which reads versionName from the PackageInfo that
		// getPackageInfo returns.
		textV_banben.setText("当前版本v "+ThreeFrement_new.getVersionName(getActivity()));
		
		layout.findViewById(R.id.erweima_set).setOnClickListener(this);
		layout.findViewById(R.id.pingtai_set).setOnClickListener(this);//云平台
		layout.findViewById(R.id.ziliao_set).setOnClickListener(this);//个人资料
		layout.findViewById(R.id.myshanghu_new_set).setOnClickListener(this);//我的商户
		
		layout_tishi = (RelativeLayout) layout.findViewById(R.id.layout_tishi);
		// The notice bar starts hidden; getMessage hides it again for statuses 1, 2 and 3 and
		// leaves it as it is for the others.
		layout_tishi.setVisibility(View.GONE);
		textV_cuowu = (TextView) layout.findViewById(R.id.textv_tishicuowu);
		//账单
		view_tijie = (RelativeLayout) layout.findViewById(R.id.tijie_set);
		view_tijie.setOnClickListener(this);
		// The bill row and the local-bill row with their divider lines start hidden, matching
		// canopen starting as true.
		view_tijie.setVisibility(View.GONE);
		line1 =  layout.findViewById(R.id.lay_xian);
		line1.setVisibility(View.GONE);
		//本地账单
		view_weixin = (RelativeLayout) layout.findViewById(R.id.zhangdan_weixin_set);
		view_weixin.setOnClickListener(this);
		view_weixin.setVisibility(View.GONE);
		line2 =  layout.findViewById(R.id.lay_xian2);
		line2.setVisibility(View.GONE);
		
		
		layout.findViewById(R.id.erweima_set).setOnClickListener(this);//二维码
		layout.findViewById(R.id.yijian_new_set).setOnClickListener(this);//检测更新
		layout.findViewById(R.id.tongzhi_set).setOnClickListener(this);//通知中心
		layout.findViewById(R.id.message_new_set).setOnClickListener(this);//消息
		layout.findViewById(R.id.daikuan_set).setOnClickListener(this);//消息
		layout.findViewById(R.id.jiesao_set).setOnClickListener(this);//联系我们
		layout.findViewById(R.id.shezhi_new_set).setOnClickListener(this);//项目说明
		layout.findViewById(R.id.daikuan_new_set).setOnClickListener(this);//我要贷款
		layout.findViewById(R.id.tijie_dao_set).setOnClickListener(this);//显示隐藏
		layout.findViewById(R.id.ruanwen_new_set).setOnClickListener(this);
		layout.findViewById(R.id.xiugaipass_set).setOnClickListener(this);//修改密码
		layout.findViewById(R.id.lianxi_new_set).setOnClickListener(this);//客服热线
		layout.findViewById(R.id.zhucexieyi_set).setOnClickListener(this);//注册协议
		
		textV_tishi = (TextView) layout.findViewById(R.id.textV_shiming);
		layout.findViewById(R.id.exict_ll).setOnClickListener(this);
		textV_dj = (TextView) layout.findViewById(R.id.textv_set_dj);
		textV_fl = (TextView) layout.findViewById(R.id.textv_set_fl);
		image_head = (ImageView) layout.findViewById(R.id.imageV_dj_log);
		//读取用户资料
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		userinfo = data.getProfile();
		id = userinfo.getId();
		name = userinfo.getLevel().getName(); 
		own_rate = userinfo.getLevel().getOwn_rate();
		head_img = userinfo.getLevel().getHead_img();
		level_id = userinfo.getLevel().getLevel();//获取等级代码就行判断
		level_id_int = Integer.parseInt(level_id);
		double own_rate_new = convert(Double.parseDouble(own_rate));
		
		textV_dj.setText("当前等级："+name);
		if (level_id_int <= 6) {
			textV_fl.setVisibility(View.VISIBLE);
			textV_fl.setText("收款汇率" + own_rate_new + "% (T+0)");
		}else {
			textV_fl.setVisibility(View.GONE);
		}
		
		getMessage();
	}
	
	// 保留两位小数
	private static double convert(double value){
	    // Scales by 100, rounds to the nearest whole number and scales back, e.g. 0.3867 gives
	    // 38.67, rounds to 39 and returns 0.39.
	    long l1 = Math.round(value * 100);
	    double ret = (double) l1 / 100.0;
	    return ret;
	}
	
	
	/*
	* [获得应用程序的版本名称]
	*/
	public static String getVersionName(Context context) {
	  return getPackageInfo(context).versionName;
	}
	
	/*
	* [获得应用程序的版本号]
	*/
	public static int getVersionCode(Context context) {
	  return getPackageInfo(context).versionCode;
	}
	
	private static PackageInfo getPackageInfo(Context context) {
	  // If the lookup throws, the exception is printed and pi is still null when it is returned.
	  PackageInfo pi = null;
	 
	  try {
	    PackageManager pm = context.getPackageManager();
	    // Looks up this app's own package by name; GET_CONFIGURATIONS only adds configuration
	    // data, and versionName and versionCode are present either way.
	    pi = pm.getPackageInfo(context.getPackageName(),
	     PackageManager.GET_CONFIGURATIONS);
	 
	    return pi;
	  } catch (Exception e) {
	    e.printStackTrace();
	  }
	 
	  return pi;
	}
	
	//查询认证状态
	private void getMessage() {
		
		//个人资料完善的判断
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		userinfo = data.getProfile();
		log.e("###"+userinfo.getStatus());
		status = userinfo.getStatus();
		
		// Status "3", "1" and "2" each set a label and hide the notice bar; "4" and "-1" set only
		// a label, and any other value leaves the label unchanged.
		if(status.equals("3")){
			textV_tishi.setText(" (待审核)");
			layout_tishi.setVisibility(View.GONE);
		}else if(status.equals("1")){
			textV_tishi.setText(" (已开通)");
			layout_tishi.setVisibility(View.GONE);
		}else if(status.equals("2")){
			textV_tishi.setText(" (资料未完善)");
			layout_tishi.setVisibility(View.GONE);
		}else if(status.equals("4")){
			textV_tishi.setText(" (注册失败)");
		}else if(status.equals("-1")){
			textV_tishi.setText(" (冻结)");
		}
	}
	
	private void dialog_tishi() {
		// Prompt shown when a gated row is tapped with status "2"; confirming opens
		// PersonalInformationActivity, and cancel does nothing.
		DialogUtil dialog = new DialogUtil(getActivity(), "提示", 2,
				new DialogUtil.OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						Intent toPersonActivity = new Intent(getActivity(),PersonalInformationActivity.class);//实名认证
						startActivity(toPersonActivity);
					}

					@Override
					public void cancle() {
					}

				});
		TextView content = new TextView(getActivity());
		content.setText("请先实名认证！");
		dialog.setContent(content);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exict_ll://退出账号
			ExitDialog();
			break;
		case R.id.right_tv_my:
			// Status gating shared with erweima_set: "2" shows a toast and the verification
			// prompt, "3" and "4" show only a toast, "1" opens the QR screen, and any other status
			// such as "-1" does nothing.
			if (status.equals("2")) {
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				dialog_tishi();
			} else if (status.equals("3")) {
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
			} else if (status.equals("4")) {
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
			} else if (status.equals("1")) {// 审核通过
				Intent toQRintent = new Intent();
				toQRintent.setClass(getActivity(), ErweimaActivity.class);
				startActivity(toQRintent);
			}

			break;
		case R.id.xiugaipass_set://修改密码
			Intent toRegisterActivity1 = new Intent(getActivity(),RegisterActivity.class);
			Bundle bundle1 = new Bundle();
			// The extra register = 2 is what RegisterActivity receives from this row; registration
			// itself is not started from here.
			bundle1.putInt("register", 2);
			toRegisterActivity1.putExtras(bundle1);
			startActivity(toRegisterActivity1);
			break;
		case R.id.lianxi_new_set:
			dialog();
			break;
		case R.id.zhucexieyi_set://注册协议
			Bundle bundle_zhuce = new Bundle();
			// Web rows pass a url and a title in a Bundle to MyWeiViewActivity, which presumably
			// shows that page under that title.
			bundle_zhuce.putString("url", WebSite.zhuce_xieyi_new);
			bundle_zhuce.putString("title", "注册使用协议");
			Intent web_zhuce = new Intent();
			web_zhuce.setClass(getActivity(), MyWeiViewActivity.class);
			web_zhuce.putExtras(bundle_zhuce);
			startActivity(web_zhuce);
			break;
		case R.id.pingtai_set://OEM云平台
			Bundle bundle_pingtai = new Bundle();
			bundle_pingtai.putString("url", "http://h5.eqxiu.com/s/0Bu0NwUE");
			bundle_pingtai.putString("title", "OEM云平台");
			Intent web_pingtai = new Intent();
			web_pingtai.setClass(getActivity(), MyWeiViewActivity.class);
			web_pingtai.putExtras(bundle_pingtai);
			// Started with request code 10 so that its result reaches the System.gc branch in
			// onActivityResult.
			startActivityForResult(web_pingtai, 10);
			break;
		case R.id.ziliao_set://个人资料
			Intent toPersonActivity = new Intent(getActivity(),PersonalInformationActivity.class);//实名认证
			startActivity(toPersonActivity);
			break;
		case R.id.erweima_set:
			if (status.equals("2")) {
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				dialog_tishi();
			} else if (status.equals("3")) {
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
			} else if (status.equals("4")) {
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
			} else if (status.equals("1")) {// 审核通过
				Intent toQRintent = new Intent();
				// Same gating as right_tv_my, but this row opens ErweimaActivity_two rather than
				// ErweimaActivity.
				toQRintent.setClass(getActivity(), ErweimaActivity_two.class);
				startActivity(toQRintent);
			}
			break;
		case R.id.message_new_set://消息
			Intent tomessageActivity = new Intent(getActivity(),
					Message_newActivity.class);
			startActivity(tomessageActivity);
			break;
		case R.id.daikuan_new_set://我要贷款
			Bundle bundle_messgae = new Bundle();
			bundle_messgae.putString("url", "http://ios.wecash.net/wep/simple_h5.html?version=h5&channelId=CHANNEL_ID&channelCode=CHANNEL_CODE");
			bundle_messgae.putString("title", "我要贷款");
			Intent web_messgae = new Intent();
			web_messgae.setClass(getActivity(), MyWeiViewActivity.class);
			web_messgae.putExtras(bundle_messgae);
			startActivity(web_messgae);
			break;
		case R.id.tijie_dao_set:
			// First tap shows both bill rows and their lines and clears canopen; the next tap
			// hides them and sets it back.
			if (canopen) {
				canopen = false;
				
				view_tijie.setVisibility(View.VISIBLE);
				line1.setVisibility(View.VISIBLE);
				view_weixin.setVisibility(View.VISIBLE);
				line2.setVisibility(View.VISIBLE);
				
			}else{
				canopen = true;
				
				view_tijie.setVisibility(View.GONE);
				line1.setVisibility(View.GONE);
				view_weixin.setVisibility(View.GONE);
				line2.setVisibility(View.GONE);
			}
			break;
		case R.id.tijie_set:
			// Collapses the section and resets canopen before leaving, so the section is closed
			// when the user returns.
			canopen = true;
			view_tijie.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			view_weixin.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			
			Bundle bundle_tijie = new Bundle();
			// The user id is put inside the bill URL, e.g. id "57" gives WebSite.zhangdan_new
			// followed by "57/type/2"; title_is is passed only for this page.
			bundle_tijie.putString("url", WebSite.zhangdan_new+id+"/type/2");
			bundle_tijie.putString("title", "账单");
			bundle_tijie.putBoolean("title_is", true);
			Intent web_tijie = new Intent();
			web_tijie.setClass(getActivity(), MyWeiViewActivity.class);
			web_tijie.putExtras(bundle_tijie);
			startActivity(web_tijie);
			break;
		case R.id.zhangdan_weixin_set:
			canopen = true;
			view_tijie.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			view_weixin.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			
			Intent tozhangdanActivity = new Intent(getActivity(),ZhangdanActivity.class);
			startActivity(tozhangdanActivity);
			break;
		case R.id.daikuan_set://消息信息
			Intent toMessageActivity = new Intent(getActivity(),Message_newActivity.class);
			startActivity(toMessageActivity);
			break;
		case R.id.myshanghu_new_set:
			Intent toshanghu = new Intent(getActivity(),Myshanghu_newActivity.class);
			startActivity(toshanghu);
			break;
		case R.id.tongzhi_set://通知中心
			Intent toMessageCenterActivity = new Intent(getActivity(),Message_newActivity.class);
			startActivity(toMessageCenterActivity);
			break;
		case R.id.yijian_new_set://检测更新
			// Passing true shows the progress dialog and also the "no update" dialog.
			checkVersion(getActivity(), true);
			break;
		case R.id.jiesao_set://联系我们
			Toast.makeText(getActivity(), "联系我们", Toast.LENGTH_LONG).show();
			Intent tolianxiActivity = new Intent(getActivity(),LianxiActivity.class);
			startActivity(tolianxiActivity);
			break;
		case R.id.ruanwen_new_set://软文
			// Hands the short link to whatever app handles ACTION_VIEW for that URI, usually a
			// browser, rather than to MyWeiViewActivity.
			Uri uri = Uri.parse("http://t.cn/Ry7ClLz");
			Intent intent = new Intent();
			intent.setData(uri);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
			break;
		case R.id.shezhi_new_set://项目说明
			Bundle bundle_jiesao = new Bundle();
			bundle_jiesao.putString("url", "http://h5.eqxiu.com/s/831L5EO9");
			bundle_jiesao.putString("title", "项目说明");
			Intent web_jiesao = new Intent();
			web_jiesao.setClass(getActivity(), MyWeiViewActivity.class);
			web_jiesao.putExtras(bundle_jiesao);
			startActivityForResult(web_jiesao, 10);
			break;
		}
	}
	private void dialog() {
		// 自定义提示框
		DialogUtil dialog = new DialogUtil(getActivity(), "联系我们", 2,
				new DialogUtil.OnCancleAndConfirmListener() {
					@Override
					public void confirm() {
						Intent intent = new Intent();
						// ACTION_CALL dials the fixed hotline at once, without the dialer screen
						// in between, and Android needs the CALL_PHONE permission for it.
						intent.setAction(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:4000000000"));
						startActivity(intent);
					}
					@Override
					public void cancle() {
					}
				});
		TextView content = new TextView(getActivity());
		content.setText("服务热线：4000000000");
		dialog.setContent(content);
	}
 
	/**
	 * 退出账号提示框
	 */
	protected void ExitDialog() {
		// 自定义提示框
		dialogUtil = new DialogUtil(getActivity(), "退出账号", 2,
				new DialogUtil.OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						//退出应用程序在第二个页面
						SecondActivity.activity.finish();
						LoginActivity.activity.finish();
					}

					@Override
					public void cancle() {
					}

				});
		TextView content = new TextView(getActivity());
		content.setText("确定退出吗？");
		dialogUtil.setContent(content);
	}
	
	
	// 空实现
	private void startActivityForResult(FragmentActivity fragmentActivity,
			int i) {
		
	}

	// apk更新版本
	protected void checkVersion(final Context context, Boolean isShowNo) {
		// The progress dialog cannot be cancelled, so it stays up until onSuccess or onFailure
		// dismisses it through the shared pbDialog field.
		if (isShowNo) {
			// 显示检查更新进度条
			pbDialog = new ProgressDialog(context);
			pbDialog.setMessage("正在检查更新,请稍候...");
			pbDialog.setCancelable(false);
			pbDialog.show();
		}
		
		UpdataAppParams params = new UpdataAppParams();
		// The local version code is sent as a string, and the server reply decides whether an
		// update exists.
		params.setVersion_code(ApplicationUtil.getLocalVersionCode(getActivity()) + "");
		RequestParam param = new RequestParam(WebSite.shengji_tishi_new,
				params, context, Constant.UPDATA_APP);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			// 版本升级数据
			private Shenji_data_info shenji_data_info;

			@Override
			public void onSuccess(Object result) {
				if (isShowNo) {
					// 关闭更新进度条
					pbDialog.dismiss();
				}

				// The result is cast to Shenji_all_Info, which assumes Connect parsed the reply
				// for Constant.UPDATA_APP into that type.
				Shenji_all_Info shenji_all_Info = (Shenji_all_Info) result;
				shenji_data_info = shenji_all_Info.getData();
				// is_update "0" means no update and only shows a dialog when isShowNo is true; "1"
				// and "2" always show the update dialog, passing 2 and 1 as its type argument; any
				// other value shows nothing.
				if (shenji_data_info.getIs_update().equals("0")) {// 是否升级标志，无需更新
					if (isShowNo) {
						// 显示无需更新消息提示框
						DialogUtil dialog = new DialogUtil(context, "更新", 1,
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
				// On failure only the progress dialog is dismissed, and the user sees no message.
				if (isShowNo) {
					// 关闭更新进度条
					pbDialog.dismiss();
				}
			}
		});
	}
	
	private void showUpdata(final Context context, final Shenji_data_info info,
			int flag){
		// flag goes unchanged as DialogUtil's third argument, the same slot other dialogs here
		// fill with 1 or 2.
		DialogUtil dialog = new DialogUtil(context, "更新", flag,
				new DialogUtil.OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						Intent intent = new Intent();
						// Confirming opens the download URL from the reply with ACTION_VIEW,
						// started from the passed context rather than from the fragment.
						intent.setData(Uri.parse(info.getDown_url()));
						intent.setAction(Intent.ACTION_VIEW);
						context.startActivity(intent);
					}

					@Override
					public void cancle() {
					}

				});
		TextView content = new TextView(context);
		content.setText(info.getVersion_desc());
		dialog.setContent(content);
	}
	
}
