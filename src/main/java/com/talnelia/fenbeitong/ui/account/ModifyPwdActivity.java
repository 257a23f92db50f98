/*
 * Implements the change-password screen, which has three password fields, each wrapped in a
 * LinearLayout that gets an orange border while its field has focus. Text watchers keep three
 * emptiness flags and enable the confirm button only when all three trimmed texts are non-empty. A
 * confirm click runs submitModify, which validates the input in a fixed order, sends the trimmed
 * old and new passwords, and closes the screen on success. The swipe layout is not pulled by the
 * user; it serves only as the busy indicator while the request runs.
 */
package com.talnelia.fenbeitong.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

/**
 * 修改密码
 */

public class ModifyPwdActivity extends BaseRefreshActivity {

    @Bind(R.id.edit_pwd_origin)
    EditText editPwdOrigin;
    @Bind(R.id.linear_pwd_origin)
    LinearLayout linearPwdOrigin;
    @Bind(R.id.edit_pwd_new)
    EditText editPwdNew;
    @Bind(R.id.linear_pwd_new)
    LinearLayout linearPwdNew;
    @Bind(R.id.edit_pwd_new2)
    EditText editPwdNew2;
    @Bind(R.id.linear_pwd_new2)
    LinearLayout linearPwdNew2;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * These three flags are shared by the watchers, and each watcher recomputes the button state
     * from all of them. All start false, so a field nobody has typed in yet counts as filled.
     */
    private boolean originEmpty;
    private boolean newEmpty;
    private boolean confirmEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which needs the inflated views.
        // initSwipeRefreshLayout must come before initListeners, which uses swipeRefreshLayout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        initActionBar("修改密码", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initData();
        initListeners();
    }

    private void initData() {

    }

    private void initListeners() {
        // Turns off the pull gesture, so the layout only shows progress through startRefresh and
        // stopRefresh.
        swipeRefreshLayout.setEnabled(false);
        // Each of the three focus listeners swaps the wrapper's background between the orange and
        // plain rounded shapes.
        editPwdOrigin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linearPwdOrigin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearPwdOrigin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });
        editPwdNew.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linearPwdNew.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearPwdNew.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });
        editPwdNew2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linearPwdNew2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearPwdNew2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });

        editPwdOrigin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a whitespace-only entry count as empty. For example, "  " sets
                // originEmpty to true and disables the button.
                originEmpty = StringUtil.isEmpty(s.toString().trim());
                btnConfirm.setEnabled(!originEmpty && !newEmpty && !confirmEmpty);
            }
        });

        editPwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newEmpty = StringUtil.isEmpty(s.toString().trim());
                btnConfirm.setEnabled(!originEmpty && !newEmpty && !confirmEmpty);
            }
        });

        editPwdNew2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmEmpty = StringUtil.isEmpty(s.toString().trim());
                btnConfirm.setEnabled(!originEmpty && !newEmpty && !confirmEmpty);
            }
        });
    }

    /**
     * Nothing to reload on this screen, since pull-to-refresh is disabled.
     */
    @Override
    public void refresh() {
    }

    @Override
    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        // The base class's onClick runs first, and then the id decides whether this screen acts.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                submitModify();
                break;
        }
    }

    /**
     * 提交修改密码
     */
    private void submitModify() {
        // The empty checks go in the order original, confirmation, new. With two fields blank,
        // only the first one in this order is reported and shaken. These checks do not trim,
        // unlike the button watchers.
        if (StringUtil.isEmpty(editPwdOrigin.getText().toString())) {
            ToastUtil.show(this, "请输入原密码");
            AnimatorUtil.nopeHorizontal(linearPwdOrigin);
            return;
        }

        if (StringUtil.isEmpty(editPwdNew2.getText().toString())) {
            ToastUtil.show(this, "请确认新密码");
            AnimatorUtil.nopeHorizontal(linearPwdNew2);
            return;
        }

        if (StringUtil.isEmpty(editPwdNew.getText().toString())) {
            ToastUtil.show(this, "请输入新密码");
            AnimatorUtil.nopeHorizontal(linearPwdNew);
            return;
        }

        // The comparison uses the untrimmed text, so "abc12345 " and "abc12345" count as
        // different.
        if (!editPwdNew.getText().toString().equals(editPwdNew2.getText().toString())) {
            AnimatorUtil.nopeHorizontal(linearPwdNew2);
            ToastUtil.show(this, "两次密码输入不一致，请重新输入");
            return;
        }

        // The trimmed new password must be 8 to 18 characters long and pass pwdValid. For example,
        // "abc1234" has 7 characters and is rejected, and no request is sent.
        if (editPwdNew.getText().toString().trim().length() < 8
                || editPwdNew.getText().toString().trim().length() > 18 || !StringUtil.pwdValid(editPwdNew.getText().toString().trim())) {
            ToastUtil.show(this, "密码不符合规范");
            return;
        }

        // Only trimmed values go to the server, even though the match check above compared
        // untrimmed text.
        final String origin = editPwdOrigin.getText().toString().trim();
        final String newPwd = editPwdNew.getText().toString().trim();
        // The indicator starts and the button is disabled before the call, so the user cannot
        // submit again while the request is in flight.
        startRefresh();
        btnConfirm.setEnabled(false);
        ApiRequestFactory.modifiPwd(this, origin, newPwd, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                onModifySuccess(response);
            }

            // A helper on the anonymous listener: it confirms success with a toast and closes the
            // screen.
            public void onModifySuccess(BaseBean response) {
                ToastUtil.show(getBaseContext(), "修改密码成功");
                finish();
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String error) {
                // On failure the screen stays open and shows the server's message.
                ToastUtil.show(getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure: it undoes the button and indicator changes made
                // before the call.
                btnConfirm.setEnabled(true);
                stopRefresh();
            }
        });
    }
}
