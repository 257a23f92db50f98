/*
 * Builds the parameters of an Alipay account authorization and turns a parameter map into one
 * query string. buildAuthInfoMap fills a map with fixed values plus the caller's pid, appId and
 * targetId, and buildParamString sorts the keys and joins URL-encoded pairs, so the same map
 * always gives the same string.
 */
package com.talnelia.fenbeitong.alipay.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the parameter string of an Alipay account authorization (com.alipay.account.auth).
 */
public class AuthInfoUtils {

    /**
     * Every value except app_id, pid, target_id and sign_type is a constant; rsa2 only switches
     * sign_type between "RSA2" and "RSA".
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("app_id", appId);
        keyValues.put("pid", pid);
        keyValues.put("apiname", "com.alipay.account.auth");
        keyValues.put("app_name", "mc");
        keyValues.put("biz_type", "openservice");
        keyValues.put("product_id", "APP_FAST_LOGIN");
        keyValues.put("scope", "kuaijie");
        keyValues.put("target_id", targetId);
        keyValues.put("auth_type", "AUTHACCOUNT");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return keyValues;
    }

    /**
     * key=value pairs in key order, joined with '&', values URL-encoded.
     */
    public static String buildParamString(Map<String, String> map) {
        List<String> keys = new ArrayList<String>(map.keySet());
        // Keys sort by String.compareTo, so "apiname" comes before "app_id", which comes before
        // "app_name".
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // The '&' goes only between pairs, so an empty map gives an empty string and
            // {scope=kuaijie, app_id=1} gives "app_id=1&scope=kuaijie".
            if (i > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(encode(map.get(key)));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        // A null value is written as an empty value, as in "pid=".
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
