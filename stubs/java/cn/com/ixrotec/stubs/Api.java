/*
 * Replacement server that the tests run in place of the app's backend.
 * This file: one method per fun_code of /app.html; each reads and changes the
 * in-memory state of Backend and answers a JSON object whose resp_code is "0000" on success.
 */
package cn.com.ixrotec.stubs;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.com.ixrotec.stubs.Model.Card;
import cn.com.ixrotec.stubs.Model.Coupon;
import cn.com.ixrotec.stubs.Model.Fuyou;
import cn.com.ixrotec.stubs.Model.Invite;
import cn.com.ixrotec.stubs.Model.Order;
import cn.com.ixrotec.stubs.Model.Payment;
import cn.com.ixrotec.stubs.Model.Prize;
import cn.com.ixrotec.stubs.Model.User;

final class Api {

	private static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";

	/** fun_codes that answer 1001 without a signed-in session (20004cb type 2 is checked inside). */
	private static final Set<String> NEED_SESSION = Set.of("20008cb", "20010cb", "20012cb", "20013cb", "20014cb",
			"20015cb", "20016cb", "20017cb", "20020cb", "20021cb", "20022cb", "20023cb", "20024cb", "20025cb",
			"20026cb", "20027cb", "20028cb", "20029cb", "20030cb", "20031cb", "20032cb", "20033cb", "20034cb",
			"20035cb", "20036cb", "20037cb", "20039cb", "20040cb", "20041cb", "20042cb", "20043cb", "20044cb",
			"20045cb", "20046cb", "20047cb", "20048cb");

	/** One request: its params and session in, a new session cookie out. */
	static final class Call {
		Map<String, String> p;
		String session;
		String newSession;

		String get(String key) {
			String v = p.get(key);
			return v == null ? "" : v.trim();
		}
	}

	private final Backend b;

	Api(Backend backend) {
		this.b = backend;
	}

	static Map<String, Object> reply(String code, String msg, Object... more) {
		Map<String, Object> m = Json.obj("resp_code", code, "resp_msg", msg);
		m.putAll(Json.obj(more));
		return m;
	}

	static Map<String, Object> ok(String msg, Object... more) {
		return reply("0000", msg, more);
	}

	Map<String, Object> handle(Call c) {
		String fun = c.get("fun_code");
		String mobile = c.session == null ? null : b.sessions.get(c.session);
		User u = mobile == null ? null : b.users.get(mobile);
		if (u == null && (NEED_SESSION.contains(fun) || "20004cb".equals(fun) && "2".equals(c.get("checkCodeType")))) {
			return reply("1001", "请先登录");
		}
		switch (fun) {
		case "20001cb": return productList(u);
		case "20002cb": return checkMobile(c);
		case "20003cb": return login(c);
		case "20004cb": return sendSms(c, u);
		case "20005cb": return register(c);
		case "20006cb": return realName(c, u);
		case "20008cb": return changeLoginPassword(c, u);
		case "20009cb": return logout(c);
		case "20010cb": return changePayPassword(c, u);
		case "20011cb": return resetLoginPassword(c);
		case "20012cb": return resetPayPassword(c, u);
		case "20013cb": return productDetail(c, u);
		case "20014cb": return payScreen(c, u);
		case "20015cb": return bankPay(c, u);
		case "20016cb": return fuyouPay(c, u);
		case "20017cb": return checkCard(c, u);
		case "20018cb": return fuyouBanks();
		case "20019cb": return provinces(c);
		case "20020cb": return openFuyou(c, u);
		case "20021cb": return ok("", "mobile", u.mobile, "real_name", u.realName, "identity_card", u.identityCard);
		case "20022cb": return wallet(u, true);
		case "20023cb": return wallet(u, false);
		case "20024cb": return orderDetail(c, u);
		case "20025cb": return changeContinue(c, u);
		case "20026cb": return termChange(c, u, false);
		case "20027cb": return termChange(c, u, true);
		case "20028cb": return invites(u);
		case "20029cb": return orderWithdrawForm(c, u);
		case "20030cb": return orderWithdraw(c, u);
		case "20031cb": return withdrawCards(u);
		case "20032cb": return withdrawNewCard(c, u);
		case "20033cb": return inviteWithdraw(c, u);
		case "20034cb": return ok("", "list", u.payments);
		case "20035cb": return ok("", "list", u.withdrawals);
		case "20036cb": return profile(u);
		case "20037cb": return saveProfile(c, u);
		case "20038cb": return ok("", "resp_key", b.keys.certificateHex());
		case "20039cb": return creditors(c, u);
		case "20040cb": return coupons(c, u);
		case "20041cb": return ok("", "lotteryCount", String.valueOf(u.lotteryCount));
		case "20042cb": return prizeHistory(u);
		case "20043cb": return draw(u);
		case "20044cb": return pendingPrize(u);
		case "20045cb": return saveAddress(c, u);
		case "20046cb": return abandonPrize(u);
		case "20047cb": return luckDay(u);
		case "20048cb": return setLuckDay(c, u);
		case "20049cb": return ok("", "apkURL", b.baseUrl + b.data.setting("apk"), "versionNoAD", String.valueOf(b.versionNoAD));
		case "20050cb": return discover();
		default: return reply("9999", "未知的接口：" + fun);
		}
	}

	// ---- account ----

	private Map<String, Object> productList(User u) {
		List<Object> list = new ArrayList<>();
		for (Map<String, String> p : b.data.all("product")) {
			list.add(Json.obj("product_code", p.get("product_code"), "product_name", p.get("product_name"), "yield",
					p.get("yield"), "act_yield", p.get("act_yield"), "is_weal", p.get("is_weal"), "isLock",
					p.get("isLock"), "type_value", p.get("type_value"), "holding_period", p.get("holding_period")));
		}
		return ok("", "image", b.data.setting("image"), "isLoad", u == null ? "N" : "Y", "vip_yield",
				b.data.setting("vip_yield"), "sysProducts", list);
	}

	private Map<String, Object> checkMobile(Call c) {
		String mobile = c.get("mobile");
		if (!mobile.matches("1\\d{10}")) {
			return reply("1002", "请输入正确的手机号码", "viewOpt", "3");
		}
		User u = b.users.get(mobile);
		return ok("", "viewOpt", u != null && u.loginPassword != null ? "1" : "2");
	}

	private Map<String, Object> login(Call c) {
		User u = b.users.get(c.get("mobile"));
		if (u == null) {
			return reply("1003", "该手机号尚未注册", "user_auth", "");
		}
		if (!u.loginPassword.equals(c.get("login_password"))) {
			return reply("1004", "登录密码错误", "user_auth", "");
		}
		c.newSession = b.newSession(u.mobile);
		return ok("登录成功", "user_auth", u.userAuth);
	}

	private Map<String, Object> sendSms(Call c, User session) {
		String type = c.get("checkCodeType");
		String mobile = "2".equals(type) ? session.mobile : c.get("mobile");
		if (!mobile.matches("1\\d{10}")) {
			return reply("1002", "请输入正确的手机号码");
		}
		boolean registered = b.users.containsKey(mobile);
		if ("0".equals(type) && registered) {
			return reply("1005", "该手机号已注册，请直接登录");
		}
		if ("1".equals(type) && !registered) {
			return reply("1003", "该手机号尚未注册");
		}
		if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type)) {
			return reply("1006", "验证码类型不正确");
		}
		b.sendSms(mobile, type);
		return ok("验证码已发送，请注意查收");
	}

	private Map<String, Object> register(Call c) {
		String mobile = c.get("mobile");
		if (!mobile.matches("1\\d{10}")) {
			return reply("1002", "请输入正确的手机号码");
		}
		if (b.users.containsKey(mobile)) {
			return reply("1005", "该手机号已注册，请直接登录");
		}
		if (!b.checkSms(mobile, "0", c.get("checkCode"))) {
			return reply("1007", "验证码错误或已失效");
		}
		if (!c.get("login_password").matches(PASSWORD)) {
			return reply("1008", "密码须为6-16位字母和数字的组合");
		}
		b.newUser(mobile, c.get("login_password")); // no session: the app signs in (20003cb) afterwards
		return ok("密码设置成功，请完成实名认证");
	}

	private Map<String, Object> realName(Call c, User session) {
		User u = c.get("mobile").isEmpty() ? session : b.users.get(c.get("mobile"));
		if (u == null) {
			return reply("1003", "该手机号尚未注册");
		}
		if ("1".equals(u.userAuth)) {
			return reply("1009", "您已完成实名认证");
		}
		if (c.get("real_name").isEmpty()) {
			return reply("1010", "请输入真实姓名");
		}
		if (!plausibleId(c.get("identity_card"))) {
			return reply("1011", "身份证号码不正确，请核对后重新输入");
		}
		u.realName = c.get("real_name");
		u.identityCard = c.get("identity_card").toUpperCase();
		u.userAuth = "1";
		return ok("实名认证成功");
	}

	/** The identity-check stand-in: 18 chars, a region code, a real birth date, digit or X at the end. */
	static boolean plausibleId(String id) {
		if (!id.matches("[1-9]\\d{16}[0-9Xx]")) {
			return false;
		}
		try {
			LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
			return birth.getYear() >= 1900 && birth.isBefore(LocalDate.now());
		} catch (RuntimeException e) {
			return false;
		}
	}

	private Map<String, Object> changeLoginPassword(Call c, User u) {
		if (!u.loginPassword.equals(c.get("old_login_password"))) {
			return reply("1012", "原登录密码错误");
		}
		if (!c.get("new_login_password").matches(PASSWORD)) {
			return reply("1008", "密码须为6-16位字母和数字的组合");
		}
		u.loginPassword = c.get("new_login_password");
		return ok("登录密码修改成功");
	}

	private Map<String, Object> logout(Call c) {
		if (c.session != null) {
			b.sessions.remove(c.session);
		}
		return ok("");
	}

	private Map<String, Object> changePayPassword(Call c, User u) {
		if (u.payPassword == null) {
			return reply("1013", "您尚未设置提现密码，请通过找回提现密码设置");
		}
		if (!u.payPassword.equals(c.get("old_pay_password"))) {
			return reply("1014", "原提现密码错误");
		}
		if (!c.get("new_pay_password").matches(PASSWORD)) {
			return reply("1008", "密码须为6-16位字母和数字的组合");
		}
		u.payPassword = c.get("new_pay_password");
		return ok("提现密码修改成功");
	}

	private Map<String, Object> resetLoginPassword(Call c) {
		User u = b.users.get(c.get("mobile"));
		if (u == null) {
			return reply("1003", "该手机号尚未注册");
		}
		if (u.identityCard.isEmpty() || !u.identityCard.equalsIgnoreCase(c.get("Identification"))) {
			return reply("1015", "身份证号码与实名信息不符");
		}
		if (!b.checkSms(u.mobile, "1", c.get("checkCode"))) {
			return reply("1007", "验证码错误或已失效");
		}
		if (!c.get("login_password").matches(PASSWORD)) {
			return reply("1008", "密码须为6-16位字母和数字的组合");
		}
		u.loginPassword = c.get("login_password");
		return ok("登录密码重置成功，请重新登录");
	}

	private Map<String, Object> resetPayPassword(Call c, User u) {
		if (!b.checkSms(u.mobile, "2", c.get("checkCode"))) {
			return reply("1007", "验证码错误或已失效");
		}
		if (u.identityCard.isEmpty() || !u.identityCard.equalsIgnoreCase(c.get("Identification"))) {
			return reply("1015", "身份证号码与实名信息不符");
		}
		if (!c.get("pay_password").matches(PASSWORD)) {
			return reply("1008", "密码须为6-16位字母和数字的组合");
		}
		u.payPassword = c.get("pay_password");
		return ok("提现密码设置成功");
	}

	// ---- products and buying ----

	private Map<String, Object> productDetail(Call c, User u) {
		Map<String, String> p = b.product(c.get("product_code"));
		if (p == null) {
			return reply("1020", "产品不存在");
		}
		Map<String, Object> product = Json.obj();
		for (String key : new String[] { "product_code", "product_name", "startLXWay", "tip", "minDes", "maxDes",
				"yield", "amount_min", "amount_max", "is_weal", "act_yield", "type_value", "holding_period", "isLock" }) {
			product.put(key, p.get(key));
		}
		product.put("cacul_holding_period", Integer.parseInt(p.get("cacul_holding_period")));
		return ok("", "product", product, "yields", rows("tier", p), "moneyLevels", rows("level", p), "isVIP",
				u.isVip, "vipYield", b.data.setting("vip_yield"));
	}

	/** The data rows of a kind for a product, without the linking "product" field. */
	private List<Object> rows(String kind, Map<String, String> p) {
		List<Object> out = new ArrayList<>();
		for (Map<String, String> row : b.data.where(kind, "product", p.get("product_code"))) {
			Map<String, Object> item = Json.obj();
			row.forEach((k, v) -> {
				if (!"product".equals(k)) {
					item.put(k, v);
				}
			});
			out.add(item);
		}
		return out;
	}

	private Map<String, Object> payScreen(Call c, User u) {
		Map<String, String> p = b.product(c.get("product_code"));
		if (p == null) {
			return reply("1020", "产品不存在");
		}
		String token = b.randomHex(12);
		b.payTokens.put(token, new String[] { u.mobile, p.get("product_code") });
		Map<String, Object> fy = u.fuyou == null ? Json.obj("hasAccount", "0", "ca_balance_des", "0.00", "cust_nm", "")
				: Json.obj("hasAccount", "1", "ca_balance_des", Backend.money(u.fuyou.balance), "cust_nm", u.fuyou.custNm);
		List<Object> cards = new ArrayList<>();
		for (Card card : u.cards) {
			cards.add(Json.obj("id", card.id, "bank_name", card.bankName, "card_type_des", card.typeDes(),
					"card_no_sub", card.tail(), "card_no", card.cardNo, "bank_code", card.bankCode, "no_agree",
					card.noAgree));
		}
		return ok("", "token", token, "fyInfo", fy, "bankList", cards);
	}

	private Map<String, Object> bankPay(Call c, User u) {
		Map<String, String> p = b.product(c.get("product_code"));
		BigDecimal amount = Backend.decimal(c.get("money_order"));
		String error = b.checkPurchase(u, c.get("token"), p, amount);
		if (error != null) {
			return reply("1021", error);
		}
		Card card = null;
		for (Card bound : u.cards) {
			if (bound.id.equals(c.get("id")) || bound.cardNo.equals(c.get("card_no"))) {
				card = bound;
			}
		}
		if (card == null) {
			card = b.cardFor(u, c.get("card_no"));
		}
		if (card == null) {
			return reply("1040", "暂不支持该银行卡，请更换");
		}
		if ("3".equals(card.cardType)) {
			return reply("1041", "不支持信用卡，请使用储蓄卡");
		}
		Payment pay = new Payment();
		pay.id = b.nextId("PAY");
		pay.mobile = u.mobile;
		pay.token = c.get("token");
		pay.product = p;
		pay.amount = amount;
		pay.continueStatus = Backend.continueStatus(p, c.get("continue_status"));
		pay.weal = "1".equals(c.get("isWealPro"));
		pay.card = card;
		b.payments.put(pay.id, pay);
		String reqData = Json.write(Json.obj("payment_id", pay.id, "product_code", p.get("product_code"),
				"money_order", Backend.money(amount), "card_no", card.cardNo));
		return ok("", "url", b.baseUrl + "/pay/page.html", "req_data", reqData);
	}

	private Map<String, Object> fuyouPay(Call c, User u) {
		Map<String, String> p = b.product(c.get("product_code"));
		BigDecimal amount = Backend.decimal(c.get("money_order"));
		String error = b.checkPurchase(u, c.get("token"), p, amount);
		if (error != null) {
			return reply("1021", error);
		}
		if (u.fuyou == null) {
			return reply("1030", "请先开通富友账户");
		}
		if (u.fuyou.balance.compareTo(amount) < 0) {
			return reply("1031", "富友账户余额不足，可用余额" + Backend.money(u.fuyou.balance) + "元");
		}
		u.fuyou.balance = u.fuyou.balance.subtract(amount);
		b.createOrder(u, p, amount, Backend.continueStatus(p, c.get("continue_status")), "1".equals(c.get("isWealPro")), 2, null);
		b.payTokens.remove(c.get("token"));
		b.addPaymentRecord(u, "富友账户", amount);
		return ok("支付成功");
	}

	private Map<String, Object> checkCard(Call c, User u) {
		Card card = b.cardFor(u, c.get("card_no"));
		if (card == null) {
			return reply("1040", "暂不支持该银行卡，请更换");
		}
		return ok("", "bank_name", card.bankName, "card_no", card.cardNo, "card_type", card.cardType, "bank_code",
				card.bankCode, "no_agree", card.noAgree);
	}

	// ---- Fuyou account ----

	private Map<String, Object> fuyouBanks() {
		List<Object> list = new ArrayList<>();
		for (Map<String, String> row : b.data.all("fybank")) {
			list.add(Json.obj("bankName", row.get("bankName"), "bankCode", row.get("bankCode")));
		}
		return ok("", "bankCodes", list);
	}

	private Map<String, Object> provinces(Call c) {
		String own = c.get("list_own").isEmpty() ? "1" : c.get("list_own");
		List<Object> list = new ArrayList<>();
		for (Map<String, String> prov : b.data.where("province", "list_own", own)) {
			List<Object> cities = new ArrayList<>();
			for (Map<String, String> city : b.data.where("city", "provinceID", prov.get("provinceID"))) {
				if (own.equals(city.get("list_own"))) {
					cities.add(Json.obj("cityName", city.get("cityName"), "cityID", city.get("cityID")));
				}
			}
			list.add(Json.obj("provinceName", prov.get("provinceName"), "provinceID", prov.get("provinceID"), "cities", cities));
		}
		return ok("", "provinces", list);
	}

	private Map<String, Object> openFuyou(Call c, User u) {
		if (!"1".equals(u.userAuth)) {
			return reply("1050", "请先完成实名认证");
		}
		if (u.fuyou != null) {
			return reply("1051", "您已开通富友账户");
		}
		if (c.get("city_id").isEmpty() || "0".equals(c.get("city_id"))) {
			return reply("1052", "请选择开户城市");
		}
		if (c.get("parent_bank_id").isEmpty() || "0".equals(c.get("parent_bank_id"))) {
			return reply("1053", "请选择开户银行");
		}
		if (c.get("bank_nm").isEmpty()) {
			return reply("1054", "请输入开户行名称");
		}
		if (!c.get("capAcntNo").matches("\\d{15,19}")) {
			return reply("1055", "请输入正确的银行卡号");
		}
		Fuyou f = new Fuyou();
		f.custNm = u.realName;
		f.cityId = c.get("city_id");
		f.parentBankId = c.get("parent_bank_id");
		f.bankNm = c.get("bank_nm");
		f.capAcntNo = c.get("capAcntNo");
		u.fuyou = f;
		return ok("富友账户开通成功");
	}

	// ---- wallet and orders ----

	private Map<String, Object> wallet(User u, boolean holding) {
		BigDecimal total = u.fuyou == null ? BigDecimal.ZERO : u.fuyou.balance;
		BigDecimal bought = BigDecimal.ZERO;
		BigDecimal expected = BigDecimal.ZERO;
		BigDecimal earned = BigDecimal.ZERO;
		for (Order o : b.ordersOf(u, true)) {
			total = total.add(o.amount).add(o.earnedIncome());
			if (holding) {
				bought = bought.add(o.amount);
				expected = expected.add(o.expectedIncome());
			}
		}
		List<Object> list = new ArrayList<>();
		for (Order o : b.ordersOf(u, holding)) {
			if (!holding) {
				bought = bought.add(o.amount);
			}
			Map<String, Object> row = Json.obj("order_no", o.orderNo, "product_name", o.product.get("product_name"),
					"buy_amount_des", Backend.money(o.amount), "yuqisy_des", Backend.money(o.expectedIncome()),
					"account_type_des", accountTypeDes(o));
			if (holding) {
				row.put("yieldAmounting", Backend.money(o.earnedIncome()));
				row.put("holdingRate", o.holdingRate());
			}
			list.add(row);
		}
		for (Order o : b.orders.values()) {
			if (o.mobile.equals(u.mobile)) {
				earned = earned.add(o.earnedIncome());
			}
		}
		Map<String, Object> assets = Json.obj("totalZiChan", Backend.money(total), "totalBuy_amount", Backend.money(bought));
		if (holding) {
			assets.put("totalExpectedIncome", Backend.money(expected));
		}
		assets.put("totalHasIncome", Backend.money(earned));
		Map<String, Object> out = ok("", "assetsInfo", assets, "orderList", list);
		if (holding) {
			out.put("userInfo", Json.obj("real_name", u.realName, "mobile", u.mobile, "isVIP", u.isVip, "headimgurl",
					b.baseUrl + b.data.setting("headimg")));
		}
		return out;
	}

	private static String accountTypeDes(Order o) {
		return o.accountType == 2 ? "富友账户" : "银行卡";
	}

	private Order order(Call c, User u) {
		Order o = b.orders.get(c.get("order_no"));
		return o != null && o.mobile.equals(u.mobile) ? o : null;
	}

	private Map<String, Object> orderDetail(Call c, User u) {
		Order o = order(c, u);
		if (o == null) {
			return reply("3001", "订单不存在");
		}
		String des = "B01".equals(o.continueStatus) ? "本金续投" : "B02".equals(o.continueStatus) ? "本息续投" : "到期提现";
		Map<String, Object> info = Json.obj("order_no", o.orderNo, "product_name", o.product.get("product_name"),
				"buy_amount_des", Backend.money(o.amount), "yuqisy_des", Backend.money(o.expectedIncome()),
				"yieldAmounting", Backend.money(o.earnedIncome()), "investment_time_des",
				o.investmentTime + ("2".equals(o.typeValue) ? "个月" : "天"), "annualized_rate", o.baseRate.toPlainString(),
				"extra_yeild", o.extraRate.toPlainString(), "insert_time_short", o.insertTime.format(Backend.DAY),
				"start_time", o.startDate.format(Backend.DAY), "end_time", o.endDate.format(Backend.DAY),
				"status_des", String.valueOf(o.status), "account_type_des", accountTypeDes(o), "type_value", o.typeValue,
				"continue_statusDes", "2".equals(o.typeValue) ? "" : des, "investment_time", o.investmentTime,
				"account_type", o.accountType, "fyLink", b.baseUrl + b.data.setting("fyLink"), "canChangeContinue",
				o.status == 0 ? "1" : "0", "continue_status", o.continueStatus);
		return ok("", "tips", b.data.setting("tips"), "orderInfo", info);
	}

	private Map<String, Object> changeContinue(Call c, User u) {
		Order o = order(c, u);
		String mode = c.get("continueStatus");
		if (o == null) {
			return reply("3001", "订单不存在");
		}
		if (!"1".equals(o.typeValue)) {
			return reply("3010", "该订单不支持修改续投方式");
		}
		if (o.status != 0) {
			return reply("3011", "订单已结算，不能修改");
		}
		if (!mode.matches("A01|B01|B02")) {
			return reply("3012", "请选择续投方式");
		}
		o.continueStatus = mode;
		return ok("");
	}

	/** 20026cb previews (apply false) and 20027cb applies the term of a type 2 order. */
	private Map<String, Object> termChange(Call c, User u, boolean apply) {
		Order o = order(c, u);
		String error = o == null ? "订单不存在" : !"2".equals(o.typeValue) ? "该订单不支持变更期限"
				: o.status != 0 ? "订单已结算，不能变更" : !c.get("change_date").matches("oneYear|noneYear") ? "请选择变更方式" : null;
		if (error != null) {
			return reply("3013", error, "interest_end_date", "", "expected_yield_amount", "", "annualized_rate", "");
		}
		String months = "12";
		BigDecimal rate = new BigDecimal(o.product.get("yield"));
		if ("noneYear".equals(c.get("change_date"))) {
			List<Map<String, String>> tiers = b.data.where("tier", "product", o.product.get("product_code"));
			Map<String, String> last = tiers.get(tiers.size() - 1);
			months = last.get("huolibao_open_month");
			rate = new BigDecimal(last.get("yield"));
		}
		Order preview = apply ? o : new Order();
		preview.amount = o.amount;
		preview.extraRate = o.extraRate;
		preview.startDate = o.startDate;
		preview.investmentTime = months;
		preview.baseRate = rate;
		preview.endDate = o.startDate.plusMonths(Integer.parseInt(months));
		if (apply) {
			return ok("修改成功！"); // the app shows only a message: the one it shows for 20025cb
		}
		return ok("", "interest_end_date", preview.endDate.format(Backend.DAY), "expected_yield_amount",
				Backend.money(preview.expectedIncome()), "annualized_rate", rate.toPlainString());
	}

	private Map<String, Object> creditors(Call c, User u) {
		Order o = order(c, u);
		if (o == null) {
			return reply("3001", "订单不存在", "bus_borrower_list", List.of());
		}
		return ok("", "bus_borrower_list", o.borrowers);
	}

	// ---- withdrawals ----

	private Map<String, Object> orderWithdrawForm(Call c, User u) {
		Order o = order(c, u);
		if (o == null || o.status != 5) {
			return reply("3002", o == null ? "订单不存在" : "该订单暂不可提现");
		}
		Card card = o.card != null ? o.card : u.cards.isEmpty() ? null : u.cards.get(0);
		if (card == null) {
			return reply("3003", "请先绑定银行卡");
		}
		String token = b.randomHex(12);
		b.withdrawTokens.put(token, new String[] { u.mobile, o.orderNo });
		return ok("", "bank_name", card.bankName, "card_type_des", card.typeDes(), "card_no_sub2", card.tail(),
				"isInBankWhiteList", card.white, "tixian", Backend.money(o.amount.add(o.expectedIncome())), "arrivedTips",
				b.data.setting("arrivedTips"), "token", token);
	}

	/** Shared checks of a withdrawal form; returns an error message or null. */
	private String checkWithdraw(Call c, User u, String ref) {
		String[] t = b.withdrawTokens.get(c.get("token"));
		if (t == null || !t[0].equals(u.mobile) || !t[1].equals(ref)) {
			return "提现信息已失效，请重新进入";
		}
		if (u.payPassword == null) {
			return "您尚未设置提现密码，请通过找回提现密码设置";
		}
		if (!u.payPassword.equals(c.get("payPassword"))) {
			return "提现密码错误";
		}
		if (c.get("brabank_name").isEmpty()) {
			return "请输入开户支行名称";
		}
		if ("false".equals(c.get("isInBankWhiteList")) && (c.get("province_code").matches("0?") || c.get("city_code").matches("0?"))) {
			return "请选择开户行所在省市";
		}
		return null;
	}

	private Map<String, Object> orderWithdraw(Call c, User u) {
		Order o = order(c, u);
		if (o == null || o.status != 5) {
			return reply("3002", o == null ? "订单不存在" : "该订单暂不可提现");
		}
		String error = checkWithdraw(c, u, o.orderNo);
		if (error != null) {
			return reply("3005", error);
		}
		Card card = o.card != null ? o.card : u.cards.get(0);
		BigDecimal amount = o.amount.add(o.expectedIncome());
		o.status = 4;
		b.withdrawTokens.remove(c.get("token"));
		b.addWithdrawRecord(u, card, amount);
		return ok("提现申请已提交", "bankName", card.bankName, "card_no_des", card.masked(), "tiXianJinE", Backend.money(amount));
	}

	private Map<String, Object> invites(User u) {
		BigDecimal all = BigDecimal.ZERO;
		List<Object> list = new ArrayList<>();
		for (Invite inv : u.invites) {
			all = all.add(inv.inviteMoney);
			list.add(Json.obj("id", inv.id, "buy_amount", inv.buyAmount, "dep_product_name", inv.depProductName, "yield",
					inv.yield, "invite_money", Backend.money(inv.inviteMoney), "end_time", inv.endTime, "invite_status", inv.status));
		}
		return ok("", "allInviterMoney", Backend.money(all), "invites", list);
	}

	private Map<String, Object> withdrawCards(User u) {
		String token = b.randomHex(12);
		b.withdrawTokens.put(token, new String[] { u.mobile, "" });
		List<Object> list = new ArrayList<>();
		for (Card card : u.cards) {
			list.add(Json.obj("bank_name", card.bankName, "card_type_des", card.typeDes(), "card_no_sub", card.tail(),
					"card_no", card.cardNo));
		}
		return ok("", "token", token, "bankList", list);
	}

	private Map<String, Object> withdrawNewCard(Call c, User u) {
		Card card = b.cardFor(u, c.get("card_no"));
		if (card == null) {
			return reply("1040", "暂不支持该银行卡，请更换");
		}
		if ("3".equals(card.cardType)) {
			return reply("1041", "不支持信用卡，请使用储蓄卡");
		}
		String token = b.randomHex(12);
		b.withdrawTokens.put(token, new String[] { u.mobile, "" });
		return ok("", "token", token, "bank_name", card.bankName, "card_type", card.cardType, "card_no", card.cardNo,
				"isInBankWhiteList", card.white);
	}

	private Map<String, Object> inviteWithdraw(Call c, User u) {
		Invite inv = null;
		for (Invite i : u.invites) {
			if (i.id.equals(c.get("id"))) {
				inv = i;
			}
		}
		if (inv == null || !"2".equals(inv.status)) {
			return reply("3008", inv == null ? "收益记录不存在" : "该笔收益暂不可提现");
		}
		Card card = b.cardFor(u, c.get("card_no"));
		if (card == null || "3".equals(card.cardType)) {
			return reply("1040", card == null ? "暂不支持该银行卡，请更换" : "不支持信用卡，请使用储蓄卡");
		}
		String error = checkWithdraw(c, u, "");
		if (error != null) {
			return reply("3005", error);
		}
		inv.status = "3";
		b.bind(u, card);
		b.withdrawTokens.remove(c.get("token"));
		b.addWithdrawRecord(u, card, inv.inviteMoney);
		return ok("提现申请已提交", "bankName", card.bankName, "card_no_des", card.masked(), "tiXianJinE",
				Backend.money(inv.inviteMoney));
	}

	// ---- profile, coupons, salary day, lucky wheel, Discover ----

	private Map<String, Object> profile(User u) {
		Map<String, Object> out = ok("", "real_name", u.realName);
		out.putAll(u.profile);
		return out;
	}

	private Map<String, Object> saveProfile(Call c, User u) {
		for (String key : u.profile.keySet()) {
			if (c.p.containsKey(key)) {
				u.profile.put(key, c.get(key));
			}
		}
		return ok("保存成功");
	}

	private Map<String, Object> coupons(Call c, User u) {
		String today = LocalDate.now().format(Backend.DAY);
		String product = c.get("product_code");
		BigDecimal amount = Backend.decimal(c.get("buy_amount"));
		List<Object> list = new ArrayList<>();
		for (Coupon k : u.coupons) {
			if ("1".equals(k.status) && k.endTime.compareTo(today) < 0) {
				k.status = "3";
			}
			if (!product.isEmpty() && !("1".equals(k.status) && ("1".equals(k.allFlag) || product.equals(k.productsCode))
					&& (amount == null || amount.compareTo(new BigDecimal(k.minAmt)) >= 0
							&& amount.compareTo(new BigDecimal(k.maxAmt)) <= 0))) {
				continue;
			}
			list.add(Json.obj("status", k.status, "rate", k.rate, "couponName", k.couponName, "products", k.products,
					"products_code", k.productsCode, "allFlag", k.allFlag, "min_amt", k.minAmt, "max_amt", k.maxAmt,
					"end_time", k.endTime, "use_time", k.useTime, "use_order_no", k.useOrderNo));
		}
		return ok("", "amt_flag", b.data.setting("amt_flag"), "bc_list", list);
	}

	private Map<String, Object> luckDay(User u) {
		return ok("", "luckDay", String.valueOf(u.luckDay), "luckDayRate", b.data.setting("luckDayRate"), "allowEdit",
				u.allowEdit, "isLuckDay", b.isLuckDay(u) ? "1" : "0");
	}

	private Map<String, Object> setLuckDay(Call c, User u) {
		if (!"1".equals(u.allowEdit)) {
			return reply("2010", "加薪日每月只能修改一次");
		}
		if (!c.get("luckDay").matches("[1-9]|1\\d|2[0-8]")) {
			return reply("2011", "请选择1-28日之间的日期");
		}
		u.luckDay = Integer.parseInt(c.get("luckDay"));
		u.allowEdit = "0";
		return ok("修改成功");
	}

	private Map<String, Object> prizeHistory(User u) {
		List<Object> list = new ArrayList<>();
		for (Prize p : u.prizes) {
			list.add(Json.obj("point_name", p.pointName, "exp_address", p.expAddress, "create_date", p.createDate));
		}
		return ok("", "list", list);
	}

	private Map<String, Object> draw(User u) {
		if (u.lotteryCount <= 0) {
			return reply("2001", "抽奖次数已用完", "lotteryCount", "0");
		}
		List<Map<String, String>> sectors = b.data.all("prize");
		int total = 0;
		for (Map<String, String> s : sectors) {
			total += Integer.parseInt(s.get("weight"));
		}
		int pick = b.random.nextInt(total);
		Map<String, String> won = sectors.get(0);
		for (Map<String, String> s : sectors) {
			pick -= Integer.parseInt(s.get("weight"));
			if (pick < 0) {
				won = s;
				break;
			}
		}
		if (b.nextWinLevel != null) {
			won = b.data.where("prize", "win_level", b.nextWinLevel).get(0);
			b.nextWinLevel = null;
		}
		u.lotteryCount--;
		if (!"1".equals(won.get("none"))) {
			Prize prize = new Prize();
			prize.pointName = won.get("point_name");
			prize.createDate = LocalDateTime.now().format(Backend.TIME);
			u.prizes.add(prize);
			if ("1".equals(won.get("is_entity"))) {
				u.pendingPrize = prize; // listed without an address until 20045cb gives one
			}
		}
		String msg = "1".equals(won.get("none")) ? "谢谢参与" : "恭喜您获得" + won.get("point_name");
		return ok(msg, "win_level", won.get("win_level"), "point_name", won.get("point_name"), "is_entity",
				won.get("is_entity"), "lotteryCount", String.valueOf(u.lotteryCount));
	}

	private Map<String, Object> pendingPrize(User u) {
		if (u.pendingPrize == null) {
			return reply("2002", "暂无待领取的奖品");
		}
		return ok("", "exp_name", u.realName, "exp_mobile", u.mobile, "point_name", u.pendingPrize.pointName,
				"exp_address", u.lastAddress);
	}

	private Map<String, Object> saveAddress(Call c, User u) {
		if (u.pendingPrize == null) {
			return reply("2002", "暂无待领取的奖品");
		}
		if (c.get("exp_address").isEmpty()) {
			return reply("2003", "请填写收货地址");
		}
		Prize p = u.pendingPrize;
		p.expName = c.get("exp_name");
		p.expMobile = c.get("exp_mobile");
		p.expAddress = c.get("exp_address");
		u.lastAddress = p.expAddress;
		u.pendingPrize = null;
		return ok("收货地址已提交");
	}

	/** After a draw that needs no address (its prize, if any, is listed already); a prize waiting for one keeps waiting. */
	private Map<String, Object> abandonPrize(User u) {
		return ok("", "lotteryCount", String.valueOf(u.lotteryCount));
	}

	private Map<String, Object> discover() {
		List<Object> list = new ArrayList<>();
		for (Map<String, String> row : b.data.all("activity")) {
			list.add(Json.obj("activity_name", row.get("activity_name"), "activity_url", row.get("activity_url"),
					"activity_image", row.get("activity_image"), "activity_share_url", row.get("activity_share_url"),
					"activity_share_title", row.get("activity_share_title"), "activity_share_content",
					row.get("activity_share_content")));
		}
		return ok("", "list", list);
	}
}
