// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment ends unpaid, as cancelled
// by the user (resultStatus 6001). Only a test's own call to setResultForTest changes that.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID_STATUS = "6001";
    private static final String UNPAID_MEMO = "用户中途取消";
    private static String testStatus;
    private static String testResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status (and result text) the next payments answer; null resets. */
    public static void setResultForTest(String resultStatus, String result) {
        testStatus = resultStatus;
        testResult = result;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", testStatus != null ? testStatus : UNPAID_STATUS);
        map.put("memo", testStatus != null ? "" : UNPAID_MEMO);
        map.put("result", testStatus != null && testResult != null ? testResult : "");
        return map;
    }

    public synchronized String pay(String orderInfo, boolean showLoading) {
        Map<String, String> map = payV2(orderInfo, showLoading);
        return "resultStatus={" + map.get("resultStatus") + "};memo={" + map.get("memo") + "};result={" + map.get("result") + "}";
    }

    public synchronized String pay(String orderInfo) {
        return pay(orderInfo, true);
    }
}
