/*
 * Implements the open-account request form, which collects a company name, a contact name and a
 * phone number. The commit button checks that none of the three is empty and sends them through
 * BusinessApi as an Rx stream. On success it shows a one-button dialog whose button closes the
 * screen; on error it shows a toast. The second button closes the screen without sending anything.
 */
package com.talnelia.fenbeitong.ui.account;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.StringUtil;

public class PreviewClientGatherActivity extends BaseActivity {

    @Bind(R.id.edit_company_name)
    EditText editCompanyName;
    @Bind(R.id.edit_contact_name)
    EditText editContactName;
    @Bind(R.id.edit_phone)
    EditText editPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_client_gather);
        ButterKnife.bind(this);
        initActionBar("申请开通", "");

        // initData is empty, so the form starts with whatever the layout holds.
        initData();
    }

    private void initData() {

    }

    private void submitClientGather() {
        // If any field is empty, the user gets one shared prompt and no request is made. The text
        // is not trimmed here or in the values sent.
        if (StringUtil.isEmpty(editCompanyName.getText().toString())
                || StringUtil.isEmpty(editContactName.getText().toString())
                || StringUtil.isEmpty(editPhone.getText().toString())) {
            ToastUtil.show(this, "请填写完整");
            return;
        }
        // bindToLifecycle ties the subscription to the activity's lifecycle, so a result that
        // arrives after the screen ends is not delivered to it.
        BusinessApi.submitSeed(this,
                editCompanyName.getText().toString(),
                editContactName.getText().toString(),
                editPhone.getText().toString())
                .compose(bindToLifecycle())
                .subscribe(bean -> DialogUtil.build1BtnDialog(this,
                                "申请成功，工作人员将在1个工作日内与您联系",
                                "确定", false, view -> finish()).show(),
                        e -> ToastUtil.show(this, e.getMessage()));
    }

    @OnClick(R.id.btn_commit)
    public void onBtnCommitClicked() {
        // This handler is reached through the debounced listener, which keeps one burst of taps
        // from submitting twice.
        submitClientGather();

    }

    @OnClick(R.id.btn_ne_commit)
    public void onBtnNeCommitClicked() {
        // Leaves the form without any check or request.
        this.finish();
    }
}
