// Stand-in for the FuQianLa pay SDK's own pay screen: there is no pay channel here, so it returns
// at once, unpaid (payCode 6001, cancelled). Only a test's own setResultForTest changes the code.
package com.fuqianla.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fuqianla.paysdk.bean.FuQianLaResult;

public class FuQianLaPayActivity extends Activity {
    private static final String UNPAID_CODE = "6001";
    private static String testPayCode;

    /** For tests only: the pay code the next payments answer; null resets. */
    public static void setResultForTest(String payCode) {
        testPayCode = payCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = testPayCode != null ? testPayCode : UNPAID_CODE;
        Intent data = new Intent();
        data.putExtra(FuQianLaPay.EXTRA_PAY_RESULT, new FuQianLaResult(code, UNPAID_CODE.equals(code) ? "用户中途取消" : ""));
        setResult(FuQianLaPay.RESULT_CODE, data);
        finish();
    }
}
