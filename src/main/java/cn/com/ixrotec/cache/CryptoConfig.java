/*
 * Static, process-wide state: a synchronized map for cached objects, plus volatile fields with
 * plain getters and setters. Volatile makes each single write visible to other threads. A read
 * followed by a write, such as reading lockAttempt and then setting it one higher, is not atomic,
 * so callers that need that must synchronize themselves.
 */
package cn.com.ixrotec.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Process-wide holder of the login state, session token, RSA key cache and gesture-lock state. */
public final class CryptoConfig {

	/** Holds "RSAPublicKey" (a java.security.PublicKey) once loaded. */
	public static final Map<String, Object> cache = Collections.synchronizedMap(new HashMap<String, Object>());

	private static volatile String loginState;
	private static volatile String mobile;
	private static volatile String token;
	/**
	 * lockState starts as ONLOCK and lockAttempt as 1; every other field stays null until its
	 * setter is called.
	 */
	private static volatile String lockState = "ONLOCK";
	private static volatile int lockAttempt = 1;
	private static volatile String versionName;

	/**
	 * The private constructor means the class is used only through its static members.
	 */
	private CryptoConfig() {
	}

	public static String getLoginState() {
		return loginState;
	}

	public static void setLoginState(String value) {
		loginState = value;
	}

	public static String getMobile() {
		return mobile;
	}

	public static void setMobile(String value) {
		mobile = value;
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String value) {
		token = value;
	}

	public static String getLockState() {
		return lockState;
	}

	public static void setLockState(String value) {
		lockState = value;
	}

	public static int getLockAttempt() {
		return lockAttempt;
	}

	public static void setLockAttempt(int value) {
		lockAttempt = value;
	}

	public static String getVersionName() {
		return versionName;
	}

	public static void setVersionName(String value) {
		versionName = value;
	}
}
