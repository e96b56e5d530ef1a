/*
 * Builds the upgrade tab once per fragment instance and keeps it. initView reads the stored login
 * profile (id, level, fees, share links) and calls getDengji. getDengji fetches the level list,
 * fills the three tab titles, stores each level's payment list and the next-level target, then
 * bounces the pager through sleep() so onPageSelected fills the pages. onResume re-reads the level
 * and starts xuyaosj and zidongsj. A positive answer leads to check() or login(), and login saves
 * the new profile and refreshes the header before showing a message dialog. Paid upgrades go from
 * the lay_sj click through dialog_new_sj or dialog_new_sj_two into up, up_dian_one or
 * up_laoban_one, all dispatched by the single onClick.
 */
package com.belviria.yinmazf;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.belviria.yinmazf.activity.LoginActivity;
import com.belviria.yinmazf.activity.PersonalInformationActivity;
import com.belviria.yinmazf.appconfig.AppConfig;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.FeedBack;
import com.belviria.yinmazf.info.Get_dj_listDataInfo;
import com.belviria.yinmazf.info.Get_dj_list_payeInfo;
import com.belviria.yinmazf.info.Get_messagedengjixin_Info;
import com.belviria.yinmazf.info.Get_yuangongZT_Info;
import com.belviria.yinmazf.info.Get_zidong_xuyao_Info;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.RegisterInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.Shengji_old;
import com.belviria.yinmazf.info.Shengji_up_Info;
import com.belviria.yinmazf.info.Upgrade;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.info.Yuangongzt_Del;
import com.belviria.yinmazf.info.zhifubaodownInfo;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;
import com.belviria.yinmazf.util.ShareUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Upgrade screen fragment. It shows the user's level and a three-page pager with each level's
 * payment rates, and it runs the paid and automatic upgrade flows. It implements IUiListener to
 * report QQ share results.
 */
@SuppressLint("ResourceAsColor")
public class Shengji_xiugaiActivity extends Fragment  implements View.OnClickListener,IUiListener {


	private LinearLayout textV_tuigong;
	private LinearLayout textV_czsj;
	private TextView textV_flts;
	private TextView textV_dj;
	private TextView textV_skfl;
	private TextView textV_one;
	private TextView textV_two;
	private TextView textV_three;
	private TextView textV_zhifubaozhifu1;
	private TextView textV_zhifubaozhifu2;
	private TextView textV_zhifubaozhifu3;
	private TextView textV_weixinzhifu1;
	private TextView textV_weixinzhifu2;
	private TextView textV_weixinzhifu3;
	private TextView textV_wukazhifu1;
	private TextView textV_wukazhifu2;
	private TextView textV_wukazhifu3;
	private TextView textV_feiyonfj1;
	private TextView textV_feiyonfj2;
	private TextView textV_feiyonfj3;
	private TextView textV_feiyonfj4;
	private TextView textV_title1;
	private TextView textV_title2;
	private TextView textV_title3;
	private TextView textv_sj_one_zi;
	private TextView textv_sj_two_zi;
	private TextView textV_sj_two_zi2;
	private Button but_left;
	private Button but_right;
	private ListView listView;
	private String accessToken_xin;
	private ImageView imageV_dj;
	private View layout;
	private Tencent mTencent;
	private ImageView imageV_top;
	private String head_img;
	private TextView textV_dj_two;
	private String url_fengxiang;
	/**
	 * Own rate of the current level as a string. initView and login parse it with
	 * Double.parseDouble, so a non-numeric value throws there.
	 */
	private String own_rate;
	private ImgAsync_List mImgAsync_List;
	private String mobile;
	private SPConfig spConfig;
	private String url_pig;
	private String recommended;
	private String recommended_que;
	private TextView textV_dj_to;
	private String id;
	/**
	 * Current level as a string such as "1", "2" or "3". It is compared with equals for branching
	 * and parsed with Integer.parseInt for the top-level test.
	 */
	private String level_id;
	/**
	 * Upgrade target taken from the entry after the current level in data_dj. check() sends it and
	 * sets it back to null, and zidongsj calls check only while it is non-null.
	 */
	private String level_to;
	private String name_two;
	private String name_three;
	private String name_sj;
	private String own_sj;
	/**
	 * Level list from the last getDengji response. It stays null until that response arrives, and
	 * login's next-level lookup reuses it.
	 */
	private ArrayList<Get_dj_listDataInfo> data_dj;
	private String status;
	private TextView textV_dz_num;
	private TextView textV_yg_num;
	private TextView textV_lb_num;
	private TextView textV_red;
	/**
	 * One third of the screen width in pixels. This is the width of each tab and of the red
	 * underline.
	 */
	private int scrollwidth;
	/**
	 * X offset where the last underline animation ended, used as the start of the next one.
	 */
	private int mLastX;
	/**
	 * Selected tab, 0 to 2. changge multiplies it by scrollwidth, so it must be set before changge
	 * runs.
	 */
	private int index;
	boolean isnew;
	private DialogUtil dialogUtil;
	private String ts;
	private Handler handler2;
	public boolean tishi=true;
	private String fee_clerk_boss;
	private String fee_clerk_manager;
	private String fee_manager_boss;
	private String id_Le;
	private String upgrade_boss_id;
	private String upgrade_manager_id;
	private String upgrade_img;
	/**
	 * Payment entries for the level "1" page, replaced by each getDengji response and read by
	 * onPageSelected when page 0 is selected.
	 */
	private ArrayList<Get_dj_list_payeInfo> pay_type_one;
	private ArrayList<Get_dj_list_payeInfo> pay_type_two;
	private String toid;
	private ViewPager pager;
	private View lay_one1;
	private View lay_one2;
	private View lay_one3;
	private View lay_two1;
	private View lay_two2;
	private View lay_two3;
	private View lay_three1;
	private View lay_three2;
	private View lay_three3;
	private TextView textV_tuiguang1;
	private TextView textV_tuiguang2;
	private TextView textV_tuiguang3;
	private ImageView imageV_zf_logo_one;
	private ImageView imageV_zf_logo_two;
	private ImageView imageV_zf_logo_three;
	private TextView textV_zf_name_one;
	private TextView textV_zf_name_two;
	private TextView textV_zf_name_three;
	private TextView textV_zf_rate_one;
	private TextView textV_zf_rate_two;
	private TextView textV_zf_rate_three;
	private TextView textV_man_dan_one;
	private TextView textV_man_dan_two;
	private TextView textV_man_dan_three;
	private ImageView imageV_zf_logo_one2;
	private ImageView imageV_zf_logo_two2;
	private ImageView imageV_zf_logo_three2;
	private TextView textV_zf_name_one2;
	private TextView textV_zf_name_two2;
	private TextView textV_zf_name_three2;
	private TextView textV_zf_rate_one2;
	private TextView textV_zf_rate_two2;
	private TextView textV_zf_rate_three2;
	private TextView textV_man_dan_one2;
	private TextView textV_man_dan_two2;
	private TextView textV_man_dan_three2;
	private ImageView imageV_zf_logo_one3;
	private ImageView imageV_zf_logo_two3;
	private ImageView imageV_zf_logo_three3;
	private TextView textV_zf_name_one3;
	private TextView textV_zf_name_two3;
	private TextView textV_zf_name_three3;
	private TextView textV_zf_rate_one3;
	private TextView textV_zf_rate_two3;
	private TextView textV_zf_rate_three3;
	private TextView textV_man_dan_one3;
	private TextView textV_man_dan_two3;
	private TextView textV_man_dan_three3;
	private ArrayList<Get_dj_list_payeInfo> pay_type_three;
	/**
	 * Required referral counts from the level list, shown on each page. For example, "10" gives
	 * "推广10人升至此级".
	 */
	private String num_one;
	private String num_two;
	private String num_three;
	/**
	 * The three page views, built once in initview_xin and reused by the pager adapter for the
	 * life of the fragment.
	 */
	private ArrayList<View> viewList;
	private String shengjiORtuiguang="T";

	/**
	 * Builds the view once and reuses it on later calls.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The inflated view is kept across onCreateView calls so the pager and the filled texts
		// survive. It must be detached from any earlier parent before it is returned, because a
		// view can have only one parent.
		if (layout == null) {
			layout = inflater.inflate(R.layout.activity_shnegji_new2, null);
		mImgAsync_List=new ImgAsync_List();
			init();
		// initView starts getDengji, whose response drives the pager through sleep().
		// initview_xin, called next, creates that pager and its adapter.
		initView();
		initview_xin();
		}
		ViewGroup parent = (ViewGroup) layout.getParent();
		if (parent != null) {
			parent.removeView(layout);
		}
		return layout;
	}

	
	private void init() {
		// First-run flag: "one" defaults to true and is written back as false before the dialog is
		// shown. The dialog therefore appears only while the stored flag is still true.
		SharedPreferences preferences= getActivity().getSharedPreferences("llw.txt", 0);
      // "llw.txt" is opened with mode 0, the private mode. A missing "one" key reads as true.
      boolean firstRun=preferences.getBoolean("one", true);
		if(firstRun){
			isnew=false;
			SharedPreferences.Editor edit=preferences.edit();
			edit.putBoolean("one", isnew);
			// commit() writes synchronously, so false is already stored when dong() shows the
			// dialog.
			edit.commit();
			dong();
		 }
	}
	private void dong() {
		// Full-screen translucent dialog without a title. Only layout_quxiao closes it.
		final Dialog lDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.r_okdialogview_one);
		lDialog.findViewById(R.id.layout_quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lDialog.dismiss();
			}
		});
		lDialog.show();
	}

	private void initview_xin() {
		
		textV_red=(TextView) layout.findViewById(R.id.textv_red);
		DisplayMetrics dm = new DisplayMetrics();
		// Pixel metrics of the default display, used only for the tab width below.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each of the three level tabs gets one third of the screen width, e.g. 1080 px gives 360.
		// The red underline is sized to one tab and is 3 px high.
		scrollwidth=(dm.widthPixels)/3;
		ViewGroup.LayoutParams para = textV_red.getLayoutParams();
		para.height=3;
		para.width=scrollwidth;
		textV_red.setLayoutParams(para);
		// The three staff counters open YuangonglistlActivity in onClick, with lid "1", "2" or
		// "3".
		layout.findViewById(R.id.lay_yg).setOnClickListener(this);
		layout.findViewById(R.id.lay_dz).setOnClickListener(this);
		layout.findViewById(R.id.lay_lb).setOnClickListener(this);
		LayoutInflater mInflater = getActivity().getLayoutInflater();
		
		// The same layout is inflated three times, so each page has its own widgets under the same
		// ids. Lookups must go through view1, view2 or view3, never through layout.
		View view1=mInflater.inflate(R.layout.activity_sj,null);
		View view2=mInflater.inflate(R.layout.activity_sj,null);
		View view3=mInflater.inflate(R.layout.activity_sj,null);
		
		// Page 0 widgets, filled from pay_type_one and num_one when page 0 is selected.
		lay_one1=view1.findViewById(R.id.lay_sj_one);
		imageV_zf_logo_one=(ImageView) view1.findViewById(R.id.imageV_zf_logo_one);
		textV_tuiguang1=(TextView) view1.findViewById(R.id.textv_tuiguang_num);
		textV_zf_name_one=(TextView) view1.findViewById(R.id.textV_zf_name_one);
		textV_zf_rate_one=(TextView) view1.findViewById(R.id.textv_zhifu_tate_one);
		textV_man_dan_one=(TextView) view1.findViewById(R.id.textv_max_dan_one);
	   
		lay_two1=view1.findViewById(R.id.lay_sj_two);
		imageV_zf_logo_two=(ImageView) view1.findViewById(R.id.imageV_zf_logo_two);
		textV_zf_name_two=(TextView) view1.findViewById(R.id.textV_zf_name_two);
		textV_zf_rate_two=(TextView) view1.findViewById(R.id.textv_zhifu_tate_two);
		textV_man_dan_two=(TextView) view1.findViewById(R.id.textv_max_dan_two);
		
		lay_three1=view1.findViewById(R.id.lay_sj_three);
		imageV_zf_logo_three=(ImageView) view1.findViewById(R.id.imageV_zf_logo_three);
		textV_zf_name_three=(TextView) view1.findViewById(R.id.textV_zf_name_three);
		textV_zf_rate_three=(TextView) view1.findViewById(R.id.textv_zhifu_tate_three);
		textV_man_dan_three=(TextView) view1.findViewById(R.id.textv_max_dan_three);
		
		// Page 1 widgets, filled from pay_type_two and num_two.
		textV_tuiguang2=(TextView) view2.findViewById(R.id.textv_tuiguang_num);
		lay_one2=view2.findViewById(R.id.lay_sj_one);
		imageV_zf_logo_one2=(ImageView) view2.findViewById(R.id.imageV_zf_logo_one);
		textV_zf_name_one2=(TextView) view2.findViewById(R.id.textV_zf_name_one);
		textV_zf_rate_one2=(TextView) view2.findViewById(R.id.textv_zhifu_tate_one);
		textV_man_dan_one2=(TextView) view2.findViewById(R.id.textv_max_dan_one);
	    
		lay_two2=view2.findViewById(R.id.lay_sj_one);		
		imageV_zf_logo_two2=(ImageView) view2.findViewById(R.id.imageV_zf_logo_two);
		textV_zf_name_two2=(TextView) view2.findViewById(R.id.textV_zf_name_two);
		textV_zf_rate_two2=(TextView) view2.findViewById(R.id.textv_zhifu_tate_two);
		textV_man_dan_two2=(TextView) view2.findViewById(R.id.textv_max_dan_two);
		
		lay_three2=view2.findViewById(R.id.lay_sj_one);
		imageV_zf_logo_three2=(ImageView) view2.findViewById(R.id.imageV_zf_logo_three);
		textV_zf_name_three2=(TextView) view2.findViewById(R.id.textV_zf_name_three);
		textV_zf_rate_three2=(TextView) view2.findViewById(R.id.textv_zhifu_tate_three);
		textV_man_dan_three2=(TextView) view2.findViewById(R.id.textv_max_dan_three);
		
		
		// Page 2 widgets, filled from pay_type_three and num_three.
		textV_tuiguang3=(TextView) view3.findViewById(R.id.textv_tuiguang_num);
		lay_one3=view3.findViewById(R.id.lay_sj_one);
		imageV_zf_logo_one3=(ImageView) view3.findViewById(R.id.imageV_zf_logo_one);
		textV_zf_name_one3=(TextView) view3.findViewById(R.id.textV_zf_name_one);
		textV_zf_rate_one3=(TextView) view3.findViewById(R.id.textv_zhifu_tate_one);
		textV_man_dan_one3=(TextView) view3.findViewById(R.id.textv_max_dan_one);
	    
		lay_two3=view3.findViewById(R.id.lay_sj_one);		
		imageV_zf_logo_two3=(ImageView) view3.findViewById(R.id.imageV_zf_logo_two);
		textV_zf_name_two3=(TextView) view3.findViewById(R.id.textV_zf_name_two);
		textV_zf_rate_two3=(TextView) view3.findViewById(R.id.textv_zhifu_tate_two);
		textV_man_dan_two3=(TextView) view3.findViewById(R.id.textv_max_dan_two);
		
		lay_three3=view3.findViewById(R.id.lay_sj_one);
		imageV_zf_logo_three3=(ImageView) view3.findViewById(R.id.imageV_zf_logo_three);
		textV_zf_name_three3=(TextView) view3.findViewById(R.id.textV_zf_name_three);
		textV_zf_rate_three3=(TextView) view3.findViewById(R.id.textv_zhifu_tate_three);
		textV_man_dan_three3=(TextView) view3.findViewById(R.id.textv_max_dan_three);
		
		// List order is page order: pages 0, 1 and 2 belong to the levels labelled by textV_one,
		// textV_two and textV_three.
		viewList=new ArrayList<View>();
		viewList.add(view1);
		viewList.add(view2);
		viewList.add(view3);
		
		 // pager_new is looked up in the fragment layout, not in the page views.
		 pager=(ViewPager) layout.findViewById(R.id.pager_new);
		pager.setAdapter(new PagerAdapter() {
			
			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				// Comparing by identity is enough because instantiateItem returns the page view
				// itself as the key.
				return arg0==arg1;
			}
			
			@Override
			public int getCount() {
				// Always 3, the size of viewList.
				return viewList.size();
			}
			
			//初始化数据，相当于adpter中的getview()  
		     @Override  
			public Object instantiateItem(View container, int position) {  
		       // The stored view itself is added and returned, which is why isViewFromObject
		       // compares by identity. destroyItem only detaches the view, so the same three views
		       // are reattached later and keep the text already set on them.
		       View  page=	viewList.get(position);
		       pager.addView(page);
			return page;}
		     
	 //销毁
			  @Override  
				public void destroyItem(View container, int position, Object object){
				   
					View    page=	viewList.get(position);

				pager.removeView(page);
				  
			}
		});
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// index and the tab colours are set before changge, so the underline moves to the
				// tab that was just highlighted.
				if (position == 0) {
					index = 0;
					textV_one.setTextColor(getActivity().getResources().getColor(R.color.green_new));
					textV_two.setTextColor(getActivity().getResources().getColor(R.color.hui_new_nor));
					textV_three.setTextColor(getActivity().getResources().getColor(R.color.hui_new_nor));
					textV_tuiguang1.setText("推广" + num_one + "人升至此级");

					// One or two entries fill only the first slots and leave the rest as inflated.
					// Any other size reads entries 0 to 2, so it expects at least three.
					// pay_type_one comes from getDengji and must be set before this page is
					// selected.
					if (pay_type_one.size() == 1) {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_one.get(0).getLogo(),
								imageV_zf_logo_one);
						textV_zf_name_one.setText(pay_type_one.get(0).getName());
						// The rate string gets a percent sign, so "0.38" shows as "0.38%". The
						// remark goes into the man_dan text of the same slot.
						textV_zf_rate_one.setText(pay_type_one.get(0).getRate() + "%");
						textV_man_dan_one.setText(pay_type_one.get(0).getRemark());
					} else if (pay_type_one.size() == 2) {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_one.get(0).getLogo(),
								imageV_zf_logo_one);
						textV_zf_name_one.setText(pay_type_one.get(0).getName());
						textV_zf_rate_one.setText(pay_type_one.get(0).getRate() + "%");
						Img_headUtil.load_img_head_top(getActivity(), pay_type_one.get(1).getLogo(),
								imageV_zf_logo_two);
						textV_zf_name_two.setText(pay_type_one.get(1).getName());
						textV_zf_rate_two.setText(pay_type_one.get(1).getRate() + "%");
						textV_man_dan_one.setText(pay_type_one.get(0).getRemark());
						textV_man_dan_two.setText(pay_type_one.get(1).getRemark());
					} else {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_one.get(0).getLogo(),
								imageV_zf_logo_one);
						Img_headUtil.load_img_head_top(getActivity(), pay_type_one.get(1).getLogo(),
								imageV_zf_logo_two);
						Img_headUtil.load_img_head_top(getActivity(), pay_type_one.get(2).getLogo(),
								imageV_zf_logo_three);
						textV_zf_name_one.setText(pay_type_one.get(0).getName());
						textV_zf_rate_one.setText(pay_type_one.get(0).getRate() + "%");
						textV_zf_name_two.setText(pay_type_one.get(1).getName());
						textV_zf_rate_two.setText(pay_type_one.get(1).getRate() + "%");
						textV_zf_name_three.setText(pay_type_one.get(2).getName());
						textV_zf_rate_three.setText(pay_type_one.get(2).getRate() + "%");
						textV_man_dan_one.setText(pay_type_one.get(0).getRemark());
						textV_man_dan_two.setText(pay_type_one.get(1).getRemark());
						textV_man_dan_three.setText(pay_type_one.get(2).getRemark());
					}
					// changge runs after the texts are set. It only animates the underline and
					// does not touch the page content.
					changge();
				}else if (position == 1) {
					// Same steps as page 0, using the second page's widgets, pay_type_two and
					// num_two, with the same rules on list size.
					index = 1;
					textV_one.setTextColor(getActivity().getResources().getColor(R.color.hui_new_nor));
					textV_two.setTextColor(getActivity().getResources().getColor(R.color.green_new));
					textV_three.setTextColor(getActivity().getResources().getColor(R.color.hui_new_nor));
					textV_tuiguang2.setText("推广" + num_two + "人升至此级");

					if (pay_type_two.size() == 1) {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_two.get(0).getLogo(),
								imageV_zf_logo_one2);
						textV_zf_name_one2.setText(pay_type_two.get(0).getName());
						textV_zf_rate_one2.setText(pay_type_two.get(0).getRate() + "%");
						textV_man_dan_one2.setText(pay_type_two.get(0).getRemark());
					} else if (pay_type_two.size() == 2) {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_two.get(0).getLogo(),
								imageV_zf_logo_one2);
						textV_zf_name_one2.setText(pay_type_two.get(0).getName());
						textV_zf_rate_one2.setText(pay_type_two.get(0).getRate() + "%");
						Img_headUtil.load_img_head_top(getActivity(), pay_type_two.get(1).getLogo(),
								imageV_zf_logo_two2);
						textV_zf_name_two2.setText(pay_type_two.get(1).getName());
						textV_zf_rate_two2.setText(pay_type_two.get(1).getRate() + "%");
						textV_man_dan_one2.setText(pay_type_two.get(0).getRemark());
						textV_man_dan_two2.setText(pay_type_two.get(1).getRemark());
					} else {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_two.get(0).getLogo(),
								imageV_zf_logo_one2);
						Img_headUtil.load_img_head_top(getActivity(), pay_type_two.get(1).getLogo(),
								imageV_zf_logo_two2);
						Img_headUtil.load_img_head_top(getActivity(), pay_type_two.get(2).getLogo(),
								imageV_zf_logo_three2);
						textV_zf_name_one2.setText(pay_type_two.get(0).getName());
						textV_zf_rate_one2.setText(pay_type_two.get(0).getRate() + "%");
						textV_zf_name_two2.setText(pay_type_two.get(1).getName());
						textV_zf_rate_two2.setText(pay_type_two.get(1).getRate() + "%");
						textV_zf_name_three2.setText(pay_type_two.get(2).getName());
						textV_zf_rate_three2.setText(pay_type_two.get(2).getRate() + "%");
						textV_man_dan_one2.setText(pay_type_two.get(0).getRemark());
						textV_man_dan_two2.setText(pay_type_two.get(1).getRemark());
						textV_man_dan_three2.setText(pay_type_two.get(2).getRemark());
					}
					changge();
				}else if (position == 2) {
					// Page 2 uses pay_type_three and num_three. It is reached by a swipe or a tap
					// on textV_three.
					index = 2;
					textV_one.setTextColor(getActivity().getResources().getColor(R.color.hui_new_nor));
					textV_two.setTextColor(getActivity().getResources().getColor(R.color.hui_new_nor));
					textV_three.setTextColor(getActivity().getResources().getColor(R.color.green_new));
				    textV_tuiguang3.setText("推广" + num_three+"人升至此级");

					if (pay_type_three.size() == 1) {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_three.get(0).getLogo(),
								imageV_zf_logo_one3);
						textV_zf_name_one3.setText(pay_type_three.get(0).getName());
						textV_zf_rate_one3.setText(pay_type_three.get(0).getRate() + "%");
						textV_man_dan_one3.setText(pay_type_three.get(0).getRemark());
					} else if (pay_type_three.size() == 2) {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_three.get(0).getLogo(),
								imageV_zf_logo_one3);
						textV_zf_name_one3.setText(pay_type_three.get(0).getName());
						textV_zf_rate_one3.setText(pay_type_three.get(0).getRate() + "%");
						Img_headUtil.load_img_head_top(getActivity(), pay_type_three.get(1).getLogo(),
								imageV_zf_logo_two3);
						textV_zf_name_two3.setText(pay_type_three.get(1).getName());
						textV_zf_rate_two3.setText(pay_type_three.get(1).getRate() + "%");
						textV_man_dan_one3.setText(pay_type_three.get(0).getRemark());
						textV_man_dan_two3.setText(pay_type_three.get(1).getRemark());
					} else {
						Img_headUtil.load_img_head_top(getActivity(), pay_type_three.get(0).getLogo(),
								imageV_zf_logo_one3);
						Img_headUtil.load_img_head_top(getActivity(), pay_type_three.get(1).getLogo(),
								imageV_zf_logo_two3);
						Img_headUtil.load_img_head_top(getActivity(), pay_type_three.get(2).getLogo(),
								imageV_zf_logo_three3);
						textV_zf_name_one3.setText(pay_type_three.get(0).getName());
						textV_zf_rate_one3.setText(pay_type_three.get(0).getRate() + "%");
						textV_zf_name_two3.setText(pay_type_three.get(1).getName());
						textV_zf_rate_two3.setText(pay_type_three.get(1).getRate() + "%");
						textV_zf_name_three3.setText(pay_type_three.get(2).getName());
						textV_zf_rate_three3.setText(pay_type_three.get(2).getRate() + "%");
						textV_man_dan_one3.setText(pay_type_three.get(0).getRemark());
						textV_man_dan_two3.setText(pay_type_three.get(1).getRemark());
						textV_man_dan_three3.setText(pay_type_three.get(2).getRemark());
					}
					changge();
				}
			}

			private double changshuzi(String sum) {
				
				double n = 0;
				double value = Double.parseDouble(sum);
				if (value < 9999) {
					n = value / 1000;
				}else if (value > 9999) {
					n = value / 10000;
				}
				return n;
				
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void changge() {
		// Slides the underline from where the last animation left it to the selected tab. On a
		// 1080-pixel-wide screen scrollwidth is 360, so index 2 ends at 720. setFillAfter keeps it
		// there, and mLastX is updated so the next slide starts from that spot. index must be set
		// before this is called.
		TranslateAnimation ta = new TranslateAnimation(mLastX, index * scrollwidth, 0, 0);
		log.e("!!!!!!"+mLastX+"   "+index * scrollwidth);
	    ta.setDuration(300);
		ta.setFillAfter(true);
		// With the accelerate interpolator, the 300 ms slide starts slowly and speeds up toward
		// the tab.
		ta.setInterpolator(getActivity(), android.R.anim.accelerate_interpolator);
		textV_red.startAnimation(ta);
		mLastX = index * scrollwidth;
	}

	@Override
	public void onResume() {
		super.onResume();
		log.e("###############################3");
		// The return to page 0 is scheduled before any server call, so the pager is reset whatever
		// the checks below report.
		sleep_two();
		spConfig = SPConfig.getInstance(getActivity());
		// Status and level are re-read from SPConfig on every resume, so a level saved by login()
		// is picked up here.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		status = userinfo.getStatus();
		level_id = userinfo.getLevel().getLevel();
		// Only levels 1 and 2 ask the server whether an upgrade has gone through. zidongsj runs
		// for every level.
		if (level_id.equals("1")||level_id.equals("2")) {
			xuyaosj();
		}
		zidongsj();
	}
	private void zidongsj() {//自动升级
		// The request body's type field carries the user id. xuyaosj and getDengji build their
		// requests the same way.
		FeedBack params = new FeedBack();
		params.setType(id);
		 RequestParam param = new RequestParam(WebSite.shengji_zidong_new, params, getActivity(), Constant.ZIDONG_SHENGJI_NEW);
    	  
	     Connect.getInstance().httpUtil(param,  new Connect.OnResponseListener() { 

	         @Override
	         public void onSuccess(Object result) {
	        	 // Cast to Get_yuangongZT_Info, the type this response is read as.
	        	 Get_yuangongZT_Info info_msg=(Get_yuangongZT_Info) result;
	        	 Yuangongzt_Del data=info_msg.getData();
	        	 // This local variable shadows the field of the same name, so the field keeps the
	        	 // value set by initView or login.
	        	 String recommended_que=data.getRecommended1();
	        	 // Requests the automatic upgrade only below level 3, only when the server
	        	 // reports recommended1 as "0" and only once getDengji has set the target level
	        	 // (getDengji runs this check again then). level_id must be numeric or parseInt
	        	 // throws.
	        	 if (Integer.parseInt(level_id)<3 && recommended_que.equals("0") && level_to != null) {
	        			check();
				 }
	        	 }

	         @Override
	         public void onFailure(String message) {
	             // A failure only shows the server message. No retry is scheduled.
	             Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
	         }
	     });
	}

	private void xuyaosj() {//判断是否  可以升级
		FeedBack params = new FeedBack();
		params.setType(id);
		 // Same body as zidongsj. Only the URL and flag differ.
		 RequestParam param = new RequestParam(WebSite.shengji_xuyao_new, params, getActivity(), Constant.ZIDONG_SHENGJI_xuyao_NEW);
     	  
	     Connect.getInstance().httpUtil(param,  new Connect.OnResponseListener() { 

	         @Override
	         public void onSuccess(Object result) {
	        	
	        	 Get_zidong_xuyao_Info info_msg=(Get_zidong_xuyao_Info) result;
	        	 // Any value other than "1" leaves everything unchanged.
	        	 String is_upgrade=info_msg.getData().getIs_upgrade();
	        	 
	        	 // "1" means the upgrade happened. Logging in again with the credentials held in
	        	 // LoginActivity reloads the profile with the new level and shows the
	        	 // congratulation text.
	        	 if (is_upgrade.equals("1")) {
	        		 login(LoginActivity.dl_phone, LoginActivity.dl_pw,"恭喜升级成功!",LoginActivity.accessToken_xin);
				}
	        	}

	         @Override
	         public void onFailure(String message) {
	             Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
	         }
	     });
	}


	@SuppressLint("ResourceAsColor")
	private void initView() {
		// The Tencent instance is kept in mTencent and used only by qqShare.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
		imageV_dj=(ImageView) layout.findViewById(R.id.imageV_dj_log);
		textV_dj=(TextView) layout.findViewById(R.id.textv_sjdj);//当前等级
		textV_skfl=(TextView) layout.findViewById(R.id.textv_skfl);
		textV_flts=(TextView) layout.findViewById(R.id.textV_flti);
		
		textV_tuigong=(LinearLayout) layout.findViewById(R.id.textv_tuiguang);//推广达人
		textV_czsj=(LinearLayout) layout.findViewById(R.id.textv_czsj);//立即升级
		textV_tuigong.setOnClickListener(this);
		textV_czsj.setOnClickListener(this);
		// lay_sj opens the paid-upgrade dialog that matches the current level.
		layout.findViewById(R.id.lay_sj).setOnClickListener(this);
		
		textV_one=(TextView) layout.findViewById(R.id.textv_dengji_one);
		textV_two=(TextView) layout.findViewById(R.id.textvdengji_two);
		textV_three=(TextView) layout.findViewById(R.id.textvdengji_three);
		// The level titles switch the pager directly, and onPageSelected then fills the page.
		textV_one.setOnClickListener(this);
		textV_two.setOnClickListener(this);
		textV_three.setOnClickListener(this);
		
		// Same id as imageV_dj, so both fields refer to one ImageView. The level head image is
		// loaded into it below.
		imageV_top=(ImageView) layout.findViewById(R.id.imageV_dj_log);
		layout.findViewById(R.id.head_img_left).setVisibility(View.GONE);
		TextView textV_left=(TextView) layout.findViewById(R.id.left_tv);
		textV_left.setText("升级规则");
		textV_left.setTextColor(getResources().getColor(R.color.green_new));
		// The left label is set up but hidden.
		textV_left.setVisibility(View.GONE);
		textV_left.setOnClickListener(this);
		
		TextView textV_right=(TextView) layout.findViewById(R.id.right_tv);
		textV_right.setText("收益分析");
	    textV_right.setTextColor(getResources().getColor(R.color.green_new));
		textV_right.setVisibility(View.VISIBLE);
		// onClick handles right_tv by opening ShengjigzActivity, the same screen as the
		// textv_tuiguang row.
		textV_right.setOnClickListener(this);
		
		TextView textV_title=(TextView) layout.findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("升级");
		  
		log.e("&&&&&&&&&&&&&");
		spConfig = SPConfig.getInstance(getActivity());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		// recommended is shown as the number referred so far and recommended1 as the number still
		// missing. Both go into the textV_skfl hint built in getDengji and login.
		recommended=data.getRecommended();
		recommended_que=data.getRecommended1();
		upgrade_img=data.getUpgrade_img();
		
		User_profile userinfo = data.getProfile();
	    status = userinfo.getStatus();
 		mobile = userinfo.getMobile();
		id = userinfo.getId();
		String name = userinfo.getLevel().getName();
		own_rate = userinfo.getLevel().getOwn_rate();
		level_id = userinfo.getLevel().getLevel();
		// Same value as id.
		id_Le = userinfo.getId();

		
		textV_dj.setText("当前等级：" + name);

		// Upgrade fees and target ids are read only for levels 1 and 2. For other levels they stay
		// null, and the paid-upgrade dialogs that use them are reached only from levels 1 and 2.
		if (level_id.equals("1")||level_id.equals("2")) {
			Upgrade upgrage=data.getUpgrade();
			fee_clerk_boss=upgrage.getFee_clerk_boss();
			fee_clerk_manager=upgrage.getFee_clerk_manager();
			fee_manager_boss=upgrage.getFee_manager_boss();
			
			upgrade_boss_id=upgrage.getUpgrade_boss_id();
			upgrade_manager_id=upgrage.getUpgrade_manager_id();
			
		}
		head_img = userinfo.getLevel().getHead_img();

		Img_headUtil.load_img_head_top(getActivity(), head_img, imageV_top);
		textV_dj_two=(TextView) layout.findViewById(R.id.textv_sjdj_two);
	    // Double.parseDouble throws if own_rate is not numeric, so a bad stored rate stops
	    // initView here.
	    convert(Double.parseDouble(own_rate));
	 
        // Share link for WeChat, QQ and SMS: the base URL followed by the user's mobile.
        url_fengxiang = WebSite.fengxiang_url_new + mobile;
		
		// The current time in seconds is appended as a query parameter, so the image URL differs
		// between builds of the view.
		Long tsLong = System.currentTimeMillis() / 1000;
		ts = tsLong.toString();
		url_pig = WebSite.fengxiang_tu_new + mobile + ".png" + "?time=" + ts;
		
		// Called last, after id and level_id are set, because the request and its response
		// handling use both.
		getDengji();
	}



	/**
	 * Rounds to two decimals. For example, 3.456 becomes 345.6, which rounds to 346 and divides
	 * back to 3.46. Math.round rounds half values up.
	 */
	private static double convert(double value) {  
        long l1 = Math.round(value * 100); // 四舍五入  
        double ret = l1 / 100.00; // 注意：使用 100.0 而不是 100  
        return ret;  
    }  
	/**
	 * Bounces the pager to page 1 after 10 ms, and sleep_two returns it to page 0 50 ms later.
	 * ViewPager calls onPageSelected only when the current item changes, so staying on page 0
	 * would never fill that page. This round trip fills pages 1 and 0 once the level list has
	 * arrived. Page 2 is filled only when the user selects it.
	 */
	private void sleep() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				index = 1;
				pager.setCurrentItem(1);
				sleep_two();
			}
		}, 10);
	}
	/**
	 * Returns the pager to page 0 after 50 ms. From onResume this re-selects the first page on
	 * every resume, but page 0 is refilled only if the pager was on another page.
	 */
	private void sleep_two() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				index = 0;
				pager.setCurrentItem(0);
			}
		}, 50);
	}
	private void getDengji() {
		FeedBack params = new FeedBack();
		params.setType(id);

		RequestParam param = new RequestParam(WebSite.huoqu_dengjixin_new, params, getActivity(), Constant.HUOQU_DENGJIXIN_NEW);

		Connect.getInstance().httpUtil(param,  new Connect.OnResponseListener() { 

			@Override
			public void onSuccess(Object result) {
				Get_messagedengjixin_Info info_msg=(Get_messagedengjixin_Info) result;
				// Replaces the whole list on each response. login reads this field later.
				data_dj=info_msg.getData().getList();
				if (level_id.equals("1")) {
					
				}else if (level_id.equals("2")) {
					
				}
				
				// Each level's name, required count and payment list are matched by the entry's
				// level field, not by position. Entries with other levels are ignored, and a level
				// missing from the list leaves its fields as they were.
				for (int i = 0; i < data_dj.size(); i++) {
					// The three checks are separate ifs, but a level value can match only one of
					// them.
					if (data_dj.get(i).getLevel().equals("1")) {
						String name_one=data_dj.get(i).getName();
						num_one=data_dj.get(i).getNum();
						// Tab titles come from the server names, so the labels follow the list
						// rather than the layout.
						textV_one.setText(name_one);
						pay_type_one=data_dj.get(i).getPay_type();
						
					}
					  if(data_dj.get(i).getLevel().equals("2")){
						name_two=data_dj.get(i).getName();
						num_two=data_dj.get(i).getNum();
						textV_two.setText(name_two);
						 pay_type_two=data_dj.get(i).getPay_type();
					 }
					  
					 if(data_dj.get(i).getLevel().equals("3")){
							name_three=data_dj.get(i).getName();
							num_three=data_dj.get(i).getNum();
							textV_three.setText(name_three);
							 pay_type_three=data_dj.get(i).getPay_type();
						 }
				}
				
			
				// Starts the page bounce now that the pay_type lists above are stored.
				sleep();
				// Level 3 or higher counts as the top level. level_id must parse as an integer.
				if (Integer.parseInt(level_id) >= 3) {
					textV_skfl.setText("恭喜您，您已经是最高等级");
					shengjiORtuiguang="T";
				}else {
			
					// Takes the entry after the user's own level as the upgrade target, so the
					// list is expected in ascending level order with the current level not last.
					// Levels 3 and above are handled by the branch above and never reach this
					// loop.
					for (int j = 0; j < data_dj.size(); j++) {
						if (level_id.equals(data_dj.get(j).getLevel())) {
							level_to=data_dj.get(j +1 ).getLevel();
							 name_sj=data_dj.get(j +1).getName();
							own_sj=data_dj.get(j +1 ).getOwn_rate();
							// Worked example: with levels "1", "2", "3" in order and level_id "1",
							// j is 0, and entry 1 supplies level_to "2", its name and its
							// own_rate. An own_rate of "0.456" shows as 0.46% in textV_flts.
							double own_sj_new=convert(Double.parseDouble(own_sj));
							textV_skfl.setText("已推广" +  recommended + "人 , 还差"
									+ recommended_que + "人升级为" + name_sj);
							textV_flts.setText("升级到" + name_sj + "(收款汇率" + own_sj_new + "% )");

							// Runs the automatic upgrade check again now that level_to is known,
							// because check() sends level_to as the target.
							zidongsj();
						}
					}
				
				}
				
				}
			

			@Override
			public void onFailure(String message) {
				// On failure the lists and tab titles keep whatever values they had before.
				Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

	
	private void dialog_tishi() {
		// Two-button prompt asking for real-name verification. Confirm opens
		// PersonalInformationActivity, and cancel does nothing.
		DialogUtil dialog = new DialogUtil(getActivity(), "提示", 2,
				new DialogUtil.OnCancleAndConfirmListener() {
			
			@Override
			public void confirm() {
				Intent   toPersonActivity = new Intent(getActivity(),PersonalInformationActivity.class);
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
	/**
	 * One handler for the fragment's own views and for every dialog it builds. Each dialog case
	 * dismisses whichever instance the matching field currently holds.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.right_tv://升级规则
			Intent intent_sj = new Intent(getActivity(), ShengjigzActivity.class);
			startActivity(intent_sj);
			break;
		// The three staff rows open one list screen, told apart by lid "1", "2" or "3" and the
		// name label.
		case R.id.lay_yg:
			//员工
			Toast.makeText(getActivity(), "员工人数", Toast.LENGTH_LONG).show();
			Intent toYuangongActivity = new Intent(getActivity(), YuangonglistlActivity.class);
			toYuangongActivity.putExtra("name", "员工");
			toYuangongActivity.putExtra("lid", "1");
			startActivity(toYuangongActivity);
			break;
		case R.id.lay_dz:
			//店长
			Toast.makeText(getActivity(), "店长人数", Toast.LENGTH_LONG).show();
			Intent toDzActivity = new Intent(getActivity(), YuangonglistlActivity.class);
			toDzActivity.putExtra("name", "店长");
			toDzActivity.putExtra("lid", "2");
			startActivity(toDzActivity);
			break;
		case R.id.lay_lb:
			// Uses name_three from getDengji both in the toast and as the list title.
			Toast.makeText(getActivity(), name_three + "人数", Toast.LENGTH_LONG).show();
			Intent toLbActivity = new Intent(getActivity(), YuangonglistlActivity.class);
			toLbActivity.putExtra("name", name_three);
			toLbActivity.putExtra("lid", "3");
			startActivity(toLbActivity);
			break;
		case R.id.lay_sj:
		
			// Level 1 can choose between two higher levels and level 2 only the top one. Any other
			// level is already at the top.
			if (level_id.equals("1")) {//只有2个等级可升级
			dialog_new_sj();
		}else if (level_id.equals("2")) {
			dialog_new_sj_two();
		}else {
			Toast.makeText(getActivity(), "您已经是最高等级", Toast.LENGTH_LONG).show();
		}
			break;
		case R.id.textv_dengji_one:
			// index is set before setCurrentItem. If the pager is already on that page,
			// onPageSelected does not run and nothing is refilled.
			index=0;
			pager.setCurrentItem(0);
			
			break;
		case R.id.textvdengji_two:
			index=1;
			pager.setCurrentItem(1);
			break;
		case R.id.textvdengji_three:
			index=2;
			pager.setCurrentItem(2);
			break;
		case R.id.textv_tuiguang://推广
		
		Intent intent = new Intent(getActivity(), ShengjigzActivity.class);
		startActivity(intent);
	
			break;
		case R.id.lay_no:
			// Closes the share sheet, and the chosen share action runs next.
			dialog.dismiss();
			break;
		case R.id.qq_share_iv_new:
			dialog.dismiss();
			qqShare();
			break;
		case R.id.addregisterweixin_new:
			dialog.dismiss();
			log.e("!!!!!!!!!url_fengxiang");
			// wechatShare gets 0 here and 1 for addregisterfriend_new. The other arguments are the
			// same.
			ShareUtil.getInstance().wechatShare(0, url_fengxiang,getResources().getString(R.string.app_name),"手机pos机中的战斗机，边分享边赚钱，月入过万不是梦，赶快注册吧！", "APP_IMG", getActivity() );
			break;
		case R.id.addregisterfriend_new:
			dialog.dismiss();
			ShareUtil.getInstance().wechatShare(1, url_fengxiang,getResources().getString(R.string.app_name),"手机pos机中的战斗机，边分享边赚钱，月入过万不是梦，赶快注册吧！", "APP_IMG", getActivity() );
			
			break;
		case R.id.addregistersms_new:
			// The SMS intent is started for a result with request code 1002, and then the sheet is
			// closed.
			startActivityForResult(ShareUtil.getInstance().smsShare(getResources().getString(R.string.app_name),"欢迎光临我的店铺:" +url_fengxiang), 1002);
			dialog.dismiss();
			break;
		case R.id.imagev_diog:
			dialog_tishi.dismiss();
			break;
		case R.id.shengji_btn_shibai:
			dialog_no.dismiss();
			break;
		case R.id.shengji_btn_ok:
			dialog.dismiss();
			break;
		case R.id.shengji_dz:
			// The payment request is sent before the choice dialog closes. dialog_fufei holds the
			// most recent dialog_new_sj instance.
			up_dian_one();//店长支付
			dialog_fufei.dismiss();
			break;
		case R.id.shengji_laoban:
			up_laoban_one();
			dialog_fufei.dismiss();
			break;
		case R.id.shengji_quxiao:
			// Cancel only closes the dialog. No request is sent.
			dialog_fufei.dismiss();
			break;
		case R.id.shengji_two_quxiao:
			dialog_fufei_two.dismiss();
			break;
		case R.id.shengji_two_laoban:
			up();//老板
			dialog_fufei_two.dismiss();
			break;
			
		default:
			break;
		}
	}

	/**
	 * Level 2 to boss: pays fee_manager_boss toward upgrade_boss_id. pay_type "2" is paired with
	 * type_input "2", and ZhifuerweiActivity receives the returned code_url together with the same
	 * amount.
	 */
	private void up() {//升级老板
		dialogUtil=new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();

		params.setPaid(id);
		// The fee strings come from the stored Upgrade data read in initView and are sent as
		// given.
		params.setMoney(fee_manager_boss);
		params.setToid(upgrade_boss_id);
		// All three paid upgrades send pay_type "2" to the same zhifu_yibao_new URL under
		// ORDER_MONEY_UP_sj.
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), Constant.ORDER_MONEY_UP_sj);

		Connect.getInstance().httpUtil(param,  new Connect.OnResponseListener() { 

			private String message_first;
			private String type;

			@Override
			public void onSuccess(Object result) {
				
				// dialogUtil is dismissed on both success and failure, and each request creates a
				// new one.
				dialogUtil.dismiss();
				type="2";
				zhifubaodownInfo zhifubao_Info=(zhifubaodownInfo) result;
				// code_url is passed on as the web_url extra.
				String web_url=zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				
				log.e("*********"+web_url);
				Intent intent=new Intent(getActivity(),ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				// The money extra repeats the fee that was sent, so the next screen shows the same
				// amount.
				intent.putExtra("money", fee_manager_boss);
				intent.putExtra("type_input", type);
				startActivity(intent);
				}


			@Override
			public void onFailure(String message) {
				// On failure the dialog is closed and the message shown. Nothing else changes.
				dialogUtil.dismiss();
				Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}

	
	
	/**
	 * Level 1 to manager: pays fee_clerk_manager toward upgrade_manager_id.
	 */
	private void up_dian_one() {
		dialogUtil=new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();

		params.setPaid(id);
		params.setMoney(fee_clerk_manager);
		params.setToid(upgrade_manager_id);
		params.setPay_type("2");
		// Same URL, flag and pay_type as up(). Only the fee and target differ.
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), Constant.ORDER_MONEY_UP_sj);

		Connect.getInstance().httpUtil(param,  new Connect.OnResponseListener() { 

			private String message_first;
			private String type;

			@Override
			public void onSuccess(Object result) {
				
				dialogUtil.dismiss();
				type="2";
				zhifubaodownInfo zhifubao_Info=(zhifubaodownInfo) result;
				String web_url=zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				
				log.e("*********"+web_url);
				Intent intent=new Intent(getActivity(),ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				
				intent.putExtra("money", fee_clerk_manager);
				intent.putExtra("type_input", type);
				startActivity(intent);
				}


			@Override
			public void onFailure(String message) {
			dialogUtil.dismiss();
				Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Level 1 to boss: uses the same target id as up(), but charges fee_clerk_boss.
	 */
	private void up_laoban_one() {//老板
		dialogUtil=new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();

		params.setPaid(id);
		params.setMoney(fee_clerk_boss);
		params.setToid(upgrade_boss_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), Constant.ORDER_MONEY_UP_sj);

		Connect.getInstance().httpUtil(param,  new Connect.OnResponseListener() { 

			private String message_first;
			private String type;

			@Override
			public void onSuccess(Object result) {
				
				dialogUtil.dismiss();
				type="2";
				zhifubaodownInfo zhifubao_Info=(zhifubaodownInfo) result;
				String web_url=zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				
				log.e("*********"+web_url);
				Intent intent=new Intent(getActivity(),ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money", fee_clerk_boss);
				intent.putExtra("type_input", type);
				startActivity(intent);
				}


			@Override
			public void onFailure(String message) {
			dialogUtil.dismiss();
				Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Sends level_to, set by getDengji's next-level lookup, as the target level, and clears it so
	 * a second automatic check does not send the same upgrade again. On success the server message
	 * is shown after a re-login refreshes the stored profile and the next target. A failure is only
	 * logged.
	 */
	private void check() {//升级
		
		Shengji_up_Info params = new Shengji_up_Info();
		params.setToid(level_to);
		level_to = null;
		// usid carries the user's id, while toid carries the target level.
		params.setUsid(id);
		RequestParam param = new RequestParam(WebSite.shengji_user_new, params, getActivity(), Constant.SHENG_JI_NEW);

		Connect.getInstance().httpUtil(param,  new Connect.OnResponseListener() { 

	

			@Override
			public void onSuccess(Object result) {
				log.e("1000000000");
				// Cast to Shengji_old. Its result message becomes the text of the success dialog.
				Shengji_old shengji_Info=(Shengji_old) result;
		   		String msg=shengji_Info.getResult().getMsg();
		 
		   		// Uses LoginActivity's static phone, password and token, so these must hold the
		   		// current user's credentials.
		   		login(LoginActivity.dl_phone, LoginActivity.dl_pw,msg,LoginActivity.accessToken_xin);
		   		
		   		

			}

			@Override
			public void onFailure(String message) {
		log.e("99999999");

			}
		});
	}
	
	/**
	 * Logs in again and stores the new account data in SPConfig. It then reads that data back and
	 * refreshes the header, level texts and next-level hint the same way initView and getDengji
	 * do, and finally shows msg. A failed login shows nothing and leaves the old state.
	 */
	private void login(final String username, final String password,final String msg, String accessToken) {
	    

		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.setMobile(username);
		registerInfo.setPassword(password);
		// The access token from LoginActivity is sent together with the credentials.
		registerInfo.setAccessToken(accessToken);
		
		RequestParam param = new RequestParam(WebSite.login_new, registerInfo, getActivity(), Constant.LOGIN);

		Connect.getInstance().httpUtil(param,  new Connect.OnResponseListener() { 

			@Override
			public void onSuccess(Object result) {

			
				
				LoginInfo_old loginData=(LoginInfo_old) result;
			   LoginData data=	loginData.getData();
		
				// Saving must happen before the read-back below, which takes the profile from
				// SPConfig rather than from the response.
				spConfig.setAccountInfo(username, password);
				spConfig.saveUserInfo(loginData);
				
		spConfig = SPConfig.getInstance(getActivity());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		 // data is reassigned to the saved copy, so every field below comes from storage.
		 data = userInfo_new.getData();
		User_profile userinfo =data.getProfile();
	    status = userinfo.getStatus();
 		mobile = userinfo.getMobile();
		id = userinfo.getId();
		String name = userinfo.getLevel().getName();
		own_rate = userinfo.getLevel().getOwn_rate();
		level_id = userinfo.getLevel().getLevel();
		id_Le = userinfo.getId();
		
		textV_dj.setText("当前等级：" + name);
		
		head_img = userinfo.getLevel().getHead_img();
		
		// Reloads the head image, which may differ for the new level.
		Img_headUtil.load_img_head_top(getActivity(), head_img, imageV_top);
		
	    convert(Double.parseDouble(own_rate));

		// The two referral counts are refreshed before the hint text is built from them.
		recommended=data.getRecommended();
		recommended_que=data.getRecommended1();
				
				// Same top-level test as in getDengji. A non-numeric level throws here.
				if (Integer.parseInt(level_id) >= 3) {
					textV_skfl.setText("恭喜您，您已经是最高等级");
					shengjiORtuiguang="T";
				}else {
			
					// Same next-level lookup as in getDengji, run on the data_dj list that
					// getDengji stored. Before that list arrives the hint is left to getDengji,
					// which reads the level saved here.
					for (int j = 0; data_dj != null && j < data_dj.size(); j++) {
						if (level_id.equals(data_dj.get(j).getLevel())) {
							level_to=data_dj.get(j +1 ).getLevel();
							 name_sj=data_dj.get(j +1).getName();
							own_sj=data_dj.get(j +1 ).getOwn_rate();

							double own_sj_new=convert(Double.parseDouble(own_sj));
							textV_skfl.setText("已推广" +recommended + "人 , 还差"
									+ recommended_que + "人升级为" + name_sj);
							textV_flts.setText("升级到" + name_sj + "(收款汇率" + own_sj_new + "% )");


						}
					}
				
				}
				// The dialog comes last, after the screen shows the new level. msg is the text
				// passed in by xuyaosj or check.
				dialog_new(msg);
			}

			@Override
			public void onFailure(String message) {
			
				
			}
		});
	}
	private void dialog_new(String message) {
		// The dialog field is shared with the share sheet built by dialog(). Whichever was built
		// last is the one closed by shengji_btn_ok, lay_no and the share buttons.
		dialog = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
		Window window = dialog.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_sucess, null);
		view.findViewById(R.id.shengji_btn_ok).setOnClickListener(this);
		// textv_tishi_success keeps the text view of the most recent success dialog.
		textv_tishi_success=(TextView) view.findViewById(R.id.textv_successtishi);
		textv_tishi_success.setText(message);
		window.setContentView(view);
		// The window fills the screen and centres its content.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.CENTER);
		dialog.show();
	}

	/**
	 * Level 2 choice: a single target, name_three, priced at fee_manager_boss. Its button leads to
	 * up().
	 */
	private void dialog_new_sj_two() {
		
		dialog_fufei_two = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
		Window window = dialog_fufei_two.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_xin_two, null);
		view.findViewById(R.id.shengji_two_quxiao).setOnClickListener(this);
		view.findViewById(R.id.shengji_two_laoban).setOnClickListener(this);
		
		TextView shengji_two_laoban=(TextView) view.findViewById(R.id.shengji_two_laoban);
		// The button label is "升级至" followed by the level-3 name from getDengji.
		shengji_two_laoban.setText("升级至" + name_three);
		
		TextView textV_tishi_two=(TextView) view.findViewById(R.id.textv_sj_tishi_two);
		// Example: name_three "X" and fee_manager_boss "199" give "升级为X：￥199元。" followed by
		// spaces.
		textV_tishi_two.setText("升级为"+name_three+"：￥"+fee_manager_boss+"元。    ");

		
		window.setContentView(view);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.CENTER);
		dialog_fufei_two.show();
	}
	/**
	 * Level 1 choice: two targets priced at fee_clerk_manager and fee_clerk_boss. Their buttons
	 * lead to up_dian_one and up_laoban_one.
	 */
	private void dialog_new_sj() {
		
		dialog_fufei = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
		Window window = dialog_fufei.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_xin, null);
		view.findViewById(R.id.shengji_dz).setOnClickListener(this);
		view.findViewById(R.id.shengji_laoban).setOnClickListener(this);
		view.findViewById(R.id.shengji_quxiao).setOnClickListener(this);
		
		TextView textVdz=(TextView) view.findViewById(R.id.shengji_dz);
		TextView textVlaoban=(TextView) view.findViewById(R.id.shengji_laoban);
		
		textVdz.setText("升级至"+name_two);
		// Button labels use the level-2 and level-3 names from getDengji.
		textVlaoban.setText("升级至"+name_three);
		
		TextView textv_sj_tishi=(TextView) view.findViewById(R.id.textv_sj_tishi);
		// Example: names "A" and "B" with fees "99" and "299" give "升级为A：￥99元，升级为B：￥299元。".
		textv_sj_tishi.setText("升级为"+name_two+"：￥"+fee_clerk_manager+"元，升级为"+name_three+"：￥"+fee_clerk_boss+"元。      ");

		
		window.setContentView(view);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.CENTER);
		dialog_fufei.show();
	}

	private Dialog dialog_no;
	/**
	 * Text view of the most recent failure dialog.
	 */
	private TextView textv_tishi_shibai;
	private Dialog dialog_tishi;
	private TextView textv_tishi_success;
	private Dialog editShop_dialog;
	private Dialog dialog;
	/**
	 * dialog_fufei and dialog_fufei_two hold the newest level-1 and level-2 choice dialogs, and
	 * onClick dismisses through them.
	 */
	private Dialog dialog_fufei;
	private Dialog dialog_fufei_two;
	/**
	 * Failure popup. Its button is handled in onClick by dismissing dialog_no.
	 */
	private void dialog_new_shibai(String msg) {
	
		dialog_no = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
		Window window = dialog_no.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_shibai, null);
		view.findViewById(R.id.shengji_btn_shibai).setOnClickListener(this);
		textv_tishi_shibai=(TextView) view.findViewById(R.id.textv_shibaitishi);
		// The message is shown as given.
		textv_tishi_shibai.setText(msg);
		window.setContentView(view);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.CENTER);
		dialog_no.show();
	}


	/**
	 * Passes this fragment as the IUiListener, so the share result arrives in onComplete, onCancel
	 * or onError below.
	 */
	private void qqShare() {
		// Builds the share bundle from url_fengxiang, AppConfig.SERVER_HOST_new, the app name
		// twice and the fixed promotion text.
		mTencent.shareToQQ(getActivity(), ShareUtil.getInstance().qqShare(url_fengxiang, AppConfig.SERVER_HOST_new, getResources().getString(R.string.app_name), "手机pos机中的战斗机，边分享边赚钱，月入过万不是梦，赶快注册吧！", getResources().getString(R.string.app_name)), this);
	}
	/**
	 * Share sheet pinned to the bottom at full width. Each share entry in onClick also dismisses
	 * it.
	 */
	private void dialog() {
		dialog = new Dialog(getActivity(), R.style.MyDialgoStyle);
		Window window = dialog.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.addpopwindow_web, null);
		view.findViewById(R.id.lay_no).setOnClickListener(this);
		view.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);
		view.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);
		view.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);
		view.findViewById(R.id.addregistersms_new).setOnClickListener(this);

		window.setContentView(view);
		// Unlike the other popups, the sheet is only as tall as its content and sits at the
		// bottom.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		dialog.show();
	}

	@Override
	public void onCancel() {
		log.i("分享取消");
		// Cancelling is reported with a toast only.
		Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(JSONObject values) {
		log.i("分享成功");
		Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError e) {
		// Logs the error code, message and detail, but the user sees only a generic 分享失败 toast.
		log.i("onError:" + "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
		Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
	}

}
