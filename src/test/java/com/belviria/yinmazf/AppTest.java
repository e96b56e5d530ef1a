/*
 * Base class for the app's Robolectric tests. It starts one StandInServer for the whole JVM and
 * points both AppConfig hosts at it. Subclasses can then act in two ways: through the app's own
 * activities (type, click, login) and directly over HTTP (get, post, registerMerchant, approved,
 * payUpgrade). Replies reach the app on other threads, so every check of what a screen shows goes
 * through waitFor, which keeps idling the main looper until a condition holds. Route helpers fetch
 * a fresh access token for each flow and rely on the fixed password pw1234 wherever usid is used.
 */
package com.belviria.yinmazf;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belviria.yinmazf.activity.LoginActivity;
import com.belviria.yinmazf.activity.SecondActivity;
import com.belviria.yinmazf.appconfig.AppConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;

/**
 * What every test of a job shares: one stand-in server per JVM, with the app's two hosts pointed at
 * it before anything reads WebSite, and the way the app's own screens are driven against it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static StandInServer server;
	/**
	 * Counter behind newMobile; it only ever increases, so each number is handed out once per JVM.
	 */
	private static int merchants;

	/**
	 * Runs before every test, but the null check means only the first one starts the server; later
	 * tests reuse it along with everything it has recorded. Both hosts get the base URL before any
	 * activity is built.
	 */
	@Before
	public void pointAppAtServer() {
		if (server == null) {
			// Port 0 lets the system pick a free port, which baseUrl then reports.
			server = StandInServer.start(0);
			AppConfig.SERVER_HOST = server.baseUrl();
			AppConfig.SERVER_HOST_new = server.baseUrl();
		}
	}

	/** Runs the main looper, where the server's answers arrive, until done holds. */
	protected static void waitFor(String what, BooleanSupplier done) {
		// Deadline of 10 seconds; fail throws, which is the loop's only way out other than done
		// holding.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			// Idling runs the callbacks posted to the main looper so far; the sleep then gives
			// background threads time to post more.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits for a toast and returns its text. */
	protected static String waitForToast() {
		waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
	}

	/** The activity that activity started last, or fails. */
	protected static Intent started(Activity activity, Class<?> type) {
		// getNextStartedActivity consumes the intent, so a second call sees the start after it, or
		// null.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			fail("expected " + type.getSimpleName() + " to be started, got " + intent);
		}
		return intent;
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A new mobile number, unique in this JVM. */
	protected static String newMobile() {
		// Eight zero-padded digits after 139: the first call gives 13900000001, the second
		// 13900000002.
		return String.format("139%08d", ++merchants);
	}

	/** Opens LoginActivity and waits until it holds the server's access token. */
	protected static LoginActivity openLogin() {
		// Cleared first, so the wait below can only end on a token that this LoginActivity
		// fetched, not on one set earlier.
		LoginActivity.accessToken_xin = null;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Both static fields must be filled before the login form is used.
		waitFor("the access token", () -> LoginActivity.accessToken_xin != null && LoginActivity.province != null);
		return login;
	}

	/** Logs in through LoginActivity and opens the SecondActivity it starts. */
	protected static SecondActivity login(String mobile, String password) {
		LoginActivity login = openLogin();
		type(login, R.id.username_et, mobile);
		type(login, R.id.password_et, password);
		click(login, R.id.login_bt);
		// peek leaves the intent in place, so started can take it and check its class.
		waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
		return open(SecondActivity.class, started(login, SecondActivity.class));
	}

	/** Registers a merchant through the server's own routes (the register screen has its own test). */
	protected static String registerMerchant(String name, String password) {
		return registerMerchant(name, password, "");
	}

	/** The same, as one invited by inviter (a mobile), the way the invitation page posts it. */
	protected static String registerMerchant(String name, String password, String inviter) {
		String mobile = newMobile();
		String token = token();
		get("api.php/user/verify/mobile/" + mobile + "/id/1");
		post("api.php?m=user&a=regsms", "mobile", mobile, "type", "register", "yzm", server.captcha(mobile), "accessToken", token);
		post("api.php/user/register", "type", "1", "mobile", mobile, "code", server.smsCode(mobile), "password", password,
				"invite_mobile", name, "passwordConfirm", password, "inviter", inviter, "accessToken", token);
		return mobile;
	}

	/** A merchant registered, with details submitted and approved through the server's own routes. */
	protected static String approved(String name, String inviter) {
		// The password is fixed to pw1234 because usid logs in with it.
		String mobile = registerMerchant(name, "pw1234", inviter);
		String token = token();
		post("api.php/user/profile", "usid", usid(mobile, token), "name", "赵六", "card_no", "110101199003030033",
				"bank_no", "6222020300000000003", "bank", "中国工商银行", "bank_code", "ICBC", "province", "1", "city", "1", "accessToken", token);
		// review is called with "1" and must report success.
		assertTrue(server.review(mobile, "1"));
		return mobile;
	}

	/** Orders the upgrade to upgradeId through the server's route and pays it. */
	protected static void payUpgrade(String mobile, String upgradeId) {
		String token = token();
		// order_type 2 with the upgrade id creates an order. The newest entry in the server's
		// order list for this mobile is taken to be that order and paid.
		post("api.php/order/qrcode", "usid", usid(mobile, token), "upgrade_id", upgradeId, "order_type", "2", "accessToken", token);
		assertTrue(server.pay(server.orders(mobile).get(server.orders(mobile).size() - 1).order));
	}

	/** A fresh access token from the server's accessAuth route. */
	protected static String token() {
		// accessAuth returns the token as the string under data.
		return json(post("api.php/base/accessAuth", "account", "yinmazf", "key", "a7c3e9f1b5d2")).get("data").getAsString();
	}

	/** The server's id of a merchant whose password is pw1234. */
	protected static String usid(String mobile, String token) {
		// The id is obtained by logging in; it sits at data.profile.id in the reply.
		return json(post("api.php/user/login", "mobile", mobile, "password", "pw1234", "accessToken", token))
				.getAsJsonObject("data").getAsJsonObject("profile").get("id").getAsString();
	}

	/** Clicks a view and returns the toast that answers it. */
	protected static String toastAfterClick(Activity activity, int id) {
		// Reset, so a toast from an earlier step cannot satisfy the wait.
		ShadowToast.reset();
		click(activity, id);
		return waitForToast();
	}

	/** A server on 127.0.0.1 that passes each request on to the stand-in and answers with its reply, delay ms late. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The first TextView under view that shows text, or null. */
	protected static View findText(View view, String text) {
		// Depth-first, with each parent checked before its children, so the match nearest the top
		// of the first branch wins. A view that is not a ViewGroup ends the loop at once.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected static void showTab(int tab) {
		// mTabHost is static on SecondActivity, so this acts on the last one set up; idling runs
		// the callbacks of the tab change.
		SecondActivity.mTabHost.setCurrentTab(tab);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Serves on a free port of 127.0.0.1. For each request it reads the body, holds it for delay
	 * ms, then sends it with the same path (leading slash dropped) through call to the main
	 * server. It answers with that reply, status 200 and the reply's exact byte length.
	 */
	protected static HttpServer slowServer(long delay) throws IOException {
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			byte[] answer = call(ex.getRequestURI().toString().substring(1), body).getBytes("UTF-8");
			ex.sendResponseHeaders(200, answer.length);
			ex.getResponseBody().write(answer);
			ex.close();
		});
		slow.start();
		return slow;
	}

	protected static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	protected static String get(String path) {
		return call(path, null);
	}

	protected static String post(String path, String... pairs) {
		StringBuilder body = new StringBuilder();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				// Arguments alternate name and value, and only values are URL-encoded, so ("a", "x
				// y") gives a=x+y. An odd count reads past the array and ends as a
				// RuntimeException.
				body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return call(path, body.toString());
	}

	/**
	 * Paths have no leading slash because they are appended to baseUrl. A body makes the request a
	 * form POST; null leaves it a GET. Any error, including the IOException HttpURLConnection
	 * throws for a 4xx or 5xx status, surfaces as a RuntimeException.
	 */
	private static String call(String path, String body) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = c.getOutputStream()) {
					out.write(body.getBytes("UTF-8"));
				}
			}
			try (InputStream in = c.getInputStream()) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Reads until read reports the end of the stream; the collected bytes are decoded
				// as UTF-8.
				for (int n; (n = in.read(buffer)) > 0;) {
					bytes.write(buffer, 0, n);
				}
				return bytes.toString("UTF-8");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
