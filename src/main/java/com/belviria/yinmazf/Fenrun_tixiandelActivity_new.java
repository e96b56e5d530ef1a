/*
 * Withdrawal history built on ShoukuandelActivity's hooks. This subclass supplies the title, the
 * endpoint WebSite.tixian_del_new, the flag Constant.TIXIAN_DEL_NEW, the way to pull the row list
 * out of a response, and an adapter for the rows. The adapter reads the list object it is given on
 * every call, so rows added to that same list appear once the list view refreshes.
 */
package com.belviria.yinmazf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belviria.yinmazf.adapter.Zhangdan_oneAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.Fenrun_tixiandel_msg_Info;
import com.belviria.yinmazf.info.Zhangdan_twoMessage;

import java.util.List;

/**
 * 提现记录: ShoukuandelActivity's paged list over the withdrawals (flag 504).
 */
public class Fenrun_tixiandelActivity_new extends ShoukuandelActivity {

	@Override
	protected String getTitleText() {
		return "提现记录";
	}

	@Override
	protected String getUrl() {
		return WebSite.tixian_del_new;
	}

	@Override
	protected int getFlag() {
		return Constant.TIXIAN_DEL_NEW;
	}

	@Override
	protected List<?> getRows(Object result) {
		// The response for this flag is cast to Fenrun_tixiandel_msg_Info, and its getData list
		// becomes the rows.
		return ((Fenrun_tixiandel_msg_Info) result).getData();
	}

	@Override
	protected BaseAdapter newAdapter(final List<Object> rows) {
		return new BaseAdapter() {
			@Override
			public int getCount() {
				return rows.size();
			}

			@Override
			public Object getItem(int position) {
				return rows.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row still holds its old texts, which does no harm because all three
				// TextViews are overwritten below.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.tixiandel_list, null);
				}
				// Rows are typed Object, so each element is cast to Zhangdan_twoMessage here.
				Zhangdan_twoMessage info = (Zhangdan_twoMessage) rows.get(position);
				// status "1" 成功, "-1" 失败, otherwise 处理中
				String status = info.getStatus();
				String text_status = "处理中";
				// The literal comes first in equals, so a null status throws no exception and
				// falls through to 处理中, as does any other value such as "0".
				if ("1".equals(status)) {
					text_status = "提现成功";
				} else if ("-1".equals(status)) {
					text_status = "提现失败";
				}
				((TextView) convertView.findViewById(R.id.textv_tx_money)).setText("提现 ￥" + info.getMoney());
				((TextView) convertView.findViewById(R.id.textv_tx_status)).setText(text_status);
				((TextView) convertView.findViewById(R.id.textv_tx_time)).setText(Zhangdan_oneAdapter.gettime(info.getAddtime()));
				return convertView;
			}
		};
	}
}
