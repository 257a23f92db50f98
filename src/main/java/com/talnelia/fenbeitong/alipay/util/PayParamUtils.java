/*
 * Turns a JSONObject into a nested Map and then into a query string with keys sorted, such as
 * a=b&c=d. toMap drops empty values, JSON nulls, sign_type and sign_info, and recurses into nested
 * objects. For a key named parmMap it uses toMapPlain, whose own nested objects go back through
 * toMap. toQueryString puts each nested map in braces.
 */
package com.talnelia.fenbeitong.alipay.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 参数处理工具类
 * 
 */
public class PayParamUtils {
	/**
	 * 列出参数,转成Map
	 */
	public static Map<String, ?> toMap(JSONObject json) {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<?> iter = json.keys();
		while (iter.hasNext()) {
			String key = iter.next().toString();
			// opt returns JSONObject.NULL for a JSON null, and that sentinel equals null, so the
			// v.equals(null) test skips JSON nulls just as empty strings are skipped.
			Object v = json.opt(key);
			if (v != null
					&& !v.equals("")
					&& !v.equals(null)
					&& !key.equalsIgnoreCase("sign_type")
					&& !key.equalsIgnoreCase("sign_info")
					) {
				if (v instanceof JSONObject) {
					// The parmMap key is matched ignoring case, so PARMMAP also takes this branch.
					if("parmMap".equalsIgnoreCase(key)) {
						map.put(key, toMapPlain((JSONObject) v));
					}else {
						map.put(key, toMap((JSONObject) v));
					}
					
				} else {
					map.put(key, v);
				}
			}
		}
		return map;
	}

	private static Map<String, ?> toMapPlain(JSONObject json) {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<?> iter = json.keys();
		while (iter.hasNext()) {
			String key = iter.next().toString();
			Object v = json.opt(key);
			if (v != null
					&& !v.equals("")
					&& !v.equals(null)
					&& !key.equalsIgnoreCase("sign_type")
					&& !key.equalsIgnoreCase("sign_info")
					) {
				if (v instanceof JSONObject) {
					map.put(key, toMap((JSONObject) v));
				} else {
					map.put(key, v);
				}
			}
		}
		return map;
	}
	
	/**
	 * 把Map<String, ?>转成参数形式的字符串<br>
	 * 参数按key值的升序排列，如：a=b&c=d
	 */
	@SuppressWarnings("unchecked")
	public static String toQueryString(Map<String, ?> params1) {
		// Sorting uses String natural order, which is case-sensitive: keys b, A, c come out as A,
		// b, c, since uppercase letters sort before lowercase.
		List<String> params = new ArrayList<String>(params1.keySet());
		Collections.sort(params);
		int l = params.size();
		StringBuilder sb = new StringBuilder();
		String key, next;
		// 列出请求参数
		for (int i = 0; i < l; i++) {
			key = params.get(i);
			Object v = params1.get(key);
			next = String.valueOf(v);
			// A nested map replaces its String.valueOf text with its own sorted string in braces,
			// so x={b=2,a=1}, y=3 gives x={a=1&b=2}&y=3.
			if (v instanceof Map<?, ?>) {
				next = "{" + toQueryString((Map<String, ?>) v) + "}";
			}
			// The last pair gets no trailing &, and an empty map gives an empty string.
			if (i == l - 1) {
				sb.append(key).append("=").append(next);
			} else {
				sb.append(key).append("=").append(next).append("&");
			}
		}
		return sb.toString();
	}
}
