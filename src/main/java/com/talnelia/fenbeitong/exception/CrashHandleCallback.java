package com.talnelia.fenbeitong.exception;

import com.talnelia.fenbeitong.airline.UserPrefs;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds who was signed in to each crash report Bugly uploads.
 */
public class CrashHandleCallback extends CrashReport.CrashHandleCallback {

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                               String errorMessage, String errorStack) {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            map.put("UserId", String.valueOf(UserPrefs.getInstance().getUserId()));
        } catch (Exception e) {
            // the report goes out without it
        }
        return map;
    }
}
