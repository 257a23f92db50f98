/*
 * Screen where the user enters and repeats a new password, then submits it with the token and
 * phone number passed in the launching intent. onCreate binds the views, reads the extras and
 * wires the listeners. Text watchers enable the confirm button only while both fields hold
 * non-blank text, and focus listeners highlight the frame of the focused field. A confirm tap runs
 * local checks in order; if all pass, it sends the reset request, shows the refresh spinner until
 * the request finishes, and closes the screen on success.
 */
package com.talnelia.fenbeitong.ui.account;

import android.content.Context;
import android.content.Intent;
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

public class ResetPwdActivity extends BaseRefreshActivity {

    @Bind(R.id.edit_pwd)
    EditText editPwd;

    @Bind(R.id.edit_pwd_2)
    EditText editPwd2;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    @Bind(R.id.linear_pwd)
    LinearLayout linearPwd;

    @Bind(R.id.linear_pwd_2)
    LinearLayout linearPwd2;

    private String pwdToken;
    private String phone;

    /**
     * The extra keys used here must match the ones read in loadIntentExtras, otherwise pwdToken
     * and phone arrive null.
     */
    public static Intent createIntent(Context context,String pwdToken,String phone) {
        Intent intentLogin = new Intent(context, ResetPwdActivity.class);
        intentLogin.putExtra("pwd_token",pwdToken);
        intentLogin.putExtra("phone",phone);
        return intentLogin;
    }
    /**
     * True while the new-password field is blank after trimming, and combined with confirmPwdEmpty
     * to enable the button. Both flags start false, so before any typing the button's enabled
     * state comes from the layout, not from these flags.
     */
    private boolean newPwdEmpty;

    private boolean confirmPwdEmpty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        // The views must be bound before setupListeners touches them, and the extras must be read
        // before any request uses pwdToken.
        ButterKnife.bind(this);
        initActionBar("设置新密码", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadIntentExtras();
        setupListeners();
    }

    private void loadIntentExtras(){
        pwdToken = getIntent().getStringExtra("pwd_token");
        phone = getIntent().getStringExtra("phone");
    }
    private  void setupListeners(){
        // Disables the pull gesture, which matches the empty refresh() below, since this screen
        // has nothing to reload.
        swipeRefreshLayout.setEnabled(false);
        editPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linearPwd.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearPwd.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });

        editPwd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linearPwd2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearPwd2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });

        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher updates only its own flag and reads the other one, so the button
                // reflects both fields. For example, two spaces in one field and "abc" in the
                // other leave it disabled, because trimming makes the first field blank.
                newPwdEmpty = StringUtil.isEmpty(s.toString().trim());
                btnConfirm.setEnabled(!newPwdEmpty && !confirmPwdEmpty);
            }
        });

        editPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPwdEmpty = StringUtil.isEmpty(s.toString().trim());
                btnConfirm.setEnabled(!newPwdEmpty && !confirmPwdEmpty);
            }
        });

    }

    @Override
    public void refresh() {

    }

    @OnClick({R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId())
        {
            case R.id.btn_confirm:
                attemptReset();
                break;
            default:
                break;
        }
    }

    private void attemptReset(){
        // The checks run in this order: confirm empty, new empty, mismatch, then length and
        // format. The first failure shows a toast and returns. With both fields empty, the user is
        // asked to confirm the password and the confirm field's frame is animated.
        if (StringUtil.isEmpty(editPwd2.getText().toString())) {
            ToastUtil.show(this, "请确认新密码");
            AnimatorUtil.nopeHorizontal(linearPwd2);
            return;
        }

        if (StringUtil.isEmpty(editPwd.getText().toString())) {
            ToastUtil.show(this, "请输入新密码");
            AnimatorUtil.nopeHorizontal(linearPwd);
            return;
        }

        // Compares the raw text without trimming, so "abc12345 " and "abc12345" count as
        // different.
        if(!(editPwd.getText().toString().equals(editPwd2.getText().toString()))){
            AnimatorUtil.nopeHorizontal(linearPwd2);
            ToastUtil.show(this, "两次密码输入不一致，请重新输入");
            return;
        }

        // Password must be 8 to 18 characters and pass the format check
        if (!((editPwd.getText().toString().trim().length() >= 8) &&
                (editPwd.getText().toString().trim().length() <= 18) &&
                StringUtil.pwdValid(editPwd.getText().toString().trim()))) {
            // Length is counted after trimming. "abcd1234" has 8 characters and passes the length
            // test, while a 7-character value fails before pwdValid is consulted.
            ToastUtil.show(this, "密码不符合规范");
            return;
        }

        // Sends the trimmed new password along with the token and phone read from the intent. The
        // spinner started here is stopped in the listener's onFinish.
        startRefresh();
        ApiRequestFactory.resetPwd(this, pwdToken, editPwd.getText().toString().trim(),phone, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                handleResetSuccess((BaseBean) object);
            }

            public void handleResetSuccess(BaseBean baseBean){
                ToastUtil.show(getBaseContext(), "修改成功");
                // Closing the screen on success returns the user to the screen that launched it.
                // On failure the screen stays open with the server's message, so the user can try
                // again.
                finish();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String allMessage) {
                ToastUtil.show(getBaseContext(), errorMessage);

            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

}
