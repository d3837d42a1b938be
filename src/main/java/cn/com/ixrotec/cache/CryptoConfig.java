package cn.com.ixrotec.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Process-wide holder of the login state, session token, RSA key cache and gesture-lock state. */
public final class CryptoConfig {

	/** Holds "RSAPublicKey" (a java.security.PublicKey) once loaded. */
	public static final Map<String, Object> cache = Collections.synchronizedMap(new HashMap<String, Object>());

	private static volatile String signKey;
	private static volatile String secret;
	private static volatile String token;
	private static volatile String lockState = "ONLOCK";
	private static volatile int mode = 1;
	private static volatile String channelId;

	private CryptoConfig() {
	}

	public static String getSignKey() {
		return signKey;
	}

	public static void setSignKey(String value) {
		signKey = value;
	}

	public static String getSecret() {
		return secret;
	}

	public static void setSecret(String value) {
		secret = value;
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

	public static int getMode() {
		return mode;
	}

	public static void setMode(int value) {
		mode = value;
	}

	public static String getChannelId() {
		return channelId;
	}

	public static void setChannelId(String value) {
		channelId = value;
	}
}
