/*
 * A fragment that shows a swipe-menu list of goods. It first requests the shop information, and
 * only that request's success callback starts loading goods. Each page of goods with status "0"
 * comes back through a network callback and is posted to the handler. The handler appends the page
 * to goodsList, creates or refreshes the adapter, advances p and asks for the next page. The page
 * number p, the accumulated list and the lazily created adapter are the state shared across these
 * steps. A failed request in either step is ignored, so loading just stops.
 */
package com.belviria.yinmazf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belviria.yinmazf.adapter.GoodListAdapter;
import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.GoodListInfo;
import com.belviria.yinmazf.info.GoodsData;
import com.belviria.yinmazf.info.RequestParam;
import com.belviria.yinmazf.info.ShopInfo;
import com.belviria.yinmazf.util.Connect;
import com.belviria.yinmazf.util.log;

import java.util.ArrayList;
import java.util.List;

public class TwoFrement extends Fragment{
	
	private SwipeMenuListView sw;
	private ShopInfo shopInfo = null;
	private boolean isEditShop = false;
	private GoodListAdapter adapter = null;
	/**
	 * Page number sent with each goods request. It starts at 1 and the handler bumps it after
	 * every non-empty page, so it always names the next page to fetch.
	 */
	private int p = 1;
	/**
	 * The adapter is handed this same list object, so appending to it and then calling
	 * notifyDataSetChanged is what makes new rows appear.
	 */
	private List<GoodListInfo> goodsList = new ArrayList<GoodListInfo>();
	/**
	 * Holds only the most recently received page, not the whole list.
	 */
	private List<GoodListInfo> addgoodsList = null;
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View layout=inflater.inflate(R.layout.activity_two_frement, null);
		sw = (SwipeMenuListView)layout.findViewById(R.id.goodlist_lv);
		
		// Goods are requested only from this call's success callback, so if the shop request fails
		// the list stays empty.
		getShopInformation();
		
		return layout;
	}
	
	private void getShopInformation() {
		RequestParam data = new RequestParam(WebSite.GET_SHOP_INFORMATION,null,getActivity(),Constant.GET_SHOP_INFORMATION);
		Connect.getInstance().httpUtil(data, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object object) {
				
				shopInfo = (ShopInfo) object;
				
				// isEditShop is only ever false in this class, so every successful shop response
				// starts paging from the current p.
				if (!isEditShop) {
					getGoodList();
					isEditShop = false;
				}
				
			}

			@Override
			public void onFailure(String strMsg) {
				
			}
		});
		
	}
	
	/**
	 * Pages reach the list only through this handler. The adapter is built on the first non-empty
	 * page, and later pages just notify it. p advances only when a page has rows, and the next page
	 * is then asked for, so the goods load page by page until an empty page.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			log.e("############################");
			GoodsData goodsData = (GoodsData)msg.obj;
			
			addgoodsList = goodsData.getList();
			
			if (addgoodsList != null && addgoodsList.size() > 0) {
				goodsList.addAll(addgoodsList);
				log.e("a="+goodsList.size());
				if (adapter == null) {
					adapter = new GoodListAdapter(goodsList, getActivity(),sw);
					sw.setAdapter(adapter);
					p++;
					log.e("aa");
				}else{
					adapter.notifyDataSetChanged();
					p++;
					log.e("aaa");
				}
				getGoodList();
			}
			
		}
	};
	
	private void getGoodList() {
		GoodListInfo goodListInfo = new GoodListInfo();
		// Each request carries status "0" and p as a string. For example, after two non-empty
		// pages p is 3, so this asks for page 3.
		goodListInfo.setStatus("0");
		goodListInfo.setP(p+"");
		RequestParam data = new RequestParam(WebSite.Get_GoodsListUrl,goodListInfo,getActivity(),Constant.GET_GOODS);
		Connect.getInstance().httpUtil(data, new Connect.OnResponseListener() {
			
			@Override
			public void onSuccess(Object object) {
				
				// The response is handed to the handler, which runs on the looper of the thread
				// that created this fragment; the list and adapter are therefore updated there and
				// not in the network callback.
				Message msg = handler.obtainMessage();
				msg.obj=object;
				handler.sendMessage(msg);
				
			}
			
			@Override
			public void onFailure(String strMsg) {
				
			}
		});
	}



}
