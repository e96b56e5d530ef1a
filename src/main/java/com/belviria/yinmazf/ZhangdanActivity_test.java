/*
 * A fragment that fetches one list of messages when its view is created and binds it to a ListView
 * through a SimpleAdapter. onCreateView inflates the layout and starts getmessage, and both
 * callbacks pass into xianshi, which rebuilds every row from scratch. The list is therefore loaded
 * once, with no paging or refresh. Subclasses set url and flag in their constructor and override
 * getList so the cast matches the reply type for that flag.
 */
package com.belviria.yinmazf;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.belviria.yinmazf.adapter.Zhangdan_oneAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.FeedBack;
import com.belviria.yinmazf.info.Get_message_Info;
import com.belviria.yinmazf.info.PushMessage;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心第一页：系统消息（flag 163，usid 为当前用户）。ZhangdanActivity_test_two 只换接口。
 */
public class ZhangdanActivity_test extends Fragment {

	/**
	 * Defaults read by getmessage; a subclass constructor replaces both before the view is
	 * created.
	 */
	protected String url = WebSite.get_message_new;
	protected int flag = Constant.GET_MESSAGE_new;
	private ListView listView;
	private TextView textV_nodata;
	private DialogUtil loadDialogUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's XML layout parameters are not resolved
		// against the container.
		View layout = inflater.inflate(R.layout.fragment_message_list, null);
		listView = (ListView) layout.findViewById(R.id.listView_msg);
		textV_nodata = (TextView) layout.findViewById(R.id.textv_msg_nodata);
		getmessage();
		return layout;
	}

	private void getmessage() {
		// A new dialog for each request, closed by whichever callback runs.
		loadDialogUtil = new DialogUtil(getActivity());
		FeedBack params = new FeedBack();
		// Needs a stored login; the current profile id travels in the FeedBack type field.
		params.setType(SPConfig.getInstance(getActivity()).getUserInfo_new().getData().getProfile().getId());
		RequestParam param = new RequestParam(url, params, getActivity(), flag);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				loadDialogUtil.dismiss();
				xianshi(getList(result));
			}

			@Override
			public void onFailure(String message) {
				loadDialogUtil.dismiss();
				Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
				// Passing null still installs an empty adapter and shows the no-data text after
				// the failure toast.
				xianshi(null);
			}
		});
	}

	/**
	 * 每条消息一行：标题、时间（addtime 为秒）、内容；没有消息时显示“暂无消息”。
	 */
	private void xianshi(List<PushMessage> list) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (list != null) {
			for (PushMessage msg : list) {
				Map<String, String> row = new HashMap<String, String>();
				row.put("title", msg.getTitle());
				row.put("content", msg.getContent());
				row.put("time", Zhangdan_oneAdapter.gettime(msg.getAddtime()));
				rows.add(row);
			}
		}
		listView.setAdapter(new SimpleAdapter(getActivity(), rows, R.layout.messagelist,
				new String[] { "title", "content", "time" },
				new int[] { R.id.textv_msg_title, R.id.textv_msg_content, R.id.textv_msg_time }));
		textV_nodata.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
	}

	protected List<PushMessage> getList(Object result) {
		return ((Get_message_Info) result).getData();
	}
}
