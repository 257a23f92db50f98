/*
 * Maps Alipay result status codes to Chinese messages and tests codes against the 9000 success
 * code.
 */
package com.talnelia.fenbeitong.alipay.util;

import java.util.HashMap;
import java.util.Map;

public class PayResultCodes {
	public static String failCode = "4000";
	public static String successCode = "9000";
	public static Map<String, String> messages = new HashMap<String, String>();
	static {
		messages.put("9000", "订单支付成功");
		messages.put("8000", "正在处理中");
		messages.put("6001", "用户中途取消");
		messages.put("6002", "网络连接出错");
		messages.put("6003", "网络延签错误");
		messages.put("6004", "网络解析错误");
		messages.put("5000", "无法启动支付");
		messages.put("4000", "订单支付失败");
	}

	/**
	 * successCode.equals(code) returns false for a null code instead of throwing.
	 */
	public static boolean isSuccess(String code) {
		return successCode.equals(code);
	}

	/**
	 * Unknown codes, including null, fall back to the 4000 failure message, so getMessage("1234")
	 * returns the failure text.
	 */
	public static String getMessage(String code) {
		if (messages == null)return null;
		if (messages.containsKey(code)) {
			return messages.get(code);
		} else {
			return messages.get(failCode);
		}
	}
}
