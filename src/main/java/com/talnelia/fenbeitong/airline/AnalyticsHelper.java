/*
 * Sends Umeng events through MobclickAgent with the current user's id, role id and phone number
 * attached, plus a supplier id, or a reason and code, in the variants. Nothing is sent while
 * AppConfig.analyticsDisabled is true. Each call builds a fresh map from UserPrefs at that moment.
 */
package com.talnelia.fenbeitong.airline;

import android.content.Context;

import com.talnelia.fenbeitong.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计Helper
 */
public class AnalyticsHelper {

    /**
     * 普通的统计
     */
    public static void trackEvent(Context context, String event) {
        if (!AppConfig.analyticsDisabled) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("UserId", UserPrefs.getInstance().getUserId());
            // The role id becomes a string through concatenation because the map holds only
            // strings.
            map.put("RoleId", UserPrefs.getInstance().getUserRoleId() + "");
            map.put("PhoneNumber", UserPrefs.getInstance().getUserPhone());
            MobclickAgent.onEvent(context, event, map);
        }
    }

    /**
     * 带供应商的统计
     */
    public static void trackEventWithSupplier(Context context, String event, String supplier) {
        if (!AppConfig.analyticsDisabled) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("UserId", UserPrefs.getInstance().getUserId());
            map.put("RoleId", UserPrefs.getInstance().getUserRoleId() + "");
            map.put("PhoneNumber", UserPrefs.getInstance().getUserPhone());
            map.put("SupplierId", supplier);
            MobclickAgent.onEvent(context, event, map);
        }
    }

    /**
     * 带原因的统计
     */
    public static void trackEventWithReason(Context context, String event, String reason, String code) {
        if (!AppConfig.analyticsDisabled) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("UserId", UserPrefs.getInstance().getUserId());
            map.put("RoleId", UserPrefs.getInstance().getUserRoleId() + "");
            map.put("PhoneNumber", UserPrefs.getInstance().getUserPhone());
            map.put("Reason", reason);
            map.put("Code", code);
            MobclickAgent.onEvent(context, event, map);
        }
    }
}
