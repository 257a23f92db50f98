/*
 * Drives a login screen where the user signs in with a phone number and either an SMS/voice
 * captcha or a password, or with a Weixin authorization code passed in through the launching
 * intent. onCreate binds the views, installs the input watchers and starts a Weixin login at once
 * if the intent carries a code. All clicks go through onClick, which dispatches by view id. Each
 * successful path, whether doLogin, loginWithWeixin or a preview result under request code 102,
 * ends in finishLogin. That method saves the user, enables push with an alias and closes the
 * screen. passwordMode is shared between the toggle, the validation, the request and the
 * analytics. A background countdown thread updates the captcha button only through messages to
 * countdownHandler.
 */
package com.talnelia.fenbeitong.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.Index.model.IndexRefresh;
import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import javax.annotation.Nullable;

/**
 * The swipe-refresh support from the base class is used here only for startRefresh/stopRefresh
 * around requests, because the pull gesture is disabled.
 */
public class LoginActivity extends BaseRefreshActivity {

    @Bind(R.id.edit_phone_login)
    EditText editPhoneLogin;
    @Bind(R.id.edit_authcode_login)
    EditText editAuthcodeLogin;
    @Bind(R.id.linear_phone_login)
    LinearLayout linearPhoneLogin;
    @Bind(R.id.linear_authcode_login)
    LinearLayout linearAuthcodeLogin;
    @Bind(R.id.text_get_authcode)
    Button textGetAuthcode;
    @Bind(R.id.text_login)
    Button textLogin;
    @Bind(R.id.text_login_left)
    TextView textLoginLeft;
    @Bind(R.id.linear_login_left)
    LinearLayout linearLoginLeft;
    @Bind(R.id.text_login_right)
    TextView textLoginRight;
    @Bind(R.id.linear_login_right)
    LinearLayout linearLoginRight;
    @Bind(R.id.text_user_agreement)
    TextView textUserAgreement;
    @Bind(R.id.linear_wechat)
    LinearLayout linearWechat;
    /**
     * Holds the code from the weixin_auth_code extra. loginWithWeixin sends it, and its onFinish
     * sets it back to null.
     */
    private String weixinAuthCode;

    /**
     * Message.what values for countdownHandler: a tick carries the seconds left in arg1, and done
     * resets the button. They only need to differ from each other.
     */
    private final int countdownTickWhat = 1000;
    private final int countdownDoneWhat = 1010;

    private IWXAPI wxApi;
    /**
     * Both flags start true to match empty fields. The login button is only changed when one of
     * the text watchers fires.
     */
    private boolean phoneEmpty = true;
    private boolean authcodeEmpty = true;
    /**
     * false means captcha mode. Only toggleLoginMode flips it. doLogin reads it for the prompt
     * text, the request parameter and the analytics event.
     */
    private boolean passwordMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must run after setContentView because it finds the views in that
        // layout. setupInputListeners uses the bound fields, so it has to come after bind.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.login), "");
        textViewRightTitle.setTextColor(getResources().getColor(R.color.c002));

        setupInputListeners();

        // The pull gesture is turned off, so the layout changes state only through
        // startRefresh/stopRefresh calls from the request code.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);

        registerWeixinApi();
        // This call comes last because it may start a network login right away.
        loadWeixinAuthCode();
    }

    private void loadWeixinAuthCode() {
        weixinAuthCode = getIntent().getStringExtra("weixin_auth_code");
        // A login starts only when the extra is non-empty according to StringUtil.isEmpty.
        if (!StringUtil.isEmpty(weixinAuthCode)) {
            loginWithWeixin();
        }
    }

    /**
     * Nothing to reload, since the user cannot trigger a pull-to-refresh here.
     */
    @Override
    public void refresh() {
        // DO NOTHING
    }

    private void setupInputListeners() {
        // Each input row switches to the orange-bordered background while its field has focus and
        // back to the plain one when focus leaves.
        editPhoneLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linearPhoneLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearPhoneLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });
        editAuthcodeLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linearAuthcodeLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearAuthcodeLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });
        editPhoneLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a whitespace-only entry count as empty. Both watchers compute the
                // same expression, so the button follows both flags; for example, a phone number
                // typed while the code field is still empty leaves it disabled.
                phoneEmpty = StringUtil.isEmpty(s.toString().trim());
                textLogin.setEnabled(!authcodeEmpty && !phoneEmpty);
            }
        });
        editAuthcodeLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                authcodeEmpty = StringUtil.isEmpty(s.toString().trim());
                textLogin.setEnabled(!authcodeEmpty && !phoneEmpty);
            }
        });
    }

    @Override
    @OnClick({R.id.text_get_authcode, R.id.text_login, R.id.linear_preview, R.id.linear_login_right,
            R.id.linear_login_left, R.id.text_user_agreement, R.id.linear_wechat,
            R.id.btn_business_applications_open})
    public void onClick(View v) {
        // The base class handles the click first, and the rest runs only when it has set
        // isRealClick.
        super.onClick(v);
        if (!isRealClick) return;
        switch (v.getId()) {
            case R.id.text_get_authcode:
                // The checks run in order: an empty number gives a prompt, an invalid format gives
                // a toast plus a horizontal shake of the phone row, and only a valid number sends
                // the SMS captcha.
                if (StringUtil.isEmpty(editPhoneLogin.getText().toString())) {
                    ToastUtil.show(this, getString(R.string.input_phone_number));
                } else if (!StringUtil.isPhoneNumberValid(editPhoneLogin.getText().toString())) {
                    ToastUtil.show(this, getString(R.string.phone_number_illegal));
                    AnimatorUtil.nopeHorizontal(linearPhoneLogin);
                } else {
                    sendCaptcha();
                }
                break;
            case R.id.text_login:
                doLogin();
                break;
            case R.id.linear_login_left:
                //密码模式下为忘记密码，否则获取语音验证码
                if (passwordMode) {
                    startActivity(UserAuthActivity.createIntent(this, UserAuthActivity.AuthType.RESET_PWD, null, null));
                } else {
                    // In captcha mode this entry offers a voice call instead of an SMS. Nothing is
                    // sent until the user confirms the dialog.
                    DialogUtil.build2BtnTitleDialog(this, "获取语音验证码", "验证码将以电话形式告知,请注意接听。", "获取", "取消", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            requestVoiceCaptcha();
                        }

                        @Override
                        public void onNegativeClick(View view) {

                        }
                    }).show();
                }
                break;
            case R.id.linear_login_right:
                toggleLoginMode();
                break;
            case R.id.text_user_agreement:
                startActivity(WebAtivity.newIntent(
                        this,
                        getString(R.string.user_agreement_title),
                        getString(R.string.user_agreement_url) + StringUtil.cacheTag()));
                break;
            case R.id.linear_wechat:
                // The activity finishes right after sending the request, so it does not wait here
                // for the Weixin authorization result.
                sendWeixinAuthRequest();
                finish();
                break;
            case R.id.linear_preview:
                // The result comes back under 102, and onActivityResult turns the returned
                // user_info into a login.
                Intent intent = UserAuthActivity.createIntent(this, UserAuthActivity.AuthType.PREVIEW, null, null);
                startActivityForResult(intent, 102);
                break;
            case R.id.btn_business_applications_open:
                startActivity(WebAtivity.newIntent(
                        this,
                        "",
                        getString(R.string.apply_for_use_url) + StringUtil.cacheTag()));
                break;
        }
    }

    /**
     * The phone number is checked again because the dialog may be confirmed after the field has
     * changed. bindToLifecycle ties the subscription to this activity's lifecycle. doFinally calls
     * stopRefresh on success, on error and on disposal, so the spinner started in doOnSubscribe is
     * always stopped.
     */
    private void requestVoiceCaptcha() {
        if (StringUtil.isEmpty(editPhoneLogin.getText().toString()) || !StringUtil.isPhoneNumberValid(editPhoneLogin.getText().toString())) {
            ToastUtil.show(LoginActivity.this, "请输入合法的手机号码");
        } else {
            BusinessApi.sendCaptcha(editPhoneLogin.getText().toString())
                    .compose(bindToLifecycle())
                    .doOnSubscribe(disposable -> startRefresh())
                    .doFinally(() -> stopRefresh())
                    .subscribe(baseBean -> ToastUtil.show(getBaseContext(), "发送成功，请注意接听来电"),
                            throwable -> ToastUtil.show(getBaseContext(), throwable.getMessage()));
        }
    }

    //验证码登录和密码登录转换
    public void toggleLoginMode() {
        // Leaving password mode shows the get-code button and switches to a numeric keyboard. The
        // forgot/voice entry stays hidden until a countdown finishes. Entering password mode hides
        // the get-code button, masks the input and shows the forgot-password entry. Text already
        // typed in the field is kept.
        if (passwordMode) {
            textLoginRight.setText(R.string.login_pwd);
            linearLoginLeft.setVisibility(View.GONE);
            textGetAuthcode.setVisibility(View.VISIBLE);
            editAuthcodeLogin.setHint("请输入验证码");
            editAuthcodeLogin.setInputType(InputType.TYPE_CLASS_NUMBER);
            textLoginLeft.setText("收不到短信？");
            linearLoginLeft.setVisibility(View.GONE);
            passwordMode = false;
        } else {
            textLoginRight.setText(R.string.login_captcha);
            linearLoginLeft.setVisibility(View.VISIBLE);
            textGetAuthcode.setVisibility(View.GONE);
            editAuthcodeLogin.setHint("请输入密码");
            editAuthcodeLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            textLoginLeft.setText("忘记密码");
            linearLoginLeft.setVisibility(View.VISIBLE);
            passwordMode = true;
        }
    }

    private void doLogin() {
        // Validation order: the credential field first, with a mode-specific prompt; then an empty
        // phone number, which is silently ignored; then the phone format. Only input that passes
        // all three reaches the request, and the values are sent trimmed.
        if (StringUtil.isEmpty(editAuthcodeLogin.getText().toString())) {
            if (passwordMode) {
                ToastUtil.show(this, "请输入密码");
            } else {
                ToastUtil.show(this, getString(R.string.input_captcha));
            }
        } else if (StringUtil.isEmpty(editPhoneLogin.getText().toString())) {
            //手机号为空时不做处理
        } else if (!StringUtil.isPhoneNumberValid(editPhoneLogin.getText().toString())) {
            ToastUtil.show(this, getString(R.string.phone_number_illegal));
            AnimatorUtil.nopeHorizontal(linearPhoneLogin);
        } else {
            // Balanced by stopRefresh in onFinish.
            startRefresh();
            ApiRequestFactory.login(this,
                    editPhoneLogin.getText().toString().trim(),
                    editAuthcodeLogin.getText().toString().trim(),
                    passwordMode,
                    new ApiRequestListener<UserInfo>() {

                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            // passwordMode is read when the response arrives, not when the request
                            // was sent.
                            if (passwordMode) {//统计密码登录按钮的点击
                                AnalyticsHelper.trackEvent(getBaseContext(), "Login_Button_Click_PW");
                            } else {//统计验证码登录按钮的点击
                                AnalyticsHelper.trackEvent(getBaseContext(), "Login_Button_Click_Captcha");
                            }
                            finishLogin(userInfo);
                        }

                        @Override
                        public void onFailure(long code, String message, String data) {
                            handleLoginError(code, message);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
        }
    }

    private void handleLoginError(long code, String message) {
        // Server error codes choose the feedback: 100001 shakes the phone row; 100002 and 100003
        // shake the credential row; 100028 and 100029 offer the reset-password screen; any other
        // code just shows the message.
        if (code == 100001L) {
            ToastUtil.show(this, message);
            AnimatorUtil.nopeHorizontal(linearPhoneLogin);
        } else if (code == 100002L || code == 100003L) {
            ToastUtil.show(this, message);
            AnimatorUtil.nopeHorizontal(linearAuthcodeLogin);
        } else if (code == 100028L) {
            DialogUtil.build2BtnDialog(this, message, "忘记密码", "取消", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    // The credential field is cleared before the reset screen opens, so a stale
                    // password is not left behind.
                    editAuthcodeLogin.setText("");
                    Intent intent = UserAuthActivity.createIntent(LoginActivity.this.getBaseContext(), UserAuthActivity.AuthType.RESET_PWD, null, null);
                    startActivity(intent);
                }

                @Override
                public void onNegativeClick(View view) {

                }
            }).show();
        } else if (code == 100029L) {
            DialogUtil.build2BtnDialog(this, message, "重置密码", "取消", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    editAuthcodeLogin.setText("");
                    Intent intent = UserAuthActivity.createIntent(LoginActivity.this.getBaseContext(), UserAuthActivity.AuthType.RESET_PWD, null, null);
                    startActivity(intent);
                }

                @Override
                public void onNegativeClick(View view) {

                }
            }).show();
        } else {
            ToastUtil.show(getBaseContext(), message);
        }
    }

    /**
     * onFinish clears weixinAuthCode after either outcome, so this activity sends each received
     * code only once.
     */
    private void loginWithWeixin() {
        startRefresh();
        ApiRequestFactory.loginWeixin(this, weixinAuthCode, new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                AnalyticsHelper.trackEvent(getBaseContext(), "Login_Button_Click_Auto");
                finishLogin(userInfo);
            }

            @Override
            public void onFailure(long code, String message, @Nullable String data) {
                ToastUtil.show(getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                weixinAuthCode = null;
            }
        });
    }

    private void finishLogin(UserInfo userInfo) {
        // A null Wechat_info takes the normal sign-in path. A non-null value sends the user to the
        // BIND_WEIXIN screen with that info instead of saving the login.
        if (userInfo.getWechat_info() == null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexRefresh(0));//刷新首页data
            // Must be saved before the push alias step, whose callback reads isLoggedIn() and
            // getUserId() from UserPrefs.
            UserPrefs.getInstance().saveUserInfo(userInfo);
            //添加了统计数据。
            MobclickAgent.onProfileSignIn(userInfo.getUser().getName() + ":" + userInfo.getUser().getUser_id());
            // Errors from enabling push are swallowed, so the login still finishes when push setup
            // fails.
            try {
                PushAgent instance = PushAgent.getInstance(DeviceInfo.getContext());
                PushAgent.getInstance(DeviceInfo.getContext()).enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                        // The alias step is posted to DeviceInfo's handler and checks isLoggedIn
                        // when it runs, so no alias is added if the session has ended by then.
                        DeviceInfo.getHandler().post(() -> {
                            if (UserPrefs.getInstance().isLoggedIn()) {
                                instance.addAlias(UserPrefs.getInstance().getUserId(), "FBUser", (isSuccess, message) -> {
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            } catch (Exception e) {

            }
            // A login_type of 4 returns RESULT_OK with is_login_type_perview=true to the caller.
            // Every other type closes the screen without setting a result.
            if (userInfo.getLogin_type() == 4) {
                Intent intent = new Intent();
                intent.putExtra("is_login_type_perview", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } else {
            ToastUtil.show(this, "您还未绑定过示例应用帐号，请先绑定");
            // Request code 101 is handled in onActivityResult, which finishes on RESULT_OK.
            startActivityForResult(UserAuthActivity.createIntent(this, UserAuthActivity.AuthType.BIND_WEIXIN, userInfo.getWechat_info(), null), 101);
            finish();
        }
    }

    private void sendCaptcha() {
        // The button stays disabled while the request is in flight, and onFinish re-enables it.
        // Each countdown tick disables it again until the done message arrives.
        textGetAuthcode.setEnabled(false);
        ApiRequestFactory.sendCaptcha(this, editPhoneLogin.getText().toString(), "0", new ApiRequestListener<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // A response code of 0 means the captcha was accepted and the countdown starts.
                // Any other code shows the server message instead.
                if (baseBean.getCode() == 0) {
                    startCountdown();
                } else {
                    ToastUtil.show(LoginActivity.this, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(long code, String message, String data) {
                ToastUtil.show(LoginActivity.this, message);
                AnimatorUtil.nopeHorizontal(linearPhoneLogin);
            }

            @Override
            public void onFinish() {
                textGetAuthcode.setEnabled(true);
            }
        });
    }

    //微信登录相关
    private void registerWeixinApi() {
        // Creates and registers the Weixin API once in onCreate. sendWeixinAuthRequest depends on
        // wxApi existing.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
    }

    private void sendWeixinAuthRequest() {
        ToastUtil.show(this, "加载微信中");
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the Weixin OAuth scope that requests the user's profile. The state
        // value is sent with the request as it stands.
        req.scope = "snsapi_userinfo";
        req.state = "3d6be0a4035d839573b04816624a415e";
        wxApi.sendReq(req);
    }

    //倒计时相关
    private final Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownTickWhat) {
                // arg1 is the number of seconds left: 59 on the first tick and 0 on the last.
                int leftSeconds = msg.arg1;
                if (textGetAuthcode != null) {
                    textGetAuthcode.setEnabled(false);
                    textGetAuthcode.setText(leftSeconds + "");
                }
            } else if (msg.what == countdownDoneWhat) {
                if (textGetAuthcode != null) {
                    // Besides restoring the label, the done message reveals the voice-captcha
                    // entry that captcha mode keeps hidden.
                    linearLoginLeft.setVisibility(View.VISIBLE);
                    textGetAuthcode.setText(R.string.get_captcha);
                    textGetAuthcode.setEnabled(true);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); // 此处的 resultCode 必须和你要跳转的页面 setResult 的值对应
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is handled: 101 (Weixin binding) closes this screen, and 102
            // (preview) completes the login if user_info is present.
            switch (requestCode) {
                case 101:
                    finish();
                    break;
                case 102:
                    UserInfo userInfo = (UserInfo) data.getParcelableExtra("user_info");
                    if (userInfo != null) {
                        finishLogin(userInfo);
                    }
                    break;
            }
        }
    }

    /**
     * Each call starts a new thread. The counter is decremented before each send, so starting from
     * 60 the ticks show 59 down to 0, one second apart. The done message follows after one more
     * sleep, about 60 seconds in. An interrupt is logged and the loop goes on without that sleep.
     */
    public void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int leftSeconds = 60;
                while (leftSeconds > 0) {
                    leftSeconds--;
                    Message msg = Message.obtain();
                    msg.what = countdownTickWhat;
                    msg.arg1 = leftSeconds;
                    countdownHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Message msg = Message.obtain();
                msg.what = countdownDoneWhat;
                countdownHandler.sendMessage(msg);
            }
        }).start();
    }
}
