/*
 * Replacement server that the tests run in place of the app's backend.
 * This file: the server's in-memory state and the operations that change it
 * (users, sessions, SMS codes, tokens, cards, orders, payments), shared by the fun_code handlers
 * (Api) and the test controls (ReplacementServer). Every method runs under the server's lock.
 */
package cn.com.ixrotec.stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cn.com.ixrotec.stubs.Model.Card;
import cn.com.ixrotec.stubs.Model.Coupon;
import cn.com.ixrotec.stubs.Model.Fuyou;
import cn.com.ixrotec.stubs.Model.Invite;
import cn.com.ixrotec.stubs.Model.Order;
import cn.com.ixrotec.stubs.Model.Payment;
import cn.com.ixrotec.stubs.Model.User;

final class Backend {

	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	final RefData data;
	final ServerKeys keys;
	String baseUrl = "";
	int versionNoAD;

	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, String> sessions = new LinkedHashMap<>(); // JSESSIONID -> mobile
	final Map<String, String> smsCodes = new LinkedHashMap<>(); // mobile|type -> code
	final Map<String, String> lastSms = new LinkedHashMap<>(); // mobile -> last code sent
	final Map<String, String[]> payTokens = new LinkedHashMap<>(); // token -> {mobile, product_code}
	final Map<String, String[]> withdrawTokens = new LinkedHashMap<>(); // token -> {mobile, order_no or ""}
	final Map<String, Payment> payments = new LinkedHashMap<>();
	final Map<String, Order> orders = new LinkedHashMap<>();
	final Random random = new SecureRandom();
	String nextWinLevel; // set by a test: the sector of the next draw
	private int sequence = 1000;

	Backend(RefData data, ServerKeys keys) {
		this.data = data;
		this.keys = keys;
		this.versionNoAD = Integer.parseInt(data.setting("versionNoAD"));
		for (Map<String, String> row : data.all("user")) {
			User u = newUser(row.get("mobile"), row.get("login_password"));
			u.payPassword = row.get("pay_password");
			u.realName = row.get("real_name");
			u.identityCard = row.get("identity_card");
			u.userAuth = "1";
			u.isVip = row.getOrDefault("isVIP", "0");
			if (row.containsKey("fuyou_balance")) {
				u.fuyou = new Fuyou();
				u.fuyou.custNm = u.realName;
				u.fuyou.bankNm = "";
				u.fuyou.capAcntNo = "";
				u.fuyou.balance = new BigDecimal(row.get("fuyou_balance"));
			}
		}
	}

	String nextId(String prefix) {
		return prefix + (++sequence);
	}

	String randomHex(int bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes; i++) {
			sb.append(String.format("%02x", random.nextInt(256)));
		}
		return sb.toString();
	}

	static String money(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static BigDecimal decimal(String s) {
		try {
			return s == null || s.isBlank() ? null : new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	// ---- users ----

	/** A new user with the starting coupons, invite incomes and lucky-wheel draws of the data file. */
	User newUser(String mobile, String password) {
		User u = new User();
		u.mobile = mobile;
		u.loginPassword = password;
		u.luckDay = Integer.parseInt(data.setting("luckDay"));
		u.lotteryCount = Integer.parseInt(data.setting("lotteryCount"));
		LocalDate today = LocalDate.now();
		for (Map<String, String> row : data.all("coupon")) {
			Coupon c = new Coupon();
			c.couponName = row.get("couponName");
			c.rate = row.get("rate");
			c.products = row.get("products");
			c.productsCode = row.get("products_code");
			c.allFlag = row.get("allFlag");
			c.minAmt = row.get("min_amt");
			c.maxAmt = row.get("max_amt");
			c.status = row.get("status");
			c.endTime = today.plusDays(Integer.parseInt(row.get("days"))).format(DAY);
			if ("2".equals(c.status)) {
				c.useTime = today.minusDays(3).format(DAY);
			}
			u.coupons.add(c);
		}
		for (Map<String, String> row : data.all("invite")) {
			addInvite(u, row.get("buy_amount"), row.get("dep_product_name"), row.get("yield"),
					new BigDecimal(row.get("invite_money")), row.get("status"),
					today.plusDays(Integer.parseInt(row.get("days"))));
		}
		users.put(mobile, u);
		return u;
	}

	Invite addInvite(User u, String buyAmount, String productName, String yield, BigDecimal money, String status,
			LocalDate end) {
		Invite inv = new Invite();
		inv.id = nextId("INV");
		inv.buyAmount = buyAmount;
		inv.depProductName = productName;
		inv.yield = yield;
		inv.inviteMoney = money;
		inv.status = status;
		inv.endTime = end.format(DAY);
		u.invites.add(inv);
		return inv;
	}

	User user(String mobile) {
		User u = mobile == null ? null : users.get(mobile);
		if (u == null) {
			throw new IllegalArgumentException("no user " + mobile);
		}
		return u;
	}

	String newSession(String mobile) {
		String id = randomHex(16).toUpperCase();
		sessions.put(id, mobile);
		return id;
	}

	String sendSms(String mobile, String type) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(mobile + "|" + type, code);
		lastSms.put(mobile, code);
		System.out.println("[replacement server] SMS to " + mobile + " (type " + type + "): 验证码 " + code);
		return code;
	}

	/** Checks and consumes the code sent to mobile for that type. */
	boolean checkSms(String mobile, String type, String code) {
		String key = mobile + "|" + type;
		if (code != null && code.equals(smsCodes.get(key))) {
			smsCodes.remove(key);
			return true;
		}
		return false;
	}

	// ---- products, cards ----

	Map<String, String> product(String code) {
		return data.first("product", "product_code", code);
	}

	/** The BIN row of the longest known prefix of the card number, or null. */
	Map<String, String> bin(String cardNo) {
		if (cardNo == null || !cardNo.matches("\\d{15,19}")) {
			return null;
		}
		Map<String, String> best = null;
		for (Map<String, String> row : data.all("bin")) {
			if (cardNo.startsWith(row.get("bin")) && (best == null || row.get("bin").length() > best.get("bin").length())) {
				best = row;
			}
		}
		return best;
	}

	/** A card row of the BIN table for a number (not yet bound), or the user's bound card. */
	Card cardFor(User u, String cardNo) {
		for (Card c : u.cards) {
			if (c.cardNo.equals(cardNo)) {
				return c;
			}
		}
		Map<String, String> bin = bin(cardNo);
		if (bin == null) {
			return null;
		}
		Card c = new Card();
		c.cardNo = cardNo;
		c.bankName = bin.get("bank_name");
		c.bankCode = bin.get("bank_code");
		c.cardType = bin.get("card_type");
		c.white = bin.get("white");
		c.noAgree = "";
		return c;
	}

	Card bind(User u, Card c) {
		if (!u.cards.contains(c)) {
			c.id = nextId("CARD");
			c.noAgree = "AGR" + randomHex(6).toUpperCase();
			u.cards.add(c);
		}
		return c;
	}

	// ---- orders ----

	/** As the buy screen: type 1 takes the first tier with lower <= amount <= upper, type 2 the product's yield. */
	BigDecimal baseRate(Map<String, String> product, BigDecimal amount) {
		if ("1".equals(product.get("type_value"))) {
			List<Map<String, String>> tiers = data.where("tier", "product", product.get("product_code"));
			for (Map<String, String> t : tiers) {
				if (amount.compareTo(new BigDecimal(t.get("principle_lower_limit"))) >= 0
						&& amount.compareTo(new BigDecimal(t.get("principle_upper_limit"))) <= 0) {
					return new BigDecimal(t.get("yield"));
				}
			}
			if (!tiers.isEmpty()) {
				return new BigDecimal(tiers.get(tiers.size() - 1).get("yield"));
			}
		}
		return new BigDecimal(product.get("yield"));
	}

	boolean isLuckDay(User u) {
		return LocalDate.now().getDayOfMonth() == u.luckDay;
	}

	/** As the pay screen shows it: the VIP yield, else the money level reached; plus the weal (no salary-day rate). */
	BigDecimal extraRate(User u, Map<String, String> product, BigDecimal amount, boolean weal) {
		BigDecimal extra = BigDecimal.ZERO;
		if ("1".equals(u.isVip)) {
			extra = new BigDecimal(data.setting("vip_yield"));
		} else {
			for (Map<String, String> l : data.where("level", "product", product.get("product_code"))) {
				if (amount.compareTo(new BigDecimal(l.get("level_money"))) >= 0) {
					extra = new BigDecimal(l.get("level_yeild"));
				}
			}
		}
		if (weal && "1".equals(product.get("is_weal"))) {
			extra = extra.add(new BigDecimal(product.get("act_yield")));
		}
		return extra;
	}

	/** Checks amount and mode of a purchase; returns an error message or null. */
	String checkPurchase(User u, String token, Map<String, String> product, BigDecimal amount) {
		String[] t = token == null ? null : payTokens.get(token);
		if (t == null || !t[0].equals(u.mobile)) {
			return "支付信息已失效，请重新下单";
		}
		if (product == null || !product.get("product_code").equals(t[1])) {
			return "产品不存在";
		}
		if (!"0".equals(product.get("isLock"))) {
			return "产品正在炼制中，敬请期待";
		}
		if (amount == null || amount.compareTo(new BigDecimal(product.get("amount_min"))) < 0
				|| amount.compareTo(new BigDecimal(product.get("amount_max"))) > 0) {
			return "购买金额需在" + product.get("amount_min") + "元至" + product.get("amount_max") + "元之间";
		}
		if (amount.remainder(BigDecimal.valueOf(100)).signum() != 0) {
			return "购买金额须为100元的整数倍";
		}
		return null;
	}

	static String continueStatus(Map<String, String> product, String asked) {
		if ("2".equals(product.get("type_value"))) {
			return "C02";
		}
		return "B01".equals(asked) || "B02".equals(asked) ? asked : "A01";
	}

	Order createOrder(User u, Map<String, String> product, BigDecimal amount, String continueStatus, boolean weal,
			int accountType, Card card) {
		Order o = new Order();
		o.orderNo = "ORD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + nextId("");
		o.mobile = u.mobile;
		o.product = product;
		o.amount = amount;
		o.typeValue = product.get("type_value");
		o.continueStatus = continueStatus;
		o.baseRate = baseRate(product, amount);
		o.extraRate = extraRate(u, product, amount, weal);
		o.insertTime = LocalDateTime.now();
		o.startDate = LocalDate.now().plusDays(1);
		if ("2".equals(o.typeValue)) {
			o.investmentTime = "12";
			o.endDate = o.startDate.plusMonths(12);
		} else {
			o.investmentTime = product.get("holding_period");
			o.endDate = o.startDate.plusDays(Integer.parseInt(o.investmentTime));
		}
		o.accountType = accountType;
		o.card = card;
		List<Map<String, String>> templates = data.all("borrower");
		BigDecimal left = amount;
		for (int i = 0; i < templates.size(); i++) {
			Map<String, String> b = templates.get(i);
			BigDecimal part = i == templates.size() - 1 ? left
					: amount.divide(BigDecimal.valueOf(templates.size()), 0, RoundingMode.DOWN);
			left = left.subtract(part);
			o.borrowers.add(Json.obj("loanee_name", b.get("loanee_name"), "match_amount", money(part),
					"start_repay_time", o.startDate.format(DAY), "loan_purpose", b.get("loan_purpose"),
					"approve_amt", b.get("approve_amt"), "loan_period", b.get("loan_period"),
					"end_repay_date", o.startDate.plusMonths(Integer.parseInt(b.get("loan_period"))).format(DAY),
					"argeement_url", baseUrl + "/agreement/loan.html?order_no=" + o.orderNo + "&no=" + (i + 1)));
		}
		orders.put(o.orderNo, o);
		return o;
	}

	List<Order> ordersOf(User u, boolean holding) {
		List<Order> out = new ArrayList<>();
		for (Order o : orders.values()) {
			boolean exited = o.status == 4 || o.status == 6;
			if (o.mobile.equals(u.mobile) && holding != exited) {
				out.add(o);
			}
		}
		return out;
	}

	void addPaymentRecord(User u, String cardDes, BigDecimal amount) {
		u.payments.add(Json.obj("card_no_des", cardDes, "payAmount_des", money(amount), "zfdate",
				LocalDateTime.now().format(TIME), "zfStatus_des", "支付成功"));
	}

	void addWithdrawRecord(User u, Card card, BigDecimal amount) {
		u.withdrawals.add(Json.obj("card_no_des", card.masked(), "txje_des", money(amount), "txrq_des",
				LocalDateTime.now().format(TIME), "txzt_des", "提现成功"));
	}

	// ---- the payment gateway stand-in and other test controls ----

	String markPaid(String paymentId) {
		Payment p = payments.get(paymentId);
		if (p == null) {
			throw new IllegalArgumentException("no pending payment " + paymentId);
		}
		if (p.orderNo == null) {
			User u = user(p.mobile);
			Card card = bind(u, p.card);
			Order o = createOrder(u, p.product, p.amount, p.continueStatus, p.weal, 1, card);
			p.orderNo = o.orderNo;
			payTokens.remove(p.token);
			addPaymentRecord(u, card.masked(), p.amount);
		}
		return p.orderNo;
	}

	List<String> payAllPending(String mobile) {
		List<String> done = new ArrayList<>();
		for (Payment p : new ArrayList<>(payments.values())) {
			if (p.mobile.equals(mobile) && p.orderNo == null) {
				done.add(markPaid(p.id));
			}
		}
		return done;
	}

	BigDecimal fundFuyou(String mobile, BigDecimal amount) {
		User u = user(mobile);
		if (u.fuyou == null) {
			throw new IllegalStateException(mobile + " has no Fuyou account (open it with 20020cb)");
		}
		u.fuyou.balance = u.fuyou.balance.add(amount);
		return u.fuyou.balance;
	}

	/** Card orders become 5 (paid out, withdrawable); Fuyou orders become 6 and credit the balance. */
	void matureOrder(String orderNo) {
		Order o = orders.get(orderNo);
		if (o == null) {
			throw new IllegalArgumentException("no order " + orderNo);
		}
		if (o.status != 0) {
			return;
		}
		if (o.accountType == 2) {
			User u = user(o.mobile);
			u.fuyou.balance = u.fuyou.balance.add(o.amount).add(o.expectedIncome());
			o.status = 6;
		} else {
			o.status = 5;
		}
	}
}
