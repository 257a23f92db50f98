/*
 * Screen for entering one required text value, shown with the title and hint for a project number.
 * Any value passed in the launching intent is prefilled; on submit the trimmed text is sent back
 * under the same extra key with RESULT_OK, while an empty entry keeps the screen open with a
 * toast.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class FillHaiTianRemarkActivity extends BaseActivity {

    @Bind(R.id.etRemark)
    EditText mEtRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_remark);
        ButterKnife.bind(this);

        initActionBar("填写项目编号", "");

        mEtRemark.setHint("请填写项目编号");
        String remark = getIntent().getStringExtra("REQUEST_KEY_REMARK_FOR_HAI_TIAN");
        if (!TextUtils.isEmpty(remark)) {
            mEtRemark.setText(remark);
            // Puts the cursor after the prefilled text so typing continues at the end.
            mEtRemark.setSelection(remark.length());
        }
    }

    @Override
    @OnClick({R.id.btnSubmit})
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) {
            return;
        }

        String content = "";
        switch (v.getId()) {
            case R.id.btnSubmit:
                content = mEtRemark.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(this, "请填写项目编号");
                    return;
                }

                // Reuses the launching intent as the result, so any other extras it carried are
                // returned too.
                Intent intent = getIntent();
                intent.putExtra("REQUEST_KEY_REMARK_FOR_HAI_TIAN", content);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
