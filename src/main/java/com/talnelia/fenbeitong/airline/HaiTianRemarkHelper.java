/*
 * Static helpers for an optional remark field (a project number) on booking screens, all gated by
 * one static flag. bindRemarkEditor opens an editor activity with the current text, and
 * applyRemarkFromIntent copies the edited result back. validateRemark blocks submission when the
 * field is required but empty, and showRemark renders it read-only.
 */
package com.talnelia.fenbeitong.airline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.airline.activity.FillHaiTianRemarkActivity;

public class HaiTianRemarkHelper {
    private static boolean remarkEnabled = false;

    public static boolean isRemarkEnabled() {
        return remarkEnabled;
    }

    public static void bindRemarkEditor(final Activity activity, final View remark, final TextView remarkValue) {
        remark.setVisibility(isRemarkEnabled() ? View.VISIBLE : View.GONE);
        remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldRemark = remarkValue.getText().toString();
                Intent intent = new Intent(activity, FillHaiTianRemarkActivity.class);
                intent.putExtra("REQUEST_KEY_REMARK_FOR_HAI_TIAN", oldRemark);
                // The caller's onActivityResult must match request code 455 and pass the result to
                // applyRemarkFromIntent, which reads the same extra key.
                activity.startActivityForResult(intent, 455);
            }
        });
    }


    public static void applyRemarkFromIntent(TextView remarkValue, Intent data) {
        String remark = data.getStringExtra("REQUEST_KEY_REMARK_FOR_HAI_TIAN");
        remarkValue.setText(remark);
    }

    public static boolean validateRemark(Context context, TextView remarkValue) {
        if (isRemarkEnabled()) {
            String remark = remarkValue.getText().toString();
            // With the flag off this check is skipped and the method returns true.
            if (TextUtils.isEmpty(remark)) {
                ToastUtil.show(context, "请填写项目编号");
                return false;
            }
        }
        return true;
    }


    public static void showRemark(View remark, TextView remarkValue, String remarkStr) {
        remark.setVisibility(isRemarkEnabled() ? View.VISIBLE : View.GONE);
        // Shows the placeholder "未填写" (not filled in) when the remark is null or empty.
        remarkValue.setText(TextUtils.isEmpty(remarkStr) ? "未填写" : remarkStr);
    }
}
