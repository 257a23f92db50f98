/*
 * Wraps a pay result map and copies its three entries into fields only when parse() is called.
 * Until then, and whenever the map is null, every getter returns null.
 */
package com.talnelia.fenbeitong.pay.alipay;

import java.util.Map;

/**
 * An Alipay pay result as a map (resultStatus, result, memo); parse() reads the fields out.
 */
public class AlipayManagerPayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayManagerPayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Fields that are not set print as null. Before parse() runs, for example, this gives
        // resultStatus={null};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
