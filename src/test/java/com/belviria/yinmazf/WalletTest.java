package com.belviria.yinmazf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belviria.yinmazf.activity.MyWeiViewActivity;
import com.belviria.yinmazf.activity.SecondActivity;
import com.google.gson.JsonObject;
import com.leon.commons.widget.MyGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

public class WalletTest extends AppTest {

	/**
	 * The toast a list shows when a footer pull finds no further page; pageThrough expects it on
	 * the second pull.
	 */
	private static final String NO_MORE = "当前没有更多数据...";
	/**
	 * Maps a mobile number to its user id. usid fills it on the first request, so each merchant
	 * logs in through the api only once.
	 */
	private static final Map<String, String> ids = new HashMap<String, String>();
	/**
	 * Null until the first api call fetches it through token; from then on it is appended to every
	 * request.
	 */
	private static String token;

	// the wallet tab: figures, ads, icons, and each icon row's web page
	@Test
	public void walletTabShowsFiguresAdsIconsAndIconPages() {
		String[] w = world();
		View tab = wallet(login(w[0], "pw1234"));
		// These figures come from world: the 169.40 balance is A's own 100.00 collection plus
		// 69.40 of splits (48.40 + 19.80 + 1.20).
		assertEquals("169.40", text(tab, R.id.textv_zhanghu_yue));
		assertEquals("100.00", text(tab, R.id.textv_leiji_shoukuan));
		assertEquals("69.40", text(tab, R.id.textv_leiji_fenrun));
		assertEquals(View.GONE, tab.findViewById(R.id.img_top_default).getVisibility());
		int[] rows = { R.id.lay_daikuan, R.id.lay_jingdong, R.id.lay_xiechen, R.id.lay_new };
		int[] captions = { R.id.textv_qb_daikuan, R.id.textv_qb_jindong, R.id.textv_qb_xiecheng, R.id.textv_qb_air };
		String[] pages = { "daikuan", "jingdong", "xiecheng", "jipiao" };
		String[] titles = { "我要贷款", "京东商城", "携程旅行", "特价机票" };
		// The four arrays line up by index: the row to click, its caption view, the page name in
		// the loaded URL, and the title that both the caption and the web screen show.
		for (int i = 0; i < rows.length; i++) {
			assertEquals(titles[i], text(tab, captions[i]));
			MyWeiViewActivity web = open(MyWeiViewActivity.class, clickTo(tab, rows[i], MyWeiViewActivity.class));
			assertEquals(server.baseUrl() + "api.php/msg/page/id/" + pages[i], shadowOf((WebView) web.findViewById(R.id.mywebview)).getLastLoadedUrl());
			assertEquals(titles[i], text(web, R.id.head_text_title));
		}
	}

	// the account balances screen and its two withdrawals
	@Test
	public void accountBalancesWithdrawBothBalances() {
		String[] w = world();
		View tab = wallet(login(w[0], "pw1234"));
		// Built through a controller kept in c, so the test can later pause and resume the
		// activity and read the refreshed balance.
		ActivityController<Zhanghuyue_newActivity> c = Robolectric.buildActivity(Zhanghuyue_newActivity.class,
				clickTo(tab, R.id.lay_zhanghu, Zhanghuyue_newActivity.class)).setup();
		Zhanghuyue_newActivity zh = c.get();
		assertEquals("69.40", text(zh, R.id.textV_yuer));
		assertEquals("累计分润69.40元", text(zh, R.id.textV_fenrunlj));
		assertEquals("100.00", text(zh, R.id.textV_yuer_kuaijie));
		assertEquals("快捷支付累计收款100.00元", text(zh, R.id.textV_fenrunlj_kuaijie));
		click(zh, R.id.lay_kuaijie_tx);
		// The quick-pay row starts its page only after a server answer, so the test waits before
		// taking the intent. Its URL ends in type/1, while the collection totals screen uses
		// type/2.
		await("the quick-pay withdrawal page", () -> shadowOf(zh).peekNextStartedActivity() != null);
		Intent page = started(zh, MyWeiViewActivity.class);
		assertEquals(server.baseUrl() + "api.php/yeepay/tLoginAccount/usid/" + usid(w[0]) + "/type/1", page.getStringExtra("url"));
		click(zh, R.id.lay_yue_tx);
		// Withdrawing 60 from the 69.40 split balance leaves 9.40, which shows after the pause and
		// resume below.
		withdraw(open(Yue_tixianActivity.class, started(zh, Yue_tixianActivity.class)), "60");
		c.pause().resume();
		assertEquals("9.40", text(zh, R.id.textV_yuer));
	}

	// the collection totals and their three rows, with paging
	@Test
	public void collectionTotalsAndTheirThreeRows() {
		String[] w = world();
		// These are B's figures: 11 quick-pay collections of 2000.00 give 22000.00, and the
		// 1000.00 shop-code collection brings the total to 23000.00.
		View tab = wallet(login(w[1], "pw1234"));
		Leiji_shoukuan_newActivity lj = open(Leiji_shoukuan_newActivity.class, clickTo(tab, R.id.lay_shoukuan, Leiji_shoukuan_newActivity.class));
		assertEquals("23000.00 元", text(lj, R.id.textV_weixinzf_money));
		assertEquals("22000.00 元", text(lj, R.id.textV_kuaijiezf_money));
		assertEquals("1000.00 元", text(lj, R.id.textV_guding_money));
		click(lj, R.id.lay_weixin_zf);
		ShoukuandelActivity all = open(ShoukuandelActivity.class, started(lj, ShoukuandelActivity.class));
		// The first page holds 10 rows and the second brings the total to 12, so this list pages
		// in tens.
		pageThrough(all, 10, 12);
		click(lj, R.id.lay_gudingma_zf);
		Shoukuan_gudingdelActivity fix = open(Shoukuan_gudingdelActivity.class, started(lj, Shoukuan_gudingdelActivity.class));
		await("the fixed-code collections", () -> rows(fix) == 1);
		assertEquals("￥1000.00", rowText(fix, 0, R.id.textv_zd_money));
		click(lj, R.id.lay_kuaijie_zf);
		await("the quick-pay page", () -> shadowOf(lj).peekNextStartedActivity() != null);
		Intent page = started(lj, MyWeiViewActivity.class);
		assertEquals(server.baseUrl() + "api.php/yeepay/tLoginAccount/usid/" + usid(w[1]) + "/type/2", page.getStringExtra("url"));
		assertEquals("累计收款", page.getStringExtra("title"));
	}

	// the profit-share totals and their detail lists, with paging
	@Test
	public void profitShareTotalsAndTheirDetailLists() {
		String[] w = world();
		View tab = wallet(login(w[0], "pw1234"));
		Fenrun_leiji_newActivity fl = open(Fenrun_leiji_newActivity.class, clickTo(tab, R.id.lay_fenrun, Fenrun_leiji_newActivity.class));
		// 48.40 is 11 of B's collections at 4.40 each. Adding the 19.80 upgrade split and the 1.20
		// fixed-code split gives the wallet's 69.40.
		assertEquals("48.40 元", text(fl, R.id.textV_shoukuan_fenrun));
		assertEquals("19.80 元", text(fl, R.id.textV_shengji_fenrun));
		assertEquals("1.20 元", text(fl, R.id.textV_erweima_fenrun));
		click(fl, R.id.lay_shoukuan_fr);
		FenrundelActivity collect = open(FenrundelActivity.class, started(fl, FenrundelActivity.class));
		// One row per collection split: 10 on the first page, and 11 once the pull has loaded the
		// rest.
		pageThrough(collect, 10, 11);
		assertEquals("分润", rowText(collect, 0, R.id.textv_jy_type));
		click(fl, R.id.lay_shengji_fr);
		// The same activity class opened from the upgrade row lists only the single upgrade split.
		FenrundelActivity upgrade = open(FenrundelActivity.class, started(fl, FenrundelActivity.class));
		await("the upgrade splits", () -> rows(upgrade) == 1);
		assertEquals("升级", rowText(upgrade, 0, R.id.textv_jy_type));
		assertEquals("恭喜您收益  19.80 元，请继续努力！", rowText(upgrade, 0, R.id.textv_jy_money));
		click(fl, R.id.lay_erweima_fr);
		Fenrundel_gudingActivity fix = open(Fenrundel_gudingActivity.class, started(fl, Fenrundel_gudingActivity.class));
		await("the fixed-code splits", () -> rows(fix) == 1);
		assertEquals("恭喜您收益  1.20 元，请继续努力！", rowText(fix, 0, R.id.textv_jy_money));
	}

	// withdraw: bad amounts refused, a good one lowers the balance shown and passed on
	@Test
	public void withdrawRefusesBadAmountsThenLowersTheBalance() {
		String[] w = world();
		View tab = wallet(login(w[0], "pw1234"));
		// A controller again, so that the pause and resume later on refetch the balance after the
		// withdrawal.
		ActivityController<FenruntixianActivity> c = Robolectric.buildActivity(FenruntixianActivity.class,
				clickTo(tab, R.id.textV_ljchakan_fenrun, FenruntixianActivity.class)).setup();
		FenruntixianActivity ft = c.get();
		assertEquals("69.40", text(ft, R.id.textV_yuer));
		assertEquals("钱包累计分润69.40元", text(ft, R.id.textV_ljfr));
		click(ft, R.id.lay_yue_tx);
		Yue_tixianActivity tx = open(Yue_tixianActivity.class, started(ft, Yue_tixianActivity.class));
		assertEquals("69.40", text(tx, R.id.textV_yue));
		// Each pair is the typed input and the expected toast: an empty field, a lone point, one
		// cent under the 50.00 minimum, and one cent over the 69.40 balance.
		String[][] refused = { { "", "请输入转出金额" }, { ".", "金额满50元才可以提现" }, { "49.99", "金额满50元才可以提现" }, { "69.41", "提现金额不能超过当前余额" } };
		for (String[] r : refused) {
			// Cleared on every round so that the toast read belongs to this click alone.
			ShadowToast.reset();
			type(tx, R.id.editT_money, r[0]);
			click(tx, R.id.zhuan_btn_ok);
			assertEquals(r[1], ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(tx).peekNextStartedActivity());
		}
		Yue_tixian2Activity done = withdraw(tx, "50");
		// The bank lines come from profile: 工商银行, and 4567, the last four digits of bank_no.
		assertEquals("到账银行：工商银行", text(done, R.id.textV_bank_hou));
		assertEquals("尾号4567储蓄卡", text(done, R.id.textV_bankno_hou));
		c.pause().resume();
		// 69.40 - 50 = 19.40. The same figure reaches the withdraw page as its yue extra.
		assertEquals("19.40", text(ft, R.id.textV_yuer));
		click(ft, R.id.lay_yue_tx);
		assertEquals("19.40", started(ft, Yue_tixianActivity.class).getStringExtra("yue"));
	}

	// the withdrawal records
	@Test
	public void withdrawalRecordsListTheWithdrawals() {
		String[] w = world();
		// The withdrawal is made through the api before login, so the record list holds exactly
		// one row.
		api("api.php/trade/cash", "usid", usid(w[0]), "amount", "50");
		View tab = wallet(login(w[0], "pw1234"));
		FenruntixianActivity ft = open(FenruntixianActivity.class, clickTo(tab, R.id.textV_ljchakan_fenrun, FenruntixianActivity.class));
		click(ft, R.id.lay_fenrun_tx);
		Fenrun_tixiandelActivity_new list = open(Fenrun_tixiandelActivity_new.class, started(ft, Fenrun_tixiandelActivity_new.class));
		await("the withdrawal records", () -> rows(list) == 1);
		assertEquals("提现 ￥50.00", rowText(list, 0, R.id.textv_tx_money));
		assertEquals("提现成功", rowText(list, 0, R.id.textv_tx_status));
	}

	// the lists' no-data view, and a footer pull on it that ends
	@Test
	public void listsWithoutDataShowTheNoDataView() {
		// A merchant with no inviter and no invitees. It collects 100.00 but earns no splits, and
		// has no fixed-code collections and no withdrawals, so all four lists come up empty.
		String m = reviewed("");
		collect(m, "10000");
		View tab = wallet(login(m, "pw1234"));
		Leiji_shoukuan_newActivity lj = open(Leiji_shoukuan_newActivity.class, clickTo(tab, R.id.lay_shoukuan, Leiji_shoukuan_newActivity.class));
		click(lj, R.id.lay_gudingma_zf);
		assertNoData(open(Shoukuan_gudingdelActivity.class, started(lj, Shoukuan_gudingdelActivity.class)));
		Fenrun_leiji_newActivity fl = open(Fenrun_leiji_newActivity.class, clickTo(tab, R.id.lay_fenrun, Fenrun_leiji_newActivity.class));
		click(fl, R.id.lay_shoukuan_fr);
		assertNoData(open(FenrundelActivity.class, started(fl, FenrundelActivity.class)));
		click(fl, R.id.lay_erweima_fr);
		assertNoData(open(Fenrundel_gudingActivity.class, started(fl, Fenrundel_gudingActivity.class)));
		FenruntixianActivity ft = open(FenruntixianActivity.class, clickTo(tab, R.id.textV_ljchakan_fenrun, FenruntixianActivity.class));
		click(ft, R.id.lay_fenrun_tx);
		assertNoData(open(Fenrun_tixiandelActivity_new.class, started(ft, Fenrun_tixiandelActivity_new.class)));
	}

	// refusals: papers under review, and a withdrawal the server finds over the balance
	@Test
	public void walletRefusesMerchantsUnderReviewAndStaleWithdrawals() {
		// Registered but never passed through review, so its papers stay pending.
		String m = registerMerchant("审核中", "pw1234");
		api("api.php/user/profile", profile(usid(m)));
		View pending = wallet(login(m, "pw1234"));
		// Each of the four wallet entries must refuse with the same pending toast and start
		// nothing.
		for (int id : new int[] { R.id.lay_zhanghu, R.id.lay_shoukuan, R.id.lay_fenrun, R.id.textV_ljchakan_fenrun }) {
			ShadowToast.reset();
			pending.findViewById(id).performClick();
			assertEquals("您的资料待审中，无法使用该功能。", ShadowToast.getTextOfLatestToast());
		}
		assertNull(shadowOf((Activity) pending.getContext()).peekNextStartedActivity());
		String[] w = world();
		View tab = wallet(login(w[0], "pw1234"));
		FenruntixianActivity ft = open(FenruntixianActivity.class, clickTo(tab, R.id.textV_ljchakan_fenrun, FenruntixianActivity.class));
		click(ft, R.id.lay_yue_tx);
		Yue_tixianActivity tx = open(Yue_tixianActivity.class, started(ft, Yue_tixianActivity.class));
		// The server withdraws 50 while the page is open, leaving 19.40 as the page still shows
		// 69.40. The page lets 50 through, the server refuses it, and waitForToast waits for the
		// toast from that answer.
		api("api.php/trade/cash", "usid", usid(w[0]), "amount", "50");
		ShadowToast.reset();
		type(tx, R.id.editT_money, "50");
		click(tx, R.id.zhuan_btn_ok);
		assertEquals("提现金额不能超过当前余额", waitForToast());
		assertNull(shadowOf(tx).peekNextStartedActivity());
	}

	/**
	 * Switches the host to tab 1 and returns the wallet fragment's view once its icon captions are
	 * filled. executePendingTransactions makes the fragment and its view exist before
	 * findFragmentByTag is called. settle then lets the remaining answers land so the figures are
	 * final.
	 */
	private static View wallet(SecondActivity main) {
		SecondActivity.mTabHost.setCurrentTab(1);
		main.getSupportFragmentManager().executePendingTransactions();
		View tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
		await("the wallet's icons", () -> !text(tab, R.id.textv_qb_air).isEmpty());
		settle();
		return tab;
	}

	/**
	 * Clicks a view in the tab and returns the intent that the tab's activity started for the
	 * given class. The view's context must be that activity.
	 */
	private static Intent clickTo(View tab, int id, Class<?> type) {
		tab.findViewById(id).performClick();
		return started((Activity) tab.getContext(), type);
	}

	/**
	 * Types an amount, submits it and opens the confirmation screen. The amount must be a whole
	 * number, because the shown text appends .00 to it (60 shows as 提现金额：60.00元). The input page
	 * must also be finishing once the withdrawal goes through.
	 */
	private static Yue_tixian2Activity withdraw(Yue_tixianActivity tx, String amount) {
		type(tx, R.id.editT_money, amount);
		click(tx, R.id.zhuan_btn_ok);
		await("the withdrawal", () -> shadowOf(tx).peekNextStartedActivity() != null);
		Yue_tixian2Activity done = open(Yue_tixian2Activity.class, started(tx, Yue_tixian2Activity.class));
		assertEquals("提现金额：" + amount + ".00元", text(done, R.id.textV_amount_hou));
		assertTrue(tx.isFinishing());
		return done;
	}

	/**
	 * Checks a two-page list. It waits for first rows, pulls once and waits for all rows. A second
	 * pull must then only toast NO_MORE, add no rows and leave the no-data view hidden.
	 */
	private static void pageThrough(Activity list, int first, int all) {
		await("the first page", () -> rows(list) == first);
		pullFooter(list);
		await("the second page", () -> rows(list) == all);
		// Reset so that the await below sees only a toast from the second pull.
		ShadowToast.reset();
		pullFooter(list);
		await("no more data", () -> ShadowToast.getLatestToast() != null);
		assertEquals(NO_MORE, ShadowToast.getTextOfLatestToast());
		assertEquals(all, rows(list));
		assertEquals(View.GONE, list.findViewById(R.id.layout_nodata).getVisibility());
	}

	/**
	 * An empty list must show the no-data view and zero rows, and a footer pull on it must end.
	 */
	private static void assertNoData(Activity list) {
		View nodata = list.findViewById(R.id.layout_nodata);
		await("the no-data view", () -> nodata.getVisibility() == View.VISIBLE);
		assertEquals(0, rows(list));
		pullFooter(list);
		ListsShareTest.footerEnds(list, R.id.main_pull_fenrundel);
	}

	/**
	 * Scrolls the scroll view to its bottom (100000 is clamped to its height) and then drags the
	 * pull view upward to ask for the next page.
	 */
	private static void pullFooter(Activity list) {
		ListsShareTest.footerEnds(list, R.id.main_pull_fenrundel);
		ViewGroup pull = (ViewGroup) list.findViewById(R.id.main_pull_fenrundel);
		((ScrollView) list.findViewById(R.id.scrollview_new_fenrundel)).scrollTo(0, 100000);
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			// The touch y runs 300, 240, 180, 180 at 0, 50, 100 and 150 ms. Math.min caps the step
			// at 2, so this is a 120-pixel upward drag released where the last move ended.
			MotionEvent e = MotionEvent.obtain(t, t + 50 * i, actions[i], 100, 300 - 60 * Math.min(i, 2), 0);
			pull.dispatchTouchEvent(e);
			e.recycle();
		}
		// The pull view's second child must be showing once the drag has been taken as a pull.
		assertEquals(View.VISIBLE, pull.getChildAt(1).getVisibility());
	}

	/**
	 * Returns -1 while the grid has no adapter, so a wait for a row count, even 0, passes only
	 * after data has been bound.
	 */
	private static int rows(Activity list) {
		ListAdapter a = ((MyGridView) list.findViewById(R.id.mygridview_fenrundel)).getAdapter();
		return a == null ? -1 : a.getCount();
	}

	/**
	 * Builds a fresh row view from the adapter with no convertView, so the text comes from the
	 * data even for rows that are not laid out. The adapter must exist, which a prior await on
	 * rows ensures.
	 */
	private static String rowText(Activity list, int row, int id) {
		MyGridView grid = (MyGridView) list.findViewById(R.id.mygridview_fenrundel);
		return ((TextView) grid.getAdapter().getView(row, null, grid).findViewById(id)).getText().toString();
	}

	/**
	 * Polls done for up to 10 seconds of real time. Each round runs the main-looper tasks due in
	 * the next 50 ms and sleeps 10 ms so that network threads can deliver their answers. On
	 * timeout, fail throws and ends the loop.
	 */
	private static void await(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Waits 300 ms of real time while still pumping the looper, so that answers no view reports on
	 * can arrive.
	 */
	private static void settle() {
		long end = System.currentTimeMillis() + 300;
		await("answers in flight", () -> System.currentTimeMillis() > end);
	}

	// A (level 3, collected 100.00) invited B (11 x 2000.00, up to level 2, 1000.00 by shop code): A's splits 11 x 4.40, 19.80, 1.20.
	private static String[] world() {
		// B is registered with A's mobile as its inviter.
		String a = reviewed(""), b = reviewed(a);
		api("api.php/order/qrcode", "usid", usid(a), "order_type", "1", "upgrade_id", "3");
		pay(a);
		for (int i = 0; i < 11; i++) {
			// Amounts here are in cents: 200000 is 2000.00, and 11 of them make B's 22000.00
			// quick-pay total.
			collect(b, "200000");
		}
		api("api.php/order/qrcode", "usid", usid(b), "order_type", "1", "upgrade_id", "2");
		pay(b);
		api("api.php/user/uploadshopphoto", "usid", usid(b), "FixQrcodePhoto", "Upload/img/shop.png", "shopname", "小店");
		api("api.php/order/qrcode_pay", "usid", usid(b));
		pay(b);
		get("standin/fixpay?usid=" + usid(b) + "&amount=1000");
		pay(b);
		// 10000 cents is A's own 100.00, part of A's 169.40 balance.
		collect(a, "10000");
		return new String[] { a, b };
	}

	private static String reviewed(String inviter) {
		String m = registerMerchant("钱包商户", "pw1234", inviter);
		api("api.php/user/profile", profile(usid(m)));
		assertTrue(server.review(m, "1"));
		return m;
	}

	/**
	 * Name, identity and bank pairs for api.php/user/profile. The bank and the 4567 ending of
	 * bank_no show on the withdrawal confirmation.
	 */
	private static String[] profile(String usid) {
		return new String[] { "usid", usid, "name", "张三", "card_no", "110101199001011234", "bank_no", "6222020200001234567",
				"bank", "工商银行", "bank_code", "102", "province", "北京", "city", "北京" };
	}

	/**
	 * Creates a quick-pay collection order for the amount in cents and pays it at once through
	 * pay.
	 */
	private static void collect(String mobile, String cents) {
		api("api.php/order/ybqrcode", "usid", usid(mobile), "amount", cents);
		pay(mobile);
	}

	private static void pay(String mobile) {
		for (StandInServer.Order o : server.orders(mobile)) {
			if (!o.paid) {
				server.pay(o.order);
			}
		}
	}

	private static String usid(String mobile) {
		if (!ids.containsKey(mobile)) {
			ids.put(mobile, api("api.php/user/login", "mobile", mobile, "password", "pw1234").getAsJsonObject("data").getAsJsonObject("profile").get("id").getAsString());
		}
		return ids.get(mobile);
	}

	/**
	 * Posts route with the pairs plus accessToken and returns the answer. It fails, showing the
	 * route and the answer, unless result.code is 10000.
	 */
	private static JsonObject api(String route, String... pairs) {
		if (token == null) {
			token = token();
		}
		// copyOf leaves two null slots at the end, which the token pair fills.
		String[] all = java.util.Arrays.copyOf(pairs, pairs.length + 2);
		all[pairs.length] = "accessToken";
		all[pairs.length + 1] = token;
		JsonObject answer = json(post(route, all));
		assertEquals(route + ": " + answer, 10000, answer.getAsJsonObject("result").get("code").getAsInt());
		return answer;
	}
}
