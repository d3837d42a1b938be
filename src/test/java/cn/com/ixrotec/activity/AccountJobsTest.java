/*
 * Robolectric tests that drive the app's screens end to end against the server object from
 * AppTestBase. Each job test walks one user flow: update at start, tab switching, products and
 * refresh, sign-in, staying signed in, registration with an SMS code, real-name check, password
 * reset, user agreement, gesture lock and sign-out. The rule tests check failure messages, input
 * limits and the lock's five tries. Helpers at the end build the longer paths and simulate
 * touches, so the tests depend on view ids, exact Chinese UI texts and the files and preferences
 * the app keeps.
 */
package cn.com.ixrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.extendsclass.LockPatternView;

/** The account jobs: start and update, products, sign-in and registration, gesture lock, sign-out. */
public class AccountJobsTest extends AppTestBase {

	/**
	 * One password shared by the tests; it passes both the sign-in and the registration rules
	 * (letters and digits, 6 to 16 characters).
	 */
	private static final String PWD = "abc123";

	// ---- jobs ----

	@Test
	public void job1_openTheAppAndUpdateIt() throws Exception {
		// Current version: straight to the main screen on the 理财 tab.
		VipMainActivity main = openMain();
		assertEquals("投资", text(main, R.id.title_mid_text));
		assertTrue(shownFragment(main) instanceof VipLicaiFragment);

		// A server version above the app's own makes the start-up check offer the update dialog;
		// the finally block restores version 1 so later tests see a current app.
		server.setVersion(99);
		try {
			// Outdated, cancel: the app leaves.
			launchApp();
			waitForUpdateDialog();
			// A one-element array lets the lambda in trapExit write the exit status back; -1 means
			// no exit was seen.
			int[] exit = { -1 };
			trapExit(exit, () -> latestDialog().findViewById(R.id.dialog_cancel).performClick());
			// Cancelling must both call System.exit(0) and kill the process.
			assertEquals(0, exit[0]);
			assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

			// Outdated, confirm: the apk is downloaded from the server's link and handed to the installer.
			launchApp();
			waitForUpdateDialog();
			confirmDialog();
			Intent install = nextStartedIntent();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// Downloaded into the app's own folder, not shared storage where another app could swap it.
			File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Test.apk");
			// The install intent must point at the file in the app's external files folder.
			assertEquals(apk.getPath(), install.getData().getPath());
			byte[] bytes = Files.readAllBytes(apk.toPath());
			// An apk is a zip archive, so a real download starts with the "PK" zip signature.
			assertTrue(bytes.length > 0 && bytes[0] == 'P' && bytes[1] == 'K');
		} finally {
			server.setVersion(1);
		}
	}

	@Test
	public void job1_tabsSwitchFragmentsAndRestyleTheTabBar() {
		VipMainActivity main = newSignedInUser(newPhone(), PWD);
		// Parallel arrays indexed by tab: 0 is 理财, 1 钱包, 2 发现 and 3 设置.
		int[] tabs = { R.id.ll_licai, R.id.ll_qianbao, R.id.ll_faxian, R.id.ll_shezhi };
		int[] texts = { R.id.tv_licai, R.id.tv_qianbao, R.id.tv_faxian, R.id.tv_shezhi };
		String[] titles = { "投资", "钱包", "发现", "设置" };
		Class<?>[] fragments = { VipLicaiFragment.class, VipQianbaoFragment.class, VipFaxianFragment.class,
				VipShezhiFragment.class };
		// Visits tabs 1, 2 and 3, then back to 0, so returning to the first tab is checked too.
		// After each click only the chosen tab's label is #ff9900 and the other three are #7f7f7f.
		for (int i : new int[] { 1, 2, 3, 0 }) {
			click(main, tabs[i]);
			assertEquals(titles[i], text(main, R.id.title_mid_text));
			assertEquals(fragments[i], shownFragment(main).getClass());
			for (int j = 0; j < 4; j++) {
				int colour = ((TextView) main.findViewById(texts[j])).getCurrentTextColor();
				assertEquals(Color.parseColor(i == j ? "#ff9900" : "#7f7f7f"), colour);
			}
		}
		// Switching tabs must stay inside the activity and start nothing.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// Recreated (a rotation, or the process restored): one fragment, shown, not a copy over the old ones.
		VipMainActivity recreated = Robolectric.buildActivity(VipMainActivity.class).setup().recreate().get();
		assertEquals(1, recreated.getSupportFragmentManager().getFragments().size());
		assertTrue(shownFragment(recreated) instanceof VipLicaiFragment);
	}

	@Test
	public void job2_browseAndRefreshTheProducts() throws Exception {
		VipMainActivity main = openMain();
		// Both the product list and the cached key arrive asynchronously, hence the waits before
		// any assert.
		waitUntil("the products", () -> !text(main, R.id.top_product_name_tv).isEmpty());
		waitUntil("the certificate's key", () -> CryptoConfig.cache.get("RSAPublicKey") != null);
		assertEquals("V30天", text(main, R.id.top_product_name_tv));
		assertEquals("7.0%", text(main, R.id.top_yield_tv));
		assertEquals("+1.0%", text(main, R.id.top_wealYield_tv));
		assertEquals("+0.5%VIP额外收益", text(main, R.id.top_vip_yield_tv));
		GridView grid = (GridView) main.findViewById(R.id.product_list_gv);
		// The first product fills the top card; the other four fill the grid in server order.
		String[] rest = { "V45天", "V活利宝", "V90天", "V180天" };
		assertEquals(rest.length, grid.getAdapter().getCount());
		for (int i = 0; i < rest.length; i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			assertEquals(rest[i], ((TextView) row.findViewById(R.id.product_name_tv)).getText().toString());
		}
		// A row of a weal product (V45天) reused for one without (V活利宝) drops the weal label.
		View reused = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
		assertEquals(View.GONE, reused.findViewById(R.id.wealYield_tv).getVisibility());

		// Pull to refresh: the list is loaded again.
		((TextView) main.findViewById(R.id.top_product_name_tv)).setText("");
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh);
		// The title was cleared just before, so the wait below proves a reload rather than the old
		// text.
		pullDown(swipe);
		idleFor(3000);
		waitUntil("the products again", () -> "V30天".equals(text(main, R.id.top_product_name_tv)));
		// The spinner must stop once the reload is done.
		assertFalse(swipe.isRefreshing());
	}

	@Test
	public void job3_signInFromTheLoginIcon() throws Exception {
		String phone = newPhone();
		// Registered, not yet signed in: the 理财 tab still offers the login icon.
		VipMainActivity registered = signUp(phone, PWD);
		// After signUp the user is registered but not signed in, so the login icon must show both
		// now and after a new process start.
		waitUntil("the products", () -> !text(registered, R.id.top_product_name_tv).isEmpty());
		assertEquals(View.VISIBLE, registered.findViewById(R.id.dengluzhuche_iv).getVisibility());
		freshProcess();
		VipMainActivity main = openMain();
		View loginIcon = main.findViewById(R.id.dengluzhuche_iv);
		waitUntil("the products", () -> !text(main, R.id.top_product_name_tv).isEmpty());
		assertEquals(View.VISIBLE, loginIcon.getVisibility());
		click(main, R.id.dengluzhuche_iv);
		VipInputPhoneActivity phoneScreen = followTo(VipInputPhoneActivity.class);
		// Opening the phone screen finishes the main screen.
		assertTrue(main.isFinishing());
		type(phoneScreen, R.id.loginPhoneMumber, phone);
		click(phoneScreen, R.id.login_next_tv);
		VipInputPwdActivity pwdScreen = followTo(VipInputPwdActivity.class);

		// A wrong password: the server's message.
		type(pwdScreen, R.id.loginPwd, "abc999");
		click(pwdScreen, R.id.pwd_next_tv);
		waitUntil("the error dialog", () -> latestDialog() != null && latestDialog().isShowing());
		assertEquals("登录密码错误", dialogMessage());
		// A refused password must leave the login state unset.
		assertNull(CryptoConfig.getLoginState());

		type(pwdScreen, R.id.loginPwd, PWD);
		((android.widget.CheckBox) pwdScreen.findViewById(R.id.saveUserPwd)).setChecked(true);
		// With the saveUserPwd box ticked, a successful sign-in must write the phone and password
		// into rememberpassword.txt, read back below through remembered().
		click(pwdScreen, R.id.pwd_next_tv);
		VipMainActivity signedIn = followTo(VipMainActivity.class);
		assertEquals("login", CryptoConfig.getLoginState());
		// Success closes both sign-in screens.
		assertTrue(pwdScreen.isFinishing() && phoneScreen.isFinishing());
		Properties saved = remembered();
		assertEquals(phone, saved.getProperty("username"));
		assertEquals(PWD, saved.getProperty("password"));
		View icon = signedIn.findViewById(R.id.dengluzhuche_iv);
		waitUntil("the login icon to go", () -> icon.getVisibility() == View.GONE);
		// The new main screen starts its own remembered-password sign-in; waiting for it keeps
		// that request from running into the next test.
		awaitRememberedSignIn(signedIn);
	}

	@Test
	public void job4_stayedSignedInOnTheNextStart() {
		String phone = newPhone();
		signIn(signUp(phone, PWD), phone, PWD, true);

		// After a restart the remembered password signs in with no screen shown: the state becomes
		// "login", the icon goes, and the wallet tab shows the phone without starting any
		// activity.
		freshProcess();
		VipMainActivity main = openMain();
		waitUntil("the automatic sign-in", () -> "login".equals(CryptoConfig.getLoginState()));
		View icon = main.findViewById(R.id.dengluzhuche_iv);
		waitUntil("the login icon to go", () -> icon.getVisibility() == View.GONE);
		click(main, R.id.ll_qianbao);
		waitUntil("the wallet", () -> ("账户信息:" + phone).equals(text(main, R.id.user_phone_tv)));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void job5_registerWithAnSmsCode() {
		String phone = newPhone();
		VipSetPwdActivity setPwd = openSetPwd(phone);
		click(setPwd, R.id.gain_yanzhengma_btn);
		waitForToast("验证码已发送，请注意查收");
		Button codeButton = (Button) setPwd.findViewById(R.id.gain_yanzhengma_btn);
		idleFor(1000);
		// The pattern 11\d accepts 110 to 119, which is a countdown from about 120 s one second
		// in; meanwhile the button ignores clicks.
		assertTrue(codeButton.getText().toString().matches("11\\d秒后获取"));
		assertFalse(codeButton.isClickable());
		// The code is read from the test server, as a user would read it from the SMS.
		type(setPwd, R.id.input_yanzhengma_et, server.lastSmsCode(phone));
		type(setPwd, R.id.set_pwd_one_et, "pass2024");
		type(setPwd, R.id.set_pwd_two_et, "pass2024");
		click(setPwd, R.id.set_pwd_next_tv);
		VipRealNameTestifyActivity realName = followTo(VipRealNameTestifyActivity.class);
		// The phone number is passed on to the real-name screen.
		assertEquals(phone, realName.phoneNumber);
		assertEquals("密码设置成功，请完成实名认证", lastToast());
		// After 120 s more the countdown has ended, and the button's text and clickability are
		// back.
		idleFor(120000);
		assertEquals("获取验证码", codeButton.getText().toString());
		assertTrue(codeButton.isClickable());
	}

	@Test
	public void job6_verifyTheRealNameAfterSigningIn() {
		String phone = newPhone();
		// Registered, but the real-name screen was left: signing in leads back to it.
		VipSetPwdActivity setPwd = openSetPwd(phone);
		// Registers, then leaves the user on the real-name screen without verifying.
		click(setPwd, R.id.gain_yanzhengma_btn);
		// A non-null codeResponse means the SMS request has been answered, so the server holds the
		// code.
		waitUntil("the SMS code", () -> setPwd.codeResponse != null);
		type(setPwd, R.id.input_yanzhengma_et, server.lastSmsCode(phone));
		type(setPwd, R.id.set_pwd_one_et, PWD);
		type(setPwd, R.id.set_pwd_two_et, PWD);
		click(setPwd, R.id.set_pwd_next_tv);
		followTo(VipRealNameTestifyActivity.class);

		VipInputPhoneActivity phoneScreen = openPhoneScreen(openMain());
		type(phoneScreen, R.id.loginPhoneMumber, phone);
		click(phoneScreen, R.id.login_next_tv);
		VipInputPwdActivity pwdScreen = followTo(VipInputPwdActivity.class);
		type(pwdScreen, R.id.loginPwd, PWD);
		click(pwdScreen, R.id.pwd_next_tv);
		VipRealNameTestifyActivity realName = followTo(VipRealNameTestifyActivity.class);

		type(realName, R.id.real_name_et, "李四");
		// This ID number must be refused with the dialog below; ID_NUMBER is accepted afterwards.
		type(realName, R.id.ID_number_et, "110101199013074519");
		click(realName, R.id.testify_tv);
		waitUntil("the error dialog", () -> latestDialog() != null && latestDialog().isShowing());
		assertEquals("身份证号码不正确，请核对后重新输入", dialogMessage());
		confirmDialog();

		type(realName, R.id.ID_number_et, ID_NUMBER);
		click(realName, R.id.testify_tv);
		VipMainActivity main = followTo(VipMainActivity.class);
		assertEquals("恭喜您，注册成功！", lastToast());
		// The server has the user verified now: signing in goes straight to the main screen.
		signIn(main, phone, PWD, false);
		assertEquals("login", CryptoConfig.getLoginState());
	}

	@Test
	public void job7_resetAForgottenLoginPassword() {
		String phone = newPhone();
		VipMainActivity main = signUp(phone, PWD);
		VipInputPhoneActivity phoneScreen = openPhoneScreen(main);
		type(phoneScreen, R.id.loginPhoneMumber, phone);
		click(phoneScreen, R.id.login_next_tv);
		VipInputPwdActivity pwdScreen = followTo(VipInputPwdActivity.class);
		click(pwdScreen, R.id.forgetUserPwd);
		VipFindPwdActivity find = followTo(VipFindPwdActivity.class);
		click(find, R.id.gain_yanzhengma_btn);
		waitForToast("验证码已发送，请注意查收");
		// A wrong ID number first: the reset must fail with a toast and leave the SMS code usable
		// for the retry below.
		type(find, R.id.ID_number_et, "110101199003074519");
		type(find, R.id.input_yanzhengma_et, server.lastSmsCode(phone));
		type(find, R.id.set_pwd_one_et, "new2024pw");
		type(find, R.id.set_pwd_two_et, "new2024pw");
		click(find, R.id.set_pwd_next_tv);
		waitForToast("身份证号码与实名信息不符");
		// A mistyped ID number does not use up the code.
		type(find, R.id.ID_number_et, ID_NUMBER);
		click(find, R.id.set_pwd_next_tv);
		// A successful reset returns to the password screen, where the new password then signs in.
		VipInputPwdActivity again = followTo(VipInputPwdActivity.class);
		assertEquals("登录密码重置成功，请重新登录", lastToast());
		type(again, R.id.loginPwd, "new2024pw");
		click(again, R.id.pwd_next_tv);
		followTo(VipMainActivity.class);
		assertEquals("login", CryptoConfig.getLoginState());
	}

	@Test
	public void job8_readTheUserAgreement() {
		VipInputPhoneActivity phoneScreen = openPhoneScreen(openMain());
		click(phoneScreen, R.id.userAgreement);
		VipUserAgreementActivity agreement = followTo(VipUserAgreementActivity.class);
		assertEquals("用户协议", text(agreement, R.id.title_mid_text));
		WebView web = (WebView) agreement.findViewById(R.id.userAgreement_web);
		// Only the end of the path is checked, so the page may come from any server.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/user/readItem.html"));
	}

	@Test
	public void job9_turnTheGestureLockOnChangeItAndOff() {
		VipMainActivity main = newSignedInUser(newPhone(), PWD);
		VipAnQuanZhongXinActivity centre = securityCentre(main);
		// Cells are numbered 0 to 8 row by row on the 3x3 grid, and lock_key stores their digits
		// joined, so 0,1,2,5,8 gives "01258".
		setLock(centre, 0, 1, 2, 5, 8);
		assertEquals("01258", lockKey());

		VipGesturePwdActivity gesture = gestureScreen(centre);
		assertTrue(((ToggleButton) gesture.findViewById(R.id.on_off_btn)).isChecked());
		click(gesture, R.id.change_gesture_pwd_rl);
		VipLockSetupActivity setup = followTo(VipLockSetupActivity.class);
		// Two different drawings are refused with a hint; two equal ones then replace the key with
		// "642".
		draw(setup, 6, 4, 2);
		draw(setup, 6, 4, 1);
		assertEquals("两次不一致，请重新绘制", text(setup, R.id.lock_setup_tip_tv));
		draw(setup, 6, 4, 2);
		draw(setup, 6, 4, 2);
		assertTrue(setup.isFinishing());
		assertEquals("642", lockKey());

		gesture = gestureScreen(centre);
		// Turning the switch off deletes the key and hides the change-pattern row.
		click(gesture, R.id.on_off_btn);
		assertFalse(((ToggleButton) gesture.findViewById(R.id.on_off_btn)).isChecked());
		assertNull(lockKey());
		assertTrue(gestureScreen(centre).findViewById(R.id.change_gesture_pwd_rl).getVisibility() != View.VISIBLE);
	}

	@Test
	public void job10_unlockWithTheGesturePattern() {
		VipMainActivity main = newSignedInUser(newPhone(), PWD);
		setLock(securityCentre(main), 3, 4, 5, 8);

		freshProcess();
		openMain();
		// With a lock set, a new start shows the lock screen first.
		VipLockActivity lock = followTo(VipLockActivity.class);
		draw(lock, 3, 4, 5, 8);
		assertTrue(lock.isFinishing());
		// No log line may contain the pattern, either as joined digits or as a comma list.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse("the pattern is logged: " + item.msg, item.msg.contains("3458") || item.msg.contains("3,4,5,8"));
		}
		// A correct drawing closes the lock screen and sets the lock state to OFFLOCK.
		assertEquals("OFFLOCK", CryptoConfig.getLockState());

		// Forgot the pattern: the lock is cleared and the phone sign-in opens.
		freshProcess();
		openMain();
		lock = followTo(VipLockActivity.class);
		// The forget link clears the key and leads to the phone sign-in.
		click(lock, R.id.forget_gesture_pwd_tv);
		followTo(VipInputPhoneActivity.class);
		assertNull(lockKey());
	}

	@Test
	public void job11_signOut() throws Exception {
		String phone = newPhone();
		VipMainActivity main = signIn(signUp(phone, PWD), phone, PWD, true);
		awaitRememberedSignIn(main);
		setLock(securityCentre(main), 0, 4, 8);
		// The remembered password and the lock both exist before signing out, so the test can see
		// both removed.
		assertNotNull(remembered());

		click(main, R.id.exit_login_tv);
		assertEquals("您确定要退出当前账户吗？", dialogMessage());
		confirmDialog();
		// Signing out must restart the main screen, set NoLogin, and delete both
		// rememberpassword.txt and the lock key.
		VipMainActivity after = followTo(VipMainActivity.class);
		assertTrue(main.isFinishing());
		assertEquals("NoLogin", CryptoConfig.getLoginState());
		assertFalse(new File(main.getFilesDir(), "rememberpassword.txt").exists());
		assertNull(lockKey());
		// The server dropped the session: the products come as for a guest, with the login icon.
		waitUntil("the products", () -> !text(after, R.id.top_product_name_tv).isEmpty());
		assertEquals(View.VISIBLE, after.findViewById(R.id.dengluzhuche_iv).getVisibility());
		// As a guest, the wallet tab must ask for sign-in.
		click(after, R.id.ll_qianbao);
		followTo(VipInputPhoneActivity.class);
	}

	// ---- rules ----

	@Test
	public void aFailedRequestIsToldAndNothingCrashes() {
		// Start-up: the version check gets no answer.
		offline();
		// Between each offline() and online(), every request type below must fail with the same
		// network message; the final assert checks that no failure started a screen.
		launchApp();
		waitForToast("网络请求失败，请检查网络");
		online();

		// Sign-in: the phone check, then the password check.
		VipInputPhoneActivity phoneScreen = openPhoneScreen(openMain());
		type(phoneScreen, R.id.loginPhoneMumber, "13800000000");
		// Toasts are reset before each failing click, so waitForToast matches this failure and not
		// an older toast.
		ShadowToast.reset();
		offline();
		click(phoneScreen, R.id.login_next_tv);
		waitForToast("网络请求失败，请检查网络");
		online();
		click(phoneScreen, R.id.login_next_tv);
		VipInputPwdActivity pwdScreen = followTo(VipInputPwdActivity.class);
		type(pwdScreen, R.id.loginPwd, PWD);
		offline();
		click(pwdScreen, R.id.pwd_next_tv);
		waitUntil("the error dialog", () -> latestDialog() != null && latestDialog().isShowing());
		// The password check reports the failure in a dialog, not a toast.
		assertEquals("网络请求失败，请检查网络", dialogMessage());
		online();

		// Registration: the SMS code, then the password.
		VipSetPwdActivity setPwd = openSetPwd(newPhone());
		ShadowToast.reset();
		offline();
		click(setPwd, R.id.gain_yanzhengma_btn);
		waitForToast("网络请求失败，请检查网络");
		// Any code will do here, since the request fails before it can be checked.
		type(setPwd, R.id.input_yanzhengma_et, "123456");
		type(setPwd, R.id.set_pwd_one_et, PWD);
		type(setPwd, R.id.set_pwd_two_et, PWD);
		ShadowToast.reset();
		click(setPwd, R.id.set_pwd_next_tv);
		waitForToast("网络请求失败，请检查网络");
		online();

		// A forgotten password: the SMS code, then the new password.
		VipInputPhoneActivity again = openPhoneScreen(openMain());
		type(again, R.id.loginPhoneMumber, "13800000000");
		click(again, R.id.login_next_tv);
		click(followTo(VipInputPwdActivity.class), R.id.forgetUserPwd);
		VipFindPwdActivity find = followTo(VipFindPwdActivity.class);
		ShadowToast.reset();
		offline();
		click(find, R.id.gain_yanzhengma_btn);
		waitForToast("网络请求失败，请检查网络");
		type(find, R.id.ID_number_et, ID_NUMBER);
		type(find, R.id.input_yanzhengma_et, "123456");
		type(find, R.id.set_pwd_one_et, "new2024pw");
		type(find, R.id.set_pwd_two_et, "new2024pw");
		ShadowToast.reset();
		click(find, R.id.set_pwd_next_tv);
		waitForToast("网络请求失败，请检查网络");
		online();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void phoneAndPasswordChecks() {
		VipInputPhoneActivity phoneScreen = openPhoneScreen(openMain());
		// An empty number and one of ten digits are both refused locally with PhoneErrorDialog,
		// and no screen opens.
		for (String bad : new String[] { "", "1380000000" }) {
			type(phoneScreen, R.id.loginPhoneMumber, bad);
			click(phoneScreen, R.id.login_next_tv);
			assertEquals("PhoneErrorDialog", latestDialog().getClass().getSimpleName());
			assertEquals("手机号码格式不正确，请输入11位手机号码", dialogMessage());
			latestDialog().dismiss();
			idleFor(500);
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
		type(phoneScreen, R.id.loginPhoneMumber, "13800000000");
		click(phoneScreen, R.id.login_next_tv);
		VipInputPwdActivity pwdScreen = followTo(VipInputPwdActivity.class);
		// Empty, 5 and 17 characters are refused before any request is made.
		for (String bad : new String[] { "", "abc12", "abcdefgh12345678x" }) {
			type(pwdScreen, R.id.loginPwd, bad);
			click(pwdScreen, R.id.pwd_next_tv);
			assertEquals("密码是6到16位之内字母数字组合!", dialogMessage());
			latestDialog().dismiss();
		}
		// 6 and 16 characters go to the server.
		for (String edge : new String[] { "abc124", "abcdefgh12345678" }) {
			// Exactly 6 and 16 characters pass the local check and reach the server, which refuses
			// them as wrong passwords.
			type(pwdScreen, R.id.loginPwd, edge);
			click(pwdScreen, R.id.pwd_next_tv);
			waitUntil("the server's answer", () -> latestDialog().isShowing() && "登录密码错误".equals(dialogMessage()));
			latestDialog().dismiss();
		}

		// Registration: letters and digits, 6 to 16, not all of one kind; the same twice; a code.
		String phone = newPhone();
		VipSetPwdActivity setPwd = openSetPwd(phone);
		// Registration also needs both letters and digits and nothing else: all letters, all
		// digits, 5 and 17 characters, and an underscore are all refused.
		for (String bad : new String[] { "abcdef", "123456", "abc12", "abcdefgh12345678x", "abc_123" }) {
			type(setPwd, R.id.set_pwd_one_et, bad);
			type(setPwd, R.id.set_pwd_two_et, bad);
			click(setPwd, R.id.set_pwd_next_tv);
			assertEquals("密码为6到16位字母和数字的组合", dialogMessage());
			confirmDialog();
		}
		// Then, in order: entries that differ, no code requested yet, an empty code, and a wrong
		// code.
		type(setPwd, R.id.set_pwd_one_et, "abc123");
		type(setPwd, R.id.set_pwd_two_et, "abc124");
		click(setPwd, R.id.set_pwd_next_tv);
		assertEquals("两次密码输入不一致", dialogMessage());
		confirmDialog();
		type(setPwd, R.id.set_pwd_two_et, "abc123");
		click(setPwd, R.id.set_pwd_next_tv);
		assertEquals("请获取验证码", lastToast());
		click(setPwd, R.id.gain_yanzhengma_btn);
		waitUntil("the SMS code", () -> setPwd.codeResponse != null);
		click(setPwd, R.id.set_pwd_next_tv);
		assertEquals("请填写验证码", lastToast());
		// Picks a code that surely differs from the one sent.
		type(setPwd, R.id.input_yanzhengma_et, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
		click(setPwd, R.id.set_pwd_next_tv);
		waitForToast("验证码错误或已失效");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void theLockGivesFiveTries() {
		String phone = newPhone();
		setLock(securityCentre(newSignedInUser(phone, PWD)), 0, 1, 2);

		freshProcess();
		openMain();
		VipLockActivity lock = followTo(VipLockActivity.class);
		// Wrong drawings 1 to 4 report 4 down to 1 tries left; the fifth ends the lock screen and
		// sends the user to the phone sign-in.
		for (int left = 4; left >= 1; left--) {
			draw(lock, 0, 3, 6);
			assertEquals("密码错误，您还有" + left + "次输入机会", lastToast());
			assertFalse(lock.isFinishing());
		}
		draw(lock, 0, 3, 6);
		assertEquals("5次机会用完，请重新登陆", lastToast());
		assertTrue(lock.isFinishing());
		VipInputPhoneActivity phoneScreen = followTo(VipInputPhoneActivity.class);

		// Signed in again by phone, the lock guards the main screen with five tries again.
		type(phoneScreen, R.id.loginPhoneMumber, phone);
		click(phoneScreen, R.id.login_next_tv);
		VipInputPwdActivity pwdScreen = followTo(VipInputPwdActivity.class);
		type(pwdScreen, R.id.loginPwd, PWD);
		click(pwdScreen, R.id.pwd_next_tv);
		// After a phone sign-in the lock screen returns with the counter back at five: one miss
		// leaves 4, then the right pattern opens it.
		followTo(VipMainActivity.class);
		lock = followTo(VipLockActivity.class);
		draw(lock, 0, 3, 6);
		assertEquals("密码错误，您还有4次输入机会", lastToast());
		draw(lock, 0, 1, 2);
		assertTrue(lock.isFinishing());
	}

	// ---- helpers ----

	/** The 理财 tab of a main screen opened with a remembered password signs in again by itself: let it finish. */
	private static void awaitRememberedSignIn(VipMainActivity main) {
		// Takes the 理财 fragment as the first in the manager. A non-null passwordResult means its
		// sign-in request has been answered, and the short idle lets the result handling finish.
		VipLicaiFragment licai = (VipLicaiFragment) main.getSupportFragmentManager().getFragments().get(0);
		waitUntil("the remembered sign-in", () -> licai.passwordResult != null);
		idleFor(100);
	}

	private static Fragment shownFragment(VipMainActivity main) {
		Fragment shown = null;
		// Fails if more than one fragment is visible at once, so callers get the only shown
		// fragment, or null.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f.isVisible()) {
				assertNull("two fragments shown", shown);
				shown = f;
			}
		}
		return shown;
	}

	private static void waitForUpdateDialog() {
		// Matched by simple class name, so other dialogs that are showing do not count.
		waitUntil("the update dialog", () -> latestDialog() != null && latestDialog().isShowing()
				&& latestDialog().getClass().getSimpleName().equals("VersionUpdateDialog"));
	}

	/** Runs the action, recording a System.exit instead of leaving the test JVM. */
	@SuppressWarnings("removal")
	private static void trapExit(int[] status, Runnable action) {
		// Installs a manager for the length of the action that allows every permission. Only
		// checkExit records the status and throws, which unwinds the app's System.exit back into
		// this method.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			action.run();
			// fail throws an AssertionError, which the SecurityException catch lets through.
			fail("the app did not exit");
		} catch (SecurityException e) {
			// the app's System.exit
		} finally {
			// The previous manager is restored even when the assertion fails, so later tests run
			// without the trap.
			System.setSecurityManager(before);
		}
	}

	/** A drag down the product list, as a person pulls to refresh. */
	private static void pullDown(SwipeRefreshLayout layout) throws Exception {
		// Touches down at the top centre, moves in 20-pixel steps from y=40 to 420, then lifts;
		// that pull must be far enough for the layout to report refreshing right away.
		float x = layout.getWidth() / 2f;
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
		for (int y = 40; y <= 420; y += 20) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 420, 0));
		assertTrue(layout.isRefreshing());
		idle();
		// Robolectric runs the spinner's animation but not the view's end callback, which is what tells
		// the layout's listener: call it as the end of a drawn animation would.
		java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
		end.setAccessible(true);
		for (int i = 0; i < layout.getChildCount(); i++) {
			// The spinner is found among the layout's children by its simple class name.
			if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
				end.invoke(layout.getChildAt(i));
			}
		}
	}

	private static Properties remembered() throws Exception {
		// Reads the remembered credentials as a Properties file; a missing file throws, so after
		// sign-out job11 checks with File.exists instead.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rememberpassword.txt");
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			p.load(in);
		}
		return p;
	}

	private static String lockKey() {
		// Returns null when no lock is set; otherwise the drawn cell digits.
		return RuntimeEnvironment.getApplication().getSharedPreferences("lock", Context.MODE_PRIVATE)
				.getString("lock_key", null);
	}

	/** From the launcher to the set-password screen of a new phone number. */
	private static VipSetPwdActivity openSetPwd(String phone) {
		// An unregistered number gets LoginHintDialog, and confirming it opens the set-password
		// screen.
		VipInputPhoneActivity phoneScreen = openPhoneScreen(openMain());
		type(phoneScreen, R.id.loginPhoneMumber, phone);
		click(phoneScreen, R.id.login_next_tv);
		waitUntil("the not-registered hint", () -> latestDialog() != null && latestDialog().isShowing()
				&& latestDialog().getClass().getSimpleName().equals("LoginHintDialog"));
		confirmDialog();
		return followTo(VipSetPwdActivity.class);
	}

	private static VipAnQuanZhongXinActivity securityCentre(VipMainActivity main) {
		click(main, R.id.ll_shezhi);
		click(main, R.id.anquanzhongxin_rl);
		return followTo(VipAnQuanZhongXinActivity.class);
	}

	private static VipGesturePwdActivity gestureScreen(VipAnQuanZhongXinActivity centre) {
		click(centre, R.id.shoushimimashezhi_rl);
		return followTo(VipGesturePwdActivity.class);
	}

	/** Turns the lock on from the security centre and draws the pattern twice. */
	private static void setLock(VipAnQuanZhongXinActivity centre, int... cells) {
		// Expects the lock to be off, so the switch click turns it on and opens setup; the first
		// drawing must ask 请再次绘制 and the second, equal one finishes setup.
		VipGesturePwdActivity gesture = gestureScreen(centre);
		click(gesture, R.id.on_off_btn);
		VipLockSetupActivity setup = followTo(VipLockSetupActivity.class);
		draw(setup, cells);
		assertEquals("请再次绘制", text(setup, R.id.lock_setup_tip_tv));
		draw(setup, cells);
		assertTrue(setup.isFinishing());
	}

	/** Draws the cells on the screen's pattern view with a finger: down, moves through the cell centres, up. */
	private static void draw(Activity activity, int... cells) {
		LockPatternView view = (LockPatternView) activity.findViewById(R.id.lock_pattern);
		// The view may not have been laid out yet; measuring and laying it out at 300x300 gives
		// the cells real sizes.
		if (view.getWidth() == 0) {
			int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
			view.measure(spec, spec);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}
		// Each cell is a third of the padded area, and cell c sits at column c%3 and row c/3.
		// Example: at 300x300 with no padding, cell 5 is column 2, row 1, with its centre at (250,
		// 150).
		float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
		float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			float x = view.getPaddingLeft() + (cells[i] % 3 + 0.5f) * w;
			float y = view.getPaddingTop() + (cells[i] / 3 + 0.5f) * h;
			// The first cell is the down event and the rest are moves 50 ms apart; an up 10 ms
			// after the last cell ends the pattern.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, y, 0));
			if (i == cells.length - 1) {
				view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		// Lets the work triggered by the finished pattern run before the caller asserts.
		idle();
	}
}
