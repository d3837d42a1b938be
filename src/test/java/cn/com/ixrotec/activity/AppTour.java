/*
 * Walks the app screen by screen against the replacement server and prints the visible text of
 * each. The tour covers the start-up and main screens, then sign-in as the demo user 13800000000.
 * After that come the wallet, the campaigns, the settings with the security centre, and the buy
 * screen of the top product. Each step waits for the screen's loaded data before printing, so the
 * output shows answered screens rather than empty layouts.
 */
package cn.com.ixrotec.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;

import cn.com.ixrotec.R;

/**
 * Not a test: the README's "run the app" command. Launches the app from its launcher against the
 * replacement server (the one at -Dixrotec.server, else one started here), follows the screens it
 * opens, and prints what each shows. Signs in as the server's demo user.
 */
public class AppTour extends AppTestBase {
	/**
	 * JUnit runs the base class's startServer first, so a non-empty given address replaces the one
	 * it just set; the printed line is the property at this point.
	 */
	@BeforeClass
	public static void useGivenServer() {
		if (GIVEN_SERVER != null && !GIVEN_SERVER.isEmpty()) {
			System.setProperty("ixrotec.server", GIVEN_SERVER);
		}
		System.out.println("== app talking to " + System.getProperty("ixrotec.server"));
	}

	@Test
	public void tour() {
		VipHomePageActivity home = launchApp();
		show(home);
		VipMainActivity main = mainAfter(home);
		// The product name is filled only after the main screen's request answers, so printing
		// waits for it.
		waitUntil("the products", () -> !text(main, R.id.top_product_name_tv).isEmpty());
		show(main);
		VipInputPhoneActivity phoneScreen = openPhoneScreen(main);
		show(phoneScreen);
		type(phoneScreen, R.id.loginPhoneMumber, "13800000000");
		click(phoneScreen, R.id.login_next_tv);
		VipInputPwdActivity pwdScreen = followTo(VipInputPwdActivity.class);
		show(pwdScreen);
		type(pwdScreen, R.id.loginPwd, "abc123");
		click(pwdScreen, R.id.pwd_next_tv);
		VipMainActivity signedIn = followTo(VipMainActivity.class);
		waitUntil("the products", () -> !text(signedIn, R.id.top_product_name_tv).isEmpty());
		click(signedIn, R.id.ll_qianbao);
		// The wallet view may not exist until the tab is built, so its presence is checked before
		// its text is read.
		waitUntil("the wallet", () -> signedIn.findViewById(R.id.totalZiChan) != null
				&& !text(signedIn, R.id.totalZiChan).isEmpty());
		show(signedIn);
		click(signedIn, R.id.ll_faxian);
		waitUntil("the campaigns", () -> signedIn.findViewById(R.id.faxianGrid) != null
				&& ((ViewGroup) signedIn.findViewById(R.id.faxianGrid)).getChildCount() > 0);
		show(signedIn);
		click(signedIn, R.id.ll_shezhi);
		show(signedIn);
		// The security centre opens as its own screen; the later clicks go back to the main screen
		// still held as signedIn.
		click(signedIn, R.id.anquanzhongxin_rl);
		show(followTo(VipAnQuanZhongXinActivity.class));
		click(signedIn, R.id.ll_licai);
		click(signedIn, R.id.top_jion_vip_tv);
		VipBuyProductActivity buy = followTo(VipBuyProductActivity.class);
		waitUntil("the product", () -> !text(buy, R.id.product_name_tv).isEmpty());
		show(buy);
	}

	/**
	 * Idles first so pending updates reach the views; the title comes from title_mid_text where
	 * the screen has one and is blank otherwise.
	 */
	private static void show(Activity activity) {
		idle();
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		View title = activity.findViewById(R.id.title_mid_text);
		System.out.println("== screen " + activity.getClass().getSimpleName() + " | title: "
				+ (title == null ? "" : ((TextView) title).getText()) + "\n" + sb);
	}

	private static void collect(View view, StringBuilder sb) {
		// A view that is not VISIBLE is skipped together with its whole subtree, so hidden tabs
		// and GONE rows are not printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit fields are TextViews too, so their labels and typed text appear; empty
		// texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append("   ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}
}
