/*
 * Drives the account screens end to end in Robolectric against the shared test server from
 * AppTest. Each test registers or logs in, types into fields by id, taps buttons and waits for
 * toasts, dialogs or server state. The helpers wrap the recurring steps: captcha waits for a new
 * image and asks the server for its answer, sms waits until the server holds a fresh code and the
 * app has toasted, and toastOf clears old toasts before tapping. The server is shared between
 * tests, so whatever a test changes, such as the token url or the version setting, is put back in
 * a finally block.
 */
package com.belviria.yinmazf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.belviria.yinmazf.activity.LoginActivity;
import com.belviria.yinmazf.activity.RegisterActivity;
import com.belviria.yinmazf.activity.SecondActivity;
import com.belviria.yinmazf.appconfig.SPConfig;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.User_profile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.util.Objects;

public class AccountTest extends AppTest {

	// Register through LoginActivity's link: captcha image, SMS code, a wrong code refused, then the right one.
	@Test
	public void registerWithCaptchaAndSmsCode() {
		LoginActivity login = openLogin();
		click(login, R.id.login_register_tv);
		RegisterActivity reg = open(RegisterActivity.class, started(login, RegisterActivity.class));
		String mobile = newMobile();
		type(reg, R.id.username_et, mobile);
		type(reg, R.id.tuxing_et, captcha(reg));
		String code = sms(reg, mobile);
		type(reg, R.id.password_et, "pw5678");
		type(reg, R.id.edit_share_tel, "pw5678");
		type(reg, R.id.edit_yonhu_mincheng, "老李面馆");
		// Picks a code that surely differs from the real one: if the sent code is "000000" it
		// types "111111", otherwise "000000".
		type(reg, R.id.confirmation_et, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码错误", toastOf(reg, R.id.next_bt));
		// The refusal must leave the screen open, so the second attempt runs on the same activity.
		assertFalse(reg.isFinishing());
		type(reg, R.id.confirmation_et, code);
		assertEquals("注册成功", toastOf(reg, R.id.next_bt));
		assertTrue(reg.isFinishing());
		login(mobile, "pw5678");
		assertEquals("老李面馆", profile().getName());
	}

	// Log in, the token answered 0.8 s late: a wrong password is refused with the server's message; the right one opens the five tabs, switched by tapping the bar.
	@Test
	public void loginRefusesWrongPasswordThenOpensMainScreen() throws Exception {
		String mobile = registerMerchant("小张水果店", "pw1234");
		// The access token comes from a server that answers 0.8 s late.
		HttpServer slow = slowServer(800);
		String direct = WebSite.gettoken_Url;
		// The slow server is used only while the login screen opens; the finally block puts the
		// normal url back and stops the server even if opening throws, so later requests are not
		// affected.
		WebSite.gettoken_Url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/api.php/base/accessAuth";
		LoginActivity login;
		try {
			login = openLogin();
		} finally {
			WebSite.gettoken_Url = direct;
			slow.stop(0);
		}
		type(login, R.id.username_et, mobile);
		type(login, R.id.password_et, "wrong");
		assertEquals("密码错误", toastOf(login, R.id.login_bt));
		// A refused login must start no activity.
		assertNull(shadowOf(login).getNextStartedActivity());
		SecondActivity main = login(mobile, "pw1234");
		assertEquals(mobile, profile().getMobile());
		assertEquals("小张水果店", profile().getName());
		assertEquals(5, SecondActivity.mTabHost.getTabWidget().getTabCount());
		// Index 2 has no fragment class to check, so its entry is null and the loop below skips
		// it.
		Class<?>[] tabs = { DeskActivity_new.class, QianbaoActivity.class, null, Shengji_xiugaiActivity.class, ThreeFrement_new.class };
		for (int i : new int[] { 0, 1, 3, 4 }) {
			Fragment shown = tab(main, i);
			assertEquals(tabs[i], shown.getClass());
			assertTrue(shown.isVisible());
		}
	}

	// Forgotten password through LoginActivity's link: SMS, reset, log in with the new password.
	@Test
	public void forgottenPasswordIsReset() {
		String mobile = registerMerchant("小赵书店", "old123");
		LoginActivity login = openLogin();
		click(login, R.id.login_forget_tv);
		RegisterActivity reg = open(RegisterActivity.class, started(login, RegisterActivity.class));
		// In the forgotten-password mode the repeat-password field must be visible, since
		// resetPassword types into it.
		assertEquals(View.VISIBLE, reg.findViewById(R.id.edit_share_tel).getVisibility());
		assertEquals("重置密码成功", resetPassword(reg, mobile, "new123"));
		assertTrue(reg.isFinishing());
		assertNotNull(login(mobile, "new123"));
	}

	// Change password from the personal-centre row and from GuanyuActivity (register=2).
	@Test
	public void passwordIsChangedFromBothEntries() {
		String mobile = registerMerchant("小钱花店", "pw0001");
		SecondActivity main = login(mobile, "pw0001");
		tab(main, 4).getView().findViewById(R.id.xiugaipass_set).performClick();
		RegisterActivity reg = open(RegisterActivity.class, started(main, RegisterActivity.class));
		assertEquals("修改密码", text(reg, R.id.head_text_title));
		assertEquals("修改密码成功", resetPassword(reg, mobile, "pw0002"));
		// GuanyuActivity is opened directly with an empty intent, not through a tap on another
		// screen.
		GuanyuActivity about = open(GuanyuActivity.class, new Intent());
		click(about, R.id.xiugaipass_set);
		Intent intent = started(about, RegisterActivity.class);
		// This entry must send register = 2, and the same reset flow then answers with the
		// change-password message.
		assertEquals(2, intent.getExtras().getInt("register"));
		assertEquals("修改密码成功", resetPassword(open(RegisterActivity.class, intent), mobile, "pw0003"));
		assertNotNull(login(mobile, "pw0003"));
	}

	// Version check from both rows: "no update", then the update dialog while the settings hold a newer version.
	@Test
	public void versionCheckShowsNoUpdateThenTheUpdateDialog() {
		SecondActivity main = login(registerMerchant("小孙茶馆", "pw1234"), "pw1234");
		View row = tab(main, 4).getView().findViewById(R.id.yijian_new_set);
		GuanyuActivity about = open(GuanyuActivity.class, new Intent());
		// row belongs to the personal-centre fragment and about is a separate activity; both
		// entries must give the same dialog.
		row.performClick();
		confirm("暂无更新");
		click(about, R.id.gengxin_new_set);
		confirm("暂无更新");
		// Read before the change, so the expected dialog text comes from the server's own
		// settings.
		String desc = server.settings.getAsJsonObject("version").get("version_desc").getAsString();
		// Raising version_code to 2 is what turns the answer from no update into the update
		// dialog; it is set back to "1" in finally.
		server.settings.getAsJsonObject("version").addProperty("version_code", "2");
		try {
			click(about, R.id.gengxin_new_set);
			confirm(desc);
			assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
			row.performClick();
			confirm(desc);
			Intent view = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(server.baseUrl() + "download/yinmazf.apk", view.getDataString());
		} finally {
			server.settings.getAsJsonObject("version").addProperty("version_code", "1");
		}
	}

	// Log out from the personal centre closes the main screen and the login screen under it.
	@Test
	public void logOutClosesBothScreens() {
		SecondActivity main = login(registerMerchant("小周超市", "pw1234"), "pw1234");
		tab(main, 4).getView().findViewById(R.id.exict_ll).performClick();
		confirm("确定退出吗？");
		assertTrue(main.isFinishing());
		// LoginActivity.activity is the login screen left under the main screen; logging out must
		// finish it too.
		assertTrue(LoginActivity.activity.isFinishing());
	}

	// Refusals: wrong captcha, SMS for an unknown or taken mobile, differing repeated password, wrong reset code, a second SMS tap.
	@Test
	public void accountRefusals() {
		String mobile = registerMerchant("小吴药房", "pw1234");
		LoginActivity login = openLogin();
		click(login, R.id.login_register_tv);
		RegisterActivity reg = open(RegisterActivity.class, started(login, RegisterActivity.class));
		type(reg, R.id.username_et, newMobile());
		captcha(reg);
		type(reg, R.id.tuxing_et, "0000");
		// With the sent-code toast passed as skip, toastOf ignores that toast and waits for the
		// refusal.
		assertEquals("图形验证码错误", toastOf(reg, R.id.confirmation_code_tv, "验证码已发送"));
		type(reg, R.id.username_et, mobile);
		type(reg, R.id.tuxing_et, captcha(reg));
		assertEquals("该手机号已注册", toastOf(reg, R.id.confirmation_code_tv, "验证码已发送"));

		click(login, R.id.login_forget_tv);
		RegisterActivity forget = open(RegisterActivity.class, started(login, RegisterActivity.class));
		type(forget, R.id.username_et, newMobile());
		assertEquals("用户不存在", toastOf(forget, R.id.confirmation_code_tv, "验证码已发送"));
		type(forget, R.id.username_et, mobile);
		String code = sms(forget, mobile);
		type(forget, R.id.confirmation_et, code);
		type(forget, R.id.password_et, "new123");
		type(forget, R.id.edit_share_tel, "new124");
		// The mismatch is checked without waiting, so its toast must already be there right after
		// the click; the reset ensures it is not an older toast.
		ShadowToast.reset();
		click(forget, R.id.next_bt);
		assertEquals("输入的两次密码不一样", ShadowToast.getTextOfLatestToast());
		type(forget, R.id.edit_share_tel, "new123");
		type(forget, R.id.confirmation_et, code.equals("000000") ? "111111" : "000000");
		assertEquals("密码重置失败", toastOf(forget, R.id.next_bt));
		// Tapped again while the countdown runs and refused: no countdown keeps ticking.
		type(forget, R.id.username_et, newMobile());
		assertEquals("用户不存在", toastOf(forget, R.id.confirmation_code_tv, "验证码已发送"));
		// Waits 1.2 s, longer than one countdown tick, after which the button must still show its
		// idle text.
		long end = System.currentTimeMillis() + 1200;
		waitFor("a second", () -> System.currentTimeMillis() > end);
		assertEquals("获取验证码", text(forget, R.id.confirmation_code_tv));
		// The original password still works, because every reset attempt above was refused.
		assertNotNull(login(mobile, "pw1234"));
	}

	private static String captcha(RegisterActivity reg) {
		ImageView image = (ImageView) reg.findViewById(R.id.imagev_yanzheng);
		Drawable before = image.getDrawable();
		click(reg, R.id.imagev_yanzheng);
		// Compares drawable identity: a newly loaded captcha replaces the drawable object, while
		// an unchanged one keeps it.
		waitFor("the captcha image", () -> image.getDrawable() != before);
		// The answer is looked up by the mobile in username_et, so the mobile must be typed before
		// calling.
		return server.captcha(text(reg, R.id.username_et));
	}

	private static String sms(RegisterActivity reg, String mobile) {
		// The previous code is kept so that an older code is not taken as the new one.
		String before = server.smsCode(mobile);
		ShadowToast.reset();
		click(reg, R.id.confirmation_code_tv);
		// Both must hold: the server has recorded a new code and the app has toasted, so the
		// returned code is the latest one sent.
		waitFor("the SMS code and its toast", () -> !Objects.equals(server.smsCode(mobile), before)
				&& "短息已发出...".equals(ShadowToast.getTextOfLatestToast()));
		return server.smsCode(mobile);
	}

	private static String resetPassword(RegisterActivity reg, String mobile, String password) {
		type(reg, R.id.username_et, mobile);
		type(reg, R.id.confirmation_et, sms(reg, mobile));
		type(reg, R.id.password_et, password);
		type(reg, R.id.edit_share_tel, password);
		return toastOf(reg, R.id.next_bt);
	}

	private static String toastOf(Activity activity, int id, String... skip) {
		// Reset first, so a toast left from an earlier step is not returned.
		ShadowToast.reset();
		click(activity, id);
		waitFor("a toast", () -> ShadowToast.getLatestToast() != null
				&& (skip.length == 0 || !ShadowToast.getTextOfLatestToast().startsWith(skip[0])));
		return ShadowToast.getTextOfLatestToast();
	}

	private static User_profile profile() {
		return SPConfig.getInstance(null).getUserInfo_new().getData().getProfile();
	}

	/** Taps the tab bar's indicator of tab index and returns the fragment it shows. */
	private static Fragment tab(SecondActivity main, int index) {
		SecondActivity.mTabHost.getTabWidget().getChildTabViewAt(index).performClick();
		// Idling the main looper lets the fragment switch caused by the tap run before the lookup.
		shadowOf(Looper.getMainLooper()).idle();
		// Fragments are tagged "tab" plus the index, so the personal centre at index 4 is "tab4".
		return main.getSupportFragmentManager().findFragmentByTag("tab" + index);
	}

	private static void confirm(String text) {
		waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
		// Taps the dialog's confirm button, which also runs its action, such as logging out or
		// opening the download.
		findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
	}
}
