/*
 * Runs one screen in three modes chosen by the launching Intent: entering a phone number to
 * receive a verification code, entering a replacement phone number, and setting a password.
 * onCreate binds the views, reads the mode and VerificationType extras, then shows or hides views
 * for that mode. After that, every click goes through onViewClicked, and the next button
 * dispatches on viewMode. The phone paths validate the digits, may check the new number with the
 * server, send a code request whose type code comes from skipType, then open
 * LoginVerificationCodeActivity. The password path posts the password with a key from UserPrefs
 * and opens MainActivity, and each request calls stopRefresh in onFinish.
 */
package com.talnelia.fenbeitong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.account.SecurityActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.PhoneTextWatcher;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class LoginInputActivity extends BaseRefreshActivity {

    @Bind(R.id.skip)
    TextView skip;
    @Bind(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.clear_phone_num)
    ImageView clearPhoneNum;
    @Bind(R.id.ll_input_phone_num)
    LinearLayout llInputPhoneNum;
    @Bind(R.id.phone_line)
    View phoneLine;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.clear_pwd)
    ImageView clearPwd;
    @Bind(R.id.show_pwd)
    ImageView showPwd;
    @Bind(R.id.ll_input_pwd)
    LinearLayout llInputPwd;
    @Bind(R.id.pwd_line)
    View pwdLine;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.service_agreement)
    TextView serviceAgreement;
    @Bind(R.id.ll_agreement)
    LinearLayout llAgreement;
    @Bind(R.id.back_arrow)
    ImageView backArrow;
    @Bind(R.id.tv_replace_phone)
    TextView tvReplacePhone;
    @Bind(R.id.ll_cancel_fix)
    LinearLayout ll_cancel_fix;
    @Bind(R.id.tv_bottom_desc)
    TextView tvBottomDesc;
    /**
     * True while editPwd masks its text. setupView sets it to true, the set-password view flips it
     * to false, and each show_pwd tap inverts it.
     */
    private boolean passwordHidden;

    /**
     * Selects the code sent with the verification request. It can be advanced from REPLACE_PHONNE
     * to REPLACE_PHONNE_NEW before being forwarded to LoginVerificationCodeActivity.
     */
    private LoginVerificationCodeActivity.VerificationType skipType;
    /**
     * Read once from the Intent, it decides both which views setupView shows and what the next
     * button does.
     */
    private ViewMode viewMode;

    public enum ViewMode {SETTING_PWD, INPUT_PHONENUM, REPLEACE_PHONENUM}

    // Message type code passed to the server with the verification request
    private String sendType = "";

    @OnClick({R.id.clear_phone_num, R.id.next, R.id.back_arrow, R.id.skip,
            R.id.clear_pwd, R.id.show_pwd, R.id.service_agreement, R.id.ll_cancel_fix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_phone_num:
                // Skips the redundant setText on an empty field, which would fire its text watcher
                // again.
                if (editPhoneNum.getText().toString().length() > 0) editPhoneNum.setText("");
                break;
            case R.id.next:
                onNextClicked();
                break;
            case R.id.back_arrow:
                finish();
                break;
            case R.id.skip:
                startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.MAIN_HOME));
                break;
            case R.id.clear_pwd:
                if (editPwd.getText().toString().length() > 0) editPwd.setText("");
                break;
            case R.id.show_pwd:
                // Toggles between plain and masked text, and the icon is set to match the state
                // the field is in after the tap.
                if (passwordHidden) {
                    showPwd.setImageResource(R.drawable.show_pwd);
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    editPwd.setSelection(editPwd.getText().toString().length());
                    passwordHidden = false;
                } else {
                    showPwd.setImageResource(R.drawable.hide_pwd);
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editPwd.setSelection(editPwd.getText().toString().length());
                    passwordHidden = true;
                }
                break;
            case R.id.service_agreement:
                // The URL is the agreement address from resources with the value of
                // StringUtil.cacheTag() appended.
                startActivity(WebAtivity.newIntent(this,
                        getString(R.string.user_agreement_title),
                        getString(R.string.user_agreement_url) + StringUtil.cacheTag()));
                break;
            case R.id.ll_cancel_fix:
                startActivity(new Intent(this, SecurityActivity.class));
                break;
            default:
                break;
        }
    }

    private void onNextClicked() {
        // Switching on a null viewMode throws NullPointerException, so this relies on
        // readIntentExtras having found the mode extra.
        switch (viewMode) {
            case INPUT_PHONENUM:
                checkPhoneAndSend();
                break;
            case SETTING_PWD:
                submitPassword();
                break;
            case REPLEACE_PHONENUM:
                submitNewPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Used in REPLEACE_PHONENUM mode. After local validation the server is asked to accept the new
     * number, and a code is sent to it only on success.
     */
    private void submitNewPhone() {
        // Spaces from the formatted field are removed before validation, e.g. "123 4567 8901"
        // becomes "12345678901".
        final String phoneNum = editPhoneNum.getText().toString().trim().replaceAll(" ", "");
        if (!StringUtil.isPhoneNumberValid(phoneNum)) {
            DialogUtil.build1BtnDialog(this,
                    "手机号码格式错误，请重新输入",
                    "知道了", true, null).show();
            return;
        }
        startRefresh();
        ApiRequestFactory.checkNewPhone(this, phoneNum, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // sendVerificationCode calls startRefresh again for its own request, which ends
                // with its own stopRefresh.
                sendVerificationCode(phoneNum);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String detail) {
                DialogUtil.build1BtnDialog(LoginInputActivity.this,
                        message, "知道了", true, null).show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void submitPassword() {
        // The length bounds are checked on the raw text and pwdValid on the trimmed text. For
        // example, 5 or 21 characters fail at once, while 8 characters go on to pwdValid.
        if (editPwd.getText().toString().length() < 6 || editPwd.getText().toString().length() > 20 ||
                !StringUtil.pwdValid(editPwd.getText().toString().trim())) {
            ToastUtil.show(this, "需填写6-20位字符,需包含数字及字母");
            return;
        }
        startRefresh();
        // The untrimmed password is sent together with the setup key stored in UserPrefs.
        ApiRequestFactory.settinngPwd(this, editPwd.getText().toString(), UserPrefs.getInstance().getPasswordSetupKey(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                startActivity(MainActivity.createIntentForType(LoginInputActivity.this, MainActivity.PushSkipType.MAIN_HOME));
                // Finishing here means back from the home screen does not return to this form.
                finish();
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String detail) {
                ToastUtil.show(LoginInputActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Maps skipType to a message type code and sends the request. On success it opens the code
     * entry screen with the same phone number and the possibly updated skipType.
     */
    private void sendVerificationCode(final String phoneNum) {
        startRefresh();
        switch (skipType) {
            case FIRST:
                sendType = "1";
                break;
            case FORGET_PWD:
                sendType = "2";
                break;
            case REPLACE_PHONNE:
                sendType = "5";
                // Advancing the type here means LoginVerificationCodeActivity receives
                // REPLACE_PHONNE_NEW. A second call then hits default and reuses the previous
                // sendType, which is still "5".
                skipType = LoginVerificationCodeActivity.VerificationType.REPLACE_PHONNE_NEW;
                break;
            case FIX_PWD:
                sendType = "4";
                break;
            case PREVIEW:
                sendType = "6";
                break;
            // Types not listed leave sendType as it was, so the request carries whatever value the
            // field last held.
            default:
                break;
        }
        // The "1" argument is the same in every flow. Only phoneNum and sendType vary.
        ApiRequestFactory.sendMessage(this, phoneNum, "1", sendType, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                startActivity(LoginVerificationCodeActivity.createIntent(LoginInputActivity.this, phoneNum, skipType, null));
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String detail) {
                DialogUtil.build1BtnDialog(LoginInputActivity.this,
                        message, "知道了", true, null).show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Used in INPUT_PHONENUM mode. It uses the same validation as submitNewPhone, but sends the
     * code without a server check of the number.
     */
    public void checkPhoneAndSend() {
        final String phoneNum = editPhoneNum.getText().toString().trim().replaceAll(" ", "");
        if (!StringUtil.isPhoneNumberValid(phoneNum)) {
            DialogUtil.build1BtnDialog(this,
                    "手机号码格式错误，请重新输入",
                    "知道了", true, null).show();
            return;
        }
        sendVerificationCode(phoneNum);
    }

    /**
     * Puts both extras under the keys readIntentExtras looks up. Launching this screen with an
     * Intent that lacks them leaves skipType or viewMode unset.
     */
    public static Intent createIntent(Context context, LoginVerificationCodeActivity.VerificationType skipType, ViewMode viewMode) {
        Intent intent = new Intent(context, LoginInputActivity.class);
        intent.putExtra("extra_skip_type", skipType);
        intent.putExtra("extra_show_view_type", viewMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_input);
        // Must follow setContentView so the required views exist, and must precede setupView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        readIntentExtras();
        setupView();
    }

    @Override
    protected void refresh() {

    }

    private void readIntentExtras() {
        // Each value comes back as a Serializable and is cast to its enum. A missing extra leaves
        // the field null.
        skipType = (LoginVerificationCodeActivity.VerificationType) getIntent().getExtras().get("extra_skip_type");
        viewMode = (ViewMode) getIntent().getExtras().get("extra_show_view_type");
    }

    private void setupView() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // The swipe layout is initialized for the base class and then disabled, so the user cannot
        // pull to refresh.
        swipeRefreshLayout.setEnabled(false);
        passwordHidden = true;
        switch (viewMode) {
            case SETTING_PWD:
                setupSetPwdView();
                break;
            case INPUT_PHONENUM:
                setupInputPhoneView();
                break;
            case REPLEACE_PHONENUM:
                setupReplacePhoneView();
                break;
            default:
                break;
        }
    }

    private void setupInputPhoneView() {
        llActionbarBack.setVisibility(View.VISIBLE);
        llInputPhoneNum.setVisibility(View.VISIBLE);
        llAgreement.setVisibility(View.VISIBLE);
        phoneLine.setVisibility(View.VISIBLE);
        backArrow.setVisibility(View.VISIBLE);

        pwdLine.setVisibility(View.GONE);
        llInputPwd.setVisibility(View.GONE);
        skip.setVisibility(View.GONE);
        tvReplacePhone.setVisibility(View.GONE);

        title.setText("输入手机号");
        next.setText("下一步");
        KeyboardUtil.showSoftInputFromWindow(this, editPhoneNum);
        // For FIX_PWD the stored user phone is shown read-only, and the screen becomes a send-code
        // confirmation with a tappable service note in place of the agreement link. No text
        // watcher is added, so the clear icon and the next background are not updated by typing.
        if (skipType == LoginVerificationCodeActivity.VerificationType.FIX_PWD) {
            clearPhoneNum.setVisibility(View.GONE);
            title.setText("");
            tvReplacePhone.setVisibility(View.VISIBLE);
            tvReplacePhone.setText("即将向手机号发送验证码");
            next.setText("发送验证码");
            serviceAgreement.setVisibility(View.GONE);
            String descForService = getResources().getString(R.string.login_verification_code_desc);
            // Colors the description from the first occurrence of the character 联 to the end of
            // the string, and tapping the note opens the service dialog.
            tvBottomDesc.setText(SpanUtil.setC002TextColor(this,descForService,descForService.indexOf("联"),
                    descForService.length(),null));
            tvBottomDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showServiceDialog(LoginInputActivity.this);
                }
            });
            editPhoneNum.setText(UserPrefs.getInstance().getUserPhone());
            editPhoneNum.setEnabled(false);
        } else {
            // Otherwise the clear icon and the next background follow whether the field has any
            // text. Next stays clickable either way, and validation happens on tap.
            editPhoneNum.addTextChangedListener(new PhoneTextWatcher(editPhoneNum) {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        clearPhoneNum.setVisibility(View.VISIBLE);
                        next.setBackgroundResource(R.drawable.login_click_bg);
                    } else {
                        clearPhoneNum.setVisibility(View.GONE);
                        next.setBackgroundResource(R.drawable.login_unclick_bg);
                    }
                }
            });
        }
    }

    /**
     * Same rows as phone entry, plus the tvReplacePhone note and the same text watcher, with no
     * FIX_PWD branch.
     */
    private void setupReplacePhoneView() {
        llActionbarBack.setVisibility(View.VISIBLE);
        llInputPhoneNum.setVisibility(View.VISIBLE);
        llAgreement.setVisibility(View.VISIBLE);
        phoneLine.setVisibility(View.VISIBLE);
        backArrow.setVisibility(View.VISIBLE);
        tvReplacePhone.setVisibility(View.VISIBLE);


        pwdLine.setVisibility(View.GONE);
        llInputPwd.setVisibility(View.GONE);
        skip.setVisibility(View.GONE);

        title.setText("输入新手机号");
        next.setText("下一步");
        KeyboardUtil.showSoftInputFromWindow(this, editPhoneNum);
        editPhoneNum.addTextChangedListener(new PhoneTextWatcher(editPhoneNum) {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearPhoneNum.setVisibility(View.VISIBLE);
                    next.setBackgroundResource(R.drawable.login_click_bg);
                } else {
                    clearPhoneNum.setVisibility(View.GONE);
                    next.setBackgroundResource(R.drawable.login_unclick_bg);
                }
            }
        });
    }

    /**
     * Hides the phone row and the back arrow, shows the password row and the skip link, and starts
     * with the password in plain text.
     */
    private void setupSetPwdView() {
        backArrow.setVisibility(View.GONE);
        llInputPhoneNum.setVisibility(View.GONE);
        llAgreement.setVisibility(View.GONE);
        phoneLine.setVisibility(View.GONE);
        tvReplacePhone.setVisibility(View.GONE);

        pwdLine.setVisibility(View.VISIBLE);
        llInputPwd.setVisibility(View.VISIBLE);
        skip.setVisibility(View.VISIBLE);
        showPwd.setImageResource(R.drawable.show_pwd);
        editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        editPwd.setSelection(editPwd.getText().toString().length());
        // Matches the plain-text state set just above, so the first show_pwd tap masks the
        // password.
        passwordHidden = false;
        title.setText("设置密码");
        next.setText("完成");
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearPwd.setVisibility(View.VISIBLE);
                } else {
                    clearPwd.setVisibility(View.GONE);
                }
                // Only the look changes: the next background turns active for 6 to 20 characters,
                // e.g. inactive at 5 and active at 6. submitPassword still runs its own checks.
                if (s.length() >= 6 && s.length() <= 20) {
                    next.setBackgroundResource(R.drawable.login_click_bg);
                } else {
                    next.setBackgroundResource(R.drawable.login_unclick_bg);
                }
            }
        });
        // For FIX_PWD the skip link is replaced by the cancel row, which opens SecurityActivity.
        if (skipType == LoginVerificationCodeActivity.VerificationType.FIX_PWD) {
            skip.setVisibility(View.GONE);
            ll_cancel_fix.setVisibility(View.VISIBLE);
            editPwd.setHint("6-20位，包含数字及字母");
        }
    }
}
