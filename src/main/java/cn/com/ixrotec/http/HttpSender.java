/*
 * Sends blocking HTTP form POSTs and returns the reply body as a string, or null on any failure.
 * post builds the form body and, when asked and an RSA PublicKey sits in CryptoConfig.cache,
 * replaces it with an RSA-wrapped AES envelope. It then rewrites the host through resolve and
 * attaches the one static session cookie. Each reply's first Set-Cookie replaces that cookie and
 * also goes to CryptoConfig.setToken, so HttpSender and HttpClient share one session. Calls block,
 * so Android requires them to run off the main thread.
 */
package cn.com.ixrotec.http;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.com.ixrotec.cache.CryptoConfig;

/** Blocking form POST to the app server, encrypted once the RSA public key is cached; keeps the session cookie. */
public class HttpSender {

	private static final String TAG = "HttpSender";

	/** The one session cookie ("JSESSIONID=...") sent to every host. */
	private static String cookie;

	public HttpSender(Context context) {
	}

	/** Posts the params (encrypted when a public key is cached) and returns the reply body, or null on failure. */
	public String postEncrypted(String url, Map<String, String> params, String charset) {
		// Encryption is only requested here: without a cached PublicKey the form still goes out
		// plain.
		return post(url, params, charset, true);
	}

	/** Same as {@link #postEncrypted}. */
	public String sendRequest(String url, Map<String, String> params, String charset) {
		return post(url, params, charset, true);
	}

	/** Replaces scheme, host and port with the ixrotec.server system property, when it is set. */
	public static String resolve(String url) {
		String server = System.getProperty("ixrotec.server");
		// A url without "://" has no host part to replace, so it is returned as given; a null url
		// returns null.
		int start = url == null ? -1 : url.indexOf("://");
		if (server == null || server.isEmpty() || start < 0) {
			return url;
		}
		int path = start + 3;
		while (path < url.length() && "/?#".indexOf(url.charAt(path)) < 0) {
			path++;
		}
		// Dropping one trailing slash keeps the slash at the start of the path from doubling.
		if (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		return server + url.substring(path);
	}

	/** Posts the params as a form; encrypts them when asked and a key is cached. Returns the body or null. */
	public static String post(String url, Map<String, String> params, String charset, boolean encrypt) {
		// A null charset falls back to UTF-8 for the form encoding, the Content-Type header and
		// the decoding of the reply.
		if (charset == null) {
			charset = "UTF-8";
		}
		HttpURLConnection conn = null;
		try {
			String body = encode(params, charset);
			// The key is looked up on every call, so encryption starts with the first request
			// after a PublicKey is stored under "RSAPublicKey"; a value of any other type leaves
			// the body plain.
			Object key = CryptoConfig.cache.get("RSAPublicKey");
			if (encrypt && key instanceof PublicKey) {
				body = encrypt(body, (PublicKey) key);
			}
			conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
			conn.setRequestMethod("POST");
			// Allows 15 s to connect and 30 s per read; a timeout throws and ends in the null
			// return below.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
			// Reads the cookie through the synchronized getter, so a cookie saved by another
			// thread's reply is seen.
			String sent = getCookie();
			if (sent != null) {
				conn.setRequestProperty("Cookie", sent);
			}
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes(charset));
			out.close();

			// getResponseCode sends the request and reads the status. Cookies are saved before the
			// status check, so even an error reply can set the session.
			int code = conn.getResponseCode();
			saveCookie(conn.getHeaderFields());
			// Any status outside 2xx yields null, the same result as a network failure.
			if (code < 200 || code >= 300) {
				Log.w(TAG, "HTTP " + code + " from " + url);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			// The whole body is buffered, then decoded with the same charset as the request.
			return new String(bytes.toByteArray(), charset);
		} catch (Exception e) {
			// Every exception, including encoding and crypto errors, is logged with the url and
			// turned into null.
			Log.w(TAG, "request to " + url + " failed", e);
			return null;
		} finally {
			// disconnect runs on every path, including the early returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static synchronized String getCookie() {
		return cookie;
	}

	/** Keeps the name=value part of the first Set-Cookie header, if any. */
	private static synchronized void saveCookie(Map<String, List<String>> headers) {
		// Only the first value of the first Set-Cookie header is kept, cut at the first ';'; so
		// "A=1; Path=/" stores "A=1". The status line's null key never matches, and a reply
		// without Set-Cookie keeps the old cookie.
		for (Map.Entry<String, List<String>> header : headers.entrySet()) {
			if ("Set-Cookie".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
				cookie = header.getValue().get(0).split(";", 2)[0].trim();
				// Each new cookie is also handed to CryptoConfig.setToken.
				CryptoConfig.setToken(cookie);
				return;
			}
		}
	}

	private static String encode(Map<String, String> params, String charset) throws Exception {
		StringBuilder sb = new StringBuilder();
		// Keys and values are URL-encoded in the map's iteration order and joined by '&'. A null
		// value becomes empty, so {a=null} encodes as "a=", and an empty map gives an empty body.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			Object value = entry.getValue();
			sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset)).append('=')
					.append(URLEncoder.encode(value == null ? "" : value.toString(), charset));
		}
		return sb.toString();
	}

	/** Builds the two-field body: key = RSA(AES key), data = IV || AES/CBC(form body), both Base64. */
	private static String encrypt(String form, PublicKey publicKey) throws Exception {
		// Each request gets a fresh 128-bit AES key and IV from SecureRandom.
		SecureRandom random = new SecureRandom();
		byte[] aesKey = new byte[16];
		byte[] iv = new byte[16];
		random.nextBytes(aesKey);
		random.nextBytes(iv);

		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.ENCRYPT_MODE, publicKey);
		// RSA with PKCS#1 v1.5 padding wraps only the 16-byte AES key, never the form itself.
		byte[] wrappedKey = rsa.doFinal(aesKey);

		Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
		// The form is encrypted as UTF-8 even when post was given another charset.
		byte[] cipherText = aes.doFinal(form.getBytes("UTF-8"));
		// The IV goes in front of the ciphertext, so the receiver can split the first 16 bytes
		// back off.
		byte[] data = new byte[iv.length + cipherText.length];
		System.arraycopy(iv, 0, data, 0, iv.length);
		System.arraycopy(cipherText, 0, data, iv.length, cipherText.length);

		// Base64 without line breaks, then URL-encoding, because '+', '/' and '=' have meaning in
		// a form body.
		return "key=" + URLEncoder.encode(Base64.encodeToString(wrappedKey, Base64.NO_WRAP), "UTF-8")
				+ "&data=" + URLEncoder.encode(Base64.encodeToString(data, Base64.NO_WRAP), "UTF-8");
	}
}
