/*
 * Shows one level's merchants a page at a time in a pull-to-refresh grid. onCreate reads the level
 * name and id from the intent and fetches page 1 through getdata, and each footer pull fetches
 * again. A success appends rows and advances page_new. Every outcome ends in end(), which closes
 * the dialog and footer and toggles the no-data view. Subclasses set url and flag in their
 * constructors and override getTitleText and getList to match that flag's reply type.
 */
package com.belviria.yinmazf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.widget.MyGridView;
import com.belviria.yinmazf.activity.BaseActivity;
import com.belviria.yinmazf.adapter.YuangonglistAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.Get_yuangongmsg_Info;
import com.belviria.yinmazf.info.Getmesg_yuangong_list_Info;
import com.belviria.yinmazf.info.Order_baseInfo;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一等级的商户（extras "name" 等级名，"lid" 等级 id），flag 506 分页，上拉加载下一页。
 * ShouruglActivity、ShouruglActivity_two 只换接口和标题。
 */
public class YuangonglistlActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshView.OnFooterRefreshListener {

	/** YuangonglistAdapter 每行显示的等级名，和拨号用的界面。 */
	public static String stringTitle;
	public static YuangonglistlActivity yuangongactivity;

	/**
	 * These are defaults for the level list; subclass constructors overwrite them, which works
	 * because field initializers run before a subclass constructor body.
	 */
	protected String url = WebSite.huoqu_xiaji_new;
	protected int flag = Constant.HUOQU_XIAJI_NEW;
	private String id;
	private int page_new = 1;
	private List<Getmesg_yuangong_list_Info> allhotlist = new ArrayList<Getmesg_yuangong_list_Info>();
	private YuangonglistAdapter adapter;
	private PullToRefreshView pullToRefreshView;
	private View layout_nodata;
	private DialogUtil loadDialogUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuangonglist);
		yuangongactivity = this;
		// Read before getTitleText so the base title has a value; stringTitle is static, so a
		// newer instance replaces the name every open instance's adapter shows.
		stringTitle = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.head_text_title)).setText(getTitleText());
		findViewById(R.id.head_img_left).setOnClickListener(this);
		id = SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId();
		layout_nodata = findViewById(R.id.layout_nodata);
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_yuangong);
		pullToRefreshView.setOnFooterRefreshListener(this);
		MyGridView myGridView = (MyGridView) findViewById(R.id.mygridview_yuangong);
		myGridView.setHaveScrollbar(false);
		myGridView.setFocusable(false);
		adapter = new YuangonglistAdapter(this, myGridView, allhotlist);
		myGridView.setAdapter(adapter);
		loadDialogUtil = new DialogUtil(this);
		getdata();
	}

	protected String getTitleText() {
		return stringTitle;
	}

	protected List<Getmesg_yuangong_list_Info> getList(Object result) {
		return ((Get_yuangongmsg_Info) result).getData();
	}

	/**
	 * 请求第 page_new 页；有数据才翻到下一页，所以空页之后再上拉仍问同一页。
	 */
	private void getdata() {
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		// The level id is read again from the intent on every page, so all pages ask for the same
		// level; a missing "lid" passes null to setPtid.
		params.setPtid(getIntent().getStringExtra("lid"));
		params.setPage_new(page_new + "");
		RequestParam param = new RequestParam(url, params, this, flag);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				List<Getmesg_yuangong_list_Info> list = getList(result);
				if (list != null && list.size() > 0) {
					allhotlist.addAll(list);
					page_new++;
					adapter.notifyDataSetChanged();
				} else if (allhotlist.size() > 0) {
					Toast.makeText(YuangonglistlActivity.this, "当前没有更多数据...", Toast.LENGTH_SHORT).show();
				}
				end();
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(YuangonglistlActivity.this, message + "", Toast.LENGTH_SHORT).show();
				end();
			}
		});
	}

	private void end() {
		loadDialogUtil.dismiss();
		pullToRefreshView.onFooterRefreshComplete();
		// Recomputed after every request; because rows are only ever added, the view stays hidden
		// once any page has brought rows.
		layout_nodata.setVisibility(allhotlist.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		getdata();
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
