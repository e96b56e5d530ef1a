/*
 * Lists the levels of the signed-in user's merchant network with a total head count, and opens a
 * level's member list on tap. initview reads the user id from the stored login, starts getDengji
 * and attaches the item click handler. getDengji shows a dialog, sends the id, and on success
 * stores the level list in data_dj, writes the total and binds the adapter. The click handler
 * reads data_dj by position. It blocks levels whose num1 is "0" and otherwise passes that level's
 * name and id on.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belviria.yinmazf.adapter.Sj_oneAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.FeedBack;
import com.belviria.yinmazf.info.Get_dj_listDataInfo;
import com.belviria.yinmazf.info.Get_messagedengjixin_Info;
import com.belviria.yinmazf.info.LoginData;
import com.belviria.yinmazf.info.LoginInfo_old;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.User_profile;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.ArrayList;

public class Myshanghu_newActivity extends Activity  {

	private SPConfig spConfig;
	private String id;
	private TextView textV_sum;
	private ListView listView;
	private DialogUtil dialogUtil;
	/**
	 * Level rows from the last successful reply; null until then. The list shows no rows before
	 * that, so clicks only index a filled list.
	 */
	private ArrayList<Get_dj_listDataInfo> data_dj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myshanghu_new);
		initview();
		
	}
	private void initview() {
		TextView textV = (TextView) findViewById(R.id.head_text_title);
		textV.setText("我的商户");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		spConfig = SPConfig.getInstance(this);
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		// Needs a stored login; each link in this chain is dereferenced without a check.
		id = userinfo.getId();
		//总人数
		textV_sum = (TextView) findViewById(R.id.textv_allnum);
		
		//显示信息的list
		listView = (ListView) findViewById(R.id.listView_sj);
		getDengji();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Get_dj_listDataInfo dataInfo = data_dj.get(position);
				// A num1 of "0" means the level has no direct members, so it shows a message
				// instead of opening an empty list.
				if (dataInfo.getNum1().equals("0")) {
					Toast.makeText(Myshanghu_newActivity.this, "抱歉，该级别没有“直接关系”的人", Toast.LENGTH_LONG).show();
				}else{
					String levelName = dataInfo.getName();
					String levelId = dataInfo.getId();
					Intent intent_p = new Intent();
					intent_p.putExtra("name", levelName);
					// The next screen reads the level under the keys "name" and "lid".
					intent_p.putExtra("lid", levelId);
					intent_p.setClass(Myshanghu_newActivity.this, YuangonglistlActivity.class);
					startActivity(intent_p);
				}
			}
		});
	}
	private void getDengji() {
		dialogUtil = new DialogUtil(Myshanghu_newActivity.this);
		FeedBack params = new FeedBack();
		// The user id travels in the request's type field.
		params.setType(id);
		RequestParam param = new RequestParam(WebSite.huoqu_dengjixin_new, params,
				Myshanghu_newActivity.this, Constant.HUOQU_DENGJIXIN_NEW);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// Dismissed first in both callbacks, so the dialog closes whether the request
				// succeeds or fails.
				dialogUtil.dismiss();
				Get_messagedengjixin_Info info_msg = (Get_messagedengjixin_Info) result;
				data_dj = info_msg.getData().getList();
				String sum = info_msg.getData().getSum();
				// A missing or empty sum shows "全部 0 人"; a sum of "15" shows "全部 15 人".
				if (sum==null||sum.equals("")) {
					textV_sum.setText("全部 0 人");
				}else {
					textV_sum.setText("全部 "+sum+" 人");
				}
				// The adapter is rebuilt on each reply and gets the same list the click handler
				// reads.
				Sj_oneAdapter sj_oneAdapter = new Sj_oneAdapter(Myshanghu_newActivity.this, data_dj,listView);
				listView.setAdapter(sj_oneAdapter);
			}
			@Override
			public void onFailure(String message) {
				dialogUtil.dismiss();
				// Appending "" turns a null message into the text "null", so the toast always has
				// something to show.
				Toast.makeText(Myshanghu_newActivity.this, message + "", Toast.LENGTH_SHORT).show();
			}
		});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.myshanghu_new, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

}
