/*
 * Screen that starts a phone-number change. onCreate inflates the layout, binds views through
 * ButterKnife and calls initViews, which shows the stored phone masked and, for role id 6, hides
 * the replace button. Tapping replace opens a password dialog, and the entered text goes to
 * ApiRequestFactory.checkPwd. On success the returned password_key is stored in the KeyBean
 * singleton before OriginalPhoneNumActiivity starts, and startRefresh and stopRefresh bracket the
 * request.
 */
package com.talnelia.fenbeitong.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.login.model.CheckPwdBean;
import com.talnelia.fenbeitong.ui.login.model.KeyBean;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class ReplacePhoneActivity extends BaseRefreshActivity {

    @Bind(R.id.phone_num)
    TextView phoneNum;
    @Bind(R.id.tv_fix_phone_txt)
    TextView tvFixPhoneTxt;
    @Bind(R.id.tv_manager_txt)
    TextView tvManagerTxt;
    @Bind(R.id.replace)
    Button replace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone);
        // Binding must come after setContentView, because the binder looks up views in the
        // inflated layout, and before initViews, which writes to the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Empty, so a refresh request from the base class does nothing on this screen.
     */
    @Override
    protected void refresh() {

    }

    public void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Swipe gestures are turned off; the layout is driven only by startRefresh and stopRefresh
        // around the password check.
        swipeRefreshLayout.setEnabled(false);
        initActionBar("更换手机号", "");
        String phone = UserPrefs.getInstance().getUserPhone();
        if (!StringUtil.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7, e.g. 12345678901
            // becomes "123 **** 8901"; a stored phone shorter than 7 characters makes substring
            // throw StringIndexOutOfBoundsException.
            phoneNum.setText(phone.substring(0,3) + " **** " + phone.substring(7, phone.length()));
        }
        /** 先判断是否为负责人 */
        if (UserPrefs.getInstance().getUserRoleId() == 6) {
            // For role id 6 the manager text is shown, the replace button is hidden and the hint
            // text is replaced, so that user cannot reach the password dialog from here.
            tvManagerTxt.setVisibility(View.VISIBLE);
            replace.setVisibility(View.GONE);
            tvFixPhoneTxt.setText("暂不支持授权负责人自行更换手机号");
        }
    }




    @OnClick(R.id.replace)
    public void onViewClicked(View view) {

        // Only R.id.replace is handled; the generated binder routes that view's clicks here.
        switch (view.getId()) {
            case R.id.replace:

                showPasswordDialog
                        ();
                break;
        }
    }

    /**
     * 输入密码弹框
     */
    private void showPasswordDialog() {
        String title = "输入登录密码";
        String message = "未设置密码请点击确认，如果忘记了原密码请退出使用忘记密码进行重置";
        // Of the two callbacks, only onNegativeClick receives the typed text and runs
        // checkPassword, while onPositiveClick ignores the tap.
        DialogUtil.build2BtnEditDialog(this, title, message, "取消", "确认", false, new DialogUtil.DialogListener2BtnEdit() {
            @Override
            public void onPositiveClick(View v) {

            }

            @Override
            public void onNegativeClick(View v, String pwd) {
                checkPassword(pwd);
            }
        }).show();
    }

    /**
     * 检验登陆密码
     */
    private void checkPassword(String password) {
        // Paired with stopRefresh in the listener's onFinish.
        startRefresh();
        ApiRequestFactory.checkPwd(this, password, new ApiRequestListener<CheckPwdBean>() {
            @Override
            public void onSuccess(CheckPwdBean data) {
                handleCheckPwdSuccess(data);
            }

            public void handleCheckPwdSuccess(CheckPwdBean data) {
                // The key goes into the process-wide KeyBean before the next screen starts, so
                // OriginalPhoneNumActiivity has to read it from there; the Intent carries no
                // extras.
                KeyBean.getInstance().setPassword_key(data.getPassword_key());
                startActivity(new Intent(ReplacePhoneActivity.this, OriginalPhoneNumActiivity.class));
            }

            @Override
            public void onFailure(long statusCode, String errorMessage, @Nullable String errorDetails) {
                // Only errorMessage is shown; statusCode and errorDetails are not used.
                ToastUtil.show(ReplacePhoneActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


}
