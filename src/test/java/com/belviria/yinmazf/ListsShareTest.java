/*
 * Robolectric tests for the merchant app's list screens: the message center, bills, member levels
 * and their merchants, the split totals, the paged grid, distributor details, the agreement and
 * the goods fragment. Each test first creates data through helpers and the shared server, such as
 * registerMerchant, approved, collect and payUpgrade. It then logs in to get a SecondActivity and
 * reaches a screen through the more tab with fromMore, or opens the screen directly. Lists load
 * asynchronously, so every check on them runs inside await, which advances the main looper between
 * polls. Footer paging goes through pullUp, which waits for the previous load to finish before it
 * fakes an upward drag on the pull view.
 */
package com.belviria.yinmazf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belviria.yinmazf.activity.LoginActivity;
import com.belviria.yinmazf.activity.RegisterAgreementActivity;
import com.belviria.yinmazf.activity.SecondActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class ListsShareTest extends AppTest {

	// Message center: notices on page one, collection notices on page two.
	@Test
	public void messageCenterShowsNoticesThenCollectionNotices() {
		String mobile = approved("消息小店", "");
		// Collecting 12.50 posts an amount of 1250 and pays the order, which creates the single
		// collection notice that page two checks.
		collect(mobile, "12.50");
		SecondActivity main = login(mobile, "pw1234");
		Message_newActivity center = fromMore(main, R.id.message_new_set, Message_newActivity.class);
		// Both pages use the id listView_msg, so each list is looked up inside its own fragment's
		// view. A lookup on the activity would return only the first match.
		ListView notices = (ListView) center.ZhangdanActivity_test.getView().findViewById(R.id.listView_msg);
		ListView pushes = (ListView) center.ZhangdanActivity_test_two.getView().findViewById(R.id.listView_msg);
		// The two pages fill independently, so the test waits until both adapters are set.
		await("both pages", () -> notices.getAdapter() != null && pushes.getAdapter() != null);
		assertEquals("审核通知", rowText(notices, 0, R.id.textv_msg_title));
		assertEquals("注册成功", rowText(notices, 1, R.id.textv_msg_title));
		// btn_two moves the ViewPager to index 1, the collection-notice page.
		click(center, R.id.btn_two);
		assertEquals(1, ((android.support.v4.view.ViewPager) center.findViewById(R.id.vp)).getCurrentItem());
		assertEquals(1, pushes.getAdapter().getCount());
		// Only the start of the content is compared, because the notice text continues after the
		// amount.
		assertTrue(rowText(pushes, 0, R.id.textv_msg_content).startsWith("您收到一笔收款12.50元"));
	}

	// Bills list: ten bills, the next page on a footer pull, then the end; offline, the pull ends.
	@Test
	public void billsListPagesByPullingTheFooter() {
		String mobile = approved("账单小店", "");
		// The zero padding keeps two decimals. For example, i=5 gives "1.05" (105), where "1.5"
		// would be 150. So the amounts run 101 to 112 in creation order.
		for (int i = 1; i <= 12; i++) {
			collect(mobile, "1." + (i < 10 ? "0" : "") + i);
		}
		SecondActivity main = login(mobile, "pw1234");
		// The bills row on the more tab stays hidden until tijie_dao_set has been clicked, so it
		// is revealed before fromMore clicks it.
		showTab(4);
		click(main, R.id.tijie_dao_set);
		ZhangdanActivity bills = fromMore(main, R.id.zhangdan_weixin_set, ZhangdanActivity.class);
		AdapterView<?> grid = (AdapterView<?>) bills.findViewById(R.id.mygridview_zhangdan);
		// The first page holds ten rows with the newest first, so the top row is the last amount
		// collected, 1.12.
		await("page 1", () -> count(grid) == 10);
		assertEquals("￥1.12", rowText(grid, 0, R.id.textv_zd_money));
		pullUp(bills, R.id.main_pull_zhangdan);
		// The second pull adds the remaining two, so the oldest bill, 1.01, ends up at index 11.
		await("page 2", () -> count(grid) == 12);
		assertEquals("￥1.01", rowText(grid, 11, R.id.textv_zd_money));
		// The toast is cleared so that the await below reacts only to a toast raised by this pull.
		ShadowToast.reset();
		pullUp(bills, R.id.main_pull_zhangdan);
		await("the end of the list", () -> ShadowToast.getLatestToast() != null);
		assertEquals("当前没有更多数据...", ShadowToast.getTextOfLatestToast());
		assertEquals(12, count(grid));
		// With no active network, the pull is only expected to hide its footer, and the row count
		// stays at 12.
		shadowOf((ConnectivityManager) bills.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		pullUp(bills, R.id.main_pull_zhangdan);
		footerEnds(bills, R.id.main_pull_zhangdan);
		assertEquals(12, count(grid));
	}

	// Empty lists: no bills (and a footer pull on them ends), no collection notices, a level with nobody.
	@Test
	public void merchantWithNothingSeesEmptyBillsNoticesAndLevels() {
		// A freshly registered merchant with no collections, referrals or review.
		SecondActivity main = login(registerMerchant("空空小店", "pw1234"), "pw1234");
		showTab(4);
		click(main, R.id.tijie_dao_set);
		// Reset before opening, so the toast read below is the one the empty first load raises.
		ShadowToast.reset();
		ZhangdanActivity bills = fromMore(main, R.id.zhangdan_weixin_set, ZhangdanActivity.class);
		await("no bills", () -> bills.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
		assertEquals("当前没有更多数据...", ShadowToast.getTextOfLatestToast());
		pullUp(bills, R.id.main_pull_zhangdan);
		footerEnds(bills, R.id.main_pull_zhangdan);

		Message_newActivity center = fromMore(main, R.id.message_new_set, Message_newActivity.class);
		View pushes = center.ZhangdanActivity_test_two.getView();
		// The second page's view is searched directly, because both fragments share the same view
		// ids.
		await("no collection notices", () -> pushes.findViewById(R.id.textv_msg_nodata).getVisibility() == View.VISIBLE);

		Myshanghu_newActivity levels = fromMore(main, R.id.myshanghu_new_set, Myshanghu_newActivity.class);
		ListView list = (ListView) levels.findViewById(R.id.listView_sj);
		// The level list always has three rows, even when every level is empty.
		await("the levels", () -> count(list) == 3);
		assertEquals("全部 0 人", text(levels, R.id.textv_allnum));
		// Clicking an empty level only toasts; the assertNull proves that no activity was started.
		itemClick(list, 0);
		assertEquals("抱歉，该级别没有“直接关系”的人", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(levels).getNextStartedActivity());
	}

	// My merchants: the levels, one level's merchants, a call to one.
	@Test
	public void myMerchantsOpensOneLevelAndCallsAMerchant() {
		String inviter = approved("推荐小店", "");
		registerMerchant("甲店", "pw1234", inviter);
		// Only the second merchant's mobile is kept, because it becomes row 0 and is the number
		// the call must dial.
		String second = registerMerchant("乙店", "pw1234", inviter);
		SecondActivity main = login(inviter, "pw1234");
		Myshanghu_newActivity levels = fromMore(main, R.id.myshanghu_new_set, Myshanghu_newActivity.class);
		ListView list = (ListView) levels.findViewById(R.id.listView_sj);
		await("the levels", () -> count(list) == 3);
		assertEquals("全部 2 人", text(levels, R.id.textv_allnum));
		assertEquals("员工", rowText(list, 0, R.id.textv_sj_name));
		// Both invited merchants are counted on the first level row.
		assertEquals("2 人", rowText(list, 0, R.id.textv_sj_num));
		itemClick(list, 0);
		// The intent that the level click started is used to open the member list, so its extras
		// reach the new activity.
		YuangonglistlActivity members = open(YuangonglistlActivity.class, started(levels, YuangonglistlActivity.class));
		assertEquals("员工", text(members, R.id.head_text_title));
		AdapterView<?> grid = (AdapterView<?>) members.findViewById(R.id.mygridview_yuangong);
		await("the merchants", () -> count(grid) == 2);
		// The row is built with a null convertView, so it reflects adapter data and not what
		// happens to be on screen.
		View row = grid.getAdapter().getView(0, null, grid);
		assertEquals("乙店", text(row, R.id.textV_yg_num));
		assertEquals("资料未完善", text(row, R.id.textV_yg_zt));
		row.findViewById(R.id.imageV_phone).performClick();
		Intent call = shadowOf(members).getNextStartedActivity();
		// The phone icon dials directly with ACTION_CALL, using a tel: URI of the row's mobile.
		assertEquals("android.intent.action.CALL", call.getAction());
		assertEquals("tel:" + second, call.getDataString());
	}

	// MyshanghuActivity: counts and split totals, then its two lists.
	@Test
	public void merchantTotalsAndTheApprovedAndUnapprovedLists() {
		// The inviter gets one approved branch that collects 1000 and one merchant that is only
		// registered, which sets up one row in each list checked below.
		String inviter = registerMerchant("总店", "pw1234");
		payUpgrade(inviter, "2");
		collect(approved("甲分店", inviter), "1000");
		registerMerchant("乙分店", "pw1234", inviter);
		SecondActivity main = login(inviter, "pw1234");
		MyshanghuActivity totals = open(MyshanghuActivity.class, new Intent(main, MyshanghuActivity.class));
		// The wait is on the total; the other fields are then read without further waiting.
		await("the totals", () -> "1.00 元".equals(text(totals, R.id.textv_gxsr_zong)));
		assertEquals("2", text(totals, R.id.textv_xj_ygsl));
		assertEquals("1.00 元", text(totals, R.id.textv_sj_yggx));
		assertEquals("1.00 元", text(totals, R.id.textV_shanghuyue));
		// Each list must hold exactly one merchant: the approved branch under shanghu_ok and the
		// unapproved one under shanghu_ok_two.
		assertEquals("甲分店", firstMerchant(totals, R.id.shanghu_ok, ShouruglActivity.class, "下级商户"));
		assertEquals("乙分店", firstMerchant(totals, R.id.shanghu_ok_two, ShouruglActivity_two.class, "未认证商户"));
	}

	// FirstActivity: the grid and its footer paging.
	@Test
	public void firstActivityGridGrowsByAPageOnFooterPull() {
		// No login or await is needed: the grid already holds 20 rows when the activity is set up.
		FirstActivity first = open(FirstActivity.class, new Intent());
		AdapterView<?> grid = (AdapterView<?>) first.findViewById(R.id.griew);
		assertEquals(20, count(grid));
		assertEquals("项目： 数据展示：    1", rowText(grid, 0, R.id.text_v_xiangmu));
		// A footer pull appends another 20 rows, so index 20 shows item 21.
		pullUp(first, R.id.main_pull_refresh_view);
		await("the next page", () -> count(grid) == 40);
		assertEquals("项目： 数据展示：    21", rowText(grid, 20, R.id.text_v_xiangmu));
	}

	// FenxiaoshangdelActivity: level, contact and region from its extras.
	@Test
	public void distributorDetailsShowLevelAndRegionFromTheExtras() {
		// openLogin runs first because the expected region text is built from LoginActivity's
		// static province, city and area lists.
		openLogin();
		FenxiaoshangdelActivity details = open(FenxiaoshangdelActivity.class, new Intent().putExtra("dengji", "2")
				.putExtra("name", "王五").putExtra("tel", "13900000009").putExtra("shen", "1").putExtra("city", "1")
				.putExtra("qu", "1").putExtra("address", "中山路1号"));
		assertEquals("分销商", text(details, R.id.textv_fxde_dengji));
		assertEquals("13900000009", text(details, R.id.textv_fxde_phone));
		// The extras shen, city and qu of "1" are expected to select index 0 of each list.
		assertEquals(LoginActivity.province.get(0).getName() + LoginActivity.city.get(0).getName()
				+ LoginActivity.area.get(0).getName(), text(details, R.id.textv_fxde_shiqu));
		assertEquals("中山路1号", text(details, R.id.textv_fxde_address));
		// With dengji "3" and shen "0", the level text changes and the address extra is not shown.
		FenxiaoshangdelActivity agent = open(FenxiaoshangdelActivity.class, new Intent().putExtra("dengji", "3")
				.putExtra("shen", "0").putExtra("address", "不显示"));
		assertEquals("代理商", text(agent, R.id.textv_fxde_dengji));
		assertNotEquals("不显示", text(agent, R.id.textv_fxde_address));
	}

	// RegisterAgreementActivity: its title, and back closes it.
	@Test
	public void registerAgreementShowsItsTitleAndCloses() {
		RegisterAgreementActivity agreement = open(RegisterAgreementActivity.class, new Intent());
		assertEquals("注册协议", text(agreement, R.id.head_text_title));
		click(agreement, R.id.head_img_left);
		assertTrue(agreement.isFinishing());
	}

	// TwoFrement in a FragmentActivity: shop info, then the goods rows, page by page.
	@Test
	public void goodsFragmentLoadsTheShopThenItsGoods() {
		login(registerMerchant("商品小店", "pw1234"), "pw1234");
		// A bare FragmentActivity hosts TwoFrement. executePendingTransactions applies the commit
		// at once, so the fragment's views can be found right after.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TwoFrement()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		ListView goods = (ListView) host.findViewById(R.id.goodlist_lv);
		// The wait is for all 11 goods rows, the shop's first and last rows being checked.
		await("the goods", () -> count(goods) == 11);
		assertEquals("收款音箱", rowText(goods, 0, R.id.textv_good_name));
		assertEquals("¥ 99.00", rowText(goods, 0, R.id.textv_good_price));
		assertEquals("收银台灯", rowText(goods, 10, R.id.textv_good_name));
	}

	/**
	 * Polls done through waitFor, advancing the main looper by 20 ms before each check so work
	 * posted to the main thread can run between checks.
	 */
	static void await(String what, BooleanSupplier done) {
		waitFor(what, () -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return done.getAsBoolean();
		});
	}

	/**
	 * main must be the SecondActivity that is currently shown, and row must be a row on the more
	 * tab (index 4). The started intent is then opened as the requested activity type.
	 */
	static <T extends Activity> T fromMore(SecondActivity main, int row, Class<T> type) {
		showTab(4);
		click(main, row);
		return open(type, started(main, type));
	}

	/**
	 * Child 1 of PullToRefreshView is taken to be the footer, and child 0 the scrolled content. A
	 * GONE footer means that no load is running.
	 */
	static void footerEnds(Activity activity, int pullView) {
		PullToRefreshView pull = (PullToRefreshView) activity.findViewById(pullView);
		await("the last load to end", () -> pull.getChildAt(1).getVisibility() == View.GONE);
	}

	/**
	 * Waits for any running load first, so a new pull is not lost while the previous page is still
	 * loading.
	 */
	static void pullUp(Activity activity, int pullView) {
		footerEnds(activity, pullView);
		PullToRefreshView pull = (PullToRefreshView) activity.findViewById(pullView);
		// Scrolls the content far past its end so the pull view sees it at the bottom and treats
		// the drag as a footer pull.
		pull.getChildAt(0).scrollTo(0, 1000000);
		long t = SystemClock.uptimeMillis();
		// A DOWN at y=400 and a MOVE to y=100 make an upward drag of 300 px.
		pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
		pull.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
	}

	static int count(AdapterView<?> list) {
		// Returns 0 while no adapter is set yet, so await can start polling before the list is
		// filled.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	static String rowText(AdapterView<?> list, int position, int id) {
		return text(list.getAdapter().getView(position, null, list), id);
	}

	static void itemClick(AdapterView<?> list, int position) {
		// Clears toasts first, so the caller reads only the toast this click raises. The position
		// is also passed as the item id.
		ShadowToast.reset();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * Opens the list behind a totals row, checks its title, waits until it has exactly one row and
	 * returns that row's textV_yg_num text.
	 */
	private static String firstMerchant(MyshanghuActivity totals, int row, Class<? extends YuangonglistlActivity> type, String title) {
		click(totals, row);
		YuangonglistlActivity list = open(type, started(totals, type));
		assertEquals(title, text(list, R.id.head_text_title));
		AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.mygridview_yuangong);
		await(title, () -> count(grid) == 1);
		return rowText(grid, 0, R.id.textV_yg_num);
	}

	static void collect(String mobile, String yuan) {
		String token = token();
		// Converts yuan to the integer amount sent: "12.50" becomes 1250. Math.round absorbs
		// double error; for example, 1.10 * 100 is 110.00000000000001, which rounds to 110.
		post("api.php/order/ybqrcode", "usid", usid(mobile, token), "amount", Math.round(Double.parseDouble(yuan) * 100) + "", "accessToken", token);
		// The last entry of server.orders(mobile) is taken to be the order just created. The test
		// fails if paying it does not succeed.
		assertTrue(server.pay(server.orders(mobile).get(server.orders(mobile).size() - 1).order));
	}
}
