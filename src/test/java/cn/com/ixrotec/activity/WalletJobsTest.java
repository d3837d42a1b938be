/*
 * Robolectric tests of the wallet tab, order details, renewal changes, contracts, loan agreements,
 * withdrawals, payment and withdrawal records, and invitation incomes. Accounts, purchases and
 * payments are set up by posting the server's fun_codes directly through call and by the test
 * server's helpers, which pay orders, fund accounts and mature orders. The screens are then driven
 * and their text compared with those values. listWithRows waits for an exact row count, row builds
 * rows through the adapter, pull fakes a swipe refresh, and fillAndSubmit completes a withdrawal
 * form. A purchase needs a fresh token per product, and a withdrawal needs setPayPassword or the
 * recovery screen to have run first.
 */
package cn.com.ixrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.extendsclass.DrawCircle;

public class WalletJobsTest extends AppTestBase {
	/**
	 * The login password for every new user, the withdrawal password set before withdrawing, and
	 * the card that card purchases bind. The card's last four digits show in the masked numbers
	 * the screens display.
	 */
	private static final String PWD = "abc123";
	private static final String PAY = "pay123";
	private static final String CARD = "6222020000000001234";

	// ---- setup through the server's own fun_codes (the test's input) ----

	private static String token(String product) throws Exception {
		// One token is fetched for each purchase. getString throws if the answer has no token,
		// which is why the helpers declare throws Exception.
		return call("fun_code", "20014cb", "product_code", product).getString("token");
	}

	/** Buys by bank card (binding CARD) and has the gateway report it paid; returns the order_no. */
	private static String buyByCard(String phone, String product, String amount) throws Exception {
		JSONObject r = call("fun_code", "20015cb", "token", token(product), "product_code", product, "money_order", amount,
				"card_no", CARD, "continue_status", "A01");
		// The whole answer is the failure message, so a refused purchase shows the server's
		// reason.
		assertEquals(r.toString(), "0000", r.getString("resp_code"));
		// Every pending order of the phone is marked paid, and the first number is returned. That
		// is this purchase as long as no earlier order was left pending.
		return server.payAllPending(phone).get(0);
	}

	/** Opens a Fuyou account, funds it and buys from it; returns the order_no. */
	private static String buyByFuyou(String phone, String product, String amount) throws Exception {
		// Opens the account with CARD as its capital account and funds it with exactly the order
		// amount before buying from it.
		call("fun_code", "20020cb", "city_id", "1000", "parent_bank_id", "0102", "bank_nm", "工行北京分行", "capAcntNo", CARD);
		server.fundFuyou(phone, new BigDecimal(amount));
		JSONObject r = call("fun_code", "20016cb", "token", token(product), "product_code", product, "money_order", amount,
				"continue_status", "A01");
		assertEquals(r.toString(), "0000", r.getString("resp_code"));
		List<String> nos = server.orderNos(phone);
		// The last order number the server lists for the phone is taken as the one just bought.
		return nos.get(nos.size() - 1);
	}

	// ---- screens ----

	private static ListView listWithRows(Activity a, int id, int rows) {
		ListView list = (ListView) a.findViewById(id);
		// Waits for this exact count, so a test expecting 0 rows, as after a withdrawal, only
		// passes once the list has been reloaded and emptied.
		waitUntil("a list with " + rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	private static View row(ListView list, int position) {
		// Builds the row with a null convertView, so it is a fresh view bound to the adapter's
		// current data.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static double ring(View row) throws Exception {
		// Reads the private progress field of the row's DrawCircle as a double: 0 for a new
		// holding and 100 for a matured, exited order.
		Field f = DrawCircle.class.getDeclaredField("progress");
		f.setAccessible(true);
		return f.getDouble(row.findViewById(R.id.drawCircle));
	}

	private static void clickRow(ListView list, int position) {
		// The position doubles as the row id. The row passed is a fresh view, not the on-screen
		// child.
		list.performItemClick(row(list, position), position, position);
		idle();
	}

	/**
	 * Pulls the list down as a finger would, past the refresh distance. The layout calls its listener
	 * when its spinner animation ends on a drawn frame; Robolectric draws none, so the test does that call.
	 */
	private static void pull(SwipeRefreshLayout layout) throws Exception {
		// Down at y = 5, ten moves 60 px apart ending at 605, then up at 605: a 600 px drag, with
		// event times 10 ms apart.
		long t = SystemClock.uptimeMillis();
		float x = layout.getWidth() / 2f;
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
		for (int i = 1; i <= 10; i++) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 5 + i * 60, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 605, 0));
		idle();
		// Fails if the drag did not reach the layout's refresh distance.
		assertTrue("the pull starts a refresh", layout.isRefreshing());
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
		// Moves the clock 2.1 s on, so the reload the listener starts can answer before the caller
		// checks the list.
		idleFor(2100);
	}

	private static ListView openWallet(VipMainActivity main, int holdingRows) {
		click(main, R.id.ll_qianbao);
		return listWithRows(main, R.id.holdingOrderList_lv, holdingRows);
	}

	private static VipOrderDetailsActivity openOrder(ListView orders, int position) {
		clickRow(orders, position);
		VipOrderDetailsActivity detail = followTo(VipOrderDetailsActivity.class);
		// The product name fills only when the order's details arrive, so an empty name means the
		// screen is still loading.
		waitUntil("the order details", () -> !text(detail, R.id.product_name_tv).isEmpty());
		return detail;
	}

	private static void select(Activity a, int spinnerId, int position) {
		// Each spinner gets its choices asynchronously. fillAndSubmit chooses the province before
		// the city, each after its own adapter appears, and idles so the selection callbacks run.
		waitUntil("the spinner's choices", () -> ((Spinner) a.findViewById(spinnerId)).getAdapter() != null);
		((Spinner) a.findViewById(spinnerId)).setSelection(position);
		idle();
	}

	/** Fills a withdrawal form: province 北京市, city 北京市, branch and password; then submits. */
	private static void fillAndSubmit(Activity form, String password) {
		select(form, R.id.select_province_spinner, 1);
		select(form, R.id.select_city_spinner, 1);
		type(form, R.id.bank_kaihu_name_et, "中关村支行");
		type(form, R.id.quxian_Pwd_et, password);
		click(form, R.id.queren_tv);
	}

	/** The withdrawal password set through the same fun_codes as the app's 找回取现密码 screen. */
	private static void setPayPassword(String phone) {
		// Asks for an SMS code first. The second call can then send the code lastSmsCode returns
		// together with the ID number and PAY.
		call("fun_code", "20004cb", "checkCodeType", "2", "isNeedMobile", "0");
		call("fun_code", "20012cb", "checkCodeType", "2", "checkCode", server.lastSmsCode(phone), "Identification", ID_NUMBER,
				"pay_password", PAY);
	}

	private static VipShouYiMingXiActivity openInviteIncomes(VipMainActivity main) {
		click(main, R.id.ll_faxian);
		GridView grid = (GridView) main.findViewById(R.id.faxianGrid);
		// The grid must be non-empty and its first entry must be 加收益, and that entry's button is
		// clicked.
		waitUntil("the Discover grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		View entry = grid.getAdapter().getView(0, null, grid);
		assertEquals("加收益", text(entry, R.id.huodong_btn));
		entry.findViewById(R.id.huodong_btn).performClick();
		idle();
		click(followTo(VipJiaShouYiActivity.class), R.id.shouyimingxi_btn);
		VipShouYiMingXiActivity incomes = followTo(VipShouYiMingXiActivity.class);
		// The income list view may be created only after the screen's data arrives, so both the
		// view and its adapter are waited for.
		waitUntil("the invite incomes", () -> incomes.incomeListView != null && incomes.incomeListView.getAdapter() != null);
		return incomes;
	}

	// ---- jobs ----

	@Test
	public void walletSignedOutAsksForSignIn() {
		// Signed out, the wallet tab sends the user to phone entry and closes the main screen.
		VipMainActivity main = openMain();
		click(main, R.id.ll_qianbao);
		followTo(VipInputPhoneActivity.class);
		assertTrue(main.isFinishing());
	}

	@Test
	public void walletShowsAssetsHoldingAndExitedOrdersAndRefreshes() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		// The card order stays held, while the other order is matured and moves to the exited
		// list.
		buyByCard(phone, "P1001", "10000");
		server.matureOrder(buyByFuyou(phone, "P1002", "20000"));
		click(main, R.id.ll_qianbao);
		assertEquals("钱包", text(main, R.id.title_mid_text));
		ListView holding = listWithRows(main, R.id.holdingOrderList_lv, 1);
		assertEquals("张三", text(main, R.id.user_name_tv));
		assertEquals("10000.00", text(main, R.id.totalBuy_amount));
		View order = row(holding, 0);
		assertEquals("10000.00", text(order, R.id.buy_amount_des_tv));
		assertEquals("银行卡", text(order, R.id.account_type_des_tv));
		// A new holding draws an empty ring.
		assertEquals(0.0, ring(order), 0.001);

		click(main, R.id.exit_btn);
		assertEquals(View.VISIBLE, main.findViewById(R.id.exit_ll).getVisibility());
		ListView exited = listWithRows(main, R.id.exitOrderList_lv, 1);
		assertEquals("20000.00", text(main, R.id.exitTotalBuy_amount));
		assertEquals("富友账户", text(row(exited, 0), R.id.account_type_des_tv));
		// The exited order, bought from the funded account, draws a full ring.
		assertEquals(100.0, ring(row(exited, 0)), 0.001);

		click(main, R.id.holding_btn);
		// Bought while the wallet is already showing, so only the pull refresh can bring it in.
		// The holding total then becomes 10000 + 30000 = 40000.00.
		buyByCard(phone, "P1003", "30000");
		pull((SwipeRefreshLayout) main.findViewById(R.id.holding_swipe_refresh));
		listWithRows(main, R.id.holdingOrderList_lv, 2);
		assertEquals("40000.00", text(main, R.id.totalBuy_amount));
	}

	@Test
	public void viewOneOrder() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		String orderNo = buyByCard(phone, "P1001", "10000");
		VipOrderDetailsActivity detail = openOrder(openWallet(main, 1), 0);
		// The screen keeps the number of the order that was clicked.
		assertEquals(orderNo, detail.orderNo);
		assertEquals("V30天", text(detail, R.id.product_name_tv));
		assertEquals("10000.00元", text(detail, R.id.buy_amount_des_tv));
		assertEquals("30天", text(detail, R.id.investment_time_des_tv));
		assertEquals("7.0%", text(detail, R.id.annualized_rate_tv));
		assertEquals("持有中", text(detail, R.id.status_des_tv));
		assertEquals("银行卡", text(detail, R.id.account_type_des_tv));
		assertEquals("到期提现", text(detail, R.id.continue_statusDes_tv));
		// A card order hides the section shown for the other account type.
		assertEquals(View.GONE, detail.findViewById(R.id.fuyou_visible_ll).getVisibility());
	}

	@Test
	public void changeHowADayTermAndAMonthTermOrderRenew() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		// One day-term order and one month-term order, which use different renewal panels.
		buyByCard(phone, "P1001", "10000");
		buyByCard(phone, "P2001", "10000");
		ListView orders = openWallet(main, 2);

		VipOrderDetailsActivity day = openOrder(orders, 0);
		click(day, R.id.change_btn);
		click(day, R.id.general_continue_status_rb2);
		// Kept so that the wait needs a new dialog, not the one already showing.
		Dialog before = latestDialog();
		click(day, R.id.general_ensure_btn);
		waitUntil("the change answer", () -> latestDialog() != before && latestDialog().isShowing());
		assertEquals("修改成功！", dialogMessage());
		confirmDialog();
		// Reopening the order reads the saved choice back from the server.
		assertEquals("本金续投", text(openOrder(orders, 0), R.id.continue_statusDes_tv));

		VipOrderDetailsActivity month = openOrder(orders, 1);
		assertEquals("一年到期提现", text(month, R.id.continue_statusDes_tv));
		click(month, R.id.change_btn);
		click(month, R.id.v_continue_status_rb2);
		Dialog answer = latestDialog();
		click(month, R.id.v_ensure_btn);
		// The month-term change first shows a preview with the new date and rate. Only after the
		// preview is confirmed is the change sent and answered.
		waitUntil("the preview", () -> latestDialog() != answer && latestDialog().isShowing());
		assertTrue(dialogMessage(), dialogMessage().startsWith("确认后，您的订单将于")
				&& dialogMessage().contains("预期年收益率为8.5%"));
		Dialog preview = latestDialog();
		confirmDialog();
		waitUntil("the change answer", () -> latestDialog() != preview && latestDialog().isShowing());
		assertEquals("修改成功！", dialogMessage());
		assertEquals("中途转让或退出", text(openOrder(orders, 1), R.id.continue_statusDes_tv));
	}

	@Test
	public void readTheElectronicContract() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		String orderNo = buyByCard(phone, "P1001", "10000");
		click(openOrder(openWallet(main, 1), 0), R.id.dianzihetong_tv);
		VipDianzihetongActivity contract = followTo(VipDianzihetongActivity.class);
		String url = shadowOf((WebView) contract.findViewById(R.id.userAgreement_web)).getLastLoadedUrl();
		assertTrue(url, url.endsWith("/wallet/loadHT.html?order_no=" + orderNo));
		// The test fetches the same URL the WebView loaded, to check that the contract names this
		// order and its amount.
		String html = new String(new URL(url).openStream().readAllBytes(), "UTF-8");
		assertTrue(html, html.contains("订单号：" + orderNo) && html.contains("出借金额：10000.00元"));
	}

	/** Taps a borrower's agreement link, then the file link on the server's page; returns the file the app saved and opens. */
	private static File agreementFile(VipCreditInfoDetailActivity detail) throws Exception {
		click(detail, R.id.argeement_url_tv);
		VipLoadjiekuanxianyiActivity agreement = followTo(VipLoadjiekuanxianyiActivity.class);
		WebView web = (WebView) agreement.findViewById(R.id.userAgreement_web);
		String page = shadowOf(web).getLastLoadedUrl();
		// The agreement page is served from the test server's own address.
		assertTrue(page, page.startsWith(server.baseUrl() + "/agreement/"));

		// The page the server gives links the agreement file; tapping it makes the WebView start a download.
		String html = new String(new URL(page).openStream().readAllBytes(), "UTF-8");
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
		assertTrue(html, link.find());
		// External storage is reported mounted before the download starts, because the app saves
		// the file there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The WebView's download listener is called directly with the first link on the page, as a
		// tap on it would do.
		shadowOf(web).getDownloadListener().onDownloadStart(link.group(1), "", "attachment", "application/pdf", 0);
		Intent open = nextStartedIntent();
		assertEquals("已保存到手机", ShadowToast.getTextOfLatestToast());
		assertEquals("application/pdf", open.getType());
		assertTrue(agreement.isFinishing());
		File saved = new File(open.getData().getPath());
		// The saved file must begin with the PDF signature.
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "US-ASCII").startsWith("%PDF"));
		return saved;
	}

	@Test
	public void seeTheBorrowersAndDownloadTheLoanAgreement() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		String first = buyByCard(phone, "P1001", "10000");
		String second = buyByCard(phone, "P1001", "10000");
		ListView orders = openWallet(main, 2);
		click(openOrder(orders, 0), R.id.jiekuanhetong_tv);
		VipCreditInfoActivity credit = followTo(VipCreditInfoActivity.class);
		ListView borrowers = listWithRows(credit, R.id.credit_info_lv, 3);
		// Repayment starts the day after the purchase, and the end date is 12 months after that
		// start.
		String start = LocalDate.now().plusDays(1).toString();
		assertEquals("王**", text(row(borrowers, 0), R.id.loanee_name_tv));
		assertEquals("3333.00", text(row(borrowers, 0), R.id.match_amount_tv));
		assertEquals(start, text(row(borrowers, 0), R.id.start_repay_time_tv));

		clickRow(borrowers, 0);
		VipCreditInfoDetailActivity detail = followTo(VipCreditInfoDetailActivity.class);
		assertEquals("资金周转", text(detail, R.id.loan_purpose_tv));
		assertEquals("12个月", text(detail, R.id.loan_period_tv));
		assertEquals(start, text(detail, R.id.start_repay_time_tv));
		assertEquals(LocalDate.now().plusDays(1).plusMonths(12).toString(), text(detail, R.id.end_repay_date_tv));
		// The file name carries the order number and the borrower's index.
		assertEquals("loan-agreement-" + first + "-1.pdf", agreementFile(detail).getName());

		// A second order's agreement is a file of its own, not the first one reopened.
		click(openOrder(orders, 1), R.id.jiekuanhetong_tv);
		clickRow(listWithRows(followTo(VipCreditInfoActivity.class), R.id.credit_info_lv, 3), 0);
		assertEquals("loan-agreement-" + second + "-1.pdf", agreementFile(followTo(VipCreditInfoDetailActivity.class)).getName());
	}

	@Test
	public void withdrawAMaturedOrder() throws Exception {
		// Once the order is matured, the details screen offers a withdrawal.
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		String orderNo = buyByCard(phone, "P1001", "10000");
		server.matureOrder(orderNo);
		ListView orders = openWallet(main, 1);
		VipOrderDetailsActivity detail = openOrder(orders, 0);
		assertEquals("已兑付，可提现", text(detail, R.id.status_des_tv));
		click(detail, R.id.tixian_tv);
		VipQianBaoTiXianActivity form = followTo(VipQianBaoTiXianActivity.class);
		waitUntil("the withdrawal form", () -> !text(form, R.id.tixianjine_tv).isEmpty());
		assertEquals("中国工商银行储蓄卡", text(form, R.id.bank_name_tv));
		assertEquals("1234", text(form, R.id.card_no_sub_tv));
		// Read from the form, so the withdrawn amount can be compared on the success screen and in
		// the records.
		String amount = text(form, R.id.tixianjine_tv);

		// A new user has no withdrawal password yet: set it from the form's 找回取现密码 link.
		click(form, R.id.find_quxianpwd_tv);
		VipFindTixianPwdActivity find = followTo(VipFindTixianPwdActivity.class);
		click(find, R.id.gain_yanzhengma_btn);
		// Waits for both the screen's answer to the SMS request and the code the server stored,
		// before the code is typed.
		waitUntil("the SMS code", () -> find.verifyCodeResult != null && server.lastSmsCode(phone) != null);
		type(find, R.id.input_yanzhengma_et, server.lastSmsCode(phone));
		type(find, R.id.ID_number_et, ID_NUMBER);
		type(find, R.id.set_pwd_one_et, PAY);
		type(find, R.id.set_pwd_two_et, PAY);
		click(find, R.id.set_pwd_next_tv);
		followTo(VipAnQuanZhongXinActivity.class);

		// The withdrawal form is still open under the recovery screen, so it is submitted with the
		// new password.
		fillAndSubmit(form, PAY);
		VipTiXianSucceedActivity done = followTo(VipTiXianSucceedActivity.class);
		assertEquals("中国工商银行", text(done, R.id.bankName_tv));
		assertEquals("6222 **** **** 1234", text(done, R.id.card_no_des_tv));
		assertEquals(amount + "元", text(done, R.id.tiXianJinE_tv));

		// After the withdrawal, a refresh empties the holding list.
		pull((SwipeRefreshLayout) main.findViewById(R.id.holding_swipe_refresh));
		listWithRows(main, R.id.holdingOrderList_lv, 0);
		click(form, R.id.zhifutixianjilu_tv);
		VipZhifuTixianChaxunActivity records = followTo(VipZhifuTixianChaxunActivity.class);
		assertEquals(amount, text(row(listWithRows(records, R.id.tixianjilu_lv, 1), 0), R.id.txje_des_tv));
	}

	@Test
	public void seePaymentAndWithdrawalRecords() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		buyByCard(phone, "P1001", "10000");
		setPayPassword(phone);
		// The first invitation's id and a fresh withdrawal token are fetched, and a withdrawal of
		// that income is made through fun_codes before any screen opens.
		String id = call("fun_code", "20028cb").getJSONArray("invites").getJSONObject(0).getString("id");
		call("fun_code", "20033cb", "id", id, "card_no", CARD, "payPassword", PAY, "brabank_name", "中关村支行",
				"isInBankWhiteList", "true", "province_code", "110000", "city_code", "110100", "token",
				call("fun_code", "20031cb").getString("token"));

		click(main, R.id.ll_shezhi);
		click(main, R.id.zhifutixianchaxun_rl);
		VipZhifuTixianChaxunActivity records = followTo(VipZhifuTixianChaxunActivity.class);
		assertEquals("历史纪录查询", text(records, R.id.title_mid_text));
		View payment = row(listWithRows(records, R.id.zhifujilu_lv, 1), 0);
		assertEquals("6222 **** **** 1234", text(payment, R.id.card_no_des_tv));
		assertEquals("10000.00", text(payment, R.id.payAmount_des_tv));
		assertEquals("支付成功", text(payment, R.id.zfStatus_des_tv));

		click(records, R.id.tixian_btn);
		// The two tabs toggle which list is visible.
		assertEquals(View.GONE, records.findViewById(R.id.zhifujilu_lv).getVisibility());
		assertEquals(View.VISIBLE, records.findViewById(R.id.tixianjilu_lv).getVisibility());
		View withdrawal = row(listWithRows(records, R.id.tixianjilu_lv, 1), 0);
		assertEquals("46.23", text(withdrawal, R.id.txje_des_tv));
		assertEquals("提现成功", text(withdrawal, R.id.txzt_des_tv));
		click(records, R.id.zhifu_btn);
		assertEquals(View.VISIBLE, records.findViewById(R.id.zhifujilu_lv).getVisibility());
	}

	@Test
	public void seeTheExtraIncomeFromInvitations() {
		VipShouYiMingXiActivity incomes = openInviteIncomes(newSignedInUser(newPhone(), PWD));
		// The total and both income rows come from the server's seeded invitations. Only the first
		// is withdrawable.
		assertEquals("附加收益总额:57.74元", text(incomes, R.id.fujia_shouyi_zonge_tv));
		ListView list = listWithRows(incomes, R.id.shouyimingxi_lv, 2);
		assertTrue(text(row(list, 0), R.id.shouyi_item_detail_tv).startsWith("有土豪认购50000.00元V45天产品"));
		assertEquals("可提现", text(row(list, 0), R.id.gongdan_state_tv));
		assertEquals("持有中", text(row(list, 1), R.id.gongdan_state_tv));
	}

	@Test
	public void withdrawAnInvitationIncomeToABoundCard() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		buyByCard(phone, "P1001", "10000");
		setPayPassword(phone);
		VipShouYiMingXiActivity incomes = openInviteIncomes(main);
		// No answer for the bound cards: told, and nothing crashes.
		offline();
		row(listWithRows(incomes, R.id.shouyimingxi_lv, 2), 0).findViewById(R.id.gongdan_state_tv).performClick();
		followTo(VipTiXianBankListActivity.class);
		waitForToast("网络请求失败，请检查网络");
		online();
		row(listWithRows(incomes, R.id.shouyimingxi_lv, 2), 0).findViewById(R.id.gongdan_state_tv).performClick();
		VipTiXianBankListActivity banks = followTo(VipTiXianBankListActivity.class);
		assertEquals("46.23元", text(banks, R.id.tixianjine_tv));
		LinearLayout cards = (LinearLayout) banks.findViewById(R.id.tixian_bank_card_list_ll);
		// CARD was bound by the purchase, so exactly one card row shows.
		waitUntil("the bound cards", () -> cards.getChildCount() == 1);
		assertEquals("中国工商银行", text(cards.getChildAt(0), R.id.bank_name_tv));
		cards.getChildAt(0).performClick();
		VipTiXianSelectBankActivity form = followTo(VipTiXianSelectBankActivity.class);
		// The form shows the full card number, unmasked.
		assertEquals(CARD, text(form, R.id.card_no_sub_tv));
		fillAndSubmit(form, PAY);
		VipTiXianSucceedActivity done = followTo(VipTiXianSucceedActivity.class);
		assertEquals("46.23元", text(done, R.id.tiXianJinE_tv));
		// The server's answer is asserted to carry status "3" for the invitation after the
		// withdrawal.
		assertEquals("3", call("fun_code", "20028cb").getJSONArray("invites").getJSONObject(0).getString("invite_status"));
	}

	@Test
	public void addACardForWithdrawalThenWithdraw() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		setPayPassword(phone);
		VipShouYiMingXiActivity incomes = openInviteIncomes(main);
		row(listWithRows(incomes, R.id.shouyimingxi_lv, 2), 0).findViewById(R.id.gongdan_state_tv).performClick();
		VipTiXianBankListActivity banks = followTo(VipTiXianBankListActivity.class);
		click(banks, R.id.tixian_append_bank_card_ll);
		VipTixianAppendBankCardActivity add = followTo(VipTixianAppendBankCardActivity.class);
		// Typed with spaces. The next screen shows the digits without them and the bank name
		// derived from the number.
		type(add, R.id.bank_card_number_et, "6222 6200 0000 0005 678");
		click(add, R.id.confirmation_bank_card_tv);
		VipTixianAppendBankCardTijiaoActivity form = followTo(VipTixianAppendBankCardTijiaoActivity.class);
		assertEquals("交通银行", text(form, R.id.bank_name_tv));
		assertEquals("6222620000000005678", text(form, R.id.card_no_sub_tv));
		fillAndSubmit(form, PAY);
		VipTiXianSucceedActivity done = followTo(VipTiXianSucceedActivity.class);
		assertEquals("交通银行", text(done, R.id.bankName_tv));
		// Masked as the first four digits, three groups of stars, then the last four.
		assertEquals("6222 **** **** 5678", text(done, R.id.card_no_des_tv));
		assertEquals("46.23元", text(done, R.id.tiXianJinE_tv));
	}

	// ---- rules ----

	@Test
	public void withdrawalFormRequiresBranchAndPassword() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		String orderNo = buyByCard(phone, "P1001", "10000");
		server.matureOrder(orderNo);
		click(openOrder(openWallet(main, 1), 0), R.id.tixian_tv);
		VipQianBaoTiXianActivity form = followTo(VipQianBaoTiXianActivity.class);
		waitUntil("the withdrawal form", () -> !text(form, R.id.tixianjine_tv).isEmpty());

		// An empty form raises two toasts at once, password last. Each half-filled form raises
		// one. Four toasts in all after 500 ms shows that no request answered.
		int toasts = ShadowToast.shownToastCount();
		click(form, R.id.queren_tv);
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertEquals("请输入取现密码", lastToast());
		type(form, R.id.bank_kaihu_name_et, "中关村支行");
		click(form, R.id.queren_tv);
		assertEquals("请输入取现密码", lastToast());
		type(form, R.id.bank_kaihu_name_et, "");
		type(form, R.id.quxian_Pwd_et, "pay123");
		click(form, R.id.queren_tv);
		assertEquals("请输入开户行支行", lastToast());
		idleFor(500);
		assertEquals("nothing was sent", toasts + 4, ShadowToast.shownToastCount());

		// A complete form goes to the server, which refuses while no withdrawal password is set.
		fillAndSubmit(form, "pay123");
		waitForToast("您尚未设置提现密码，请通过找回提现密码设置");
		assertEquals("已兑付，可提现", text(openOrder((ListView) main.findViewById(R.id.holdingOrderList_lv), 0),
				R.id.status_des_tv));
	}

	@Test
	public void orderOffersActionsByStatusAndType() throws Exception {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, PWD);
		buyByCard(phone, "P1001", "10000");
		buyByCard(phone, "P2001", "10000");
		server.matureOrder(buyByCard(phone, "P1003", "10000"));
		// Rows follow purchase order: the day term, the month term, then the matured order.
		ListView orders = openWallet(main, 3);

		VipOrderDetailsActivity day = openOrder(orders, 0);
		assertEquals(View.GONE, day.findViewById(R.id.tixian_tv).getVisibility());
		assertEquals(View.VISIBLE, day.findViewById(R.id.change_btn).getVisibility());
		click(day, R.id.change_btn);
		// The change button toggles the panel and its own label. The day term shows only the
		// general panel.
		assertEquals("关闭", text(day, R.id.change_btn));
		assertEquals(View.VISIBLE, day.findViewById(R.id.general_continue_status_ll).getVisibility());
		assertEquals(View.GONE, day.findViewById(R.id.v_continue_status_ll).getVisibility());
		click(day, R.id.change_btn);
		assertEquals(View.GONE, day.findViewById(R.id.general_continue_status_ll).getVisibility());

		VipOrderDetailsActivity month = openOrder(orders, 1);
		click(month, R.id.change_btn);
		assertEquals(View.GONE, month.findViewById(R.id.general_continue_status_ll).getVisibility());
		assertEquals(View.VISIBLE, month.findViewById(R.id.v_continue_status_ll).getVisibility());
		// The month term's first renewal option is checked before any choice is made.
		assertTrue(((RadioButton) month.findViewById(R.id.v_continue_status_rb1)).isChecked());

		VipOrderDetailsActivity matured = openOrder(orders, 2);
		assertEquals("已兑付，可提现", text(matured, R.id.status_des_tv));
		assertEquals(View.VISIBLE, matured.findViewById(R.id.tixian_tv).getVisibility());
		// A matured order offers a withdrawal instead of a renewal change, and the withdrawal
		// opens the form.
		assertEquals(View.GONE, matured.findViewById(R.id.change_btn).getVisibility());
		click(matured, R.id.tixian_tv);
		followTo(VipQianBaoTiXianActivity.class);
	}
}
