/*
 * Base for Robolectric tests that drive the app through its own screens against a replacement
 * server. A class-level hook starts the server and publishes its address in the ixrotec.server
 * system property. Per-test hooks reset the app's static state and, after the test, wait for the
 * request threads the test started. Tests launch the launcher activity, and followTo takes each
 * screen the app starts from the application's started-activity queue and builds it, so a test
 * walks the path a user would. The click and dialog helpers idle the main looper so posted work
 * runs before the next step.
 */
package cn.com.ixrotec.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.stubs.ReplacementServer;

/**
 * Starts the replacement server, points the app at it, launches the app from its manifest's
 * launcher and follows the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Shared by every test of a class: started once in startServer, stopped in stopServer, and
	 * queried by tests for SMS codes, payments and orders.
	 */
	protected static ReplacementServer server;
	/** The address given on the command line (-Dixrotec.server), read before the tests set their own. */
	protected static final String GIVEN_SERVER = System.getProperty("ixrotec.server");
	/**
	 * Seed for newPhone, taken from the clock so that numbers differ between runs; it is shared by
	 * every test class in the JVM and only grows.
	 */
	private static int phoneSeq = (int) (System.nanoTime() % 900000);

	/**
	 * Port 0 is passed to ReplacementServer.start, and the address it reports goes into the
	 * ixrotec.server property, which online() restores before every test and offline() replaces.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		server = ReplacementServer.start(0);
		System.setProperty("ixrotec.server", server.baseUrl());
	}

	/**
	 * Clearing the property leaves the next class no address of a stopped server; that class's
	 * startServer sets its own.
	 */
	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("ixrotec.server");
	}

	/**
	 * Threads alive when the test began; awaitRequests treats any thread outside this set as one
	 * the test caused.
	 */
	private Set<Thread> threadsAtStart;

	@Before
	public void noteThreads() {
		threadsAtStart = Thread.getAllStackTraces().keySet();
	}

	/** A test ends when the requests its screens started have answered, so that no late answer reaches the next test. */
	@After
	public void awaitRequests() {
		// Java names an unnamed thread Thread-N, so this waits for every such new thread to die; a
		// request still running could otherwise deliver its answer into the next test's reset
		// state. It fails after waitUntil's 20 seconds.
		waitUntil("the app's requests to end", () -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(thread -> thread.getName().startsWith("Thread-") && !threadsAtStart.contains(thread)));
	}

	/** The app keeps its state in statics; each test starts as a fresh process would. */
	@Before
	public void freshProcess() {
		// The server address is restored first, so an offline() left by a failed test does not
		// carry over; sign-in state, mobile, lock state, lock attempt and the cache then go back
		// to their start values.
		online();
		CryptoConfig.setLoginState(null);
		CryptoConfig.setMobile(null);
		CryptoConfig.setLockState("ONLOCK");
		CryptoConfig.setLockAttempt(1);
		CryptoConfig.cache.clear();
		try {
			// HttpSender keeps its session cookie in a private static field, so it is cleared by
			// reflection; without this a test would inherit the previous test's session. A missing
			// field fails the test at once.
			java.lang.reflect.Field cookie = cn.com.ixrotec.http.HttpSender.class.getDeclaredField("cookie");
			cookie.setAccessible(true);
			cookie.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** One call to the server in the signed-in user's session, as the app's HTTP client makes it (a test's own input). */
	protected static org.json.JSONObject call(String... keyValues) {
		// keyValues alternate key and value; an odd count throws at keyValues[i + 1].
		// plateform_mark goes in first, so a caller may override it, and a repeated key keeps its
		// last value. The request goes through HttpSender and so carries the same session cookie
		// as the screens; any failure, including an answer that is not a JSON object, becomes an
		// AssertionError.
		java.util.Map<String, String> params = new java.util.HashMap<>();
		params.put("plateform_mark", "3");
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		try {
			return new org.json.JSONObject(new cn.com.ixrotec.http.HttpSender(RuntimeEnvironment.getApplication())
					.postEncrypted("http://api.example/app.html", params, "UTF-8"));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Points the app at a port where nothing answers, as when the network is down; {@link #online()} undoes it. */
	protected static void offline() {
		// Nothing listens on port 1 of the loopback address, so the app's connections are refused
		// as on a dead network.
		System.setProperty("ixrotec.server", "http://127.0.0.1:1");
	}

	/**
	 * Points the app back at this class's server; freshProcess calls it before each test.
	 */
	protected static void online() {
		System.setProperty("ixrotec.server", server.baseUrl());
	}

	/** A phone number that no test used before. */
	protected static String newPhone() {
		// Pre-increment, then zero-pad to eight digits: if phoneSeq is 41, the result is
		// 13900000042, an eleven-digit number.
		return "139" + String.format("%08d", ++phoneSeq);
	}

	protected static void idle() {
		// Runs the main-thread tasks already due without moving the looper's clock, so delayed
		// posts stay pending.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long millis) {
		// Moves the main looper's clock forward and runs whatever comes due on the way, for work
		// the app posts with a delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds; the app's requests run on their own threads. */
	protected static void waitUntil(String what, BooleanSupplier condition) {
		// The deadline is 20 seconds of wall time. Each pass idles first, so answers that request
		// threads posted back to the main thread are handled before the condition is read. The 20
		// ms sleep gives those threads time to run, and fail throws, which ends the loop.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Launches the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
	protected static VipHomePageActivity launchApp() {
		// The package manager's launch intent names the MAIN/LAUNCHER activity; the cast fails if
		// that activity is not VipHomePageActivity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cn.com.ixrotec");
		return (VipHomePageActivity) start(intent);
	}

	@SuppressWarnings("unchecked")
	protected static Activity start(Intent intent) {
		try {
			// The class is loaded by the intent's component name, and setup() takes it through
			// create, start and resume with this intent as the one that started it.
			Class<? extends Activity> type = (Class<? extends Activity>) Class
					.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static Intent nextStartedIntent() {
		Intent[] found = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each started screen is followed
		// at most once; the one-element array carries the value out of the lambda.
		waitUntil("a screen to be started", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null);
		return found[0];
	}

	/** Opens the screen the app started last, as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T followTo(Class<T> expected) {
		Intent intent = nextStartedIntent();
		// The name is checked before building, so a wrong screen fails with both names instead of
		// a cast error.
		if (!expected.getName().equals(intent.getComponent().getClassName())) {
			fail("expected " + expected.getSimpleName() + " but the app started " + intent.getComponent().getClassName());
		}
		return (T) start(intent);
	}

	/** Launches the app and waits until its start-up screen opens the main screen. */
	protected static VipMainActivity openMain() {
		return mainAfter(launchApp());
	}

	/** Waits until the start-up screen has asked for the version and opened the main screen. */
	protected static VipMainActivity mainAfter(VipHomePageActivity home) {
		// peekNextStartedActivity looks without removing, which leaves the intent for followTo.
		// While nothing has started, each pass advances the clock by 1600 ms, so a start that the
		// start-up screen posts with a delay comes due. The request itself runs on its own thread
		// and is waited for in real time.
		waitUntil("the version answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
				|| tryIdleFor(1600));
		return followTo(VipMainActivity.class);
	}

	/**
	 * Returns whether the advance made the app start a screen, so it can serve as the second half
	 * of the condition above.
	 */
	private static boolean tryIdleFor(long millis) {
		idleFor(millis);
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view == null) {
			// A missing view fails with its resource entry name and the screen instead of a
			// NullPointerException; idle after the click runs the work the click posted.
			fail("no view " + activity.getResources().getResourceEntryName(id) + " on " + activity.getClass().getSimpleName());
		}
		view.performClick();
		idle();
	}

	/**
	 * Sets the text directly, with no click or idle; setText on an EditText notifies its
	 * TextWatchers at once, which is how the estimates update as tests type.
	 */
	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * ShadowDialog's record of the last dialog shown, or null before any; it may already be
	 * dismissed, so callers also check isShowing.
	 */
	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static void confirmDialog() {
		// Needs a latest dialog that has a dialog_confirm view; otherwise it throws a
		// NullPointerException.
		latestDialog().findViewById(R.id.dialog_confirm).performClick();
		idle();
	}

	protected static String dialogMessage() {
		return ((TextView) latestDialog().findViewById(R.id.dialog_message)).getText().toString();
	}

	/**
	 * Reads the latest toast without waiting; waitForToast is for toasts that follow a request.
	 */
	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void waitForToast(String text) {
		waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Identity number entered on the real-name screen at sign-up; BuyingJobsTest expects it back
	 * on the Fuyou form.
	 */
	protected static final String ID_NUMBER = "11010119900307451X";

	/** Phone sign-in screen, reached as a person does: a tab that needs sign-in. */
	protected static VipInputPhoneActivity openPhoneScreen(VipMainActivity main) {
		// Signed out, the ll_qianbao tab starts the phone sign-in screen instead of switching
		// tabs.
		click(main, R.id.ll_qianbao);
		return followTo(VipInputPhoneActivity.class);
	}

	/** Registers a new user through the app's own screens: phone, SMS code and password, real name. */
	protected static VipMainActivity signUp(String phone, String password) {
		VipInputPhoneActivity phoneScreen = openPhoneScreen(openMain());
		type(phoneScreen, R.id.loginPhoneMumber, phone);
		click(phoneScreen, R.id.login_next_tv);
		// An unregistered number gets a hint dialog, matched by the simple name of its class;
		// confirming it leads to the password-setting screen.
		waitUntil("the not-registered hint", () -> latestDialog() != null && latestDialog().isShowing()
				&& latestDialog().getClass().getSimpleName().equals("LoginHintDialog"));
		confirmDialog();
		VipSetPwdActivity setPwd = followTo(VipSetPwdActivity.class);
		click(setPwd, R.id.gain_yanzhengma_btn);
		// The app's answer to the code request and the server's record of the sent code must both
		// exist before the code is typed.
		waitUntil("the SMS code", () -> setPwd.codeResponse != null && server.lastSmsCode(phone) != null);
		type(setPwd, R.id.input_yanzhengma_et, server.lastSmsCode(phone));
		type(setPwd, R.id.set_pwd_one_et, password);
		type(setPwd, R.id.set_pwd_two_et, password);
		click(setPwd, R.id.set_pwd_next_tv);
		VipRealNameTestifyActivity realName = followTo(VipRealNameTestifyActivity.class);
		type(realName, R.id.real_name_et, "张三");
		type(realName, R.id.ID_number_et, ID_NUMBER);
		click(realName, R.id.testify_tv);
		return followTo(VipMainActivity.class);
	}

	/** Signs in through the phone and password screens; returns the main screen it opens. */
	protected static VipMainActivity signIn(VipMainActivity main, String phone, String password, boolean remember) {
		VipInputPhoneActivity phoneScreen = openPhoneScreen(main);
		type(phoneScreen, R.id.loginPhoneMumber, phone);
		click(phoneScreen, R.id.login_next_tv);
		VipInputPwdActivity pwdScreen = followTo(VipInputPwdActivity.class);
		// The remember box is set directly rather than clicked, so a checked-change listener sees
		// the change but no click listener does.
		type(pwdScreen, R.id.loginPwd, password);
		((android.widget.CheckBox) pwdScreen.findViewById(R.id.saveUserPwd)).setChecked(remember);
		click(pwdScreen, R.id.pwd_next_tv);
		return followTo(VipMainActivity.class);
	}

	/** A new user, registered and signed in: the main screen. */
	protected static VipMainActivity newSignedInUser(String phone, String password) {
		// signUp ends on a main screen; signing in from it with the same phone and password gives
		// the main screen of a signed-in user.
		return signIn(signUp(phone, password), phone, password, false);
	}
}
