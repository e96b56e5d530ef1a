/*
 * Builds the wallet tab: a fragment that shows the user's balances, a rotating ad banner and a
 * grid of icon shortcuts, and opens the related screens. On first inflation initView reads the
 * user's id and status from SPConfig, starts the two balance requests (getMoney, getMoney_two),
 * and then getAD_Data loads the banner and chains into getpic for the icon images and labels.
 * Every request sends the stored id and stores or shows its results through shared fields that
 * onClick later reads to fill Intent extras. Profile status "1" unlocks the money screens, and the
 * receive-payment path asks the server through huoqumendian whether to show a fixed page, open an
 * application screen or fetch a payment code via up().
 */
package com.belviria.yinmazf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.imgutil.log;
import com.leon.commons.widget.MyAdGallery;
import com.belviria.yinmazf.activity.MyWeiViewActivity;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.ADInfo_two;
import com.belviria.yinmazf.info.AD_DataInfo;
import com.belviria.yinmazf.info.AD_DataInfo_two;
import com.belviria.yinmazf.info.FeedBack;
import com.belviria.yinmazf.info.Get_mendianmessage_Info;
import com.belviria.yinmazf.info.Get_qianbaomessage_Info;
import com.belviria.yinmazf.info.Get_qianbaomessage_two_Info;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.info.zhifubaodownInfo_two;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Despite its name this is a Fragment, and it is its own click listener for every view registered
 * in initView.
 */
public class QianbaoActivity extends Fragment implements View.OnClickListener {

	/**
	 * Inflated once and reused, so view state and the loaded data survive when the fragment's view
	 * is recreated.
	 */
	private View layout;
	/**
	 * Profile id from the stored login, sent as the type or paid field of every request below;
	 * status gates the money features in onClick.
	 */
	private String id;
	private String status;
	private ImageView imageV_qb_zhanghu;
	private ImageView imageV_qb_shoukuan;
	private ImageView imageV_qb_fenrun;
	private ImageView imageV_qb_daikuan;
	private ImageView imageV_qb_myshanghu;
	private TextView textV_zhanghu_yue;
	private TextView textV_leiji_shoukuan;
	private TextView textV_leiji_fenrun;
	private SPConfig spConfig;
	private TextView textV_ljshoukuan;
	private TextView textV_ljfenrun;
	private ImageView imageV_qb_jindong;
	private ImageView imageV_qb_xiechen;
	private ImageView imageV_qb_air;
	private TextView textV_daikuan;
	private TextView textV_jindong;
	private TextView textV_xiecheng;
	private TextView textV_air;
	/**
	 * Icon entries from getpic; null until that request succeeds, which the shortcut cases in
	 * onClick check before indexing.
	 */
	private ArrayList<AD_DataInfo_two> data;
	/**
	 * Banner entries from getAD_Data; the gallery click handler indexes into this list with the
	 * gallery's current position.
	 */
	ArrayList<AD_DataInfo> ad_list;
	private LinearLayout ad_linear;
	private ViewPager pager;
	private ArrayList<View> viewList;
	private int index;
	private int scrollwidth;
	private MyAdGallery ad_gallery;
	/**
	 * Filled by getMoney_two and only used as Intent extras in onClick.
	 */
	private String orderMoney;
	private String zong_leiji_dou_new;
	private String zong_yue_new;
	private String shouMoney;
	private String splitnum;
	private String upsplitter;
	private DialogUtil dialogUtil;
	/**
	 * Raw amount strings from getMoney, passed on as extras and parsed into the summed totals.
	 */
	private String collect_total;
	private String splitter_total;
	private String splitter_remain;
	private String yeepay_remain;
	private String yeepay_total;
	private ImageView img_top_default;

	boolean isnew;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflation, view setup and the first requests happen only when no layout is cached, so
		// returning to the tab does not reload the banner.
		if (layout == null) {
			layout = inflater.inflate(R.layout.activity_qianbao, null);
			initView();
			// Must run after initView, because the request sends the id that initView reads from
			// storage.
			getAD_Data();
		}
		// the cached layout may still be attached to a previous container
		ViewGroup parent = (ViewGroup) layout.getParent();
		if (parent != null) {
			parent.removeView(layout);
		}
		return layout;
	}

	// 获取 图标数据接口
	private void getpic() {

		FeedBack params = new FeedBack();
		params.setType(id);

		@SuppressWarnings("rawtypes")
		RequestParam param = new RequestParam(WebSite.qianbao_message_pic_new,
				params, getActivity(), Constant.GET_QIANBAO_MESSAGE_pic);

		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {

					@Override
					public void onSuccess(Object result) {
						ADInfo_two info_msg = (ADInfo_two) result;
						// Positions 0 to 7 map to the eight icon views in a fixed order, so the
						// response needs at least eight entries; entries 3, 5, 6 and 7 also supply
						// the text labels and the links opened in onClick.
						data = info_msg.getData();

						
						Img_headUtil.load_img_head_top(getActivity(),
								data.get(0).getPic_url(), imageV_qb_zhanghu);
						Img_headUtil.load_img_head_top(getActivity(),
								data.get(1).getPic_url(), imageV_qb_shoukuan);
						Img_headUtil.load_img_head_top(getActivity(),
								data.get(2).getPic_url(), imageV_qb_fenrun);
						Img_headUtil.load_img_head_top(getActivity(),
								data.get(3).getPic_url(), imageV_qb_daikuan);
						Img_headUtil.load_img_head_top(getActivity(),
								data.get(4).getPic_url(), imageV_qb_myshanghu);
						Img_headUtil.load_img_head_top(getActivity(),
								data.get(5).getPic_url(), imageV_qb_jindong);
						Img_headUtil.load_img_head_top(getActivity(),
								data.get(6).getPic_url(), imageV_qb_xiechen);
						Img_headUtil.load_img_head_top(getActivity(),
								data.get(7).getPic_url(), imageV_qb_air);

						textV_daikuan.setText(data.get(3).getRemark() + "");
						textV_jindong.setText(data.get(5).getRemark() + "");
						textV_xiecheng.setText(data.get(6).getRemark() + "");
						textV_air.setText(data.get(7).getRemark() + "");

					}

					@Override
					public void onFailure(String message) {
						Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
					}
				});
	}

	// 初次加载广告数据
	private void getAD_Data() {

		// Both callbacks dismiss this dialog, so it is created before the request starts.
		dialogUtil = new DialogUtil(getActivity());

		FeedBack params = new FeedBack();
		params.setType(id);

		@SuppressWarnings("rawtypes")
		RequestParam param = new RequestParam(WebSite.AD_URL, params,
				getActivity(), Constant.GET_AD);

		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {

					@Override
					public void onSuccess(Object result) {

						dialogUtil.dismiss();
						// GET_AD delivers a list of AD_DataInfo.
						ad_list = (ArrayList<AD_DataInfo>) result;

						// Rotates the ads every 2500 ms and draws the page indicator into
						// ad_linear with the on and off drawables.
						ad_gallery.start(getActivity(), ad_list, 2500,
								ad_linear, R.drawable.ad_gallery_on,
								R.drawable.ad_gallery_off);
						// The placeholder image is hidden only when ads arrive; on failure it
						// stays visible.
						img_top_default.setVisibility(View.GONE);

						// getpic is chained from both callbacks, so the icon request always
						// follows the ad request whatever its outcome.
						getpic();
					}

					@Override
					public void onFailure(String message) {

						dialogUtil.dismiss();
						
						
						getpic();
					}
				});

	}

	@Override
	public void onStart() {
		super.onStart();

	}

	private void initView() {

		ImageView imageV_fanhui = (ImageView) layout
				.findViewById(R.id.head_img_left);
		// The header's back image and both side texts are hidden; the side texts still get this
		// listener, but their ids have no case in onClick and fall to default.
		imageV_fanhui.setVisibility(View.GONE);

		TextView textV_left = (TextView) layout.findViewById(R.id.left_tv);
		textV_left.setText("升级规则");
		textV_left.setTextColor(getResources().getColor(R.color.green_new));
		textV_left.setVisibility(View.GONE);

		textV_left.setOnClickListener(this);

		TextView textV_right = (TextView) layout.findViewById(R.id.right_tv);
		textV_right.setText("消息");
		textV_right.setVisibility(View.GONE);
		textV_right.setOnClickListener(this);

		TextView textV_title = (TextView) layout
				.findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("钱包");

		textV_zhanghu_yue = (TextView) layout.findViewById(R.id.textv_zhanghu_yue);
		textV_leiji_shoukuan = (TextView) layout.findViewById(R.id.textv_leiji_shoukuan);
		textV_leiji_fenrun = (TextView) layout.findViewById(R.id.textv_leiji_fenrun);

		spConfig = SPConfig
				.getInstance(getActivity().getApplicationContext());
		// Assumes a logged-in user is stored: the user info, its data and its profile are
		// dereferenced without null checks.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();

		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		// id and status must be set here, before getMoney and getMoney_two below read id for their
		// requests.
		id = userinfo.getId();
		status = userinfo.getStatus();

		textV_ljshoukuan = (TextView) layout.findViewById(R.id.textV_ljshoukuan);
		textV_ljfenrun = (TextView) layout.findViewById(R.id.textV_ljfenrun);

		layout.findViewById(R.id.lay_zhanghu).setOnClickListener(this);
		// textV_ljchakan and textV_ljchakan2 have no case in onClick, so their clicks end in the
		// default branch.
		layout.findViewById(R.id.textV_ljchakan).setOnClickListener(this);
		layout.findViewById(R.id.textV_ljchakan2).setOnClickListener(this);
		layout.findViewById(R.id.textV_ljchakan_fenrun).setOnClickListener(this);
		layout.findViewById(R.id.lay_myshanghu).setOnClickListener(this);
		layout.findViewById(R.id.lay_shoukuan).setOnClickListener(this);
		layout.findViewById(R.id.lay_fenrun).setOnClickListener(this);
		layout.findViewById(R.id.lay_daikuan).setOnClickListener(this);
		layout.findViewById(R.id.lay_dazong).setOnClickListener(this);
		layout.findViewById(R.id.lay_jingdong).setOnClickListener(this);
		layout.findViewById(R.id.lay_xiechen).setOnClickListener(this);
		layout.findViewById(R.id.lay_new).setOnClickListener(this);
		layout.findViewById(R.id.image_shoukuan).setOnClickListener(this);

		imageV_qb_zhanghu = (ImageView) layout
				.findViewById(R.id.image_qb_zhanghu);
		imageV_qb_shoukuan = (ImageView) layout
				.findViewById(R.id.image_qb_shoukuan);
		imageV_qb_fenrun = (ImageView) layout
				.findViewById(R.id.image_qb_fenrun);
		imageV_qb_daikuan = (ImageView) layout
				.findViewById(R.id.image_qb_daikuan);
		imageV_qb_myshanghu = (ImageView) layout
				.findViewById(R.id.image_qb_myshanghu);
		imageV_qb_jindong = (ImageView) layout
				.findViewById(R.id.image_qb_jindong);
		imageV_qb_xiechen = (ImageView) layout
				.findViewById(R.id.image_qb_xiechen);
		imageV_qb_air = (ImageView) layout
				.findViewById(R.id.image_qb_air);
		
		textV_daikuan = (TextView) layout.findViewById(R.id.textv_qb_daikuan);
		textV_jindong = (TextView) layout.findViewById(R.id.textv_qb_jindong);
		textV_xiecheng = (TextView) layout.findViewById(R.id.textv_qb_xiecheng);
		textV_air = (TextView) layout.findViewById(R.id.textv_qb_air);
		
		ad_linear = (LinearLayout) layout.findViewById(R.id.linear_ad);
		ad_gallery = (MyAdGallery) layout.findViewById(R.id.gallery_ad);
		img_top_default = (ImageView) layout.findViewById(R.id.img_top_default);

		ad_gallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {

			@Override
			public void onItemClick(int curIndex) {
				String url = ad_list.get(curIndex).getPicurl().trim();
				if (!url.startsWith("http"))
					url = "http://" + url;

				Uri uri = Uri.parse(url);

				Intent intent = new Intent();
				intent.setData(uri);
				intent.setAction(Intent.ACTION_VIEW);
				// Hands the URL to any app that handles ACTION_VIEW for it.
				startActivity(intent);
			}
		});
		
		
		// getMoney runs here and again in onResume, so the first display sends that request twice.
		getMoney();

		
		getMoney_two();
	}
	
	// 获取钱数接口二
	private void getMoney_two() {
		FeedBack params = new FeedBack();
		params.setType(id);

		@SuppressWarnings("rawtypes")
		RequestParam param = new RequestParam(WebSite.qianbao_message_two_new,
				params, getActivity(), Constant.GET_QIANBAO_MESSAGE_two);

		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {

					@Override
					public void onSuccess(Object result) {
						Get_qianbaomessage_two_Info info_msg = (Get_qianbaomessage_two_Info) result;
						// Stored only for the extras in the lay_shoukuan and lay_fenrun cases;
						// nothing is shown on screen.
						orderMoney = info_msg.getData().getOrderMoney();
						shouMoney = info_msg.getData().getShouMoney();
						splitnum = info_msg.getData().getSplitnum();
						upsplitter = info_msg.getData().getUpsplitter();
						
						
					}

					@Override
					public void onFailure(String message) {
						Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the balances each time the fragment resumes, for example after returning from
		// a screen opened here.
		getMoney();
	}

	
	// 获取钱数接口
	private void getMoney() {
		FeedBack params = new FeedBack();
		params.setType(id);

		@SuppressWarnings("rawtypes")
		RequestParam param = new RequestParam(WebSite.qianbao_message_new,
				params, getActivity(), Constant.GET_QIANBAO_MESSAGE);

		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {

					@Override
					public void onSuccess(Object result) {
						Get_qianbaomessage_Info info_msg = (Get_qianbaomessage_Info) result;
						
						// Shown as the server sends it; no local formatting.
						textV_leiji_fenrun.setText(info_msg.getData().getSplitter_sum()+"");
						
						// Kept as strings so onClick can pass them on unchanged.
						splitter_total = info_msg.getData().getSplitter_total();
						collect_total = info_msg.getData().getCollect_total();
						splitter_remain = info_msg.getData().getSplitter_remain();
						yeepay_remain = info_msg.getData().getYeepay_remain();
						yeepay_total = info_msg.getData().getYeepay_total();
						
						// All four values must be numeric strings. Double.parseDouble throws on
						// null or non-numeric text, such as an empty total of an account without
						// quick-pay history; the two sums are then left unset, and the two text
						// fields below are still set.
						try {
						double splitter_total_dou = Double.parseDouble(splitter_total);
						double yeepay_total_dou = Double.parseDouble(yeepay_total); 
						// For example, splitter_total "12.5" and yeepay_total "3" give 15.5, which
						// the "0.00" format below turns into "15.50".
						double zong_leiji_dou = splitter_total_dou + yeepay_total_dou;
						
						double splitter_remain_dou = Double.parseDouble(splitter_remain);
						double yeepay_remain_dou = Double.parseDouble(yeepay_remain); 
						double zong_yue = splitter_remain_dou + yeepay_remain_dou;
					
						DecimalFormat df1 = new DecimalFormat("0.00");
						zong_leiji_dou_new = df1.format(zong_leiji_dou);
						zong_yue_new = df1.format(zong_yue);
						} catch (NumberFormatException | NullPointerException e) {
						}
						
						
						// These labels use the server's own sum fields, not the totals computed
						// above.
						textV_zhanghu_yue.setText(info_msg.getData().getRemain_sum()+"");	
						textV_leiji_shoukuan.setText(info_msg.getData().getCollection_sum()+"");
					}

					@Override
					public void onFailure(String message) {
						Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Created in huoqumendian just before up() is called; up's callbacks dismiss it, so up must
	 * not run before it is assigned.
	 */
	private DialogUtil dialogUtil_up;


	@Override
	public void onClick(View v) {

		// Each case assigns only the locals it uses; the rest stay null.
		Intent intent = null;
		Bundle bundle_messgae = null;
		Intent web_messgae = null;
		Bundle bundle_messgae_to_jidong = null;
		Intent web_messgae_to_jidong = null;

		Bundle bundle_messgae_to_xiechen = null;
		Intent web_messgae_to_xiechen = null;

		Bundle bundle_messgae_to_dazong = null;
		Intent web_messgae_to_dazong = null;

		Bundle bundle_messgae_to_xin = null;
		Intent web_messgae_to_xin = null;

		Intent toshanghu = null;
		
		
		switch (v.getId()) {

		case R.id.image_shoukuan://收款
					// Status "2", "3" and "4" each show a reason toast, "1" proceeds, and any
					// other value does nothing.
					if(status.equals("2")){
						
						Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
						
					}else if(status.equals("3")){
						
						Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
						
					}else if(status.equals("4")){
						
						Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
						
					}else if(status.equals("1")){
						
						 // The receive path does not open a screen directly; the server's answer
						 // in huoqumendian picks the next step.
						 huoqumendian();
					}
					
			break;

		case R.id.lay_zhanghu://账户余额
					if(status.equals("2")){
						
						Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
						
					}else if(status.equals("3")){
						
						Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
						
					}else if(status.equals("4")){
						
						Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
						
					}else if(status.equals("1")){

						intent = new Intent(getActivity(),
								Zhanghuyue_newActivity.class);
						// If the click comes before getMoney answers, these fields are null and
						// the extras carry the text "null", since null + "" yields "null".
						intent.putExtra("yuer", splitter_remain+"");
						// "fenrunlj" carries the split total here and for textV_ljchakan_fenrun.
						intent.putExtra("fenrunlj", splitter_total+"");
						intent.putExtra("yuer_kuaijie", yeepay_remain+"");
						intent.putExtra("fenrunlj_kuaijie", yeepay_total+"");
						startActivity(intent);

					}
					
			break;

		case R.id.lay_shoukuan://易宝二维码收款
				if(status.equals("2")){
					
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
					
				}else if(status.equals("3")){
					
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
					
				}else if(status.equals("4")){
					
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
					
				}else if(status.equals("1")){
					
					// Combines getMoney amounts with orderMoney from getMoney_two; either may
					// still be unset when clicked.
					intent = new Intent(getActivity(), Leiji_shoukuan_newActivity.class);
					intent.putExtra("yuer", splitter_remain+"");
					intent.putExtra("shoukuanlj", collect_total+"");
					intent.putExtra("yuer_kuaijie", yeepay_remain+"");
					intent.putExtra("fenrunlj_kuaijie", yeepay_total+"");
					intent.putExtra("erweima_shoukuan", orderMoney+"");
					startActivity(intent);
					
				}
			
			break;

		case R.id.lay_fenrun://二维码分润
			if(status.equals("2")){
				
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				
			}else if(status.equals("3")){
				
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
				
			}else if(status.equals("4")){
				
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
				
			}else if(status.equals("1")){
				
				
				 // Uses only values from getMoney_two.
				 intent = new Intent(getActivity(), Fenrun_leiji_newActivity.class);
				intent.putExtra("shoukuan_fenrun", shouMoney+"");
				intent.putExtra("shengji_fenrun", upsplitter+"");
				intent.putExtra("erweima_fenrun", splitnum+"");
				
				startActivity(intent);
				
			}
			
			
			
			break;

		case R.id.lay_daikuan://贷款
			// Opens only after getpic has succeeded; index 3 is the same entry whose icon and
			// label fill the loan tile.
			if (data != null) {
				bundle_messgae = new Bundle();
				bundle_messgae.putString("url", data.get(3).getPicurl());
				bundle_messgae.putString("title", data.get(3).getRemark());
				web_messgae = new Intent();
				web_messgae.setClass(getActivity(), MyWeiViewActivity.class);
				web_messgae.putExtras(bundle_messgae);
				startActivity(web_messgae);

			}
			break;

		case R.id.lay_dazong://大众点评
			
			// A fixed URL and title, not taken from the server data.
			bundle_messgae_to_dazong = new Bundle();
			bundle_messgae_to_dazong.putString("url", "http://www.dianping.com/");
			bundle_messgae_to_dazong.putString("title", "大众点评");
			web_messgae_to_dazong = new Intent();
			web_messgae_to_dazong.setClass(getActivity(), MyWeiViewActivity.class);
			web_messgae_to_dazong.putExtras(bundle_messgae_to_dazong);
			startActivity(web_messgae_to_dazong);
			break;

		case R.id.lay_myshanghu://我的商户
			
			// Opens without the status check the money cases use.
			toshanghu = new Intent(getActivity(), Myshanghu_newActivity.class);
			startActivity(toshanghu);
			break;

		case R.id.lay_jingdong://京东
			// Index 5 matches the icon and label set for this tile in getpic.
			if (data != null) {
				bundle_messgae_to_jidong = new Bundle();
				bundle_messgae_to_jidong.putString("url", data.get(5)
						.getPicurl());
				bundle_messgae_to_jidong.putString("title", data.get(5)
						.getRemark());
				web_messgae_to_jidong = new Intent();
				web_messgae_to_jidong.setClass(getActivity(),
						MyWeiViewActivity.class);
				web_messgae_to_jidong.putExtras(bundle_messgae_to_jidong);
				startActivity(web_messgae_to_jidong);

			}
			break;

		case R.id.lay_xiechen://携程
			// Index 6, as in getpic.
			if (data != null) {
				bundle_messgae_to_xiechen = new Bundle();
				bundle_messgae_to_xiechen.putString("url", data.get(6)
						.getPicurl());
				bundle_messgae_to_xiechen.putString("title", data.get(6)
						.getRemark());
				web_messgae_to_xiechen = new Intent();
				web_messgae_to_xiechen.setClass(getActivity(),
						MyWeiViewActivity.class);
				web_messgae_to_xiechen.putExtras(bundle_messgae_to_xiechen);
				startActivity(web_messgae_to_xiechen);

			}
			break;
			
		case R.id.lay_new:

			// Index 7, as in getpic.
			if (data != null) {
				bundle_messgae_to_xin = new Bundle();
				bundle_messgae_to_xin.putString("url", data.get(7)
						.getPicurl());
				bundle_messgae_to_xin.putString("title", data.get(7)
						.getRemark());
				web_messgae_to_xin = new Intent();
				web_messgae_to_xin.setClass(getActivity(),
						MyWeiViewActivity.class);
				web_messgae_to_xin.putExtras(bundle_messgae_to_xin);
				startActivity(web_messgae_to_xin);

			}
			
			
    		break;
		case R.id.textV_ljchakan_fenrun://累计返润
			// Same status gating as the other money cases; opens the split withdrawal screen with
			// the remaining and total split amounts.
			if(status.equals("2")){
				
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				
			}else if(status.equals("3")){
				
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
				
			}else if(status.equals("4")){
				
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
				
			}else if(status.equals("1")){

				intent = new Intent(getActivity(),
						FenruntixianActivity.class);
				intent.putExtra("yuer", splitter_remain+"");
				intent.putExtra("fenrunlj", splitter_total+"");
				startActivity(intent);

			}

			break;

		default:
			break;
		}
	}
	
	private void huoqumendian() {
		FeedBack params = new FeedBack();
		params.setType(id);

		@SuppressWarnings("rawtypes")
		RequestParam param = new RequestParam(WebSite.huoqu_mendian_static,
				params, getActivity(), Constant.GET_MENDIAN_STATIC);

		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {
					private String web_url;

					@Override
					public void onSuccess(Object result) {
						Get_mendianmessage_Info info_mendian = (Get_mendianmessage_Info) result;
						
						// is_fix picks the branch: "1" opens the fixed URL, "2" opens the
						// application screen, "0" shows a trial-state toast, "3" fetches a payment
						// code, and any other value does nothing.
						String is_fix = info_mendian.getData().getIs_fix();
						
						
						
						

						if(is_fix.equals("1")){
							web_url = info_mendian.getData().getFixUrl();

							log.e("#######" + web_url);
							Intent intent = new Intent(getActivity(),
									MendianerweiActivity.class);
							intent.putExtra("web_url", web_url);
							startActivity(intent);
							log.e("%%%%%%%%%%%%%%" + web_url);
							
						}else if(is_fix.equals("2")){

							Intent togudingsq = new Intent(getActivity(), GudingsqActivity.class);
							startActivity(togudingsq);
							
						}else if(is_fix.equals("0")){
							
							Toast.makeText(getActivity(), "当前为体验状态，无法使用该功能", Toast.LENGTH_LONG).show();
							
						}else if(is_fix.equals("3")){
							
							// The dialog must exist before up() starts, because both of up's
							// callbacks dismiss it.
							dialogUtil_up =new DialogUtil(getActivity());						
				    		up();
							
						}
						
						
	
					}

					@Override
					public void onFailure(String message) {
						Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	// 获取易宝支付二维码
	
	private void up() {

		Order_baseInfo params = new Order_baseInfo();
		// The profile id travels in the paid field here, unlike the other requests, which use
		// type.
		params.setPaid(id);

		@SuppressWarnings("rawtypes")
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new_up,
				params, getActivity(), Constant.ORDER_MONEY_UP_two);

		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {

					private String message_first;

					@Override
					public void onSuccess(Object result) {

						dialogUtil_up.dismiss();

						// Passed as type_input so ZhifuerweiActivity receives the constant "1" for
						// this entry path.
						String type ="1";
						
						zhifubaodownInfo_two zhifubao_Info = (zhifubaodownInfo_two) result;

						// The code URL and amount from the response are handed to the display
						// screen as string extras.
						String web_url = zhifubao_Info.getData().getCode_url();
						String money = zhifubao_Info.getData().getPay_money();

						log.e("*********" + web_url);
						Intent intent = new Intent(getActivity(),
								ZhifuerweiActivity.class);
						
						intent.putExtra("web_url", web_url);
						intent.putExtra("money", money);
						intent.putExtra("type_input",type);
						startActivity(intent);
						log.e("%%%%%%%%%%%%%%" + web_url);

					}

					@Override
					public void onFailure(String message) {
						// Dismissed on failure as well, so the dialog is closed on both outcomes.
						dialogUtil_up.dismiss();
						Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
					}
				});
	}

}
