/*
 * Demonstrates incremental loading in a grid inside a scroll view that shows numbered text items.
 * Twenty items are generated at start, and each footer pull on the refresh view waits one second,
 * appends twenty more and refreshes the adapter. The items list and the start counter are shared
 * by the generator and the adapter, which reads the list live on every call. A touch listener on
 * the scroll view only logs when the content is scrolled to its bottom.
 */
package com.belviria.yinmazf;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.leon.commons.imgutil.log;
import com.leon.commons.widget.MyGridView;

import java.util.ArrayList;

public class FirstActivity extends Activity implements
		PullToRefreshView.OnFooterRefreshListener {
	TextView textview;
	String  text="http://demo.example/http://demo.example/http://";
	 PullToRefreshView mPullToRefreshView;
	 MyGridView  mGridView ;
	 private ScrollView scrollView;
	 private LinearLayout ll;
	 private MyAdpter   adpter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		 textview=(TextView) findViewById(R.id.textview);
		 textview.setText(text);
		geneItems();
	
	scrollView = (ScrollView) findViewById(R.id.scrollview);
	
	// Posted so the reset to the top runs after the current layout work, once the grid has been
	// measured.
	scrollView.post(new Runnable() {
		@Override
		public void run() {
			scrollView.scrollTo(0, 0);
		}
	});
	ll = (LinearLayout) findViewById(R.id.ll);

	 mGridView=(MyGridView) findViewById(R.id.griew);
	 adpter=new MyAdpter();
 	mGridView.setAdapter(adpter);
 	mGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			log.e("!!!!"+position);
		}
 		
 	});
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		scrollView.setOnTouchListener(new View.OnTouchListener() {  
             
            private int lastY = 0;  
   
            public boolean onTouch(View v, MotionEvent event) {  
                // The bottom is reached when the scroll offset equals the content height minus the
                // viewport height, the largest offset possible; returning false lets the
                // ScrollView keep handling the touch.
                lastY = scrollView.getScrollY();  
              
                    // scrolled to the bottom of the content
                    if(lastY == ll.getHeight() - scrollView.getHeight()){
                    	 Log.e("more", "more");  
                   
                    }
                 
                return false;  
            }  
   
        });  
     
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	    // The delayed runnable runs on the UI thread, so appending and notifying the adapter there
	    // is allowed; onFooterRefreshComplete ends the footer's loading state.
	    mPullToRefreshView.postDelayed(new Runnable() {

	        @Override
	        public void run() {
	        	
	        	geneItems();
	        	adpter.notifyDataSetChanged();
	           
	            mPullToRefreshView.onFooterRefreshComplete();
	        }
	    }, 1000);

	}
	
	private ArrayList<String> items = new ArrayList<String>();
	/**
	 * Keeps counting across calls, so the first batch is numbered 1 to 20 and the second 21 to 40.
	 */
	private int start = 0;

	private void geneItems() {
		Log.e("333", "333");
		for (int i = 0; i < 20; ++i) {
			items.add("数据展示：    " + ++start);
			Log.e("##", start+"");
		}
	}
	
	class  MyAdpter   extends BaseAdapter 
	{

		@Override
		public int getCount() {
		return	items.size();
			
		}

		@Override
		public Object getItem(int position) {
		
			
			return null;
		}

		@Override
		public long getItemId(int position) {
		
			return 0;
		}
         
		
		 private View convertView;
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			Holder holder;
			// Reuses the holder stored in a recycled view's tag, and inflates and tags a new one
			// only when no view is offered.
			if(convertView!=null)
			{
				holder=(Holder) convertView.getTag();
			}else
			{
				holder=new Holder();
	     convertView=getLayoutInflater().inflate(R.layout.list,null);
	     holder.textView_title=(TextView)convertView.findViewById(R.id.text_v_xiangmu);
	     convertView.setTag(holder);
			}
			holder.textView_title.setText("项目： "+items.get(position));
		
			return convertView;
		}
		
		
		
	}
	
	class  Holder
	{
		private TextView  textView_title;
	}
	

	

	}
