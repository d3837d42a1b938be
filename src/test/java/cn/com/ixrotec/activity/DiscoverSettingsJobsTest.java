/*
 * Robolectric tests that drive the signed-in app through the Discover tab's campaign grid, share
 * popup, invite link, coupon lists, salary-day picker and lucky wheel, and through the settings
 * tab's security centre, notices and about screen. Each test signs up a new phone through the base
 * class, then walks real screens, using followTo to get the next activity and waitUntil to let
 * server answers arrive. The helpers at the top find adapter rows, open a campaign by its button
 * label, count WeChat SDK requests in ShadowLog and capture System.out while a share row is
 * clicked. Order matters in several places: a wheel result is scripted with server.nextDraw before
 * the draw button is clicked, and a withdrawal password must be recovered before it can be
 * changed.
 */
package cn.com.ixrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;

/** The Discover tab's campaigns, coupons, salary day and lucky wheel; the settings tab and the security centre. */
public class DiscoverSettingsJobsTest extends AppTestBase {

	// ---- helpers ----

	private static String text(View view, int id) {
		// Casts straight to TextView, so an id that is missing from the view, or that names
		// another widget, fails with an exception rather than an empty string.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The rows an AdapterView shows, built by its adapter as the view builds them. */
	private static List<View> rows(AdapterView<?> list) {
		List<View> rows = new ArrayList<>();
		// The adapter is checked on every pass, so a list with no adapter yet yields an empty list
		// instead of a NullPointerException. Each row is built fresh with a null convertView, so
		// it reflects the adapter's data and is not the on-screen view.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	/**
	 * Gives one text per row, in adapter order, so whole list contents can be compared against a
	 * List.of in the expected order.
	 */
	private static List<String> column(AdapterView<?> list, int id) {
		List<String> texts = new ArrayList<>();
		for (View row : rows(list)) {
			texts.add(text(row, id));
		}
		return texts;
	}

	/** A value the screen keeps to itself (the invite link's code is shown nowhere). */
	private static Object privateField(Object owner, String name) {
		try {
			// getDeclaredField looks only at the owner's own class, not its superclasses, and any
			// reflection failure becomes an AssertionError so the test fails with its cause.
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The 发现 tab: waits for its campaign grid and clicks the campaign's button. */
	private static void openCampaign(VipMainActivity main, String name) {
		// The grid is filled by a server answer, so the rows are read only after the adapter
		// appears. The first row whose button text equals the name is clicked.
		click(main, R.id.ll_faxian);
		AdapterView<?> grid = main.findViewById(R.id.faxianGrid);
		waitUntil("the campaigns", () -> grid.getAdapter() != null);
		for (View row : rows(grid)) {
			if (name.equals(text(row, R.id.huodong_btn))) {
				row.findViewById(R.id.huodong_btn).performClick();
				// Idling lets the click's started activity reach the shadow, where followTo picks
				// it up.
				idle();
				return;
			}
		}
		// Reached only when no row carries the label, for example when the campaign list comes
		// back without that campaign.
		throw new AssertionError("no campaign " + name);
	}

	/** 设置 → 安全中心 → the row. */
	private static void securityRow(VipMainActivity main, int row) {
		// Each click needs the screen the previous one opened: the settings tab on the main
		// screen, then its security-centre row, then the row on the security centre itself.
		click(main, R.id.ll_shezhi);
		click(main, R.id.anquanzhongxin_rl);
		click(followTo(VipAnQuanZhongXinActivity.class), row);
	}

	/** How many requests the app handed to the WeChat SDK (it refuses them: no WeChat here). */
	private static int weChatRequests() {
		// The count covers every log line since the test started, so callers compare it before and
		// after a click rather than reading it on its own.
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq")) {
				n++;
			}
		}
		return n;
	}

	/** Clicks a row of the share popup the app shows last; returns what the app printed meanwhile. */
	private static String shareThrough(int row) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull("the share popup", popup);
		assertTrue(popup.isShowing());
		// Taken before the click, so the later check proves that exactly one request was added by
		// this share.
		int sent = weChatRequests();
		// System.out is swapped for an autoflushing buffer only around the click, and the finally
		// block puts it back even when the click throws, so later output never lands in this
		// buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			popup.getContentView().findViewById(row).performClick();
			idle();
		} finally {
			System.setOut(out);
		}
		assertFalse("the popup closes", popup.isShowing());
		assertEquals("a request handed to WeChat", sent + 1, weChatRequests());
		return printed.toString();
	}

	private static void waitForText(Activity screen, int id, String expected) {
		// Polls until the text equals the expected value exactly, so a partly loaded or stale
		// value keeps waiting.
		waitUntil(expected, () -> expected.equals(text(screen, id)));
	}

	/** The lucky wheel from the 发现 tab, once its draws-left answer is shown. */
	private static VipXingyunlunActivity openWheel(VipMainActivity main) {
		openCampaign(main, "幸运轮");
		VipXingyunlunActivity wheel = followTo(VipXingyunlunActivity.class);
		// Either view may be the one that fills first: a user with draws left gets a count, and a
		// user with none gets only the message box, as the last test shows.
		waitUntil("the draws left", () -> !text(wheel, R.id.choujiang_cishu_tv).isEmpty()
				|| !text(wheel, R.id.zhanshikuang_tv).isEmpty());
		return wheel;
	}

	/**
	 * Always true, so it can sit first in a && chain inside a waitUntil condition and move the
	 * clock on 500 ms on every poll.
	 */
	private static boolean tryIdleFor(long millis) {
		idleFor(millis);
		return true;
	}

	/** Where the pointer's last spin leaves it, in degrees 0..360. */
	private static double pointerAngle(VipXingyunlunActivity wheel) {
		// Evaluates the spin one millisecond past its own end and reads the rotation out of the
		// resulting matrix, whose MSCALE_X is cos θ and MSKEW_Y is sin θ. atan2 returns a value in
		// (−180, 180], and adding 360 then taking % 360 maps it into [0, 360). Example: a spin
		// ending at 1395° has cos 0.707 and sin −0.707, so atan2 gives −45, and (−45 + 360) % 360
		// = 315.
		Animation spin = wheel.pointerImage.getAnimation();
		Transformation end = new Transformation();
		spin.getTransformation(spin.getStartTime() + spin.getDuration() + 1, end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		return (Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])) + 360) % 360;
	}

	/** One draw landing on the sector: the pointer spins to its end. */
	private static void draw(VipXingyunlunActivity wheel, String winLevel) {
		// Tells the server which sector the next draw lands on, so the draw's answer is known
		// before the click.
		server.nextDraw(winLevel);
		// The button has a listener only while a draw is allowed. lotteryCountOfDraws shows it has
		// none once no draws are left.
		waitUntil("the draw button", wheel.drawButton::hasOnClickListeners);
		// Kept so that the wait requires a new animation object. Otherwise the previous spin,
		// already ended, would satisfy the condition at once.
		Animation before = wheel.pointerImage.getAnimation();
		click(wheel, R.id.choujiang_btn);
		waitUntil("the pointer's spin", () -> tryIdleFor(500) && wheel.pointerImage.getAnimation() != before
				&& wheel.pointerImage.getAnimation().hasEnded());
		assertTrue(wheel.pointerImage.getAnimation() instanceof RotateAnimation);
		assertTrue(text(wheel, R.id.zhanshikuang_tv).startsWith("抽奖结果："));
	}

	/** A withdrawal password set through 找回取现密码: SMS code, ID number, the password twice. */
	private static void recoverPayPassword(VipMainActivity main, String phone, String password) {
		securityRow(main, R.id.zhaohuiquxianmima_rl);
		// The steps run in order: the code is asked for first, because lastSmsCode has a value for
		// the phone only after the send toast. The form then takes the code, the ID number and the
		// password twice.
		VipFindTixianPwdActivity find = followTo(VipFindTixianPwdActivity.class);
		click(find, R.id.gain_yanzhengma_btn);
		waitForToast("验证码已发送，请注意查收");
		type(find, R.id.input_yanzhengma_et, server.lastSmsCode(phone));
		type(find, R.id.ID_number_et, ID_NUMBER);
		type(find, R.id.set_pwd_one_et, password);
		type(find, R.id.set_pwd_two_et, password);
		click(find, R.id.set_pwd_next_tv);
		waitForToast("提现密码设置成功");
		// The recovery screen hands back to the security centre, so callers can open another of
		// its rows straight away.
		followTo(VipAnQuanZhongXinActivity.class);
	}

	// ---- the jobs ----

	@Test
	public void browseCampaignOpenItAndShareIt() {
		// Checks that the campaign page loads its own HTML path with the session token in the
		// cookie for that URL, then shares it twice. The popup is reopened from the title icon
		// before each share, because a share closes it.
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, "abc123");
		openCampaign(main, "奥运夺宝");
		VipFaXianHuoDongActivity page = followTo(VipFaXianHuoDongActivity.class);
		assertEquals("奥运夺宝", text(page, R.id.title_mid_text));
		String url = shadowOf((WebView) page.findViewById(R.id.faxianhuodong_web)).getLastLoadedUrl();
		assertTrue(url, url.endsWith("/faxian/olympic.html"));
		assertTrue(CookieManager.getInstance().getCookie(url).contains(CryptoConfig.getToken()));

		click(page, R.id.title_right_img);
		String printed = shareThrough(R.id.shareWeiXin);
		// The printed share address carries the user's phone in its path.
		assertTrue(printed, printed.contains("分享地址http://v.invest.example/faxian/olympic/" + phone + ".html"));
		click(page, R.id.title_right_img);
		assertTrue(shareThrough(R.id.sharepengyouquan).contains("朋友圈"));
	}

	@Test
	public void inviteFriendsOverWeChat() {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, "abc123");
		openCampaign(main, "加收益");
		VipJiaShouYiActivity invite = followTo(VipJiaShouYiActivity.class);
		// Reads the invite code from a private field because no view shows it. It must equal the
		// signed-up phone.
		assertEquals(phone, privateField(invite, "shareCode")); // the invite link: /faxian/shareRegist/<phone>.html
		click(invite, R.id.fafuli_btn);
		assertTrue(shareThrough(R.id.shareWeiXin).contains("分享给好友"));
		click(invite, R.id.fafuli_btn);
		shareThrough(R.id.sharepengyouquan);
	}

	@Test
	public void viewInterestCouponsAndRules() {
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		openCampaign(main, "加息券");
		VipJiaXiQuanActivity coupons = followTo(VipJiaXiQuanActivity.class);
		// The coupon screen shows this layout only after its data arrives.
		waitUntil("the coupons", () -> coupons.haveJiaxiquanLayout.getVisibility() == View.VISIBLE);

		// No answer for the usable coupons: told, not a blank screen.
		offline();
		click(coupons, R.id.keshiyong_rl);
		followTo(VipJiaxiquanKeshiyongActivity.class);
		waitForToast("网络请求失败，请检查网络");
		online();
		click(coupons, R.id.keshiyong_rl);
		VipJiaxiquanKeshiyongActivity usable = followTo(VipJiaxiquanKeshiyongActivity.class);
		waitUntil("the usable list", () -> usable.listView.getAdapter() != null);
		// The row order is the server's order. The first row's rate and usable range are then read
		// from the same freshly built row.
		assertEquals(List.of("新手加息券", "V30天专享加息券"), column(usable.listView, R.id.jiaxiquanName_tv));
		assertEquals("+0.5%", text(rows(usable.listView).get(0), R.id.jiaxilv_tv));
		assertEquals("可使用区间:10000元-500000元", text(rows(usable.listView).get(0), R.id.usequjian_tv));

		click(coupons, R.id.yishiyong_rl);
		VipJiaxiquanyishiyongActivity used = followTo(VipJiaxiquanyishiyongActivity.class);
		waitUntil("the used list", () -> used.listView.getAdapter() != null);
		assertEquals(List.of("注册加息券"), column(used.listView, R.id.jiaxiquanName_tv));
		assertEquals("已使用", text(rows(used.listView).get(0), R.id.wenzi_tv));
		// Only the label followed by at least one non-space character is checked, so any date
		// format passes.
		assertTrue(text(rows(used.listView).get(0), R.id.usetime_tv).matches("使用时间\\S+"));

		click(coupons, R.id.yiguoqi_rl);
		VipJiaxiquanyiguoqiActivity expired = followTo(VipJiaxiquanyiguoqiActivity.class);
		waitUntil("the expired list", () -> expired.listView.getAdapter() != null);
		assertEquals(List.of("周末加息券"), column(expired.listView, R.id.jiaxiquanName_tv));
		assertEquals("已过期", text(rows(expired.listView).get(0), R.id.wenzi_tv));

		click(coupons, R.id.jiaxiquanguize_rl);
		VipJiaXiQuanGuiZeActivity rules = followTo(VipJiaXiQuanGuiZeActivity.class);
		assertEquals("规则", text(rules, R.id.title_mid_text));
		String url = shadowOf((WebView) rules.findViewById(R.id.jiaxiquanguize_web)).getLastLoadedUrl();
		assertTrue(url, url.endsWith("/coupon/knowDetails.html"));
	}

	@Test
	public void chooseSalaryDay() {
		// The screen starts on the server's default day, 10, and the modify button shows while a
		// change is still allowed.
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		openCampaign(main, "加薪日");
		VipJiaxinriActivity day = followTo(VipJiaxinriActivity.class);
		waitForText(day, R.id.jiaxinri_tv, "10");
		assertEquals("+0.3%", text(day, R.id.jiaxinri_lilv_tv));
		assertEquals(View.VISIBLE, day.findViewById(R.id.xiugai_jiaxinri_tv).getVisibility());

		click(day, R.id.xiugai_jiaxinri_tv);
		// Picker items run from "1" to "28", so item index i is day i + 1 and index 14 selects 15.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(14);
		idle();
		assertEquals("15", text(day, R.id.jiaxinri_tv));
		click(day, R.id.tijiao_jiaxinri_tv);
		waitForToast("修改成功");
		// A successful save closes the screen.
		assertTrue(day.isFinishing());

		openCampaign(main, "加薪日");
		VipJiaxinriActivity again = followTo(VipJiaxinriActivity.class);
		waitForText(again, R.id.jiaxinri_tv, "15");
		// After the one allowed change, the modify button is INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, again.findViewById(R.id.xiugai_jiaxinri_tv).getVisibility());
	}

	@Test
	public void spinTheLuckyWheel() {
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		VipXingyunlunActivity wheel = openWheel(main);
		// A new user starts with three draws.
		assertEquals("3", text(wheel, R.id.choujiang_cishu_tv));
		assertEquals("您还有3次抽奖机会", text(wheel, R.id.zhanshikuang_tv));

		draw(wheel, "8");
		assertEquals("抽奖结果：保温杯", text(wheel, R.id.zhanshikuang_tv));
		// Allows half a degree of float error on the stopping angle.
		assertEquals("the pointer stops on sector 8 of 8", 315, pointerAngle(wheel), 0.5);
		assertEquals("2", text(wheel, R.id.choujiang_cishu_tv));
		// A physical prize opens the delivery-address form on its own, already naming the prize.
		VipQuerenShouhuoActivity address = followTo(VipQuerenShouhuoActivity.class);
		waitForText(address, R.id.shouhuoJiangping_tv, "保温杯");
	}

	@Test
	public void seePrizeHistoryFromTheWheel() {
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		VipXingyunlunActivity wheel = openWheel(main);
		draw(wheel, "4");
		// One draw lowers the count from 3 to 2 once the server's new count arrives.
		waitUntil("the draws left", () -> "2".equals(text(wheel, R.id.choujiang_cishu_tv)));

		click(wheel, R.id.xingyunlunliwu_img);
		VipLishizhongjiangjiluActivity history = followTo(VipLishizhongjiangjiluActivity.class);
		assertEquals("历史中奖记录", text(history, R.id.title_mid_text));
		waitUntil("the prizes", () -> history.winListView.getAdapter() != null);
		// The history lists only this user's single prize, with a non-empty date.
		assertEquals(List.of("10元现金红包"), column(history.winListView, R.id.point_name_tv));
		assertFalse(text(rows(history.winListView).get(0), R.id.create_date_tv).isEmpty());
	}

	@Test
	public void confirmPrizeDeliveryAddress() {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, "abc123");
		VipXingyunlunActivity wheel = openWheel(main);
		draw(wheel, "3");
		VipQuerenShouhuoActivity left = followTo(VipQuerenShouhuoActivity.class);
		// The form is left through the back arrow with no address. The prize still appears in the
		// history, and draw "2" is a no-prize result that opens no form.
		waitForText(left, R.id.shouhuoJiangping_tv, "移动电源");
		// the form left, then a draw that needs no address: the power bank stays listed
		click(left, R.id.title_left_img);
		draw(wheel, "2");
		waitUntil("the draw settled", wheel.drawButton::hasOnClickListeners);
		click(wheel, R.id.xingyunlunliwu_img);
		VipLishizhongjiangjiluActivity listed = followTo(VipLishizhongjiangjiluActivity.class);
		waitUntil("the prizes", () -> listed.winListView.getAdapter() != null);
		assertEquals(List.of("移动电源"), column(listed.winListView, R.id.point_name_tv));

		draw(wheel, "5");
		VipQuerenShouhuoActivity address = followTo(VipQuerenShouhuoActivity.class);
		waitForText(address, R.id.shouhuoJiangping_tv, "品牌雨伞");
		// The form is filled in from the profile: the name from the ID record and the phone number
		// used to sign up.
		assertEquals("张三", text(address, R.id.shouhuoName_tv));
		assertEquals(phone, text(address, R.id.shouhuoPhone_tv));

		click(address, R.id.shouhuoqueding_tv);
		// Read at once, with no wait, so the empty address is refused on the phone before any
		// request is made, and the form stays open.
		assertEquals("请填写收货地址", lastToast());
		assertFalse(address.isFinishing());
		type(address, R.id.shouhuoDizhi_et, "北京市东城区长安街1号");
		click(address, R.id.shouhuoqueding_tv);
		waitUntil("the address saved", address::isFinishing);

		click(wheel, R.id.xingyunlunliwu_img);
		VipLishizhongjiangjiluActivity history = followTo(VipLishizhongjiangjiluActivity.class);
		waitUntil("the prizes", () -> history.winListView.getAdapter() != null);
		// The history keeps draws in order, and only the second prize carries the typed address.
		assertEquals(List.of("移动电源", "品牌雨伞"), column(history.winListView, R.id.point_name_tv));
		assertEquals("北京市东城区长安街1号", column(history.winListView, R.id.exp_address_tv).get(1));
	}

	@Test
	public void changeLoginPasswordThenSignInWithIt() {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, "abc123");
		securityRow(main, R.id.xiugaidenglumima_rl);
		VipChangeLoginPwdActivity change = followTo(VipChangeLoginPwdActivity.class);
		type(change, R.id.loginOldPwd, "abc123");
		type(change, R.id.loginNewPwd, "xyz789");
		type(change, R.id.loginechoPwd, "xyz789");
		click(change, R.id.change_pwd_next_tv);
		waitForToast("登录密码修改成功！");
		assertTrue(change.isFinishing());

		// sign out (设置 → 退出), then sign in with the new password
		click(main, R.id.ll_shezhi);
		// Signing out asks for confirmation before it returns to the main screen.
		click(main, R.id.exit_login_tv);
		confirmDialog();
		signIn(followTo(VipMainActivity.class), phone, "xyz789", false);
		// The login state read from CryptoConfig proves that the new password was accepted.
		assertEquals("login", CryptoConfig.getLoginState());
	}

	@Test
	public void changeWithdrawalPassword() {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, "abc123");
		// A withdrawal password can only be changed once it exists, so it is set first through the
		// recovery screen.
		recoverPayPassword(main, phone, "pay111");
		securityRow(main, R.id.xiugaiquxianmima_rl);
		VipChangeTixianPwdActivity change = followTo(VipChangeTixianPwdActivity.class);
		type(change, R.id.tixianOldPwd, "pay111");
		type(change, R.id.tixianNewPwd, "pay222");
		type(change, R.id.tixianechoPwd, "pay222");
		click(change, R.id.change_pwd_next_tv);
		waitForToast("提现密码修改成功！");
		assertTrue(change.isFinishing());
	}

	@Test
	public void recoverWithdrawalPasswordThenWithdrawWithIt() {
		String phone = newPhone();
		VipMainActivity main = newSignedInUser(phone, "abc123");
		recoverPayPassword(main, phone, "pay333");

		openCampaign(main, "加收益");
		click(followTo(VipJiaShouYiActivity.class), R.id.shouyimingxi_btn);
		VipShouYiMingXiActivity incomes = followTo(VipShouYiMingXiActivity.class);
		waitUntil("the incomes", () -> incomes.incomeListView != null && incomes.incomeListView.getAdapter() != null);
		// The first income row marked withdrawable is clicked. If there is none, the following
		// followTo fails.
		for (View row : rows(incomes.incomeListView)) {
			if ("可提现".equals(text(row, R.id.gongdan_state_tv))) {
				row.findViewById(R.id.gongdan_state_tv).performClick();
				break;
			}
		}
		VipTiXianBankListActivity banks = followTo(VipTiXianBankListActivity.class);
		click(banks, R.id.tixian_append_bank_card_ll);
		VipTixianAppendBankCardActivity card = followTo(VipTixianAppendBankCardActivity.class);
		type(card, R.id.bank_card_number_et, "6222021234567890123");
		click(card, R.id.confirmation_bank_card_tv);
		VipTixianAppendBankCardTijiaoActivity form = followTo(VipTixianAppendBankCardTijiaoActivity.class);
		// The province spinner is built only after the form's data arrives, so typing waits for
		// it.
		waitUntil("the provinces", () -> form.provinceSpinner != null);
		type(form, R.id.bank_kaihu_name_et, "工商银行北京分行");
		type(form, R.id.quxian_Pwd_et, "pay333");
		click(form, R.id.queren_tv);
		VipTiXianSucceedActivity done = followTo(VipTiXianSucceedActivity.class);
		// The amount is the invitation income's withdrawable value, and the bank name is resolved
		// from the typed card number.
		assertEquals("46.23元", text(done, R.id.tiXianJinE_tv));
		assertEquals("中国工商银行", text(done, R.id.bankName_tv));
	}

	@Test
	public void editPersonalInformation() {
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		securityRow(main, R.id.xiugaigerenxinxi_rl);
		VipXiuGaiGeRenXinXiActivity info = followTo(VipXiuGaiGeRenXinXiActivity.class);
		// The form is pre-filled from the user's record, so the name shows once loading is done.
		waitForText(info, R.id.name_tv, "张三");
		((Spinner) info.findViewById(R.id.zhiye_spinner)).setSelection(3);
		((Spinner) info.findViewById(R.id.shouru_spinner)).setSelection(2);
		// Idling lets the spinners' selection callbacks run before the fields are typed.
		idle();
		type(info, R.id.gongsiname_et, "鑫达科技");
		type(info, R.id.changzaidi_et, "北京");
		click(info, R.id.xiugai_tv);
		waitForToast("修改成功");
		assertTrue(info.isFinishing());

		securityRow(main, R.id.xiugaigerenxinxi_rl);
		VipXiuGaiGeRenXinXiActivity again = followTo(VipXiuGaiGeRenXinXiActivity.class);
		waitForText(again, R.id.gongsiname_et, "鑫达科技");
		assertEquals("北京", text(again, R.id.changzaidi_et));
		// Positions 3 and 2 come back as these items when the saved record is reloaded, which
		// shows the choices round-trip through the server.
		assertEquals("IT互联网", again.occupationSpinner.getSelectedItem());
		assertEquals("5-10W", again.incomeSpinner.getSelectedItem());

		// Reset clears the text fields and puts both spinners back to position 0, and it makes no
		// request, so no wait is needed.
		click(again, R.id.reset_tv);
		assertEquals("", text(again, R.id.gongsiname_et));
		assertEquals(0, again.occupationSpinner.getSelectedItemPosition());
		assertEquals(0, again.incomeSpinner.getSelectedItemPosition());
	}

	@Test
	public void readNoticesFaqAndAbout() {
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		click(main, R.id.ll_shezhi);
		// The settings tab changes the main screen's title, and each row below opens its own page
		// from that tab.
		assertEquals("设置", text(main, R.id.title_mid_text));
		click(main, R.id.xitonggonggao_rl);
		VipXitongGonggaoActivity notices = followTo(VipXitongGonggaoActivity.class);
		assertEquals("系统公告", text(notices, R.id.title_mid_text));
		assertTrue(shadowOf((WebView) notices.findViewById(R.id.xitonggonggao_web)).getLastLoadedUrl()
				.endsWith("/set/getIntoXiTongGongGao.html"));

		click(main, R.id.changjianQuestion_rl);
		VipChangjianQuestionActivity faq = followTo(VipChangjianQuestionActivity.class);
		assertEquals("常见问题", text(faq, R.id.title_mid_text));
		assertTrue(shadowOf((WebView) faq.findViewById(R.id.changjian_web)).getLastLoadedUrl()
				.endsWith("/set/getIntoCenterOfService.html"));

		click(main, R.id.guanyuvip_rl);
		VipGuanYuVipActivity about = followTo(VipGuanYuVipActivity.class);
		assertEquals("关于VIP财宝", text(about, R.id.title_mid_text));
		// The about screen shows the version text.
		assertEquals("1.0", text(about, R.id.banben_text2));
	}

	// ---- the rules ----

	@Test
	public void passwordRules() {
		// The mismatch dialog is read without waiting, so it comes from the phone. The
		// wrong-old-password and digits-only cases need waitUntil, because the server answers
		// them.
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		securityRow(main, R.id.xiugaidenglumima_rl);
		VipChangeLoginPwdActivity change = followTo(VipChangeLoginPwdActivity.class);
		type(change, R.id.loginOldPwd, "abc123");
		type(change, R.id.loginNewPwd, "xyz789");
		type(change, R.id.loginechoPwd, "xyz788");
		click(change, R.id.change_pwd_next_tv);
		assertEquals("新密码两次输入不一致，请重新输入。", dialogMessage());
		confirmDialog();

		// Only the old password and the confirmation are retyped. The new field keeps xyz789, so
		// the pair matches and the old password is what fails.
		type(change, R.id.loginOldPwd, "abc124");
		type(change, R.id.loginechoPwd, "xyz789");
		click(change, R.id.change_pwd_next_tv);
		waitUntil("the server's answer", () -> latestDialog().isShowing());
		assertEquals("原登录密码错误", dialogMessage());
		confirmDialog();

		type(change, R.id.loginOldPwd, "abc123");
		type(change, R.id.loginNewPwd, "123456");
		type(change, R.id.loginechoPwd, "123456");
		click(change, R.id.change_pwd_next_tv);
		waitUntil("the server's answer", () -> latestDialog().isShowing());
		assertEquals("密码须为6-16位字母和数字的组合", dialogMessage());
		confirmDialog();
		assertFalse(change.isFinishing());

		// the withdrawal password's recovery checks the rule on the phone, then the match, then the code
		securityRow(main, R.id.zhaohuiquxianmima_rl);
		VipFindTixianPwdActivity find = followTo(VipFindTixianPwdActivity.class);
		type(find, R.id.set_pwd_one_et, "abcdef");
		type(find, R.id.set_pwd_two_et, "abcdef");
		click(find, R.id.set_pwd_next_tv);
		assertEquals("密码为6到16位字母和数字的组合", dialogMessage());
		confirmDialog();
		type(find, R.id.set_pwd_one_et, "abc1234");
		type(find, R.id.set_pwd_two_et, "abc1235");
		click(find, R.id.set_pwd_next_tv);
		assertEquals("两次密码输入不一致", dialogMessage());
		confirmDialog();
		type(find, R.id.set_pwd_two_et, "abc1234");
		click(find, R.id.set_pwd_next_tv);
		assertEquals("请获取验证码", lastToast());
	}

	@Test
	public void salaryDayRangeAndOneChange() {
		// The picker offers exactly 28 days, from "1" to "28", and index 27 picks 28.
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		openCampaign(main, "加薪日");
		VipJiaxinriActivity day = followTo(VipJiaxinriActivity.class);
		waitForText(day, R.id.jiaxinri_tv, "10");
		click(day, R.id.xiugai_jiaxinri_tv);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] days = shadowOf(picker).getItems();
		assertEquals(28, days.length);
		assertEquals("1", days[0].toString());
		assertEquals("28", days[27].toString());
		shadowOf(picker).clickOnItem(27);
		idle();
		click(day, R.id.tijiao_jiaxinri_tv);
		waitForToast("修改成功");

		// the server allows one change: a second save is refused with its message
		openCampaign(main, "加薪日");
		VipJiaxinriActivity again = followTo(VipJiaxinriActivity.class);
		waitForText(again, R.id.jiaxinri_tv, "28");
		click(again, R.id.tijiao_jiaxinri_tv);
		waitForToast("加薪日每月只能修改一次");
		assertFalse(again.isFinishing());
	}

	@Test
	public void lotteryCountOfDraws() {
		// Three draws of "2" take the count from 3 down to 2, 1 and 0.
		VipMainActivity main = newSignedInUser(newPhone(), "abc123");
		VipXingyunlunActivity wheel = openWheel(main);
		for (int left = 2; left >= 0; left--) {
			draw(wheel, "2");
			assertEquals("抽奖结果：谢谢参与", text(wheel, R.id.zhanshikuang_tv));
			// Copied into a fresh variable because the lambda cannot capture the changing loop
			// counter.
			String expected = String.valueOf(left);
			waitUntil("the draws left", () -> expected.equals(text(wheel, R.id.choujiang_cishu_tv)));
		}
		// With no draws left, the button loses its listener.
		assertFalse("no draw left to click", wheel.drawButton.hasOnClickListeners());

		// Reopening the wheel shows the used-up message and a count of 0.
		VipXingyunlunActivity again = openWheel(main);
		waitForText(again, R.id.zhanshikuang_tv, "您的抽奖次数已用完");
		assertEquals("0", text(again, R.id.choujiang_cishu_tv));
	}
}
