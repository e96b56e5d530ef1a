/*
 * Shows a paged grid of news items for the logged-in user and opens a tapped item in
 * Xinwenfenxiang_xinActivity. Ten milliseconds after onCreate, gettixianjl asks for page 1, and
 * each footer pull calls getmore for the next page. Both responses are stored in hotlist_shouru
 * and passed to xianshi, which appends them to allhotlist_shouru, rebinds the grid and signals
 * handler_jiazai to end the footer spinner. Both lists and the activity instance are held in
 * public static fields.
 */
package com.belviria.yinmazf;

import android.content.Intent;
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
import com.belviria.yinmazf.adapter.XinwenlistAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.info.Xinwen_shuju_msg_Info;
import com.belviria.yinmazf.info.Xinwenmsg_ListInfo;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class XinwenyuanlistActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshView.OnFooterRefreshListener {
	private SPConfig spConfig;
	private String id;
	private PullToRefreshView pullToRefreshView;
	private ScrollView scrollView;
	private LinearLayout ll;
	private View layout_nodata;
	private XinwenlistAdapter adapter_fen;
	/**
	 * Set to the newest instance in onCreate.
	 */
	public static XinwenyuanlistActivity fractivity;
	public static List<Xinwenmsg_ListInfo> allhotlist_shouru;
	public static List<Xinwenmsg_ListInfo> hotlist_shouru;
	private MyGridView myGridView;
	private DialogUtil loadDialogUtil;// 刷新中...
	private MarqueTextView mMarque;
	private Handler handler2;
	/**
	 * The last page number requested by getmore. The first load uses its own local page value
	 * instead.
	 */
	private int page_new;
	private String type_num;
	/**
	 * Message codes for handler_jiazai: ok ends the footer refresh, and no also shows a
	 * no-more-data toast.
	 */
	private int ok = 1;
	private int no = 2;
	/**
	 * A new Handler replaces this one on every footer pull.
	 */
	private Handler handler_jiazai;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinwenlist);
		fractivity = this;
		Intent intent = getIntent();
		type_num = intent.getStringExtra("type");

		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setText("新闻推广");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		spConfig = SPConfig.getInstance(this);

		// A stored login is required here: a null user info, data or profile would throw before
		// the screen finishes setting up.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();

		LoginData data = userInfo_new.getData();

		User_profile userinfo = data.getProfile();
		id = userinfo.getId();

		layout_nodata = findViewById(R.id.layout_nodata);
		layout_nodata.setVisibility(View.GONE);

		// Because the lists are static, creating fresh ones also drops anything a previous
		// instance had gathered.
		hotlist_shouru = new ArrayList<Xinwenmsg_ListInfo>();
		allhotlist_shouru = new ArrayList<Xinwenmsg_ListInfo>();
		page_new = 1;
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_fenrundel);
		pullToRefreshView.setOnFooterRefreshListener(this);
		scrollView = (ScrollView) findViewById(R.id.scrollview_new_fenrundel);
		// 滚动至顶部
		scrollView.scrollTo(0, 0);
		ll = (LinearLayout) findViewById(R.id.ll_new_fenrundel);
		myGridView = (MyGridView) findViewById(R.id.mygridview_fenrundel);
		myGridView.setHaveScrollbar(false);
		myGridView.setFocusable(false);
		handler2 = new Handler();
		// Starts the first request, then binds an adapter over allhotlist_shouru as it stands at
		// that moment. xianshi rebinds once data is appended.
		handler2.postDelayed(new Runnable() {

			@Override
			public void run() {
				gettixianjl();
				adapter_fen = new XinwenlistAdapter(XinwenyuanlistActivity.this,
						myGridView, allhotlist_shouru);
				myGridView.setAdapter(adapter_fen);
				adapter_fen.notifyDataSetChanged();

			}
		}, 10);

		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Xinwenmsg_ListInfo fenxiao_ListInfo = allhotlist_shouru
						.get(position);
				Intent intent_p = new Intent();
				intent_p.putExtra("url", fenxiao_ListInfo.getUrl());
				// Only is_show "0" changes anything: it sets the header title to 推广, and every
				// other value gets 新闻详情. The other extras are the same either way, and a null
				// is_show throws here.
				if (fenxiao_ListInfo.getIs_show().equals("0")) {
					intent_p.putExtra("title", "推广");
					intent_p.putExtra("title1",
							fenxiao_ListInfo.getPosts_title());
					intent_p.putExtra("title2",
							fenxiao_ListInfo.getShort_description());
					intent_p.putExtra("pic", fenxiao_ListInfo.getCovers_picture());
				} else {
					intent_p.putExtra("title", "新闻详情");
					intent_p.putExtra("title1", fenxiao_ListInfo.getPosts_title());
					intent_p.putExtra("title2",
							fenxiao_ListInfo.getShort_description());
					intent_p.putExtra("pic", fenxiao_ListInfo.getCovers_picture());
				}
				intent_p.setClass(XinwenyuanlistActivity.this,
						Xinwenfenxiang_xinActivity.class);
				startActivity(intent_p);
			}
		});
		// 滑动时处理逻辑
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			private int lastY = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The bottom is reached when the scroll offset equals the content height minus the
				// viewport height. For example, a 3000 px ll inside an 1800 px ScrollView is at
				// the bottom at scrollY 1200. Returning false keeps normal scrolling.
				lastY = scrollView.getScrollY();
				if (lastY == ll.getHeight() - scrollView.getHeight()) {
					Log.e("more", "more");
				}
				return false;
			}
		});

	}

	/**
	 * 获取消息
	 */
	private void gettixianjl() {
		// xianshi and the failure callback dismiss this instance.
		loadDialogUtil = new DialogUtil(this);
		// The first load always asks for page 1, whatever page_new holds.
		int page = 1;

		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setPage_new(page + "");
		// 新闻
		RequestParam param = new RequestParam(WebSite.xinwenyuanlist_new,
				params, this, Constant.GET_XINWEN_SHUJU);

		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Xinwen_shuju_msg_Info fenrun_jilu_down = (Xinwen_shuju_msg_Info) result;
				// Replaces the static page list with the response data, which xianshi then reads
				// from that field.
				hotlist_shouru = fenrun_jilu_down.getData();

				xianshi();
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(XinwenyuanlistActivity.this, "当前没有更多数据可以加载",
						Toast.LENGTH_SHORT).show();
				loadDialogUtil.dismiss();

			}
		});

	}

	/**
	 * Appends the fetched page and rebinds the adapter. After 50 ms it sends ok, or no if the page
	 * was empty but items exist. With no items at all it shows the no-data layout and ends the
	 * footer refresh. No message is sent until handler_jiazai exists, which happens after the first
	 * footer pull.
	 */
	private void xianshi() {
		if (hotlist_shouru != null && hotlist_shouru.size() > 0) {
			// Items are copied one by one into the running list before the page list is cleared,
			// so clearing does not remove them from allhotlist_shouru.
			for (int i = 0; i < hotlist_shouru.size(); i++) {
				allhotlist_shouru.add(hotlist_shouru.get(i));
			}
			hotlist_shouru.clear();
			// A new adapter is set each time instead of notifying the old one, so the grid is
			// rebuilt from the full list.
			adapter_fen = new XinwenlistAdapter(XinwenyuanlistActivity.this,
					myGridView, allhotlist_shouru);
			myGridView.setAdapter(adapter_fen);
			handler2.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (allhotlist_shouru != null && handler_jiazai != null) {
						Message message = new Message();
						message.what = ok;
						handler_jiazai.sendMessage(message);
					}
				}
			}, 50);

			if (loadDialogUtil != null) {
				loadDialogUtil.dismiss();
			}
		} else {
			// Example: if 40 items are already loaded and page 3 comes back empty, the no code is
			// sent. If even the first page is empty, the no-data layout is shown instead.
			if (allhotlist_shouru != null && allhotlist_shouru.size() != 0) {
				handler2.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (allhotlist_shouru != null && handler_jiazai != null) {
							Message message = new Message();
							message.what = no;
							handler_jiazai.sendMessage(message);
						}
					}
				}, 50);

				if (loadDialogUtil != null) {
					loadDialogUtil.dismiss();
				}
			} else {
				Toast.makeText(this, "当前没有更多数据...", Toast.LENGTH_SHORT).show();
				loadDialogUtil.dismiss();
				layout_nodata.setVisibility(View.VISIBLE);
				pullToRefreshView.onFooterRefreshComplete();
			}

		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits one second, requests the next page, and then installs a fresh handler_jiazai.
		// xianshi sends its signal through handler2 on the main thread rather than at once, so the
		// signal is handled only after this runnable has finished assigning the handler.
		pullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				getmore();
				handler_jiazai = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						// Both codes end the footer refresh; no also tells the user there is
						// nothing more to load.
						if (msg.what == ok) {
							pullToRefreshView.onFooterRefreshComplete();
						} else if (msg.what == no) {
							Toast.makeText(XinwenyuanlistActivity.this,
									"当前没有更多数据...", Toast.LENGTH_SHORT).show();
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

		default:
			break;
		}

	}

	/**
	 * 获取更多
	 */
	private void getmore() {
		// Incremented before the request and rolled back on failure, so a failed page is asked for
		// again on the next pull.
		page_new++;

		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		// The page number is sent as a string, so the first footer pull asks for "2".
		params.setPage_new(page_new + "");
		RequestParam param = new RequestParam(WebSite.xinwenyuanlist_new,
				params, this, Constant.GET_XINWEN_SHUJU);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Xinwen_shuju_msg_Info fenrun_jilu_down = (Xinwen_shuju_msg_Info) result;
				hotlist_shouru = fenrun_jilu_down.getData();

				xianshi();
			}

			@Override
			public void onFailure(String message) {
				page_new--;
				// A failed request ends the spinner through the no code, so the user sees the same
				// no-more-data toast as for an empty page.
				if (handler_jiazai != null) {
					Message message_two = new Message();
					message_two.what = no;
					handler_jiazai.sendMessage(message_two);
				}

			}
		});
	}
}
