/*
 * Robolectric tests of SecondActivity's upgrade and more tabs, the wallet gates and the profile,
 * about and contact screens. merchant() prepares each account before login: it registers, adds
 * invited merchants, posts real-name details, sets a review status and posts upgrades through the
 * shared server. tab() switches tabs and drains the main looper before returning the fragment's
 * view. Dialogs are found by their text among Robolectric's shown dialogs and answered by clicking
 * a button found by its label. Toasts are read right after ShadowToast.reset(), so only the toast
 * of the click under test counts.
 */
package com.belviria.yinmazf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belviria.yinmazf.activity.LoginActivity;
import com.belviria.yinmazf.activity.MyWeiViewActivity;
import com.belviria.yinmazf.activity.PersonalInformationActivity;
import com.belviria.yinmazf.activity.RegisterActivity;
import com.belviria.yinmazf.activity.SecondActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ProfileTest extends AppTest {

	/**
	 * Every merchant in these tests, including invited ones, uses this password.
	 */
	private static final String PW = "pw1234";

	/**
	 * A status of "2" skips the profile post, leaving the details incomplete. "3" posts the
	 * details but sets no review. Any other value posts the details and then reviews with that
	 * status; for example, "1" gives an approved merchant.
	 */
	private static String merchant(String status, int referrals, int upgrades) {
		String mobile = registerMerchant("测试小店", PW);
		for (int i = 0; i < referrals; i++) {
			// Each invited merchant names this mobile as its inviter, which raises the referral
			// count the upgrade tab shows.
			registerMerchant("推荐商户" + i, PW, mobile);
		}
		// One token serves both the profile post and every upgrade post.
		String t = token();
		String id = usid(mobile, t);
		if (!status.equals("2")) {
			post("api.php/user/profile", "usid", id, "name", "李四", "card_no", "110101199001010022", "bank_no", "6222020200000000002",
					"bank", "中国工商银行北京分行营业部", "bank_code", "ICBC", "province", "1", "city", "1", "accessToken", t);
			if (!status.equals("3")) {
				assertTrue(server.review(mobile, status));
			}
		}
		for (int i = 0; i < upgrades; i++) {
			post("api.php/user/upgradeNew", "usid", id, "accessToken", t);
		}
		return mobile;
	}

	private static View tab(SecondActivity main, int i) {
		// mTabHost is a static field, so callers always pass the SecondActivity from the latest
		// login. The fragment is then looked up by the tag "tab" plus the index.
		SecondActivity.mTabHost.setCurrentTab(i);
		main.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentByTag("tab" + i).getView();
	}

	private static Dialog dialogWith(String text) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Searches from the newest dialog backwards and skips dismissed ones, so an earlier dialog
		// with the same text is not picked. It returns null if no showing dialog has the text.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && findText(shown.get(i).getWindow().getDecorView(), text) != null) {
				return shown.get(i);
			}
		}
		return null;
	}

	private static void answer(String content, String button) {
		// Waits first because dialogs often appear after a server reply. The button is found by
		// its label inside the same dialog.
		waitFor("a dialog saying " + content, () -> dialogWith(content) != null);
		findText(dialogWith(content).getWindow().getDecorView(), button).performClick();
	}

	/**
	 * Returns null if the click raised no toast.
	 */
	private static String toastOnClick(View root, int id) {
		ShadowToast.reset();
		root.findViewById(id).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	private static List<String> pages(View upgradeTab) {
		// Each page is flattened to "count|name+rate|name+rate|name+rate". Only pages the
		// ViewPager currently keeps as children are read, so a distant page may be missing until
		// the pager moves near it.
		ViewPager pager = (ViewPager) upgradeTab.findViewById(R.id.pager_new);
		List<String> pages = new ArrayList<String>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View p = pager.getChildAt(i);
			pages.add(text(p, R.id.textv_tuiguang_num) + "|" + text(p, R.id.textV_zf_name_one) + text(p, R.id.textv_zhifu_tate_one) + "|"
					+ text(p, R.id.textV_zf_name_two) + text(p, R.id.textv_zhifu_tate_two) + "|" + text(p, R.id.textV_zf_name_three)
					+ text(p, R.id.textv_zhifu_tate_three));
		}
		return pages;
	}

	/**
	 * Always returns true, so it can lead an && condition inside waitFor and advance the looper
	 * before the real check.
	 */
	private static boolean later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		return true;
	}

	private static void pause(long ms) {
		// Keeps advancing the looper 10 ms per poll until the wall-clock time has passed. This
		// gives a dialog time to appear before a test asserts that it did not.
		long end = System.currentTimeMillis() + ms;
		waitFor("a pause", () -> later(10) && System.currentTimeMillis() > end);
	}

	private static int hints() {
		int n = 0;
		// The first-run hint is recognised as a showing dialog that contains layout_quxiao.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			n += d.isShowing() && d.findViewById(R.id.layout_quxiao) != null ? 1 : 0;
		}
		return n;
	}

	// The upgrade tab at level 2: its texts and each level's page.
	@Test
	public void upgradeTabShowsLevelsAtAMiddleLevel() {
		// Approved, with 3 referrals and one upgrade: the middle level.
		SecondActivity main = login(merchant("1", 3, 1), PW);
		View up = tab(main, 3);
		// Waits for the middle page and the first page, which the pager keeps as neighbours of the
		// current page.
		waitFor("the level pages", () -> later(20) && pages(up).contains("推广3人升至此级|微信支付0.50%|支付宝支付0.50%|快捷支付0.55%")
				&& pages(up).contains("推广0人升至此级|微信支付0.60%|支付宝支付0.60%|快捷支付0.65%"));
		assertEquals("当前等级：店长", text(up, R.id.textv_sjdj));
		assertEquals("已推广3人 , 还差5人升级为老板", text(up, R.id.textv_skfl));
		assertEquals("升级到老板(收款汇率0.38% )", text(up, R.id.textV_flti));
		assertEquals("员工店长老板", text(up, R.id.textv_dengji_one) + text(up, R.id.textvdengji_two) + text(up, R.id.textvdengji_three));
		// Clicking the third level label moves the pager, so the top page becomes a child and can
		// be read.
		up.findViewById(R.id.textvdengji_three).performClick();
		waitFor("the top page", () -> later(20) && pages(up).contains("推广8人升至此级|微信支付0.38%|支付宝支付0.38%|快捷支付0.45%"));
	}

	// The upgrade tab at the top level: its texts and the refused upgrade.
	@Test
	public void upgradeTabAtTheTopLevel() {
		// 8 referrals and two upgrades reach the top level, where the upgrade row only toasts.
		SecondActivity main = login(merchant("1", 8, 2), PW);
		View up = tab(main, 3);
		waitFor("the top level text", () -> text(up, R.id.textv_skfl).equals("恭喜您，您已经是最高等级"));
		assertEquals("当前等级：老板", text(up, R.id.textv_sjdj));
		assertEquals("", text(up, R.id.textV_flti));
		assertEquals("您已经是最高等级", toastOnClick(up, R.id.lay_sj));
		assertEquals("收款汇率0.38% (T+0)", text(tab(main, 4), R.id.textv_set_fl));
	}

	// The upgrade tab's level rows open the referred merchants of that level.
	@Test
	public void upgradeTabLevelRowsListTheReferrals() {
		SecondActivity main = login(merchant("1", 2, 0), PW);
		View up = tab(main, 3);
		waitFor("the level list", () -> text(up, R.id.textv_skfl).startsWith("已推广2人"));
		// Each level row toasts its label and starts YuangonglistlActivity. The boss row passes
		// lid "3", and the shop-manager row passes its name.
		assertEquals("员工人数", toastOnClick(up, R.id.lay_yg));
		YuangonglistlActivity staff = open(YuangonglistlActivity.class, started(main, YuangonglistlActivity.class));
		assertEquals("员工", text(staff.getWindow().getDecorView(), R.id.head_text_title));
		waitFor("two referrals", () -> ((android.widget.GridView) staff.findViewById(R.id.mygridview_yuangong)).getAdapter().getCount() == 2);
		assertEquals("老板人数", toastOnClick(up, R.id.lay_lb));
		YuangonglistlActivity bosses = open(YuangonglistlActivity.class, started(main, YuangonglistlActivity.class));
		assertEquals("3", bosses.getIntent().getStringExtra("lid"));
		waitFor("no bosses", () -> bosses.findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
		assertEquals("店长人数", toastOnClick(up, R.id.lay_dz));
		assertEquals("店长", started(main, YuangonglistlActivity.class).getStringExtra("name"));
	}

	// The automatic upgrade once enough merchants were referred (701, 322, login, success dialog).
	@Test
	public void upgradesItselfOnceEnoughMerchantsWereReferred() {
		String mobile = merchant("1", 2, 0);
		SecondActivity main = login(mobile, PW);
		View up = tab(main, 3);
		// With 2 of the 3 referrals needed, the wait, the pause and the null check show that no
		// upgrade dialog appears.
		waitFor("the referral count", () -> text(up, R.id.textv_skfl).equals("已推广2人 , 还差1人升级为店长"));
		pause(300);
		assertNull(dialogWith("恭喜您升级为店长"));
		// The third referral is added while the app is running. The upgrade dialog comes only
		// after the next login.
		registerMerchant("推荐商户2", PW, mobile);
		SecondActivity again = login(mobile, PW);
		View up2 = tab(again, 3);
		answer("恭喜您升级为店长", "确定");
		assertEquals("当前等级：店长", text(up2, R.id.textv_sjdj));
		assertEquals("已推广3人 , 还差5人升级为老板", text(up2, R.id.textv_skfl));
		View more = tab(again, 4);
		assertEquals("当前等级：店长", text(more, R.id.textv_set_dj));
		assertEquals("收款汇率0.5% (T+0)", text(more, R.id.textv_set_fl));
	}

	// The rules screen shows the upgrade rules image.
	@Test
	public void rulesScreenShowsTheUpgradeRules() {
		SecondActivity main = login(merchant("2", 0, 0), PW);
		View up = tab(main, 3);
		// The rules screen opens from two places: textv_tuiguang and right_tv.
		up.findViewById(R.id.textv_tuiguang).performClick();
		ShengjigzActivity rules = open(ShengjigzActivity.class, started(main, ShengjigzActivity.class));
		waitFor("the rules image", () -> ((ImageView) rules.findViewById(R.id.imageV_shengjigz)).getDrawable() != null);
		up.findViewById(R.id.right_tv).performClick();
		started(main, ShengjigzActivity.class);
	}

	// The more tab's level, rate and status texts for each status.
	@Test
	public void moreTabShowsProfileLevelRateAndStatus() {
		// Each status paired with the suffix the more tab shows. None of these merchants was
		// upgraded, so all share the first level and its rate.
		String[][] cases = { { "2", " (资料未完善)" }, { "3", " (待审核)" }, { "4", " (注册失败)" }, { "1", " (已开通)" } };
		for (String[] c : cases) {
			View more = tab(login(merchant(c[0], 0, 0), PW), 4);
			assertEquals(c[1], text(more, R.id.textV_shiming));
			assertEquals("当前等级：员工", text(more, R.id.textv_set_dj));
			assertEquals("收款汇率0.6% (T+0)", text(more, R.id.textv_set_fl));
			assertEquals("个人中心", text(more, R.id.head_text_title_my));
		}
	}

	// Each row of the more tab starts its screen, dialog or page; log out closes the app.
	@Test
	public void moreTabRowsOpenTheirScreens() {
		SecondActivity main = login(merchant("1", 0, 0), PW);
		View more = tab(main, 4);
		// rows and screens are paired by index. Three rows open Message_newActivity.
		int[] rows = { R.id.erweima_set, R.id.ziliao_set, R.id.message_new_set, R.id.tongzhi_set, R.id.daikuan_set, R.id.myshanghu_new_set,
				R.id.jiesao_set };
		Class<?>[] screens = { ErweimaActivity_two.class, PersonalInformationActivity.class, Message_newActivity.class, Message_newActivity.class,
				Message_newActivity.class, Myshanghu_newActivity.class, LianxiActivity.class };
		for (int i = 0; i < rows.length; i++) {
			more.findViewById(rows[i]).performClick();
			started(main, screens[i]);
		}
		// tijie_set starts hidden and is clicked only after tijie_dao_set.
		assertEquals(View.GONE, more.findViewById(R.id.tijie_set).getVisibility());
		more.findViewById(R.id.tijie_dao_set).performClick();
		more.findViewById(R.id.tijie_set).performClick();
		Intent bills = started(main, MyWeiViewActivity.class);
		String id = LoginActivity.user_id;
		// The bills URL is built from the server base, the logged-in user_id and type 2.
		assertEquals(server.baseUrl() + "api.php/yeepay/tLoginAccount/usid/" + id + "/type/2", bills.getStringExtra("url"));
		// After one tijie_dao_set click, zhangdan_weixin_set is still GONE, so tijie_dao_set is
		// clicked again before the bills row is used.
		assertEquals(View.GONE, more.findViewById(R.id.zhangdan_weixin_set).getVisibility());
		more.findViewById(R.id.tijie_dao_set).performClick();
		more.findViewById(R.id.zhangdan_weixin_set).performClick();
		started(main, ZhangdanActivity.class);
		// Each pair holds a view id, stored as a string and parsed back, and the title its
		// MyWeiViewActivity must receive.
		String[][] pages = { { "" + R.id.zhucexieyi_set, "注册使用协议" }, { "" + R.id.pingtai_set, "OEM云平台" }, { "" + R.id.shezhi_new_set, "项目说明" },
				{ "" + R.id.daikuan_new_set, "我要贷款" } };
		for (String[] p : pages) {
			more.findViewById(Integer.parseInt(p[0])).performClick();
			assertEquals(p[1], started(main, MyWeiViewActivity.class).getStringExtra("title"));
		}
		more.findViewById(R.id.ruanwen_new_set).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		more.findViewById(R.id.xiugaipass_set).performClick();
		assertEquals(2, started(main, RegisterActivity.class).getIntExtra("register", 0));
		more.findViewById(R.id.lianxi_new_set).performClick();
		answer("服务热线：4000000000", "确定");
		assertEquals(Uri.parse("tel:4000000000"), shadowOf(main).getNextStartedActivity().getData());
		more.findViewById(R.id.yijian_new_set).performClick();
		answer("暂无更新", "确定");
		assertTrue(text(more, R.id.textV_banben).startsWith("当前版本v "));
		// Logging out finishes both the main screen and the static LoginActivity.activity.
		more.findViewById(R.id.exict_ll).performClick();
		answer("确定退出吗？", "确定");
		assertTrue(main.isFinishing());
		assertTrue(LoginActivity.activity.isFinishing());
	}

	// The status gates of the main screen's button, the QR row and the wallet's rows.
	@Test
	public void statusGatesTheQrAndWalletRows() {
		// Each status that is not approved, paired with the toast that every gated entry shows for
		// it.
		String[][] cases = { { "2", "您未完善资料，请先完善资料。" }, { "3", "您的资料待审中，无法使用该功能。" }, { "4", "您的资料审核未通过，无法使用该功能。" } };
		// Only image_shoukuan is gated without opening a screen of its own. The approved loop
		// starts at 1 and reads screens at i - 1.
		int[] wallet = { R.id.image_shoukuan, R.id.lay_zhanghu, R.id.lay_shoukuan, R.id.lay_fenrun, R.id.textV_ljchakan_fenrun };
		for (String[] c : cases) {
			SecondActivity main = login(merchant(c[0], 0, 0), PW);
			View root = main.getWindow().getDecorView();
			assertEquals(c[1], toastOnClick(root, R.id.but_test));
			// With incomplete details the app also asks for real-name verification, and confirming
			// opens PersonalInformationActivity with the name extra "login".
			if (c[0].equals("2")) {
				answer("请先实名认证！", "确定");
				assertEquals("login", started(main, PersonalInformationActivity.class).getStringExtra("name"));
			}
			assertEquals(c[1], toastOnClick(tab(main, 4), R.id.erweima_set));
			if (c[0].equals("2")) {
				answer("请先实名认证！", "确定");
				started(main, PersonalInformationActivity.class);
			}
			View purse = tab(main, 1);
			for (int row : wallet) {
				assertEquals(c[1], toastOnClick(purse, row));
			}
			// The gated rows must start nothing apart from the real-name screen that was already
			// consumed above.
			assertNull(shadowOf(main).getNextStartedActivity());
		}
		SecondActivity main = login(merchant("1", 0, 0), PW);
		main.findViewById(R.id.but_test).performClick();
		started(main, ErweimaActivity_two.class);
		tab(main, 4).findViewById(R.id.erweima_set).performClick();
		started(main, ErweimaActivity_two.class);
		View purse = tab(main, 1);
		Class<?>[] screens = { Zhanghuyue_newActivity.class, Leiji_shoukuan_newActivity.class, Fenrun_leiji_newActivity.class, FenruntixianActivity.class };
		for (int i = 1; i < wallet.length; i++) {
			purse.findViewById(wallet[i]).performClick();
			started(main, screens[i - 1]);
		}
	}

	// Real-name details: an empty field refused, only branches of the card's bank in its city, sent for review ("3"), approved ("1").
	@Test
	public void realNameDetailsGoToReviewAndAreApproved() throws Exception {
		String mobile = merchant("2", 0, 0);
		SecondActivity main = login(mobile, PW);
		View more = tab(main, 4);
		more.findViewById(R.id.ziliao_set).performClick();
		PersonalInformationActivity pi = open(PersonalInformationActivity.class, started(main, PersonalInformationActivity.class));
		// The card and bank numbers are filled but the name is empty, so the first submit is
		// refused for the name.
		type(pi, R.id.pi_card_no_et, "110101199001010033");
		type(pi, R.id.pi_bank_no_et, "6225880000000000003");
		click(pi, R.id.pi_commit_bt);
		assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
		type(pi, R.id.pi_name_et, "王五");
		// Bank index 4 and province index 1 are then chosen. City index 0 has no branch of that
		// bank, so the branch picker only toasts.
		pick(pi, R.id.pi_bank_tv, 4);
		pick(pi, R.id.pi_province_tv, 1);
		pick(pi, R.id.pi_city_tv, 0);
		assertEquals("该城市暂无此银行的支行", toastAfterClick(pi, R.id.pi_branch_tv));
		pick(pi, R.id.pi_city_tv, 1);
		pick(pi, R.id.pi_branch_tv, 1);
		// The branch list offered for city index 1 has exactly two entries.
		assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
		assertEquals("招商银行深圳市招商银行深圳南山支行", text(pi.getWindow().getDecorView(), R.id.pi_bank_tv)
				+ text(pi.getWindow().getDecorView(), R.id.pi_city_tv) + text(pi.getWindow().getDecorView(), R.id.pi_branch_tv));
		click(pi, R.id.pi_commit_bt);
		// With text fields complete, the next refusal is for the photos.
		assertEquals("身份证正面照片不能为空", ShadowToast.getTextOfLatestToast());
		for (int photo : new int[] { R.id.pi_bankcard_iv, R.id.pi_idfront_iv, R.id.pi_hand_iv, R.id.pi_idback_iv }) {
			click(pi, photo);
			// The camera intent's EXTRA_OUTPUT names the file the activity will read, so a 64x40
			// JPEG is written there before RESULT_OK is delivered.
			Intent camera = shadowOf(pi).getNextStartedActivityForResult().intent;
			Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			try (FileOutputStream file = new FileOutputStream(out.getPath())) {
				Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
			}
			shadowOf(pi).receiveResult(camera, Activity.RESULT_OK, null);
			// Any activity started after the result is popped, so the next loop sees only its own
			// camera intent.
			shadowOf(pi).getNextStartedActivity();
		}
		click(pi, R.id.pi_commit_bt);
		// The activity finishes once the submit is accepted, which puts the merchant in status
		// "3".
		waitFor("the details to be sent", pi::isFinishing);
		assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
		more = tab(login(mobile, PW), 4);
		assertEquals(" (待审核)", text(more, R.id.textV_shiming));
		// Approval is applied on the server, and a fresh login is needed before the tab shows it.
		assertTrue(server.review(mobile, "1"));
		more = tab(login(mobile, PW), 4);
		assertEquals(" (已开通)", text(more, R.id.textV_shiming));
	}

	/** Opens a picker of PersonalInformationActivity and chooses its item at index. */
	private static void pick(Activity activity, int picker, int index) {
		// Reset so the wait below sees only the dialog this click opens.
		ShadowAlertDialog.reset();
		click(activity, picker);
		waitFor("a list to choose from", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
	}

	// The main screen's first-run hint and back-key exit dialog.
	@Test
	public void mainScreenShowsItsHintOnceAndAsksBeforeLeaving() {
		String mobile = merchant("2", 0, 0);
		login(mobile, PW);
		// The hint shows on a merchant's first login only: once dismissed, a second login shows
		// none.
		assertEquals(1, hints());
		Dialog hint = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.layout_quxiao) != null).findFirst().get();
		hint.findViewById(R.id.layout_quxiao).performClick();
		assertEquals(0, hints());
		SecondActivity again = login(mobile, PW);
		assertEquals(0, hints());
		// The back key asks before leaving. The negative button keeps the screen open, and the
		// positive button finishes it.
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出吗？", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		later(10);
		assertFalse(exit.isShowing() || again.isFinishing());
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		later(10);
		assertTrue(again.isFinishing());
	}

	// The about screen's help and agreement pages and support call.
	@Test
	public void aboutScreenOpensHelpAgreementAndCallsSupport() {
		login(merchant("1", 0, 0), PW);
		GuanyuActivity about = open(GuanyuActivity.class, new Intent());
		click(about, R.id.help_set);
		MyWeiViewActivity help = open(MyWeiViewActivity.class, started(about, MyWeiViewActivity.class));
		assertEquals("使用帮助", text(help.getWindow().getDecorView(), R.id.head_text_title));
		// The WebView is found by type in the help screen, and its last loaded URL must be the
		// help endpoint.
		assertEquals(server.baseUrl() + "api.php/msg/help", shadowOf((android.webkit.WebView) find(help, android.webkit.WebView.class)).getLastLoadedUrl());
		click(about, R.id.zhucexieyi_set);
		Intent agreement = started(about, MyWeiViewActivity.class);
		assertEquals(server.baseUrl() + "api.php/msg/agreement", agreement.getStringExtra("url"));
		assertTrue(get("api.php/msg/agreement").contains("注册使用协议"));
		click(about, R.id.lianxi_new_set);
		answer("服务热线：4000000000", "确定");
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:4000000000"), call.getData());
	}

	// The contact screen's calls and copies.
	@Test
	public void contactScreenCallsAndCopies() {
		String inviter = merchant("1", 0, 0);
		String mobile = registerMerchant("被邀商户", PW, inviter);
		SecondActivity main = login(mobile, PW);
		tab(main, 4).findViewById(R.id.jiesao_set).performClick();
		LianxiActivity contact = open(LianxiActivity.class, started(main, LianxiActivity.class));
		View root = contact.getWindow().getDecorView();
		// An invited merchant's contact screen shows the inviter's mobile, and clicking it offers
		// to call that number.
		assertEquals(inviter, text(root, R.id.textV_sj_num));
		assertTrue(text(root, R.id.textv_content).startsWith("客服电话：4000000000"));
		click(contact, R.id.textV_sj_num);
		answer("服务热线：" + inviter, "确定");
		assertEquals(Uri.parse("tel:" + inviter), shadowOf(contact).getNextStartedActivity().getData());
		click(contact, R.id.imageV_kf_phone);
		// The support dialog shows the number with dashes, but the call dials it without them.
		answer("服务热线：400-000-0000", "确定");
		assertEquals(Uri.parse("tel:4000000000"), shadowOf(contact).getNextStartedActivity().getData());
		ClipboardManager clip = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
		int[] copies = { R.id.textV_qq_copy, R.id.textV_wx_copy, R.id.textV_gz_copy };
		String[] toasts = { "复制QQ到剪切板", "复制微信到剪切板", "复制公众号到剪切板" };
		for (int i = 0; i < copies.length; i++) {
			// The clipboard is cleared first, so a non-empty clip proves that this click copied
			// something.
			clip.setText("");
			assertEquals(toasts[i], toastOnClick(root, copies[i]));
			assertFalse(clip.getText().toString().isEmpty());
		}
	}

	private static View find(Activity activity, Class<?> type) {
		return findType(activity.getWindow().getDecorView(), type);
	}

	/**
	 * Depth-first search that returns the first view of the given type in pre-order, or null.
	 * Views that are not ViewGroups end the loop at once.
	 */
	private static View findType(View v, Class<?> type) {
		if (type.isInstance(v)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = findType(((ViewGroup) v).getChildAt(i), type);
			if (f != null) {
				return f;
			}
		}
		return null;
	}
}
