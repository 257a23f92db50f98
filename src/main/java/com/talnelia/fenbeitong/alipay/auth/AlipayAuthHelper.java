/*
 * Runs an Alipay authorization and turns the SDK's raw result string into a map. startAuth puts
 * parameters built by AuthInfoUtils in front of the caller's auth string, gives AuthTaskRunner a
 * callback and the listener, and starts it. The runner calls the callback on its own thread and
 * hands the map to the listener. The three static extractors pull the value after a key from that
 * raw string with regular expressions, returning an empty string for null input or no match.
 */
package com.talnelia.fenbeitong.alipay.auth;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.talnelia.fenbeitong.alipay.callback.PayResultListener;
import com.talnelia.fenbeitong.alipay.util.AuthInfoUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 支付宝授权，换取授权信息
 * 
 */
public class AlipayAuthHelper {

	public static void startAuth(final Activity activity, String authInfo,
			PayResultListener listener) {

		// 拼接授权参数
		final String fullAuthInfo = AuthInfoUtils.buildParamString(AuthInfoUtils.buildAuthInfoMap(
				"YOUR_ALIPAY_PID",
				"YOUR_ALIPAY_APP_ID",
				"https://www.baidu.com/", true))
                + '&' + authInfo;

		AuthTaskRunner runner = new AuthTaskRunner();
		runner.setListener(listener);
		// This callback is called from AuthTaskRunner's worker thread, so the SDK call below does
		// not run on the thread that called startAuth.
		runner.setAuthCallback(new AuthTaskRunner.AuthCallback() {
			@Override
			public Map<String, String> fetchResult() {
				AuthTask authTask = new AuthTask(activity);
				String result = authTask.auth(fullAuthInfo);

				// Status and memo use extractToken, which stops at the first character outside
				// letters, digits, &, = and _, while result uses extractBraced to take the whole
				// braced text.
				String status = extractToken("resultStatus", result);
				String resultMemo = extractToken("memo", result);
				String authResult = extractBraced("result", result);

				Map<String, String> authResultMap = new HashMap<String, String>();
				authResultMap.put("resultStatus", status);
				authResultMap.put("memo", resultMemo);
				authResultMap.put("result", authResult);

				return authResultMap;
			}
		});
		runner.start();
	}

	public static String extractBraced(String prefix, String body) {
		if (body == null) {
			return "";
		}
		// The greedy [\s\S]* runs to the last closing brace in body, so for
		// result={code=200};memo={} the captured text is code=200};memo={ rather than code=200.
		Pattern pattern = Pattern.compile(prefix + "=\\{([\\s\\S]*)\\}");
		Matcher matcher = pattern.matcher(body);
		StringBuffer bf = new StringBuffer();
		if (matcher.find()) {
			bf.append(matcher.group(1));
		}
		return bf.toString();
	}

	public static String extractToken(String prefix, String body) {
		if (body == null) {
			return "";
		}
		// After prefix={ it needs at least one letter, digit, &, = or _, so resultStatus={9000}
		// gives 9000 and an empty resultStatus={} gives an empty string.
		Pattern pattern = Pattern.compile(prefix + "=\\{([A-Za-z0-9&=_]+)");
		Matcher matcher = pattern.matcher(body);
		StringBuffer bf = new StringBuffer();
		if (matcher.find()) {
			bf.append(matcher.group(1));
		}
		return bf.toString();
	}

	public static String extractPlain(String prefix, String body) {
		if (body == null) {
			return "";
		}
		// Unlike the other two it expects no brace and only letters and digits, so code=200&x=1
		// with prefix code gives 200.
		Pattern pattern = Pattern.compile(prefix + "=([A-Za-z0-9]+)");
		Matcher matcher = pattern.matcher(body);
		StringBuffer bf = new StringBuffer();
		if (matcher.find()) {
			bf.append(matcher.group(1));
		}
		return bf.toString();

	}
}
