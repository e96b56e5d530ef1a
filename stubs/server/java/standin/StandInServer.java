package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's server, which cannot be had: one HTTP server on 127.0.0.1 that serves
 * the paths of both AppConfig.SERVER_HOST and AppConfig.SERVER_HOST_new in the envelopes Connect
 * parses, computing each answer from what Store keeps in memory and from standin/settings.json.
 * Not rebuilt: SMS, payments and the review of merchants' papers. SMS codes and captcha texts are
 * only kept, orders stay unpaid and papers wait, until the stand-in routes (GET /standin/sms,
 * /standin/captcha, /standin/pay, /standin/orders, /standin/review, or the same methods below) are
 * called by a test or a run.
 */
public class StandInServer {

	/** An order as /standin/orders and orders(m) show it: number, type (collect, upgrade, deposit, fix), amount in yuan, paid. */
	public static class Order {
		public String order, type, amount;
		public boolean paid;
		transient String usid;
		transient long cents, time;
		transient int to;
	}

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final Charset ISO = Charset.forName("ISO-8859-1");

	/** The settings as loaded, {base} replaced; answers read them live. */
	public final JsonObject settings;
	private final Store store;
	private final HttpServer http;
	private final ExecutorService pool;
	private final String base;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	private StandInServer(int port) throws IOException {
		System.setProperty("java.awt.headless", "true");
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("standin/settings.json");
		if (in == null) {
			throw new IOException("standin/settings.json is not on the class path");
		}
		settings = JsonParser.parseString(new String(readAll(in), UTF8).replace("{base}", base)).getAsJsonObject();
		store = new Store(settings, base);
		pool = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "standin");
				t.setDaemon(true);
				return t;
			}
		});
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				serve(ex);
			}
		});
		http.setExecutor(pool);
		http.start();
	}

	/** Starts on 127.0.0.1:port (0 = any free port). */
	public static StandInServer start(int port) {
		try {
			return new StandInServer(port);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** "http://127.0.0.1:PORT/", for AppConfig.SERVER_HOST and AppConfig.SERVER_HOST_new. */
	public String baseUrl() {
		return base;
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** The last SMS code kept for mobile, or null. */
	public String smsCode(String mobile) {
		synchronized (store) {
			return store.sms.get(mobile);
		}
	}

	/** The text of mobile's last captcha image, or null. */
	public String captcha(String mobile) {
		synchronized (store) {
			return store.captchas.get(mobile);
		}
	}

	/** Pays an unpaid order; false when there is none with that number. */
	public boolean pay(String order) {
		synchronized (store) {
			return store.pay(order);
		}
	}

	public List<Order> orders(String mobile) {
		synchronized (store) {
			return store.orders(mobile);
		}
	}

	/** Reviews the papers of a merchant under review ("3"): status "1" approves, "4" refuses. */
	public boolean review(String mobile, String status) {
		synchronized (store) {
			return store.review(mobile, status);
		}
	}

	public static void main(String[] args) {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stand-in server at " + s.baseUrl());
	}

	// ---------------------------------------------------------------- HTTP

	private static class Reply {
		final int status;
		final String type;
		final byte[] body;
		String location;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	/** One request: route ("user/login", "Upload/qr", "standin/pay"), parameters from query, body and path pairs, and an uploaded file. */
	private static class Req {
		final Map<String, String> params = new HashMap<String, String>();
		String route, tail = "", fileName;
		byte[] file;
		boolean api;

		Req(HttpExchange ex) throws IOException {
			// toString keeps a leading "//" that getPath would read as an authority
			String raw = ex.getRequestURI().toString();
			int q = raw.indexOf('?');
			if (q >= 0) {
				form(raw.substring(q + 1));
			}
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
			} else if (body.length > 0) {
				form(new String(body, UTF8));
			}
			List<String> seg = new ArrayList<String>();
			for (String s : (q >= 0 ? raw.substring(0, q) : raw).split("/")) {
				if (!s.isEmpty()) {
					seg.add(decode(s));
				}
			}
			api = !seg.isEmpty() && seg.get(0).equals("api.php");
			if (api) {
				seg.remove(0);
			}
			if (api && seg.isEmpty()) {
				route = p("m") + "/" + p("a");
			} else {
				route = seg.size() == 1 ? seg.get(0) : seg.isEmpty() ? "" : seg.get(0) + "/" + seg.get(1);
				for (int i = 2; api && i + 1 < seg.size(); i += 2) {
					params.put(seg.get(i), seg.get(i + 1));
				}
				tail = seg.size() > 2 ? seg.get(seg.size() - 1) : "";
			}
		}

		String p(String key) {
			return params.get(key);
		}

		String token() {
			return Store.has(p("accessToken")) ? p("accessToken") : p("access_token");
		}

		private void form(String s) {
			for (String kv : s.split("&")) {
				int e = kv.indexOf('=');
				if (e > 0) {
					params.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
				}
			}
		}

		private void multipart(byte[] body, String boundary) {
			for (String part : new String(body, ISO).split(Pattern.quote("--" + boundary))) {
				int h = part.indexOf("\r\n\r\n");
				String name = attr(part, "name");
				if (h < 0 || name == null) {
					continue;
				}
				String value = part.substring(h + 4);
				if (value.endsWith("\r\n")) {
					value = value.substring(0, value.length() - 2);
				}
				String filename = attr(part.substring(0, h), "filename");
				if (filename != null) {
					fileName = filename;
					file = value.getBytes(ISO);
				} else {
					params.put(name, new String(value.getBytes(ISO), UTF8));
				}
			}
		}

		private static String attr(String head, String key) {
			Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
			return m.find() ? m.group(1) : null;
		}

		private static String decode(String s) {
			try {
				return URLDecoder.decode(s, "UTF-8");
			} catch (Exception e) {
				return s;
			}
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			Req r = new Req(ex);
			synchronized (store) {
				reply = route(r);
			}
		} catch (RuntimeException e) {
			reply = text(500, String.valueOf(e));
		}
		ex.getResponseHeaders().set("Content-Type", reply.type);
		if (reply.location != null) {
			ex.getResponseHeaders().set("Location", reply.location);
		}
		ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		OutputStream out = ex.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	/** The stand-in routes, the GET pages and images (no token), then the api routes. */
	private Reply route(Req r) {
		String usid = r.p("usid");
		switch (r.route) {
		case "standin/sms":
			return text(store.sms.get(r.p("mobile")));
		case "standin/captcha":
			return text(store.captchas.get(r.p("mobile")));
		case "standin/pay":
			return store.pay(r.p("order")) ? text("ok") : text(404, "no unpaid order " + r.p("order"));
		case "standin/orders":
			return new Reply(200, "application/json;charset=utf-8", gson.toJson(store.orders(r.p("mobile"))).getBytes(UTF8));
		case "standin/review":
			return store.review(r.p("mobile"), r.p("status")) ? text("ok") : text(409, "no papers under review for " + r.p("mobile"));
		case "standin/order": {
			Order o = store.orders.get(r.p("order"));
			return o == null ? notFound() : html("扫码支付", "<h3>扫码支付 ￥" + o.amount + "</h3><p>订单号 " + o.order + (o.paid ? "（已支付）" : "")
					+ "</p><img src=\"order.png?order=" + o.order + "\" width=\"240\" height=\"240\">");
		}
		case "standin/order.png":
			return store.orders.containsKey(r.p("order")) ? png(Pngs.qr(base + "standin/pay?order=" + r.p("order"), 300)) : notFound();
		case "standin/fix": {
			Store.User u = store.users.get(usid);
			return u == null || !"1".equals(u.fix) ? notFound()
					: html("门店二维码", "<h3>" + u.shopName + "</h3><img src=\"fix.png?usid=" + u.id + "\" width=\"240\" height=\"240\"><p>扫一扫，向商家付款</p>");
		}
		case "standin/fix.png": {
			Store.User u = store.users.get(usid);
			return u == null || !"1".equals(u.fix) ? notFound() : png(Pngs.qr(base + "standin/fixpay?usid=" + u.id, 300));
		}
		case "standin/fixpay":
			if (!Store.has(r.p("amount"))) {
				return html("付款", "<form><input type=\"hidden\" name=\"usid\" value=\"" + usid + "\">金额 <input name=\"amount\"> <button>付款</button></form>");
			}
			try {
				Reply to = text(302, "");
				to.location = store.codeUrl(store.fixOrder(usid, r.p("amount")));
				return to;
			} catch (Store.Refusal e) {
				return html("付款", e.getMessage());
			}
		case "user/verify":
			return png(Pngs.captcha(store.captcha(r.p("mobile"))));
		case "Upload/qr":
		case "user/sharePic": {
			Store.User u = store.byMobile(r.route.equals("Upload/qr") ? r.tail.replace(".png", "") : r.p("mobile"));
			return u == null ? notFound() : png(Pngs.qr(store.inviteUrl(u), 300));
		}
		case "Upload/file":
			return store.files.containsKey(r.tail) ? new Reply(200, r.tail.endsWith(".png") ? "image/png" : "image/jpeg", store.files.get(r.tail)) : notFound();
		case "Upload/img":
			return png(Pngs.picture(r.tail.replace(".png", "")));
		case "msg/help":
		case "msg/agreement":
		case "msg/page": {
			JsonElement page = settings.getAsJsonObject("pages").get(r.route.equals("msg/page") ? r.p("id") : r.route.substring(4));
			return page == null ? notFound() : html("", page.getAsString());
		}
		case "postInfo/show":
			for (JsonElement e : settings.getAsJsonArray("articles")) {
				JsonObject a = e.getAsJsonObject();
				if (a.get("id").getAsString().equals(r.p("id"))) {
					return html(Store.str(a, "posts_title"), "<h3>" + Store.str(a, "posts_title") + "</h3><p>" + Store.str(a, "content") + "</p>");
				}
			}
			return notFound();
		case "user/invite": {
			Store.User u = store.users.get(usid);
			return u == null ? notFound() : html("注册", "<h3>" + u.name + " 邀请您注册</h3><form method=\"post\" action=\"" + base + "api.php/user/register\">"
					+ "<input type=\"hidden\" name=\"type\" value=\"1\"><input type=\"hidden\" name=\"inviter\" value=\"" + u.id + "\">"
					+ "<input type=\"hidden\" name=\"accessToken\" value=\"" + store.accessAuth(store.s("account"), store.s("key")) + "\">"
					+ "<p>手机号 <input name=\"mobile\"></p><p>验证码 <input name=\"code\"></p><p>商户名称 <input name=\"invite_mobile\"></p>"
					+ "<p>密码 <input type=\"password\" name=\"password\"></p><p>确认密码 <input type=\"password\" name=\"passwordConfirm\"></p>"
					+ "<button>注册</button></form>");
		}
		case "yeepay/tLoginAccount": {
			Store.User u = store.users.get(usid);
			if (u == null) {
				return notFound();
			}
			StringBuilder b = new StringBuilder("<h3>快捷收款账户</h3><p>余额 ￥" + store.wallet(usid).get("yeepay_remain") + "</p><ul>");
			for (Store.Entry e : u.collections) {
				if ("quick".equals(e.kind)) {
					b.append("<li>收款 ￥").append(Store.yuan(e.cents)).append("</li>");
				}
			}
			return html("1".equals(r.p("type")) ? "提现" : "账单", b.append("</ul>").toString());
		}
		default:
			break;
		}
		if (!r.api) {
			return notFound();
		}
		try {
			if (!r.route.equals("base/accessAuth")) {
				store.checkToken(r.token());
			}
			return api(r, usid, r.p("p"));
		} catch (Store.Refusal e) {
			return envelope(e.code, e.getMessage(), null);
		}
	}

	/** The api.php routes, each answering in the result/data envelope that Connect.processResult reads for their flags. */
	private Reply api(Req r, String usid, String p) {
		switch (r.route) {
		case "base/accessAuth":
			return ok(store.accessAuth(r.p("account"), r.p("key")));
		case "user/login":
			return ok(store.login(r.p("mobile"), r.p("password"), r.token()));
		case "user/register":
			store.register(r.params);
			return envelope(10000, "注册成功", null);
		case "user/regsms":
			return envelope(10000, store.regsms(r.p("mobile"), r.p("type"), r.p("yzm")), null);
		case "user/resetpwdsms":
			return envelope(10000, store.resetpwdsms(r.p("mobile")), null);
		case "user/resetpwd":
			store.resetpwd(r.p("mobile"), r.p("code"), r.p("password"));
			return envelope(10000, "重置成功", null);
		case "version/upgrade":
			return ok(store.version(r.p("version_code")));
		case "order/getArea":
			return ok(settings.get("regions"));
		case "qfpay/getSubBank":
			return ok(store.branches(r.p("card_no"), r.p("cityid")));
		case "order/getBank":
			return ok(settings.get("banks"));
		case "user/profile":
			return envelope(10000, "提交成功，请等待审核", store.profile(r.params, r.token()));
		case "user/modifyPhoto":
			return envelope(10000, "提交成功，请等待审核", store.modifyPhoto(r.params, r.token()));
		case "file/upload":
			return ok(store.upload(r.fileName, r.file));
		case "lbtimage":
			return ok(settings.get("ads"));
		case "notecase/index":
			return ok(settings.get("icons"));
		case "trade/wallet":
			return ok(store.wallet(usid));
		case "trade/spli_count":
			return ok(store.spliCount(usid));
		case "user/fixqrcode":
			return ok(store.fixqrcode(usid));
		case "user/uploadshopphoto":
			store.uploadshopphoto(usid, r.p("FixQrcodePhoto"), r.p("shopname"));
			return envelope(10000, "申请成功", null);
		case "order/qrcode_pay":
			return ok(store.qrcodePay(usid));
		case "order/ybqrcode":
			return ok(store.ybqrcode(usid, r.p("amount")));
		case "order/qrcode":
			return ok(store.qrcode(usid, r.p("order_type"), r.p("upgrade_id")));
		case "user/check_upgrade":
			return ok(store.checkUpgrade(usid));
		case "user/recommen":
			return ok(store.recommen(usid));
		case "user/upgradeNew":
			return envelope(10000, store.upgradeNew(usid, r.p("to")), null);
		case "user/gradeList":
			return ok(store.gradeList(usid));
		case "user/getSubInfoTotal":
			return ok(store.subTotal(usid));
		case "user/getSubInfo":
		case "user/getNoProfile":
			return ok(store.subList(usid, r.route.equals("user/getSubInfo"), p));
		case "user/subInfo":
			return ok(store.subInfo(usid, r.p("lvid"), p));
		case "orderFtf/lists":
			return ok(store.bills(usid, p));
		case "orderFtf/yborderlist":
		case "trade/ybcash":
			store.user(usid);
			return ok(Store.map("url", base + "api.php/yeepay/tLoginAccount/usid/" + usid + "/type/" + (r.route.equals("trade/ybcash") ? "1" : "2")));
		case "trade/collectList":
		case "trade/collectLists":
			return ok(store.collections(usid, r.route.equals("trade/collectLists"), p));
		case "trade/splitter":
			return ok(store.splits(usid, r.p("type"), r.p("is_fix_qrcode"), p));
		case "trade/cashList":
			return ok(store.cashList(usid, p));
		case "trade/cash":
			return ok(store.cash(usid, r.p("amount")));
		case "postInfo/isExistArticle":
			return ok(Store.map("is_exist", settings.getAsJsonArray("articles").size() > 0 ? "1" : "0"));
		case "postInfo/PostsList":
			return ok(store.posts(p));
		case "msg/pushList":
			return ok(store.notices(usid));
		case "msg/pushForce":
			return ok(store.pushes(r.token()));
		case "goods/lists":
			return ok(Store.map("list", store.goods(r.p("status"), p)));
		case "shop/info":
			return ok(settings.get("shop"));
		default:
			return envelope(10004, "接口不存在", null);
		}
	}

	private Reply ok(Object data) {
		return envelope(10000, "成功", data);
	}

	/** The envelope: {"result":{"code":..,"msg":..},"data":..}. */
	private Reply envelope(int code, String msg, Object data) {
		Map<String, Object> m = Store.map("result", Store.map("code", code, "msg", msg), "data", data);
		return new Reply(200, "application/json;charset=utf-8", gson.toJson(m).getBytes(UTF8));
	}

	private Reply html(String title, String body) {
		String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
				+ title + "</title></head><body>" + body + "</body></html>";
		return new Reply(200, "text/html;charset=utf-8", page.getBytes(UTF8));
	}

	private static Reply png(byte[] bytes) {
		return new Reply(200, "image/png", bytes);
	}

	private static Reply text(String s) {
		return s == null ? notFound() : text(200, s);
	}

	private static Reply text(int status, String s) {
		return new Reply(status, "text/plain;charset=utf-8", s.getBytes(UTF8));
	}

	private static Reply notFound() {
		return text(404, "not found");
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
