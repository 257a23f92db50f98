// Stand-in for the Alipay SDK's AuthTask: no Alipay here, so every sign-in ends not signed in, as
// cancelled by the user (resultStatus 6001). Only a test's own call to setResultForTest changes that.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static final String NOT_SIGNED_IN_STATUS = "6001";
    private static final String NOT_SIGNED_IN_MEMO = "用户中途取消";
    private static String testStatus;
    private static String testResult;

    public AuthTask(Activity activity) {
    }

    /** For tests only: the status and result text the next sign-ins answer; null resets. */
    public static void setResultForTest(String resultStatus, String result) {
        testStatus = resultStatus;
        testResult = result;
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", testStatus != null ? testStatus : NOT_SIGNED_IN_STATUS);
        map.put("memo", testStatus != null ? "" : NOT_SIGNED_IN_MEMO);
        map.put("result", testStatus != null && testResult != null ? testResult : "");
        return map;
    }

    public synchronized String auth(String authInfo, boolean showLoading) {
        Map<String, String> map = authV2(authInfo, showLoading);
        return "resultStatus={" + map.get("resultStatus") + "};memo={" + map.get("memo") + "};result={" + map.get("result") + "}";
    }

    public synchronized String auth(String authInfo) {
        return auth(authInfo, true);
    }
}
