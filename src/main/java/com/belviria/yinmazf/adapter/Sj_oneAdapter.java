/*
 * Turns a list of Get_dj_listDataInfo levels into sj_onelist rows that show each level's name and
 * its num1 count. Row views are reused through a Holder kept in the view tag.
 */
package com.belviria.yinmazf.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belviria.yinmazf.R;
import com.belviria.yinmazf.info.Get_dj_listDataInfo;

import java.util.ArrayList;

/**
 * 我的商户的等级行：等级名和该等级直接关系的人数（num1）。
 */
public class Sj_oneAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Stored, not copied; getCount treats null as an empty list.
	 */
	private ArrayList<Get_dj_listDataInfo> mList;
	private ListView mListView;

	public Sj_oneAdapter(Activity activity, ArrayList<Get_dj_listDataInfo> list, ListView mListView) {
		this.activity = activity;
		this.mList = list;
		this.mListView = mListView;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			// Inflated without a parent; the list view attaches the returned row.
			convertView = activity.getLayoutInflater().inflate(R.layout.sj_onelist, null);
			holder.textv_sj_name = (TextView) convertView.findViewById(R.id.textv_sj_name);
			holder.textv_sj_num = (TextView) convertView.findViewById(R.id.textv_sj_num);
			// Tagging the Holder lets a reused row skip the two findViewById calls.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Get_dj_listDataInfo info = mList.get(position);
		holder.textv_sj_name.setText(info.getName());
		// num1 is shown as received, so "5" becomes "5 人".
		holder.textv_sj_num.setText(info.getNum1() + " 人");
		return convertView;
	}

	/**
	 * The two child views of one row, kept in its tag.
	 */
	class Holder {
		TextView textv_sj_name;
		TextView textv_sj_num;
	}
}
