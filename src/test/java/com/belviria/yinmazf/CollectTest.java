/*
 * Drives the collect, wallet and upgrade screens of SecondActivity against the server. Merchants
 * are set up through routes and logged in through the real LoginActivity. Each button's outcome is
 * then judged by the toast it raises or the activity it starts. Orders are paid by reading the
 * order id from the WebView URL of the QR page and having the server pay it, after which the test
 * waits for the app's own refresh.
 */
package com.belviria.yinmazf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import com.belviria.yinmazf.activity.SecondActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class CollectTest extends AppTest {

	// Collect tab: an empty amount is refused; an amount opens its order's QR page in whole cents; once paid, the wallet counts it.
	@Test
	public void collectsAnAmountThroughItsQrPage() {
		String mobile = approved("收款小店", "");
		SecondActivity main = login(mobile, "pw1234");
		// An empty amount must raise the toast and start nothing.
		type(main, R.id.edit_desk_money, "");
		assertEquals("请输入收款金额", toastAfterClick(main, R.id.desk_btn_ok));
		assertNull(shadowOf(main).getNextStartedActivity());

		type(main, R.id.edit_desk_money, "1.13");
		click(main, R.id.desk_btn_ok);
		ZhifuerweiActivity qr = open(ZhifuerweiActivity.class, waitStarted(main, ZhifuerweiActivity.class));
		assertEquals("收款二维码", text(qr, R.id.head_text_title));
		assertEquals("金额：￥1.13", text(qr, R.id.textV_zhifu_money));
		// The page URL is fetched again without its base and must show the same amount.
		assertTrue(get(payOrderShown(qr).substring(server.baseUrl().length())).contains("￥1.13"));

		// Tab 1 is the wallet; its sum changes only once the order paid above is counted, hence
		// the wait.
		showTab(1);
		waitFor("the wallet's collection sum", () -> "1.13".equals(text(main, R.id.textv_leiji_shoukuan)));
	}

	// Wallet shop QR button through is_fix 0 (trial refused), 2 (apply: photo and name required), 3 (deposit) and 1 (fixed QR).
	@Test
	public void shopQrGoesFromTrialThroughApplicationAndDepositToTheFixedCode() throws Exception {
		String mobile = approved("门店小店", "");
		SecondActivity main = login(mobile, "pw1234");
		showTab(1);
		// Before any upgrade, the shop QR button refuses and starts nothing.
		assertEquals("当前为体验状态，无法使用该功能", toastAfterClick(main, R.id.image_shoukuan));
		assertNull(shadowOf(main).getNextStartedActivity());

		// After a paid upgrade to id 2, the same button opens the application screen.
		payUpgrade(mobile, "2");
		click(main, R.id.image_shoukuan);
		GudingsqActivity apply = open(GudingsqActivity.class, waitStarted(main, GudingsqActivity.class));
		type(apply, R.id.edit_sp_name, "饮马便利店");
		assertEquals("照片不能为空", toastAfterClick(apply, R.id.lay_sq));
		// The logo picker offers the camera. The test writes a 64×48 JPEG to the output URI named
		// in the camera intent, then returns RESULT_OK as the camera would, so the screen finds a
		// photo there.
		click(apply, R.id.imageV_add_logo);
		ShadowDialog.getLatestDialog().findViewById(R.id.edit_shop_tv).performClick();
		Intent camera = shadowOf(apply).getNextStartedActivity();
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
		shadowOf(apply).receiveResult(camera, Activity.RESULT_OK, new Intent());
		// With the photo present, the name is the one required field still checked.
		type(apply, R.id.edit_sp_name, "");
		assertEquals("店铺名称不能为空", toastAfterClick(apply, R.id.lay_sq));
		type(apply, R.id.edit_sp_name, "饮马便利店");
		assertEquals("申请成功，谢谢", toastAfterClick(apply, R.id.lay_sq));
		assertTrue(apply.isFinishing());

		// After a successful application the button leads to the deposit page; once that is paid,
		// it leads to the fixed QR page.
		click(main, R.id.image_shoukuan);
		ZhifuerweiActivity deposit = open(ZhifuerweiActivity.class, waitStarted(main, ZhifuerweiActivity.class));
		assertEquals("门店二维码押金", text(deposit, R.id.head_text_title));
		assertEquals("金额：￥50.00", text(deposit, R.id.textV_zhifu_money));
		payOrderShown(deposit);

		click(main, R.id.image_shoukuan);
		MendianerweiActivity fixed = open(MendianerweiActivity.class, waitStarted(main, MendianerweiActivity.class));
		String page = shadowOf((WebView) fixed.findViewById(R.id.mywebview)).getLastLoadedUrl();
		assertTrue(get(page.substring(server.baseUrl().length())).contains("饮马便利店"));
	}

	// Paid upgrade from level 1 and from level 2; the tab's check logs in again and shows the new level; level 3 is the top.
	@Test
	public void paidUpgradesRaiseLevelOneToTwoToThree() {
		String mobile = approved("升级小店", "");
		SecondActivity main = login(mobile, "pw1234");
		showTab(3);
		TextView level = (TextView) main.findViewById(R.id.textv_sjdj);
		assertEquals("当前等级：员工", level.getText().toString());

		click(main, R.id.lay_sj);
		ShadowDialog.getLatestDialog().findViewById(R.id.shengji_dz).performClick();
		ZhifuerweiActivity pay = open(ZhifuerweiActivity.class, waitStarted(main, ZhifuerweiActivity.class));
		assertEquals("升级支付", text(pay, R.id.head_text_title));
		assertEquals("金额：￥99.00", text(pay, R.id.textV_zhifu_money));
		payOrderShown(pay);
		// Switching away and back makes tab 3 change again; setting the tab that is already shown
		// fires no change in TabHost.
		showTabAgain(3);
		waitFor("level 2 shown", () -> "当前等级：店长".equals(level.getText().toString()));

		click(main, R.id.lay_sj);
		ShadowDialog.getLatestDialog().findViewById(R.id.shengji_two_laoban).performClick();
		pay = open(ZhifuerweiActivity.class, waitStarted(main, ZhifuerweiActivity.class));
		assertEquals("金额：￥200.00", text(pay, R.id.textV_zhifu_money));
		payOrderShown(pay);
		showTabAgain(3);
		waitFor("level 3 shown", () -> "当前等级：老板".equals(level.getText().toString()));
		assertEquals("您已经是最高等级", toastAfterClick(main, R.id.lay_sj));
	}

	// A merchant without approved details can neither collect nor open the shop QR.
	@Test
	public void unapprovedMerchantCanNeitherCollectNorOpenTheShopQr() {
		SecondActivity main = login(registerMerchant("待审小店", "pw1234"), "pw1234");
		type(main, R.id.edit_desk_money, "10");
		assertEquals("您的资料未审核通过，无法收款", toastAfterClick(main, R.id.desk_btn_ok));
		showTab(1);
		assertEquals("您未完善资料，请先完善资料。", toastAfterClick(main, R.id.image_shoukuan));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/**
	 * The order id is the order query parameter of the URL the WebView loaded; pay must succeed.
	 */
	private static String payOrderShown(Activity qr) {
		String url = shadowOf((WebView) qr.findViewById(R.id.mywebview)).getLastLoadedUrl();
		assertTrue(server.pay(Uri.parse(url).getQueryParameter("order")));
		return url;
	}

	private static void showTabAgain(int tab) {
		showTab(0);
		showTab(tab);
	}

	/**
	 * peek waits without consuming the intent; started then takes it and checks its class.
	 */
	private static Intent waitStarted(Activity activity, Class<?> type) {
		waitFor(type.getSimpleName() + " started", () -> shadowOf(activity).peekNextStartedActivity() != null);
		return started(activity, type);
	}
}
