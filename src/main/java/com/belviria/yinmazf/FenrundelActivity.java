/*
 * Shows a paged grid of records from WebSite.fenrundel_new for the logged-in user, filtered by the
 * pay type the caller passes as the "type" extra. onCreate resets the shared lists and, 10 ms
 * later, gettixianjl requests page 1; each footer pull runs getmore for the next page. Both
 * requests hand their rows to xianshi, which appends them to allhotlist_shouru and rebuilds the
 * grid adapter. xianshi then sends ok or no to handler_jiazai so the footer spinner stops, which
 * only happens once onFooterRefresh has created that handler.
 */
package com.belviria.yinmazf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.marquetextview.MarqueTextView;
import com.leon.commons.widget.MyGridView;
import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.adapter.Zhangdan_oneAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.Fenrundel_msg_Info;
import com.belviria.yinmazf.info.Fenrunmsg_ListInfo;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class FenrundelActivity extends BaseActivity implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener{

	/**
	 * Set to the newest instance in each onCreate; being static, it keeps that instance referenced
	 * until the next onCreate replaces it.
	 */
	public static FenrundelActivity fractivity;
	private View layout_nodata;

	private String id;
	private SPConfig spConfig;
	private DialogUtil loadDialogUtil;
	private Zhangdan_oneAdapter adapter_fen;
	private LinearLayout ll;
	private ScrollView scrollView;
	private MyGridView myGridView;
	/**
	 * Last page asked for by a footer pull; it starts at 1 because gettixianjl fetches page 1 on
	 * its own, so the first getmore asks for page 2, the next for page 3.
	 */
	private int page_new;
	/**
	 * Rows of the latest response only; xianshi copies them out and clears this list, so the grid
	 * never reads it directly.
	 */
	public static List<Fenrunmsg_ListInfo> hotlist_shouru;
	/**
	 * Every row received since onCreate, in arrival order, and the list each grid adapter wraps;
	 * both lists are static and recreated in onCreate, so reopening the screen starts from empty.
	 */
	public static List<Fenrunmsg_ListInfo> allhotlist_shouru;
	private Handler handler2;
	/**
	 * Created anew on every footer pull; xianshi and getmore send it ok or no to end the pull.
	 */
	private Handler handler_jiazai;
	private PullToRefreshView pullToRefreshView;
	/**
	 * Message codes for handler_jiazai: ok follows a non-empty page, no follows an empty page or a
	 * failed request.
	 */
	private int ok=1;
	private int no=2;
	private String type_num;
private  MarqueTextView mMarque;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenrundel);
		fractivity = this;
		// Forwarded unchanged as pay_type in every request; getStringExtra gives null when the
		// caller set no "type" extra.
		type_num=getIntent().getStringExtra("type");
		((TextView) findViewById(R.id.head_text_title)).setText("分润明细");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		spConfig = SPConfig.getInstance(this);
		// The getter chain needs a saved login; the profile id read here is sent as paid in each
		// request.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		id = userinfo.getId();
		layout_nodata = findViewById(R.id.layout_nodata);
		layout_nodata.setVisibility(View.GONE);
		hotlist_shouru=new ArrayList<Fenrunmsg_ListInfo>();
		allhotlist_shouru=new ArrayList<Fenrunmsg_ListInfo>();
		
		page_new=1;
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_fenrundel);
		pullToRefreshView.setOnFooterRefreshListener(this);
		 mMarque = (MarqueTextView) findViewById(R.id.tv_marque);
		 mMarque.setText("   交易产生的分润要大于0.01元才能收到分润款，低于0.01元银行无法打款，请用户谅解！");
		 scrollView=(ScrollView)findViewById(R.id.scrollview_new_fenrundel);
		 scrollView.scrollTo(0, 0);
		 ll=(LinearLayout)findViewById(R.id.ll_new_fenrundel);
		 myGridView=(MyGridView)findViewById(R.id.mygridview_fenrundel);
		 myGridView.setHaveScrollbar(false);
		 myGridView.setFocusable(false);
		 handler2 = new Handler();
			// The first adapter wraps the still-empty accumulated list; xianshi replaces it with a
			// new adapter whenever a page with rows arrives.
			handler2.postDelayed(new Runnable() {
				// handler自带方法实现定时器
				public void run() {
					gettixianjl();
					adapter_fen = new Zhangdan_oneAdapter(FenrundelActivity.this, myGridView, allhotlist_shouru);
					myGridView.setAdapter(adapter_fen);
				}
			}, 10);
			myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				}
			});
			// Returning false leaves every touch to the ScrollView, so scrolling works as usual;
			// more rows are loaded by the footer pull, not here.
			scrollView.setOnTouchListener(new View.OnTouchListener() {
				private int lastY = 0;
				public boolean onTouch(View v, MotionEvent event) {
					lastY = scrollView.getScrollY();
					// True only at the very bottom, e.g. content 1500 px tall in an 800 px
					// viewport logs at scroll offset 700.
					if (lastY == ll.getHeight() - scrollView.getHeight()) {
						Log.e("more", "more");
					}
					return false;
				}
			});
	}
	  /**
	   * Creates the dialog that xianshi and onFailure dismiss, then asks for page 1; the page
	   * number is fixed here and page_new is left untouched.
	   */
	  private void gettixianjl(){  //初始加载数据
	    	loadDialogUtil = new DialogUtil(this);
	    	int page=1;
	    	Order_baseInfo params = new Order_baseInfo();
			params.setPaid(id);
			params.setPage_new(page+"");
			params.setPay_type(type_num);
			// onSuccess casts the reply to Fenrundel_msg_Info, so the request registered under
			// Constant.FENRUN_DEL must produce that type.
			RequestParam param = new RequestParam(WebSite.fenrundel_new, params, this, Constant.FENRUN_DEL);
			Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
				@Override
				public void onSuccess(Object result) {
					Fenrundel_msg_Info fenrun_jilu_down = (Fenrundel_msg_Info) result;
					// A null or empty list here sends xianshi into its empty branch.
					hotlist_shouru=fenrun_jilu_down.getData();
					xianshi();
				}
				  @Override
				public void onFailure(String message) {  //没有加载到数据
					  Toast.makeText(FenrundelActivity.this, "当前没有更多数据可以加载", Toast.LENGTH_SHORT).show();
					  loadDialogUtil.dismiss();
				}
			});
	    }
	
	  /**
	   * A non-empty page is appended to allhotlist_shouru and then cleared. An empty page with
	   * rows already shown sends no. An empty page with nothing shown reveals layout_nodata and ends
	   * the footer refresh.
	   */
	  private void xianshi(){  
		  if(hotlist_shouru!=null&&hotlist_shouru.size()>0){
	    	for (int i = 0; i < hotlist_shouru.size(); i++) {
					allhotlist_shouru.add(hotlist_shouru.get(i));
				}
			hotlist_shouru.clear();
			// A new adapter over the whole accumulated list is set each time; e.g. 10 rows shown
			// plus a 10-row page gives an adapter over 20 rows.
			adapter_fen=new Zhangdan_oneAdapter(FenrundelActivity.this, myGridView, allhotlist_shouru);
			myGridView.setAdapter(adapter_fen);
			// The ok signal is sent 50 ms later, after the new adapter is in place.
			handler2.postDelayed(new Runnable() {
				// handler自带方法实现定时器
				@Override
				public void run() {
					// handler_jiazai stays null until the first footer pull, so the initial load
					// never sends a message.
					if(allhotlist_shouru!=null){
						if (handler_jiazai != null) {
							Message message = new Message();
							message.what = ok;
							handler_jiazai.sendMessage(message);
						}
					}
				}
			}, 50);
			if(loadDialogUtil!=null){
				loadDialogUtil.dismiss();
			}
		  }else{
				if ( allhotlist_shouru==null||allhotlist_shouru.size()==0) {
					Toast.makeText(this, "当前没有更多数据...", Toast.LENGTH_SHORT).show();
					loadDialogUtil.dismiss();
					 layout_nodata.setVisibility(View.VISIBLE);
					 pullToRefreshView.onFooterRefreshComplete();
				} else {
					handler2.postDelayed(new Runnable() {
						// handler自带方法实现定时器
						@Override
						public void run() {
							if(allhotlist_shouru!=null){
								if (handler_jiazai != null) {
									Message message = new Message();
									message.what = no;
									handler_jiazai.sendMessage(message);
								}
							}
						}
					}, 50);
					if(loadDialogUtil!=null){
						loadDialogUtil.dismiss();
					}
				} 
			  
		  }
	   
	    }
	@Override
	public void onFooterRefresh(final PullToRefreshView view) {
		// Waits one second, then requests the next page and installs a fresh handler_jiazai,
		// replacing the one from the previous pull.
		pullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				getmore();
				// Built inside a runnable posted to the view, so it runs on the main thread and
				// its messages can touch the views.
				handler_jiazai = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						// ok only stops the footer spinner; no also shows the no-more-data toast.
						if (msg.what == ok) {
							pullToRefreshView.onFooterRefreshComplete();
						} else if (msg.what == no) {
							Toast.makeText(FenrundelActivity.this, "当前没有更多数据...", Toast.LENGTH_SHORT).show();
							pullToRefreshView.onFooterRefreshComplete();
						}
					}
				};
			}
		}, 1000);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		}
	}
	
	/**
	 * Asks for page page_new with the same user id and type_num as the first load and sends the
	 * reply through xianshi, as gettixianjl does.
	 */
	private void getmore(){
		// Incremented before the request and rolled back on failure, so the next pull asks for the
		// same page again.
		page_new++;
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setPage_new(page_new + "");
		params.setPay_type(type_num);
		RequestParam param = new RequestParam(WebSite.fenrundel_new, params, this, Constant.FENRUN_DEL);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Fenrundel_msg_Info fenrun_jilu_down = (Fenrundel_msg_Info) result;
				hotlist_shouru=fenrun_jilu_down.getData();
				xianshi();
			}
			@Override
			public void onFailure(String message) {  //没有更多数据
				page_new--;
				// A failed request brings no rows for xianshi, so the no signal is sent here
				// directly to end the pull.
				if (handler_jiazai != null) {
					Message message_two = new Message();
					message_two.what = no;
					handler_jiazai.sendMessage(message_two);
				} 
			}
		});
	}
}
