/*
 * Lists the merchant's collection records one page at a time in a pull-to-refresh grid. onCreate
 * builds one empty list, hands it to the adapter and fetches page 1, and each footer pull runs
 * getpage again. Both outcomes end in xianshi, which closes the dialog and footer and appends rows
 * only when the page is non-empty, so a failed request also ends in the no-more-data toast.
 * Subclasses change the screen through the title, URL, flag, row-extraction and adapter hooks, and
 * the row cast must match the reply type that flag yields.
 */
package com.belviria.yinmazf;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.widget.MyGridView;
import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.adapter.ZhangdanAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.Shoukuandel_msg_Info;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款明细: the merchant's collections, one page per request (flag 502); pulling the footer asks for
 * the next page. Shoukuan_gudingdelActivity and Fenrun_tixiandelActivity_new are the same list with
 * another request and row.
 */
public class ShoukuandelActivity extends BaseActivity implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener{

	private String id;
	private View layout_nodata;
	private DialogUtil loadDialogUtil;
	private MyGridView myGridView;
	private PullToRefreshView pullToRefreshView;
	/**
	 * Built once by newAdapter over allhotlist_shouru; xianshi changes that same list and then
	 * notifies this adapter, so the list instance is never replaced.
	 */
	private BaseAdapter adapter;
	/**
	 * The next page to ask for; it moves on only when a page brings rows.
	 */
	private int page_new;
	/**
	 * Every row shown so far, across all pages in arrival order; its size decides whether an empty
	 * page also reveals the no-data view.
	 */
	private List<Object> allhotlist_shouru;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenrundel);
		((TextView) findViewById(R.id.head_text_title)).setText(getTitleText());
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.tv_marque).setVisibility(View.GONE);
		// Needs a stored login; the profile id is sent as usid on every request.
		id = SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId();
		layout_nodata = findViewById(R.id.layout_nodata);
		layout_nodata.setVisibility(View.GONE);
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_fenrundel);
		pullToRefreshView.setOnFooterRefreshListener(this);
		myGridView = (MyGridView) findViewById(R.id.mygridview_fenrundel);
		myGridView.setHaveScrollbar(false);
		myGridView.setFocusable(false);
		allhotlist_shouru = new ArrayList<Object>();
		adapter = newAdapter(allhotlist_shouru);
		myGridView.setAdapter(adapter);
		page_new = 1;
		loadDialogUtil = new DialogUtil(this);
		getpage();
	}

	protected String getTitleText() {
		return "收款明细";
	}

	protected String getUrl() {
		return WebSite.shoukuandel_new;
	}

	protected int getFlag() {
		return Constant.SHOUKUAN_DEL;
	}

	/**
	 * Overridden together with getUrl and getFlag so the cast matches the object the connection
	 * layer returns for that flag; a null return is handled like an empty page.
	 */
	protected List<?> getRows(Object result) {
		return ((Shoukuandel_msg_Info) result).getData();
	}

	/**
	 * Called once in onCreate after myGridView is found; the raw cast lets a row-specific adapter
	 * take the shared Object list.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected BaseAdapter newAdapter(List<Object> rows) {
		return new ZhangdanAdapter(this, myGridView, (List) rows);
	}

	/**
	 * Sends the stored profile id and the current page as text, e.g. "1" on the first load;
	 * success passes the extracted rows to xianshi and failure passes null.
	 */
	private void getpage() {
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setPage_new(page_new + "");
		RequestParam param = new RequestParam(getUrl(), params, this, getFlag());
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				xianshi(getRows(result));
			}

			@Override
			public void onFailure(String message) { //没有更多数据
				xianshi(null);
			}
		});
	}

	/**
	 * A page with rows is appended. An empty page shows the no-more-data toast, and the no-data view
	 * when nothing has been shown at all.
	 */
	private void xianshi(List<?> rows) {
		loadDialogUtil.dismiss();
		pullToRefreshView.onFooterRefreshComplete();
		if (rows != null && rows.size() > 0) {
			allhotlist_shouru.addAll(rows);
			// For example, loading pages 1 and 2 leaves page_new at 3, and a failed or empty
			// request at 3 asks for page 3 again on the next pull.
			page_new++;
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(this, "当前没有更多数据...", Toast.LENGTH_SHORT).show();
			if (allhotlist_shouru.size() == 0) {
				layout_nodata.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		getpage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		}
	}
}
