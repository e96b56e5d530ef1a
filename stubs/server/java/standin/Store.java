package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * What the stand-in for the app's server (the real server cannot be had) keeps, in memory, and the
 * answers computed from it. Not rebuilt: SMS (codes are only kept), payments (an order stays unpaid
 * until pay() is called through /standin/pay) and the review of papers (review() through
 * /standin/review). Money is kept in cents and answered in yuan as "0.00" Strings.
 */
class Store {
	/** AppConfig.PAGE: rows per page where the app sends p. */
	static final int PAGE = 10;
	private static final BigDecimal HUNDRED = new BigDecimal(100);

	/** A result envelope with a code other than 10000 and the message the merchant sees. */
	static class Refusal extends RuntimeException {
		final int code;

		Refusal(String msg) {
			this(10001, msg);
		}

		Refusal(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static class User {
		String id, mobile, password, name, invitedBy;
		/** "2" no details, "3" under review, "1" approved, "4" refused. */
		String status = "2";
		int level = 1;
		String realName, cardNo, bankName, bankNo, bankCode, province, city;
		final Map<String, String> photos = new LinkedHashMap<String, String>();
		/** The shop's fixed QR: "2" may apply, "3" applied and the deposit is due, "1" paid. */
		String fix = "2";
		String shopName, shopPhoto;
		/** Set when a paid upgrade raised the level, cleared when check_upgrade reports it. */
		boolean upgraded;
		long addtime;
		final List<Entry> collections = new ArrayList<Entry>();
		final List<Entry> splits = new ArrayList<Entry>();
		final List<Entry> cashes = new ArrayList<Entry>();
		final List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
		final List<Map<String, Object>> pushes = new ArrayList<Map<String, Object>>();
	}

	/**
	 * A collection (kind "quick" or "fix"), a split (kind "1" from a quick collection, "fix" from a
	 * fixed-code collection, "2" from an upgrade; from = the paying merchant) or a withdrawal.
	 */
	static class Entry {
		final long cents;
		final String kind, from;
		final long time = now();

		Entry(long cents, String kind, String from) {
			this.cents = cents;
			this.kind = kind;
			this.from = from;
		}
	}

	final JsonObject set;
	final String base;
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, String> sms = new HashMap<String, String>();
	final Map<String, String> captchas = new HashMap<String, String>();
	/** Issued access tokens, each with the id of the merchant who logged in with it ("" before). */
	final Map<String, String> tokens = new HashMap<String, String>();
	final Map<String, StandInServer.Order> orders = new LinkedHashMap<String, StandInServer.Order>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private int nextUser = 10001, nextOrder = 900001, nextFile = 1;
	private final Random rnd = new Random();

	Store(JsonObject settings, String base) {
		this.set = settings;
		this.base = base;
		for (JsonElement e : settings.getAsJsonArray("users")) {
			JsonObject o = e.getAsJsonObject();
			User u = add(str(o, "mobile"), str(o, "password"), str(o, "name"), null);
			u.status = str(o, "status");
			u.level = Integer.parseInt(str(o, "level"));
			u.realName = str(o, "real_name");
			u.cardNo = str(o, "card_no");
			u.bankName = str(o, "bank_name");
			u.bankCode = str(o, "bank_code");
			u.bankNo = str(o, "bank_no");
			u.province = str(o, "province");
			u.city = str(o, "city");
		}
	}

	// ---------------------------------------------------------------- access, users, SMS

	String accessAuth(String account, String key) {
		if (!s("account").equals(account) || !s("key").equals(key)) {
			throw new Refusal("账号或密钥错误");
		}
		String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
		tokens.put(t, "");
		return t;
	}

	void checkToken(String token) {
		if (token == null || !tokens.containsKey(token)) {
			throw new Refusal(10002, "accessToken无效");
		}
	}

	Map<String, Object> login(String mobile, String password, String token) {
		User u = byMobile(mobile);
		if (u == null) {
			throw new Refusal("用户不存在");
		}
		if (!u.password.equals(password)) {
			throw new Refusal("密码错误");
		}
		tokens.put(token, u.id);
		return loginData(u, token);
	}

	/** Keys as Connect flag 1 sends them (mobile, code, password, passwordConfirm, invite_mobile = the merchant's name) and the invitation page's inviter (id or mobile). */
	void register(Map<String, String> p) {
		String mobile = p.get("mobile");
		if (!has(mobile)) {
			throw new Refusal("请输入手机号码");
		}
		if (byMobile(mobile) != null) {
			throw new Refusal("该手机号已注册");
		}
		if (!has(p.get("code")) || !p.get("code").equals(sms.get(mobile))) {
			throw new Refusal("验证码错误");
		}
		if (!has(p.get("password")) || !p.get("password").equals(p.get("passwordConfirm"))) {
			throw new Refusal("两次输入的密码不一致");
		}
		User inviter = users.get(p.get("inviter"));
		if (inviter == null) {
			inviter = byMobile(p.get("inviter"));
		}
		User u = add(mobile, p.get("password"), p.get("invite_mobile"), inviter);
		notice(u, "注册成功", "欢迎加入，请先完善资料，审核通过后即可收款。");
	}

	String regsms(String mobile, String type, String yzm) {
		if ("register".equals(type)) {
			String c = captchas.get(mobile);
			if (c == null || yzm == null || !c.equalsIgnoreCase(yzm.trim())) {
				throw new Refusal("图形验证码错误");
			}
			if (byMobile(mobile) != null) {
				throw new Refusal("该手机号已注册");
			}
		}
		return keepSms(mobile);
	}

	String resetpwdsms(String mobile) {
		if (byMobile(mobile) == null) {
			throw new Refusal("用户不存在");
		}
		return keepSms(mobile);
	}

	void resetpwd(String mobile, String code, String password) {
		User u = byMobile(mobile);
		if (u == null) {
			throw new Refusal("用户不存在");
		}
		if (!has(code) || !code.equals(sms.get(mobile))) {
			throw new Refusal("验证码错误");
		}
		if (!has(password)) {
			throw new Refusal("密码不能为空");
		}
		u.password = password;
	}

	/** Keeps a new 6-digit code for mobile; nothing is sent. */
	private String keepSms(String mobile) {
		if (!has(mobile)) {
			throw new Refusal("请输入手机号码");
		}
		sms.put(mobile, String.format("%06d", rnd.nextInt(1000000)));
		return "短信发送成功";
	}

	/** A new captcha text for mobile; the image route draws it. */
	String captcha(String mobile) {
		String letters = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			b.append(letters.charAt(rnd.nextInt(letters.length())));
		}
		captchas.put(mobile, b.toString());
		return b.toString();
	}

	Map<String, Object> version(String versionCode) {
		JsonObject v = set.getAsJsonObject("version");
		boolean older = toInt(versionCode, Integer.MAX_VALUE) < Integer.parseInt(str(v, "version_code"));
		return map("is_update", older ? "1" : "0", "down_url", str(v, "down_url"), "version_desc", str(v, "version_desc"));
	}

	/** Real-name and bank details (Connect flag 27's keys); the papers then wait for review. */
	Map<String, Object> profile(Map<String, String> p, String token) {
		User u = user(p.get("usid"));
		u.realName = p.get("name");
		u.cardNo = p.get("card_no");
		u.bankNo = p.get("bank_no");
		u.bankName = p.get("bank");
		u.bankCode = p.get("bank_code");
		u.province = p.get("province");
		u.city = p.get("city");
		photos(u, p);
		u.status = "3";
		return loginData(u, token);
	}

	/** One or more photos replaced (flag 611); the papers wait for review again. */
	Map<String, Object> modifyPhoto(Map<String, String> p, String token) {
		User u = user(p.get("usid"));
		photos(u, p);
		u.status = "3";
		return loginData(u, token);
	}

	private void photos(User u, Map<String, String> p) {
		for (String k : new String[] { "BankCardPhoto", "IdCardPhoto", "PersonPhoto", "idCardBackPhoto" }) {
			if (has(p.get(k))) {
				u.photos.put(k, p.get(k));
			}
		}
	}

	boolean review(String mobile, String status) {
		User u = byMobile(mobile);
		if (u == null || !"3".equals(u.status) || !("1".equals(status) || "4".equals(status))) {
			return false;
		}
		u.status = status;
		notice(u, "审核通知", "1".equals(status) ? "您的资料已审核通过，可以开始收款了。" : "您的资料审核未通过，请重新提交。");
		return true;
	}

	Map<String, Object> upload(String fileName, byte[] bytes) {
		if (bytes == null) {
			throw new Refusal("请选择要上传的文件");
		}
		int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
		String name = (nextFile++) + (dot > 0 ? fileName.substring(dot) : ".jpg");
		files.put(name, bytes);
		return map("url", base + "Upload/file/" + name);
	}

	/** LoginInfo_old's data: what the login, profile and modifyPhoto routes answer. */
	Map<String, Object> loginData(User u, String token) {
		JsonObject lv = level(u.level);
		Map<String, Object> level = map("level", str(lv, "level"), "name", str(lv, "name"), "own_rate", str(lv, "own_rate"),
				"head_img", str(lv, "head_img"));
		Map<String, Object> profile = map("id", u.id, "status", u.status, "mobile", u.mobile, "name", u.name,
				"bank_name", u.bankName, "bank_no", u.bankNo, "invite_reg_url", inviteUrl(u), "level", level);
		Map<String, Object> upgrade = map("fee_clerk_manager", yuan(fee(2) - fee(1)), "fee_clerk_boss", yuan(fee(3) - fee(1)),
				"fee_manager_boss", yuan(fee(3) - fee(2)), "upgrade_manager_id", str(level(2), "id"), "upgrade_boss_id", str(level(3), "id"));
		User up = users.get(u.invitedBy);
		return map("access_token", token, "profile", profile, "recommended", "" + invited(u).size(), "recommended1", "" + missing(u),
				"upgrade_img", s("upgrade_img"), "upgrade", upgrade, "sharelink", base + "Upload/qr/" + u.mobile + ".png",
				"contact", s("contact"), "superiorphone", up != null ? up.mobile : s("service_phone"));
	}

	String inviteUrl(User u) {
		return base + "api.php/user/invite/usid/" + u.id;
	}

	// ---------------------------------------------------------------- orders and payment

	/** A collection order (871); amount as Connect sends it, in whole cents ("1250"). */
	Map<String, Object> ybqrcode(String usid, String amount) {
		User u = user(usid);
		if (!"1".equals(u.status)) {
			throw new Refusal("您的资料未审核通过，无法收款");
		}
		long cents = amount(amount, 1);
		return map("code_url", codeUrl(order(u, "collect", cents)));
	}

	/** An upgrade order (844) to the level whose id is upgradeId, at the difference of the levels' fees. */
	Map<String, Object> qrcode(String usid, String orderType, String upgradeId) {
		User u = user(usid);
		JsonObject to = levelBy("id", upgradeId);
		if (to == null) {
			throw new Refusal("升级等级不存在");
		}
		int n = Integer.parseInt(str(to, "level"));
		if (n <= u.level) {
			throw new Refusal("您已是" + str(level(u.level), "name"));
		}
		StandInServer.Order o = order(u, "upgrade", fee(n) - fee(u.level));
		o.to = n;
		return map("code_url", codeUrl(o), "pay_type", orderType);
	}

	/** The fixed code's state (841): "0" the level has no fixed code (trial), else the merchant's fix state. */
	Map<String, Object> fixqrcode(String usid) {
		User u = user(usid);
		String isFix = fixState(u);
		return map("is_fix", isFix, "fixUrl", "1".equals(isFix) ? base + "standin/fix?usid=" + u.id : null);
	}

	String fixState(User u) {
		return "1".equals(u.fix) || "1".equals(str(level(u.level), "fix_qrcode")) ? u.fix : "0";
	}

	void uploadshopphoto(String usid, String photo, String shopName) {
		User u = user(usid);
		if (!"2".equals(fixState(u))) {
			throw new Refusal("当前状态无法申请门店二维码");
		}
		if (!has(photo) || !has(shopName)) {
			throw new Refusal("照片和店铺名称不能为空");
		}
		u.shopPhoto = photo;
		u.shopName = shopName;
		u.fix = "3";
	}

	/** The fixed code's deposit order (842). */
	Map<String, Object> qrcodePay(String usid) {
		User u = user(usid);
		if (!"3".equals(fixState(u))) {
			throw new Refusal("当前状态无需缴纳押金");
		}
		StandInServer.Order o = order(u, "deposit", cents(s("fix_deposit"), 100));
		return map("code_url", codeUrl(o), "pay_money", o.amount);
	}

	/** A collection order made by a payer on the shop's fixed-code page; amount in yuan. */
	StandInServer.Order fixOrder(String usid, String amount) {
		User u = user(usid);
		if (!"1".equals(u.fix)) {
			throw new Refusal("门店二维码未开通");
		}
		return order(u, "fix", amount(amount, 100));
	}

	StandInServer.Order order(User u, String type, long cents) {
		StandInServer.Order o = new StandInServer.Order();
		o.order = "" + nextOrder++;
		o.type = type;
		o.amount = yuan(cents);
		o.cents = cents;
		o.usid = u.id;
		o.time = now();
		orders.put(o.order, o);
		return o;
	}

	String codeUrl(StandInServer.Order o) {
		return base + "standin/order?order=" + o.order;
	}

	List<StandInServer.Order> orders(String mobile) {
		User u = byMobile(mobile);
		List<StandInServer.Order> list = new ArrayList<StandInServer.Order>();
		for (StandInServer.Order o : orders.values()) {
			if (u != null && o.usid.equals(u.id)) {
				list.add(o);
			}
		}
		return list;
	}

	/**
	 * Pays an unpaid order. A collection is recorded for its merchant, with a notice, and each
	 * inviter up the chain whose level has a lower rate than all below it gets the rate difference
	 * as a split. An upgrade raises the level and gives the inviters upgrade_split of the fee. A
	 * deposit opens the shop's fixed code.
	 */
	boolean pay(String id) {
		StandInServer.Order o = orders.get(id);
		if (o == null || o.paid) {
			return false;
		}
		o.paid = true;
		User u = users.get(o.usid);
		if ("collect".equals(o.type) || "fix".equals(o.type)) {
			boolean fix = "fix".equals(o.type);
			u.collections.add(new Entry(o.cents, fix ? "fix" : "quick", u.id));
			push(u, "收款通知", "您收到一笔收款" + o.amount + "元，订单号" + o.order);
			BigDecimal rate = rate(u.level);
			for (User up = users.get(u.invitedBy); up != null; up = users.get(up.invitedBy)) {
				BigDecimal r = rate(up.level);
				if (r.compareTo(rate) < 0) {
					long share = BigDecimal.valueOf(o.cents).multiply(rate.subtract(r)).divide(HUNDRED, 0, RoundingMode.HALF_UP).longValue();
					if (share > 0) {
						up.splits.add(new Entry(share, fix ? "fix" : "1", u.id));
					}
					rate = r;
				}
			}
		} else if ("upgrade".equals(o.type)) {
			u.level = Math.max(u.level, o.to);
			u.upgraded = true;
			notice(u, "升级成功", "恭喜您升级为" + str(level(u.level), "name"));
			JsonArray rates = set.getAsJsonArray("upgrade_split");
			int i = 0;
			for (User up = users.get(u.invitedBy); up != null && i < rates.size(); up = users.get(up.invitedBy), i++) {
				long share = BigDecimal.valueOf(o.cents).multiply(new BigDecimal(rates.get(i).getAsString())).setScale(0, RoundingMode.HALF_UP).longValue();
				if (share > 0) {
					up.splits.add(new Entry(share, "2", u.id));
				}
			}
		} else {
			u.fix = "1";
			notice(u, "门店二维码", "押金已支付，门店固定二维码已开通。");
		}
		return true;
	}

	// ---------------------------------------------------------------- levels and referrals

	Map<String, Object> checkUpgrade(String usid) {
		User u = user(usid);
		String is = u.upgraded ? "1" : "0";
		u.upgraded = false;
		return map("is_upgrade", is);
	}

	Map<String, Object> recommen(String usid) {
		User u = user(usid);
		return map("recommended", "" + invited(u).size(), "recommended1", "" + missing(u));
	}

	/** Upgrades to level to (the next one when not sent) once enough merchants registered with the invitation. */
	String upgradeNew(String usid, String to) {
		User u = user(usid);
		JsonObject next = has(to) ? levelBy("level", to) : level(u.level + 1);
		if (next == null) {
			throw new Refusal("您已是最高等级");
		}
		int n = Integer.parseInt(str(next, "level"));
		if (n <= u.level) {
			throw new Refusal("您已是" + str(level(u.level), "name"));
		}
		int missing = Integer.parseInt(str(next, "threshold")) - invited(u).size();
		if (missing > 0) {
			throw new Refusal("还差" + missing + "人升级为" + str(next, "name"));
		}
		u.level = n;
		notice(u, "升级成功", "恭喜您升级为" + str(next, "name"));
		return "恭喜您升级为" + str(next, "name");
	}

	/** Merchants still to be invited for the next level; 0 at the top. */
	private int missing(User u) {
		JsonObject next = level(u.level + 1);
		return next == null ? 0 : Math.max(0, Integer.parseInt(str(next, "threshold")) - invited(u).size());
	}

	Map<String, Object> gradeList(String usid) {
		List<User> inv = invited(user(usid));
		List<Object> list = new ArrayList<Object>();
		for (JsonElement e : set.getAsJsonArray("levels")) {
			JsonObject lv = e.getAsJsonObject();
			list.add(map("id", str(lv, "id"), "level", str(lv, "level"), "name", str(lv, "name"), "num", str(lv, "threshold"),
					"num1", "" + atLevel(inv, Integer.parseInt(str(lv, "level"))).size(), "own_rate", str(lv, "own_rate"),
					"pay_type", lv.get("pay_type")));
		}
		return map("sum", "" + inv.size(), "list", list);
	}

	/** Counts and contributions (splits earned from them) of the invited merchants by level 1-4. */
	Map<String, Object> subTotal(String usid) {
		User u = user(usid);
		List<User> inv = invited(u);
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		String[] keys = { "one", "two", "three", "four" };
		long all = 0;
		for (int i = 0; i < keys.length; i++) {
			List<User> members = atLevel(inv, i + 1);
			long total = 0;
			for (Entry e : u.splits) {
				for (User m : members) {
					if (m.id.equals(e.from)) {
						total += e.cents;
					}
				}
			}
			all += total;
			data.put(keys[i], map("count", "" + members.size(), "total", yuan(total)));
		}
		data.put("count", "" + inv.size());
		data.put("total", yuan(all));
		return data;
	}

	/** Invited merchants, approved ones (getSubInfo) or the others (getNoProfile). */
	List<Object> subList(String usid, boolean approved, String p) {
		List<Object> list = new ArrayList<Object>();
		for (User m : newestFirst(invited(user(usid)))) {
			if ("1".equals(m.status) == approved) {
				list.add(member(m));
			}
		}
		return page(list, p);
	}

	/** Invited merchants of the level whose id is lvid. */
	List<Object> subInfo(String usid, String lvid, String p) {
		JsonObject lv = levelBy("id", lvid);
		List<Object> list = new ArrayList<Object>();
		if (lv != null) {
			for (User m : newestFirst(atLevel(invited(user(usid)), Integer.parseInt(str(lv, "level"))))) {
				list.add(member(m));
			}
		}
		return page(list, p);
	}

	/** A row of YuangonglistAdapter, whose status "0" is "under review". */
	private Map<String, Object> member(User m) {
		return map("name", m.name, "mobile", m.mobile, "addtime", "" + m.addtime, "status", "3".equals(m.status) ? "0" : m.status);
	}

	List<User> invited(User u) {
		List<User> list = new ArrayList<User>();
		for (User m : users.values()) {
			if (u.id.equals(m.invitedBy)) {
				list.add(m);
			}
		}
		return list;
	}

	private static List<User> atLevel(List<User> all, int level) {
		List<User> list = new ArrayList<User>();
		for (User m : all) {
			if (m.level == level) {
				list.add(m);
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- wallet and lists

	Map<String, Object> wallet(String usid) {
		User u = user(usid);
		long quick = sum(u.collections, "quick"), collect = sum(u.collections, null), splits = sum(u.splits, null);
		long remain = splits - sum(u.cashes, null);
		return map("remain_sum", yuan(remain + quick), "collection_sum", yuan(collect), "splitter_sum", yuan(splits),
				"splitter_total", yuan(splits), "collect_total", yuan(collect), "splitter_remain", yuan(remain),
				"yeepay_remain", yuan(quick), "yeepay_total", yuan(quick));
	}

	Map<String, Object> spliCount(String usid) {
		User u = user(usid);
		return map("orderMoney", yuan(sum(u.collections, "fix")), "shouMoney", yuan(sum(u.splits, "1")),
				"splitnum", yuan(sum(u.splits, "fix")), "upsplitter", yuan(sum(u.splits, "2")));
	}

	/** Bills (orderFtf/lists): the merchant's collection orders, paid "1" or not "0". */
	Map<String, Object> bills(String usid, String p) {
		User u = user(usid);
		List<Object> list = new ArrayList<Object>();
		List<StandInServer.Order> all = new ArrayList<StandInServer.Order>(orders.values());
		Collections.reverse(all);
		for (StandInServer.Order o : all) {
			if (o.usid.equals(u.id) && ("collect".equals(o.type) || "fix".equals(o.type))) {
				list.add(map("type", "0", "money", o.amount, "addtime", "" + o.time, "status", o.paid ? "1" : "0"));
			}
		}
		return map("list", page(list, p));
	}

	/** Collections (collectList), or the fixed-code ones only (collectLists). */
	List<Object> collections(String usid, boolean fixOnly, String p) {
		List<Object> list = new ArrayList<Object>();
		for (Entry e : newestFirst(user(usid).collections)) {
			if (!fixOnly || "fix".equals(e.kind)) {
				list.add(map("type", "0", "money", yuan(e.cents), "addtime", "" + e.time, "status", "1"));
			}
		}
		return page(list, p);
	}

	/** Splits: the fixed-code ones when is_fix_qrcode is sent (847), else by type "1"/"2" (503). */
	List<Object> splits(String usid, String type, String isFix, String p) {
		String kind = has(isFix) ? "fix" : has(type) ? type : null;
		List<Object> list = new ArrayList<Object>();
		for (Entry e : newestFirst(user(usid).splits)) {
			if (kind == null || kind.equals(e.kind)) {
				list.add(map("type", "2".equals(e.kind) ? "2" : "1", "splitter", yuan(e.cents), "add_time", "" + e.time));
			}
		}
		return page(list, p);
	}

	List<Object> cashList(String usid, String p) {
		List<Object> list = new ArrayList<Object>();
		for (Entry e : newestFirst(user(usid).cashes)) {
			list.add(map("type", "0", "money", yuan(e.cents), "addtime", "" + e.time, "status", "1"));
		}
		return page(list, p);
	}

	/** Withdraws amount (yuan) from the split balance: at least cash_min, at most the balance. */
	Map<String, Object> cash(String usid, String amount) {
		User u = user(usid);
		if (!"1".equals(u.status)) {
			throw new Refusal("您的资料未审核通过，无法提现");
		}
		long cents = amount(amount, 100);
		if (cents < cents(s("cash_min"), 100)) {
			throw new Refusal("金额满" + s("cash_min") + "元才可以提现");
		}
		long remain = sum(u.splits, null) - sum(u.cashes, null);
		if (cents > remain) {
			throw new Refusal("提现金额不能超过当前余额");
		}
		u.cashes.add(new Entry(cents, "cash", u.id));
		notice(u, "提现通知", "您已申请提现" + yuan(cents) + "元到" + u.bankName + "。");
		return map("amount", yuan(cents), "bank", u.bankName, "bank_no", u.bankNo, "splitter_remain", yuan(remain - cents));
	}

	List<Object> posts(String p) {
		List<Object> list = new ArrayList<Object>();
		for (JsonElement e : set.getAsJsonArray("articles")) {
			JsonObject a = e.getAsJsonObject();
			list.add(map("url", str(a, "url"), "is_show", str(a, "is_show"), "posts_title", str(a, "posts_title"),
					"short_description", str(a, "short_description"), "covers_picture", str(a, "covers_picture")));
		}
		return page(list, p);
	}

	/** The branches of the bank whose card-number prefix begins cardNo, in city (flag 365). */
	List<Object> branches(String cardNo, String city) {
		String bank = null;
		for (JsonElement e : set.getAsJsonArray("banks")) {
			for (JsonElement prefix : e.getAsJsonObject().getAsJsonArray("prefixes")) {
				if (has(cardNo) && cardNo.startsWith(prefix.getAsString())) {
					bank = str(e.getAsJsonObject(), "code");
				}
			}
		}
		List<Object> list = new ArrayList<Object>();
		for (JsonElement e : set.getAsJsonArray("branches")) {
			JsonObject b = e.getAsJsonObject();
			if (str(b, "bank").equals(bank) && str(b, "city").equals(city)) {
				list.add(map("code", str(b, "code"), "name", str(b, "name")));
			}
		}
		if (list.isEmpty()) {
			throw new Refusal(bank == null ? "无法识别该银行卡号" : "该城市暂无此银行的支行");
		}
		return list;
	}

	List<Object> goods(String status, String p) {
		List<Object> list = new ArrayList<Object>();
		for (JsonElement e : set.getAsJsonArray("goods")) {
			if (!has(status) || status.equals(str(e.getAsJsonObject(), "status"))) {
				list.add(e);
			}
		}
		return page(list, p);
	}

	/** pushForce sends no usid: the merchant is the one who logged in with the token. */
	List<Map<String, Object>> pushes(String token) {
		User u = users.get(tokens.get(token));
		return u == null ? new ArrayList<Map<String, Object>>() : newestFirst(u.pushes);
	}

	List<Map<String, Object>> notices(String usid) {
		return newestFirst(user(usid).notices);
	}

	private void notice(User u, String title, String content) {
		u.notices.add(map("title", title, "content", content, "addtime", "" + now()));
	}

	private void push(User u, String title, String content) {
		u.pushes.add(map("title", title, "content", content, "addtime", "" + now()));
	}

	// ---------------------------------------------------------------- helpers

	private User add(String mobile, String password, String name, User inviter) {
		User u = new User();
		u.id = "" + nextUser++;
		u.mobile = mobile;
		u.password = password;
		u.name = name;
		u.invitedBy = inviter == null ? null : inviter.id;
		u.addtime = now();
		users.put(u.id, u);
		return u;
	}

	User byMobile(String mobile) {
		for (User u : users.values()) {
			if (u.mobile.equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	User user(String usid) {
		User u = usid == null ? null : users.get(usid);
		if (u == null) {
			throw new Refusal("用户不存在");
		}
		return u;
	}

	JsonObject level(int n) {
		return levelBy("level", "" + n);
	}

	JsonObject levelBy(String field, String value) {
		for (JsonElement e : set.getAsJsonArray("levels")) {
			if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private long fee(int level) {
		return cents(str(level(level), "fee"), 100);
	}

	private BigDecimal rate(int level) {
		return new BigDecimal(str(level(level), "own_rate"));
	}

	String s(String key) {
		return set.get(key).getAsString();
	}

	static String str(JsonObject o, String key) {
		return o == null || o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
	}

	static boolean has(String s) {
		return s != null && s.trim().length() > 0;
	}

	/** Whole cents from a number given in yuan (unit 100) or already in cents (unit 1); a fraction of a cent is refused. */
	static long cents(String amount, int unit) {
		try {
			return new BigDecimal(amount.trim()).multiply(new BigDecimal(unit)).setScale(0, RoundingMode.UNNECESSARY).longValue();
		} catch (RuntimeException e) {
			throw new Refusal("请输入正确的金额");
		}
	}

	/** An amount a merchant or payer entered: above 0. */
	static long amount(String amount, int unit) {
		long c = cents(amount, unit);
		if (c <= 0) {
			throw new Refusal("请输入正确的金额");
		}
		return c;
	}

	static String yuan(long cents) {
		return new BigDecimal(cents).movePointLeft(2).setScale(2).toPlainString();
	}

	private static long sum(List<Entry> list, String kind) {
		long s = 0;
		for (Entry e : list) {
			if (kind == null || kind.equals(e.kind)) {
				s += e.cents;
			}
		}
		return s;
	}

	static int toInt(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	/** The p-th page of PAGE rows; the whole list when no page is sent. */
	static <T> List<T> page(List<T> all, String p) {
		if (!has(p)) {
			return all;
		}
		int from = (Math.max(1, toInt(p, 1)) - 1) * PAGE;
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE)));
	}

	private static <T> List<T> newestFirst(List<T> list) {
		List<T> copy = new ArrayList<T>(list);
		Collections.reverse(copy);
		return copy;
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}
}
