/*
 * Tests the buying flows end to end. A user is registered and signed in through the screens and a
 * product is opened, either the top one or one from the grid. Typed amounts are checked against an
 * independent BigDecimal estimate, and payment goes through the pay screen either from the Fuyou
 * balance or by a bank card whose form is posted to a WebView. The replacement server sets up and
 * checks what the screens can't reach: funding, SMS codes, pending payments and orders. A shadow
 * WebView records posted forms so the card route can be followed to its callback, and document
 * links are checked by the URL each screen's WebView loads.
 */
package cn.com.ixrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import cn.com.ixrotec.R;

/** The buying jobs: estimate, buy, coupon, new card, card limits, Fuyou account, documents. */
@Config(shadows = BuyingJobsTest.PostingWebView.class)
public class BuyingJobsTest extends AppTestBase {

	/** Robolectric's WebView keeps no postUrl; this one keeps the page and the form posted to it. */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {
		/**
		 * The form body of the last postUrl, decoded as UTF-8; it stays null until the page posts.
		 */
		String posted;

		@Implementation
		protected void postUrl(String url, byte[] postData) {
			// loadUrl makes the URL readable through getLastLoadedUrl, which fetch and the tests
			// use.
			loadUrl(url);
			posted = new String(postData, StandardCharsets.UTF_8);
		}

		/** The page as the WebView gets it: the form POSTed to the last URL. */
		String fetch() throws Exception {
			// Sends the form again on every call, so the page reflects the server's state at that
			// moment; job4 reads it before and after marking the payment paid. It needs a prior
			// postUrl because posted is read here, and setDoOutput makes the request a POST.
			HttpURLConnection c = (HttpURLConnection) new URL(getLastLoadedUrl()).openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(posted.getBytes(StandardCharsets.UTF_8));
			return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The buy screen of the home screen's top product (V30天, P1001), loaded from the server. */
	private static VipBuyProductActivity openTopProduct(VipMainActivity main) {
		// The call runs in the session of the user just signed in, so this must come after
		// sign-in.
		if (LocalDate.now().getDayOfMonth() == 10) {
			// on the salary day (every user's is the 10th) the buy screen shows its rate instead of coupons and VIP
			call("fun_code", "20048cb", "luckDay", "11");
		}
		// A filled name shows the product request has answered, so the button below acts on a
		// loaded product.
		waitUntil("the products", () -> !text(main, R.id.top_product_name_tv).isEmpty());
		click(main, R.id.top_jion_vip_tv);
		return loaded(followTo(VipBuyProductActivity.class));
	}

	private static VipBuyProductActivity loaded(VipBuyProductActivity buy) {
		// The handler receives the tier rates, the VIP rate, the coupons and the salary-day info
		// separately; estimates are only right once all four are in.
		VipBuyProductHandler h = (VipBuyProductHandler) buy.handler;
		waitUntil("the product, its rates and coupons", () -> h.level3Money != null && h.vipYield != null
				&& h.bcList != null && buy.luckDayInfo != null);
		return buy;
	}

	/** Types the amount and goes on to the pay screen, loaded (token, Fuyou info, cards). */
	private static VipSelectPayWay toPayScreen(VipBuyProductActivity buy, String amount) {
		type(buy, R.id.input_money_et, amount);
		click(buy, R.id.buyNext_tv);
		VipSelectPayWay pay = followTo(VipSelectPayWay.class);
		// The token and the bank card list both come from requests, and the tests read or tick
		// them afterwards, so both must be set.
		waitUntil("the pay screen's data", () -> pay.token != null && pay.bankCardList != null);
		return pay;
	}

	/** The 注册富有账户 screen, opened from the pay screen's 开通富友账户 row and loaded. */
	private static VipAppendFuyouUserActivity fuyouForm(VipSelectPayWay pay) {
		click(pay, R.id.add_fuyou_user_ll);
		VipAppendFuyouUserActivity fy = followTo(VipAppendFuyouUserActivity.class);
		// The spinners are created only when the bank and province lists arrive, and the user name
		// only when the user info does; the form can't be used before all three are in.
		waitUntil("the banks, provinces and user", () -> fy.bankSpinner != null && fy.provinceSpinner != null
				&& !text(fy, R.id.user_name_tv).isEmpty());
		return fy;
	}

	/** Fills and submits the form; the app then goes to the main screen. */
	private static VipMainActivity submitFuyouForm(VipAppendFuyouUserActivity fy) {
		// Each selection is followed by idle so its listener runs. The province is set before the
		// city because the city spinner's items depend on the province, as job6 shows.
		fy.bankSpinner.setSelection(6); // 招商银行
		idle();
		fy.provinceSpinner.setSelection(3); // 广东
		idle();
		fy.citySpinner.setSelection(2); // 深圳
		idle();
		type(fy, R.id.bank_kaihu_name_et, "招商银行深圳分行");
		type(fy, R.id.bank_card_number_et, "6225880012345678");
		click(fy, R.id.append_fuyou_tv);
		// The result arrives as a dialog, and confirming it is what takes the app to the main
		// screen.
		waitUntil("the answer", () -> latestDialog() != null && latestDialog().isShowing());
		assertEquals("富友账户开通成功", dialogMessage());
		confirmDialog();
		return followTo(VipMainActivity.class);
	}

	/** From the pay screen, 添加银行卡 with the number: the card check's dialog message (the dialog stays open). */
	private static String checkNewCard(VipSelectPayWay pay, String cardNo) {
		click(pay, R.id.append_bank_card_ll);
		VipAppendBankCardActivity card = followTo(VipAppendBankCardActivity.class);
		// The card screen carries the amount over from the pay screen.
		assertEquals(pay.stringMoney, text(card, R.id.stringmoney_tv));
		type(card, R.id.bank_card_number_et, cardNo);
		click(card, R.id.confirmation_bank_card_tv);
		waitUntil("the card check", () -> latestDialog() != null && latestDialog().isShowing());
		return dialogMessage();
	}

	private static View wallet(VipMainActivity main) {
		click(main, R.id.ll_qianbao);
		// The wallet tab fills after its request answers, and a non-empty total marks that.
		waitUntil("the wallet", () -> main.findViewById(R.id.totalBuy_amount) != null
				&& !text(main, R.id.totalBuy_amount).isEmpty());
		return main.findViewById(R.id.holdingOrderList_lv);
	}

	/**
	 * The buy screen's estimate: amount times each rate% over days of 365, each step rounded as
	 * YieldTextWatcher rounds it (divide(x, 2): rounding mode 2, at the dividend's scale).
	 */
	@SuppressWarnings("deprecation")
	private static String estimate(String amount, int days, String... rates) {
		// In the deprecated divide(BigDecimal, int), 2 is ROUND_CEILING, and the result keeps the
		// dividend's scale. For 35000 at 7.0 over 30 days: 245000.0 / 100 = 2450.0, times 30 =
		// 73500.0, / 365 = 201.36…, rounded up to 201.4. The 1.0 rate gives 10500.0 / 365 =
		// 28.76…, rounded up to 28.8, for a sum of 230.2.
		BigDecimal sum = new BigDecimal(0);
		for (String rate : rates) {
			sum = sum.add(new BigDecimal(amount).multiply(new BigDecimal(rate)).divide(new BigDecimal(100), 2)
					.multiply(new BigDecimal(days)).divide(new BigDecimal(365), 2));
		}
		// One-decimal rates keep the sum at scale 1, so setScale(2) only appends a zero (230.20).
		// A rate with three or more decimals could leave digits that setScale(2) can't drop
		// without rounding, and it then throws.
		return sum.setScale(2).toString();
	}

	@Test
	public void job1_lookAtProductAndEstimateReturn() {
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		VipBuyProductActivity buy = openTopProduct(main);
		assertEquals("V30天", text(buy, R.id.product_name_tv));
		assertEquals("30天", text(buy, R.id.holding_period_tv));
		// 35000 at V30天: tier 10000-50000 yields 7.0, no money level below 50000, the weal 1.0 (230.20)
		type(buy, R.id.input_money_et, "35000");
		assertEquals(estimate("35000", 30, "7.0", "1.0"), text(buy, R.id.calculate_yield_tv));
		// The third continuation choice is recorded on the screen as code B02.
		click(buy, R.id.continue_status_rb3);
		assertEquals("B02", buy.continueStatus);

		// 75000 at V90天 (a grid item): tier 50000-200000 yields 8.3, money level 50000 adds 0.1, no weal (1553.50)
		GridView grid = (GridView) main.findViewById(R.id.product_list_gv);
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.jion_vip_tv).performClick();
		buy = loaded(followTo(VipBuyProductActivity.class));
		assertEquals("V90天", text(buy, R.id.product_name_tv));
		type(buy, R.id.input_money_et, "75000");
		// 622500.0 / 100 = 6225.0, times 90 = 560250.0, / 365 rounded up to 1535.0; the 0.1 rate
		// adds 6750.0 / 365 rounded up to 18.5, giving 1553.50.
		assertEquals(estimate("75000", 90, "8.3", "0.1"), text(buy, R.id.calculate_yield_tv));
	}

	@Test
	public void job2_buyFromFuyouBalance() {
		String phone = newPhone();
		VipBuyProductActivity buy = openTopProduct(newSignedInUser(phone, "abc123"));
		// The second continuation choice, which the pay screen later shows as 本金续投.
		click(buy, R.id.continue_status_rb2);
		VipSelectPayWay pay = toPayScreen(buy, "60000");
		assertEquals("V30天", text(pay, R.id.product_name_tv));
		assertEquals("60000", text(pay, R.id.stringmoney_tv));
		assertEquals("7.3%", text(pay, R.id.mainYield_tv));
		// The extra rate is the money level plus the weal: 0.1 + 1.0.
		assertEquals("+1.1%", text(pay, R.id.extraYield_tv));
		// 60000 at V30天: tier 7.3, money level 0.1, the weal 1.0 (414.40)
		assertEquals("￥" + estimate("60000", 30, "7.3", "0.1", "1.0"), text(pay, R.id.TotleProfit_tv));
		assertEquals("30天", text(pay, R.id.Cacul_Holding_period_tv));
		assertEquals("本金续投", text(pay, R.id.profitTime_tv));
		// This first pay screen only opens a Fuyou account; submitting returns to the main screen.
		VipMainActivity main = submitFuyouForm(fuyouForm(pay));

		buy = openTopProduct(main);
		pay = toPayScreen(buy, "50000"); // the top of tier 1 (7.0) and the first money level (+0.1)
		String promised = text(pay, R.id.mainYield_tv) + text(pay, R.id.extraYield_tv);
		assertEquals("7.0%+1.1%", promised);
		assertEquals("￥:0.00", text(pay, R.id.fuyou_user_money_tv));
		// With a balance of 0.00 against 50000, the app refuses, puts the available balance in the
		// toast, and pays nothing.
		click(pay, R.id.fygou2_iv); // tick the Fuyou balance
		click(pay, R.id.buyNext_tv);
		waitForToast("富友账户余额不足，可用余额0.00元");

		// After funding 100000, the same pay screen retries; the next pay screen shows what is
		// left, 100000 − 50000.
		server.fundFuyou(phone, new BigDecimal("100000"));
		click(pay, R.id.buyNext_tv);
		waitForToast("支付成功");
		assertTrue(pay.isFinishing());
		assertEquals("￥:50000.00", text(toPayScreen(buy, "60000"), R.id.fuyou_user_money_tv));
		// The wallet holds a single 50000.00 order, so the refused attempt booked nothing.
		ListView orders = (ListView) wallet(main);
		assertEquals("50000.00", text(main, R.id.totalBuy_amount));
		assertEquals(1, orders.getAdapter().getCount());
		// the order is booked at the rates the pay screen promised
		orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
		VipOrderDetailsActivity detail = followTo(VipOrderDetailsActivity.class);
		waitUntil("the order details", () -> !text(detail, R.id.annualized_rate_tv).isEmpty());
		assertEquals(promised, text(detail, R.id.annualized_rate_tv) + text(detail, R.id.extra_yeild_tv));
	}

	@Test
	public void job3_applyInterestCoupon() {
		VipBuyProductActivity buy = openTopProduct(newSignedInUser(newPhone(), "abc123"));
		// The new user has two interest coupons, and row 1 of the selection list is the +1.0% one.
		assertEquals("2", text(buy, R.id.ifhasjiaxiquan_tv));
		click(buy, R.id.ifhasjiaxiquan_ll);
		VipJiaxiquanSelectActivity select = followTo(VipJiaxiquanSelectActivity.class);
		waitUntil("the coupons", () -> select.couponJson != null);
		ListView list = select.listView;
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("+1.0%", ((TextView) row.findViewById(R.id.jiaxilv_tv)).getText().toString());
		list.performItemClick(row, 1, 1);
		buy = loaded(followTo(VipBuyProductActivity.class));
		assertEquals("+1.0%加息券", text(buy, R.id.useJiaxiquan_tv));
		assertEquals(View.VISIBLE, buy.findViewById(R.id.useJiaxiquan_ll).getVisibility());
		// 60000 at V30天: tier 7.3, money level 0.1, the weal 1.0 and the coupon 1.0 (463.80)
		type(buy, R.id.input_money_et, "60000");
		assertEquals(estimate("60000", 30, "7.3", "0.1", "1.0", "1.0"), text(buy, R.id.calculate_yield_tv));

		click(buy, R.id.cancleJiaxiquan_tv);
		assertEquals(View.GONE, buy.findViewById(R.id.useJiaxiquan_ll).getVisibility());
		View couponRow = buy.findViewById(R.id.ifhasjiaxiquan_ll);
		// After cancelling, the coupon row gets its click listener back asynchronously, so the
		// test waits for that before checking the row.
		waitUntil("the coupons again", () -> couponRow.hasOnClickListeners());
		assertEquals(View.VISIBLE, couponRow.getVisibility());
		assertEquals("2", text(buy, R.id.ifhasjiaxiquan_tv));
		// Retyping the amount recomputes the estimate without the coupon, and 463.80 drops back to
		// 414.40.
		type(buy, R.id.input_money_et, "60000");
		assertEquals(estimate("60000", 30, "7.3", "0.1", "1.0"), text(buy, R.id.calculate_yield_tv));
	}

	@Test
	public void job4_bindNewCardWhilePaying() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, "abc123");
		VipSelectPayWay pay = toPayScreen(openTopProduct(main), "60000");
		// The number is typed with spaces; the dialog shows it without them, along with the bank
		// and card type the check found.
		assertEquals("银行卡名称:中国工商银行\n卡号:6222020012345678\n银行卡类型:储蓄卡",
				checkNewCard(pay, "6222 0200 1234 5678"));
		confirmDialog();
		WebView web = (WebView) followTo(VipPayActivity.class).findViewById(R.id.pay_web);
		// Shadow.extract returns the PostingWebView registered in @Config, so the posted form can
		// be read.
		PostingWebView page = Shadow.extract(web);
		// The first pending payment for this phone is the one the pay page opened with; the form
		// must carry its id, the product, the amount and the card.
		String paymentId = server.pendingPayments(phone).get(0);
		assertEquals(server.baseUrl() + "/pay/page.html", page.getLastLoadedUrl());
		assertEquals("payment_id=" + paymentId + "&product_code=P1001&money_order=60000.00&card_no=6222020012345678",
				page.posted);
		assertTrue(page.fetch().contains("unpaid"));

		server.markPaid(paymentId);
		String html = page.fetch(); // the paid page sends the browser back to the shop's CallBack page
		// The paid page holds the callback address after url= and up to the next quote-bracket,
		// which this substring takes out.
		String callBack = html.substring(html.indexOf("url=") + 4, html.indexOf("\">", html.indexOf("url=")));
		// Robolectric's WebView does not follow the redirect, so onPageStarted is called by hand
		// with the callback URL, and the app's client answers by starting the main screen.
		page.getWebViewClient().onPageStarted(web, callBack, null);
		ListView orders = (ListView) wallet(followTo(VipMainActivity.class));
		assertEquals(1, orders.getAdapter().getCount());
	}

	@Test
	public void job5_seeBankCardLimits() {
		VipSelectPayWay pay = toPayScreen(openTopProduct(newSignedInUser(newPhone(), "abc123")), "10000");
		click(pay, R.id.append_bank_card_ll);
		// The limits link sits on the add-card screen.
		click(followTo(VipAppendBankCardActivity.class), R.id.bank_xiane_tv);
		VipBankXianEActivity limits = followTo(VipBankXianEActivity.class);
		assertEquals("查询银行卡限额", text(limits, R.id.title_mid_text));
		assertEquals(server.baseUrl() + "/wapPay/getIntoYinHangKaXianE.html?plateform_mark=3",
				shadowOf((WebView) limits.findViewById(R.id.xiane_web)).getLastLoadedUrl());
	}

	@Test
	public void job6_openFuyouAccount() {
		String phone = newPhone();
		VipSelectPayWay pay = toPayScreen(openTopProduct(newSignedInUser(phone, "abc123")), "10000");
		// No answer for the banks and provinces: told, and nothing crashes.
		offline();
		click(pay, R.id.add_fuyou_user_ll);
		followTo(VipAppendFuyouUserActivity.class);
		waitForToast("网络请求失败，请检查网络");
		online();
		// fuyouForm opens a second form from the same pay screen, now online.
		VipAppendFuyouUserActivity fy = fuyouForm(pay);
		assertEquals(phone, text(fy, R.id.phone_number_tv));
		assertEquals("张三", text(fy, R.id.user_name_tv));
		assertEquals(ID_NUMBER, text(fy, R.id.id_card_tv));
		// The spinner sizes and the 宁波 item at index 2 come from the server's lists;
		// submitFuyouForm then picks its own province and city, which replaces the 浙江 choice.
		assertEquals(7, fy.bankSpinner.getCount());
		fy.provinceSpinner.setSelection(4); // 浙江: 杭州, 宁波
		idle();
		assertEquals(3, fy.citySpinner.getCount());
		assertEquals("宁波", fy.citySpinner.getItemAtPosition(2));
		VipMainActivity main = submitFuyouForm(fy); // 广东 深圳 招商银行

		pay = toPayScreen(openTopProduct(main), "10000");
		// Once the account exists, the pay screen shows the Fuyou balance row and hides the
		// open-account row.
		assertEquals(View.VISIBLE, pay.findViewById(R.id.fuyou_user_rl).getVisibility());
		assertEquals(View.GONE, pay.findViewById(R.id.add_fuyou_user_ll).getVisibility());
		assertEquals("￥:0.00", text(pay, R.id.fuyou_user_money_tv));
	}

	/** A document screen opened from the buy screen, and the page its WebView loads. */
	private static String document(VipBuyProductActivity buy, int link, Class<? extends Activity> screen, int web) {
		click(buy, link);
		// Each link starts a single screen whose WebView URL is the whole check, and the buy
		// screen stays open for the next link.
		return shadowOf((WebView) followTo(screen).findViewById(web)).getLastLoadedUrl();
	}

	@Test
	public void job7_readInvestmentDocuments() throws Exception {
		VipBuyProductActivity buy = openTopProduct(newSignedInUser(newPhone(), "abc123"));
		String base = server.baseUrl();
		String detail = document(buy, R.id.buy_detail_btn, VipBuyDetailActivity.class, R.id.userAgreement_web);
		assertEquals(base + "/app/wapPay/getIntoChanPinXiangQing.html?product_code=P1001", detail);
		// The product page is also fetched directly, to show it describes V30天.
		assertTrue(new String(new URL(detail).openStream().readAllBytes(), "UTF-8").contains("产品：V30天"));
		assertEquals(base + "/wapPay/getIntoChanKanAnQuanBaoZhang.html",
				document(buy, R.id.baozhang_img, VipBaoZhang.class, R.id.baozhang_web));
		assertEquals(base + "/wapPay/getIntoXiangGuanXieYiInfo.html",
				document(buy, R.id.xiangguanxieyi_tv, VipXiangguanxieyiActivity.class, R.id.userAgreement_web));
		assertEquals(base + "/active/getIntoXiangGuanXieYiInfo.html?xieYiHao=1",
				document(buy, R.id.touzixieyi_tv, VipTouzixieyiActivity.class, R.id.userAgreement_web));
		assertEquals(base + "/active/getIntoXiangGuanXieYiInfo.html?xieYiHao=2",
				document(buy, R.id.jiekuanxieyi_tv, VipJiekuanxieyiActivity.class, R.id.userAgreement_web));
		assertEquals(base + "/active/getIntoXiangGuanXieYiInfo.html?xieYiHao=4",
				document(buy, R.id.fengxiantishi_tv, VipFengxiantishiActivity.class, R.id.userAgreement_web));
		assertEquals(base + "/wapPay/getIntoXiangGuanXieYiInfo.html?xieYiHao=5",
				document(buy, R.id.xinyongguanlifei_tv, VipXinyongguanlifeiActivity.class, R.id.userAgreement_web));
	}

	@Test
	public void signedOutBuyAsksForSignIn() {
		VipMainActivity main = openMain();
		waitUntil("the products", () -> !text(main, R.id.top_product_name_tv).isEmpty());
		click(main, R.id.top_jion_vip_tv);
		VipBuyProductActivity buy = followTo(VipBuyProductActivity.class);
		followTo(VipInputPhoneActivity.class);
		// Signed out, the buy screen starts the phone screen, shows a toast and finishes itself.
		assertEquals("请先登录", lastToast());
		assertTrue(buy.isFinishing());
	}

	@Test
	public void buyButtonChecksAmountAndAgreements() {
		VipBuyProductActivity buy = openTopProduct(newSignedInUser(newPhone(), "abc123"));
		// 10000000050 has eleven digits, more than an int holds, so the multiple-of-100 rule is
		// checked past int range.
		String[][] cases = { { "", "请输入购买金额" }, { "9900", "投资金额不小于10000" }, { "10050", "投资金额必须为100的整数倍" },
				{ "10000000050", "投资金额必须为100的整数倍" } };
		for (String[] c : cases) {
			type(buy, R.id.input_money_et, c[0]);
			click(buy, R.id.buyNext_tv);
			assertEquals(c[1], lastToast());
		}
		type(buy, R.id.input_money_et, "10000");
		// haveRead_img unticks the agreement box and notRead_img below ticks it again.
		click(buy, R.id.haveRead_img); // untick 已阅读
		click(buy, R.id.buyNext_tv);
		assertEquals("请阅读相关协议", lastToast());
		// With the box unticked, no pay screen was started.
		assertNull(shadowOf(buy.getApplication()).getNextStartedActivity());
		click(buy, R.id.notRead_img);
		click(buy, R.id.buyNext_tv);
		assertEquals("10000", followTo(VipSelectPayWay.class).stringMoney);
	}

	@Test
	public void projectedIncomeFollowsTheTiers() {
		// the demo user is a VIP (+0.5): the VIP rate replaces the money levels
		VipMainActivity main = signIn(openMain(), "13800000000", "abc123", false);
		VipBuyProductActivity buy = openTopProduct(main);
		type(buy, R.id.input_money_et, "9999");
		// Below the 10000 minimum, the estimate stays 0.00.
		assertEquals("0.00", text(buy, R.id.calculate_yield_tv));
		// V30天 250000: tier 7.6, VIP 0.5, weal 1.0 (1870.00)
		type(buy, R.id.input_money_et, "250000");
		// 1900000.0 / 100 = 19000.0, times 30 = 570000.0, / 365 rounded up to 1561.7; VIP 0.5 adds
		// 102.8 and the weal 1.0 adds 205.5, giving 1870.00. mainYield holds the tier rate, and
		// extraYield holds VIP plus weal.
		assertEquals(estimate("250000", 30, "7.6", "0.5", "1.0"), text(buy, R.id.calculate_yield_tv));
		assertEquals(new BigDecimal("7.6"), buy.mainYield);
		assertEquals(new BigDecimal("1.5"), buy.extraYield);
		// eleven digits, past what an int holds and past the top tier: VIP and weal only
		type(buy, R.id.input_money_et, "10000000000");
		// Past the top tier no tier rate applies, which leaves only the VIP rate and the weal.
		assertEquals(estimate("10000000000", 30, "0.5", "1.0"), text(buy, R.id.calculate_yield_tv));

		// V活利宝 (type 2, a grid item): base 10.0 over 365 of 365 days, VIP 0.5, no weal
		GridView grid = (GridView) main.findViewById(R.id.product_list_gv);
		// Grid index 1 is V活利宝, which is estimated over 365 days.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.jion_vip_tv).performClick();
		buy = loaded(followTo(VipBuyProductActivity.class));
		assertEquals("V活利宝", text(buy, R.id.product_name_tv));
		type(buy, R.id.input_money_et, "100000");
		assertEquals(estimate("100000", 365, "10.0", "0.5"), text(buy, R.id.calculate_yield_tv));
		type(buy, R.id.input_money_et, "10000000000");
		assertEquals(estimate("10000000000", 365, "10.0", "0.5"), text(buy, R.id.calculate_yield_tv));
	}

	@Test
	public void payTicksPickTheRoute() {
		String phone = newPhone();
		// Sets up a Fuyou account and funds it with 10000, enough for one buy of 10000.
		VipMainActivity main = submitFuyouForm(fuyouForm(toPayScreen(openTopProduct(newSignedInUser(phone, "abc123")), "10000")));
		server.fundFuyou(phone, new BigDecimal("10000"));
		VipSelectPayWay pay = toPayScreen(openTopProduct(main), "10000");
		checkNewCard(pay, "6228480012345678");
		confirmDialog();
		followTo(VipPayActivity.class);
		// Paying every pending payment binds the new card, and that payment also books the first
		// order.
		server.payAllPending(phone); // the card is bound once paid

		pay = toPayScreen(openTopProduct(main), "10000");
		View row = ((ViewGroup) pay.findViewById(R.id.bank_card_list_ll)).getChildAt(0);
		assertEquals("中国农业银行", ((TextView) row.findViewById(R.id.bank_name_tv)).getText().toString());
		View cardTick = row.findViewById(R.id.gou1_iv);
		View fuyouTick = pay.findViewById(R.id.fygou1_iv);
		click(pay, R.id.buyNext_tv);
		// With neither tick set, the app asks for a route.
		assertEquals("请选择支付方式", lastToast());
		row.findViewById(R.id.gou2_iv).performClick();
		assertEquals(View.VISIBLE, cardTick.getVisibility());
		click(pay, R.id.fygou2_iv);
		// The ticks are exclusive: ticking Fuyou hides the card tick, and ticking the card hides
		// the Fuyou one.
		assertEquals(View.GONE, cardTick.getVisibility());
		assertEquals(View.VISIBLE, fuyouTick.getVisibility());
		row.findViewById(R.id.gou2_iv).performClick();
		assertEquals(View.GONE, fuyouTick.getVisibility());
		click(pay, R.id.buyNext_tv);
		PostingWebView page = Shadow.extract(followTo(VipPayActivity.class).findViewById(R.id.pay_web));
		// The card route posts the form with the bound card, and one payment is left pending.
		assertTrue(page.posted.endsWith("&card_no=6228480012345678"));
		assertEquals(1, server.pendingPayments(phone).size());

		// The pay screen is still open behind the web page, so the Fuyou route can be taken from
		// it. The pending card payment is never paid, so the two orders are the binding payment
		// and this one.
		click(pay, R.id.fygou2_iv);
		click(pay, R.id.buyNext_tv);
		waitForToast("支付成功");
		assertEquals(2, server.orderNos(phone).size());
	}
}
