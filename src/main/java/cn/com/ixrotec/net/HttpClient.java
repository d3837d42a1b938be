/*
 * Thin wrapper whose post forwards to HttpSender.post with encryption off, so it shares that
 * class's session cookie, host rewrite and null-on-failure rule.
 */
package cn.com.ixrotec.net;

import android.content.Context;

import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

/** Plain (never encrypted) form POST; shares HttpSender's code and session cookie. */
public class HttpClient {

	public HttpClient(Context context) {
	}

	/** Returns the reply body, or null on failure. */
	public String post(String url, Map<String, String> params, String charset) {
		return HttpSender.post(url, params, charset, false);
	}
}
