/*
 * Hosts a two-page swipe view with two tab labels and a thin indicator bar that slides under the
 * selected tab. onCreate sizes the bar to half the screen width, builds the pager from two
 * fragments and wires the tab and back clicks. Tapping a tab only moves the pager. The page-change
 * listener then sets index, calls changge to slide the bar from mLastX to its new spot, and swaps
 * the two label colors. index, mLastX and scrollwidth are shared between the listener and changge.
 */
package com.belviria.yinmazf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.log;

import java.util.ArrayList;

public class Message_newActivity extends FragmentActivity implements View.OnClickListener {
	private ViewPager viewpager;
	/**
	 * 页面ArrayList
	 */
	private ArrayList<Fragment> fragments;
	private TextView one;
	private TextView two;
	ZhangdanActivity_test ZhangdanActivity_test;
	ZhangdanActivity_test_two ZhangdanActivity_test_two;
	private FragmentVPAdapter myAdapter;
    private TextView textV_red;
    /**
     * Half the screen width in pixels. It is both the bar's width and the distance the bar moves
     * per page.
     */
    private int scrollwidth;
    /**
     * X offset where the last animation left the bar. It starts at 0 under the first tab.
     */
    private int mLastX;
    /**
     * Page most recently reported by onPageSelected. changge reads it to find the target offset.
     */
    private int index;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_message_new);
		TextView textV = (TextView) findViewById(R.id.head_text_title);
		textV.setText("消息中心");
		ImageView imageV_left = (ImageView) findViewById(R.id.head_img_left);
		imageV_left.setVisibility(View.VISIBLE);
		imageV_left.setOnClickListener(this);
		TextView textV_right = (TextView) findViewById(R.id.right_tv);
		textV_right.setText("编辑");
		textV_right.setVisibility(View.GONE);
		textV_right.setOnClickListener(this);
		textV_red = (TextView) findViewById(R.id.textv_red_new);

		// 获取屏幕的宽度
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Two tabs share the screen width equally, so a 1080 px screen gives 540 px per tab.
		scrollwidth = dm.widthPixels / 2;
		log.e("$$$$$$$$" + scrollwidth);
		ViewGroup.LayoutParams para;
		para = textV_red.getLayoutParams();
		// Layout params are in pixels, so the bar is 4 px tall whatever the density.
		para.height = 4;
		// 指示条宽度为屏幕的 1/2
		para.width = scrollwidth;
		textV_red.setLayoutParams(para);

		viewpager = (ViewPager) findViewById(R.id.vp);
		one = (TextView) findViewById(R.id.btn_one);
		two = (TextView) findViewById(R.id.btn_two);
		// The first tab starts highlighted because onPageSelected is not called for the initial
		// page.
		one.setTextColor(getResources().getColor(R.color.green_new));
		one.setOnClickListener(this);
		two.setOnClickListener(this);

		ZhangdanActivity_test = new ZhangdanActivity_test();
		ZhangdanActivity_test_two = new ZhangdanActivity_test_two();
		fragments = new ArrayList<Fragment>();
		fragments.add(ZhangdanActivity_test);
		fragments.add(ZhangdanActivity_test_two);
		myAdapter = new FragmentVPAdapter(getSupportFragmentManager(),
				fragments, viewpager);
		viewpager.setAdapter(myAdapter);
		// Runs before the page listener is attached, and the pager is already on page 0, so this
		// sets no color and starts no animation.
		one.performClick();
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				setcolor();
				switch (position) {
				case 0:
					index = 0;
					changge();
					one.setTextColor(getResources().getColor(R.color.green_new));
					two.setTextColor(getResources().getColor(
							R.color.greentwo_new));
					break;
				case 1:
					index = 1;
					changge();
					one.setTextColor(getResources().getColor(
							R.color.greentwo_new));
					two.setTextColor(getResources().getColor(R.color.green_new));
					break;
				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	private void setcolor() {
	}

	public class FragmentVPAdapter extends FragmentPagerAdapter {
		private FragmentManager fm;
		private ArrayList<Fragment> fragments;

		public FragmentVPAdapter(FragmentManager fm,
				ArrayList<Fragment> fragments, ViewPager viewpager) {
			super(fm);
			// 缓存当前Activity的FragmentManager和传入的ArrayList<Fragment>
			this.fm = fm;
			this.fragments = fragments;
		}

		/**
		 * 用来切换ViewPager下方的Fragment的操作
		 * 
		 * @param fragments
		 *            新的 ArrayList<Fragment></Fragment>
		 */
		public void setFragments(ArrayList<Fragment> fragments) {
			// Old fragments are removed and the removal is run at once, so the pager cannot
			// reattach fragments it cached per position instead of asking getItem for the new
			// list.
			if (this.fragments != null) {
				FragmentTransaction ft = fm.beginTransaction();
				for (Fragment f : this.fragments) {
					ft.remove(f);
				}
				ft.commit();
				fm.executePendingTransactions();
			}
			this.fragments = fragments;
			notifyDataSetChanged();

		}

		@Override
		public int getItemPosition(Object object) {
			// Treating every page as gone makes notifyDataSetChanged rebuild all pages after
			// setFragments swaps the list.
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}

	private void changge() {
		// 目标位置：当前页序号对应的指示条位置
		int targetX = index * scrollwidth;
		// The animation only draws the bar shifted; it does not move the view, so the start point
		// must come from mLastX and not from the view's position.
		TranslateAnimation ta = new TranslateAnimation(mLastX, targetX, 0, 0);

		log.e("!!!!!!" + mLastX + "   " + targetX);
		// 设置动画的持续时间，动画过程中的变换快慢
		ta.setDuration(300);
		// 设置动画结束以后的状态
		ta.setFillAfter(true);
		ta.setInterpolator(this, android.R.anim.accelerate_interpolator);
		textV_red.startAnimation(ta);
		// 刷新当前位置，当当前元素动画被执行完成，则这个位置也表示当前的元素位置
		mLastX = targetX;

	}

	@Override
	public void onClick(View v) {
		setcolor();
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.btn_one:
			// Only moves the pager; bar movement and recoloring happen in onPageSelected.
			viewpager.setCurrentItem(0);
			break;
		case R.id.btn_two:
			viewpager.setCurrentItem(1);
			break;

		default:
			break;
		}
	}

}
