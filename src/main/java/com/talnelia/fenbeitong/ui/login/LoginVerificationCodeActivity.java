/*
 * Drives the verification-code step shared by several account flows. createIntent packs the phone
 * number, VerificationType and optional login info; initFromIntent reads them back and maps the
 * type to the server's typeCode, and initViews masks the number and starts the resend countdown.
 * When VerifyCodeView reports a complete code, the switch in initViews routes it to one request
 * method per type. Most requests call startRefresh first, and every listener's onFinish calls
 * stopRefresh. Successes store results in UserPrefs or the KeyBean singleton and move on to
 * MainActivity or LoginInputActivity, while sendVerificationCode reads the shared sendType and
 * typeCode.
 */
package com.talnelia.fenbeitong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.login.model.CheckPwdBean;
import com.talnelia.fenbeitong.ui.login.model.KeyBean;
import com.talnelia.fenbeitong.ui.login.model.LoginInfoBean;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.view.CountDownTextView;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.VerifyCodeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import javax.annotation.Nullable;

/**
 * 验证码界面
 */
public class LoginVerificationCodeActivity extends BaseRefreshActivity {
    /**
     * These fields are filled by the generated ViewBinder when ButterKnife.bind runs in onCreate.
     * They stay null until then and are cleared on unbind.
     */
    @Bind(R.id.phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.verify_code)
    VerifyCodeView verifyCode;
    @Bind(R.id.re_send_code)
    CountDownTextView reSendCode;
    @Bind(R.id.send_phone_code)
    TextView sendPhoneCode;
    private String phoneNum; //手机号
    private String sendType;//发送验证码类型（1：短信；2：语音）

    /**
     * Builds the launch intent; the three extra keys must match the ones initFromIntent reads. The
     * enum travels as a Serializable extra, and a null bean makes bindWeixin return without a
     * request.
     */
    public static Intent createIntent(Context context, String phoneNum, VerificationType verificationType, @Nullable LoginInfoBean bean) {
        Intent intent = new Intent(context, LoginVerificationCodeActivity.class);
        intent.putExtra("extra_phone_num", phoneNum);
        intent.putExtra("extra_verification_type", verificationType);
        intent.putExtra("extra_login_info_bean", bean);
        return intent;
    }

    /**
     * Left empty: initViews disables swipe refresh, and the indicator is driven only by
     * startRefresh and stopRefresh around requests.
     */
    @Override
    protected void refresh() {
    }

    /**
     * Selects both the typeCode sent with codes and which request inputComplete runs.
     * REPLACE_PHONNE checks the current number and REPLACE_PHONNE_NEW checks the new one.
     * SETTING_PWD has no branch in either switch.
     */
    public enum VerificationType {
        FIRST,//首次登陆
        FORGET_PWD,//忘记密码
        WECHAT_BIND,//绑定微信
        SETTING_PWD,//点击密码按钮
        REPLACE_PHONNE,
        FIX_PWD,
        REPLACE_PHONNE_NEW,
        PREVIEW//预览版本用户
    }

    private LoginVerificationCodeActivity.VerificationType verificationType;
    private String typeCode;//发送验证码类型（1：首次登陆获取验证码；2：忘记密码功能，验证手机；3：登录方式为微信的绑定手机；4：修改密码类型，验证身份；5：换绑手机号流程；6：预览版本手机号登录）
    /**
     * Only bindWeixin reads it, for the WeChat unionid.
     */
    private LoginInfoBean loginInfo;//原登录信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(LoginVerificationCodeActivity.this);
        initFromIntent();
        initViews();
    }

    private void initFromIntent() {
        phoneNum = getIntent().getExtras().getString("extra_phone_num");
        // The cast works because createIntent stored the enum itself. A missing extra leaves it
        // null, and the switch below then throws NullPointerException, so callers must go through
        // createIntent.
        verificationType = (LoginVerificationCodeActivity.VerificationType) getIntent().getExtras().get("extra_verification_type");
        loginInfo = (LoginInfoBean) getIntent().getExtras().get("extra_login_info_bean");

        //根据上个页面的验证码类型传递过来的值，赋值对应的验证码类型（1：首次登陆获取验证码；2：忘记密码功能，验证手机；3：登录方式为微信的绑定手机；4：修改密码类型，验证身份；5：换绑手机号流程）
        switch (verificationType) {
            case FIRST:
                typeCode = "1";
                break;
            case FORGET_PWD:
                typeCode = "2";
                break;
            case WECHAT_BIND:
                typeCode = "3";
                break;
            case FIX_PWD:
                typeCode = "4";
                break;
            // Both phone-change steps share server type 5.
            case REPLACE_PHONNE_NEW:
            case REPLACE_PHONNE:
                typeCode = "5";
                break;
            case PREVIEW:
                typeCode = "6";
                break;
            // SETTING_PWD lands here and leaves typeCode null.
            default:
                break;
        }

        //默认发送短信验证码
        sendType = "1";//（1：短信；2：语音）
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        // The listener's onFinish calls stopRefresh to end this indicator.
        startRefresh();
        ApiRequestFactory.sendMessage(this, phoneNum, sendType, typeCode, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                sendCodeSuccess(bean);
            }


            // The resend countdown restarts only once the server accepted the send. A failure
            // instead shows the server's message in a dialog and resets the countdown.
            public void sendCodeSuccess(BaseBean data) {
                reSendCode.start();
            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                DialogUtil.build1BtnDialog(LoginVerificationCodeActivity.this, errorMessage, "知道了", true, null).show();
                reSendCode.reset();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    /**
     * 绑定微信
     */
    private void bindWeixin(String code) {
        // Without the stored login info or its unionid there is nothing to bind, so it returns
        // before any request.
        if (loginInfo == null || StringUtil.isEmpty(loginInfo.getWinxin_unionid())) {
            return;
        }
        ApiRequestFactory.requestBindWeixin(this, loginInfo.getWinxin_unionid(), phoneNum, code, new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo data) {
                bindWeixinSuccess(data);
            }

            // A successful binding counts as a finished login: enterMainPage saves the returned
            // info, sets up push and opens the home page.
            public void bindWeixinSuccess(UserLoginInfo info) {
                enterMainPage(info);
            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                DialogUtil.build1BtnDialog(LoginVerificationCodeActivity.this, errorMessage, "知道了", true, null).show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * 预览版本用户登录
     *
     */
    private void loginByPreview(String verifyCode) {
        startRefresh();
        ApiRequestFactory.loginPreviewNew(this, phoneNum, verifyCode, new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo data) {
                loginPreviewSuccess(data);
            }

            // Saves the session first, because setupPush registers the push alias only once
            // UserPrefs reports a login. It then opens the home tab and finishes, so Back does not
            // return here.
            public void loginPreviewSuccess(UserLoginInfo data) {
                UserPrefs.getInstance().saveLoginInfo(data);
                setupPush(data);
                startActivity(MainActivity.createIntentForType(LoginVerificationCodeActivity.this, MainActivity.PushSkipType.MAIN_HOME));
                finish();

            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                // Every failure shows the same fixed title dialog built from string resources;
                // errorMessage is not displayed.
                DialogUtil.build1BtnTitleDialog(LoginVerificationCodeActivity.this
                        , getResources().getString(R.string.you_acount_on_open_fenbeitong)
                        , getResources().getString(R.string.open_fenbeitong_acount)
                        , getResources().getString(R.string.i_kwon)
                        , true
                        , null).show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * 根据手机号和验证码登录
     */
    private void loginByCode(String phoneNum) {
        startRefresh();
        // The parameter named phoneNum carries the entered code, since callers pass
        // getEditContent(), and it shadows the field. The qualified this.phoneNum therefore
        // supplies the number and the parameter supplies the code.
        ApiRequestFactory.loginBycode(this, LoginVerificationCodeActivity.this.phoneNum, phoneNum, new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo data) {
                loginByCodeSuccess(data);
            }

            public void loginByCodeSuccess(UserLoginInfo data) {
                handleLoginResult(data);
            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                DialogUtil.build1BtnDialog(LoginVerificationCodeActivity.this, errorMessage, "知道了", true, null).show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });

    }


    /**
     * 处理登陆返回结果， 根据is_password_setup判断用户是否设置过密码，如果设置过用户名密码，则进入主页，如果未设置，则引导设置密码
     */
    private void handleLoginResult(UserLoginInfo info) {
        // Both branches save the session. With a password already set, the user goes to the home
        // tab with push set up; otherwise LoginInputActivity opens in SETTING_PWD mode with the
        // same verificationType, and push is not set up here. finish() in each branch keeps Back
        // from returning to the code screen.
        if (info.getLogin_info().is_password_setup()) {
            UserPrefs.getInstance().saveLoginInfo(info);
            setupPush(info);
            startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.MAIN_HOME));
            finish();
        } else {
            UserPrefs.getInstance().saveLoginInfo(info);
            startActivity(LoginInputActivity.createIntent(this, verificationType, LoginInputActivity.ViewMode.SETTING_PWD));
            finish();
        }
    }

    private void setupPush(UserLoginInfo data) {
        // Tags analytics with "name:id", so name "A" and id "42" give "A:42".
        MobclickAgent.onProfileSignIn(data.getUser_info().getName() + ":" + data.getUser_info().getId());
        // Exceptions thrown inside this block are swallowed, so a push setup error does not stop
        // the caller from navigating afterwards.
        try {
            final PushAgent instance = PushAgent.getInstance(DeviceInfo.getContext());
            PushAgent.getInstance(DeviceInfo.getContext()).enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    // The enable callback posts to DeviceInfo's handler and re-checks the login
                    // before registering the user id as an alias of type "FBUser". addAlias
                    // results and enable failures are ignored.
                    DeviceInfo.getHandler().post(() -> {
                        //required the user has login
                        if (UserPrefs.getInstance().isLoggedIn()) {
                            instance.addAlias(UserPrefs.getInstance().getUserId(), "FBUser", (isSuccess, message) -> {
                            });
                        }
                    });
                }

                @Override
                public void onFailure(String code, String message) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 注册成功后设置登录信息（默认设置成功）
     */
    private void enterMainPage(UserLoginInfo info) {
        // A null info still leads to the home page, only without saving the session or setting up
        // push.
        if (info != null) {
            UserPrefs.getInstance().saveLoginInfo(info);
            setupPush(info);
        }
        startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.MAIN_HOME));
        finish();
    }


    private void initViews() {

        initActionBar("", "");
        // With an empty phone number none of the setup below runs: no masked number, no code
        // listener and no countdown.
        if (!StringUtil.isEmpty(phoneNum)) {
            initSwipeRefreshLayout(R.id.swipe_refresh_layout);
            swipeRefreshLayout.setEnabled(false);
            // Masks the middle digits, so "12345678901" becomes "123 **** 8901". substring(7)
            // needs at least seven characters, or it throws StringIndexOutOfBoundsException.
            tvPhoneNum.setText("验证码已发送至  +86 " + phoneNum.substring(0, 3) + " **** " + phoneNum.substring(7, phoneNum.length()));
            verifyCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
                @Override
                public void inputComplete() {
                    //（1：首次登陆获取验证码；2：忘记密码功能，验证手机；3：登录方式为微信的绑定手机；4：设置密码流程，验证身份；）
                    switch (verificationType) {
                        case FIRST://首次登录
                            loginByCode(verifyCode.getEditContent());
                            break;
                        case FORGET_PWD:
                            loginByCode(verifyCode.getEditContent());
                            break;
                        case WECHAT_BIND:
                            bindWeixin(verifyCode.getEditContent());
                            break;
                        case FIX_PWD:
                            verifyFixPassword(verifyCode.getEditContent());
                            break;
                        case REPLACE_PHONNE_NEW:
                            verifyNewPhone(verifyCode.getEditContent());
                            break;
                        case REPLACE_PHONNE:
                            verifyOldPhone(verifyCode.getEditContent());
                            break;
                        case PREVIEW:
                            loginByPreview(verifyCode.getEditContent());//预览版本手机号登录
                            break;
                    }
                }

                @Override
                public void invalidContent() {
                }
            });

            // When the countdown ends, the voice-code button appears as the alternative to SMS.
            reSendCode.setOnCompleteCountDownListen(new CountDownTextView.OnCompleteCountDownListen() {
                @Override
                public void onCompleter() {
                    if(sendPhoneCode.getVisibility()==View.GONE){
                        sendPhoneCode.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The resend countdown runs for 60000 ms, which is 60 seconds.
            reSendCode.setCountDownMillis(60000L);
            // Resend always switches back to SMS, even after a voice request, and hides the voice
            // button until the next countdown ends. The countdown is reset at once and started
            // again by sendVerificationCode's success callback.
            reSendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendType = "1";
                    sendVerificationCode();
                    if(sendPhoneCode.getVisibility()==View.VISIBLE){
                        sendPhoneCode.setVisibility(View.GONE);
                    }
                    reSendCode.reset();
                }
            });
            // Starts the first countdown at once. This screen sends no code when it opens, so the
            // caller must have sent one already, as OriginalPhoneNumActiivity does.
            reSendCode.start();
        }
    }

    /**
     * Second step of a phone change: the server checks the code sent to the new number and answers
     * with new_phone_key.
     */
    private void verifyNewPhone(String verifyCode) {
        startRefresh();
        ApiRequestFactory.checkNewPhoneCaptcha(this, phoneNum, verifyCode, new ApiRequestListener<CheckPwdBean>() {
            @Override
            public void onSuccess(CheckPwdBean data) {
                newPhoneCaptchaSuccess(data);

            }

            // Stores the new key in the KeyBean singleton, which verifyOldPhone filled with
            // old_phone_key earlier in the flow. finishPhoneChange then submits both keys.
            public void newPhoneCaptchaSuccess(CheckPwdBean data) {
                KeyBean.getInstance().setNew_phone_key(data.getNew_phone_key());
                //提交更新手机号
                finishPhoneChange();
            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                ToastUtil.show(LoginVerificationCodeActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Identity check before a password change, which sends only the code. The returned
     * password_setup_key is kept in UserPrefs before LoginInputActivity opens in SETTING_PWD mode,
     * and this screen stays on the back stack.
     */
    private void verifyFixPassword(String verifyCode) {
        startRefresh();
        ApiRequestFactory.checkFixPasswordCaptcha(this, verifyCode, new ApiRequestListener<CheckPwdBean>() {
            @Override
            public void onSuccess(CheckPwdBean data) {
                fixPwdCaptchaSuccess(data);

            }

            public void fixPwdCaptchaSuccess(CheckPwdBean data) {
                UserPrefs.getInstance().setPasswordSetupKey(data.getPassword_setup_key());
                startActivity(LoginInputActivity.createIntent(LoginVerificationCodeActivity.this, verificationType, LoginInputActivity.ViewMode.SETTING_PWD));
            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                ToastUtil.show(LoginVerificationCodeActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Submits the whole KeyBean. On success the server's msg is shown, and only confirming that
     * dialog triggers refreshLogin.
     */
    private void finishPhoneChange() {
        startRefresh();
        ApiRequestFactory.finalFixPhoneNum(this, KeyBean.getInstance(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                finalFixSuccess(data);
            }

            public void finalFixSuccess(BaseBean data) {
                DialogUtil.build1BtnDialog(LoginVerificationCodeActivity.this, data.getMsg(), "知道了", true, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        refreshLogin();
                    }
                }).show();

            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                ToastUtil.show(LoginVerificationCodeActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });


    }

    /**
     * Reloads the login info after the number changed, saves it and opens the home tab; this
     * activity is not finished here.
     */
    private void refreshLogin() {
        startRefresh();
        ApiRequestFactory.requestRefreshLogininfo(this, new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo data) {
                refreshLoginSuccess(data);

            }

            public void refreshLoginSuccess(UserLoginInfo data) {
                UserPrefs.getInstance().saveLoginInfo(data);
                startActivity(MainActivity.createIntentForType(LoginVerificationCodeActivity.this, MainActivity.PushSkipType.MAIN_HOME));
            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                ToastUtil.show(LoginVerificationCodeActivity.this, errorMessage);

            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });


    }

    /**
     * First step of a phone change: checks the code sent to the current number and saves
     * old_phone_key in KeyBean. It then opens LoginInputActivity in REPLEACE_PHONENUM mode to
     * collect the new number.
     */
    private void verifyOldPhone(String verifyCode) {
        startRefresh();
        ApiRequestFactory.checkPhoneCode(this, verifyCode, new ApiRequestListener<CheckPwdBean>() {
            @Override
            public void onSuccess(CheckPwdBean data) {
                oldPhoneCheckSuccess(data);
            }

            public void oldPhoneCheckSuccess(CheckPwdBean data) {
                KeyBean.getInstance().setOld_phone_key(data.getOld_phone_key());
                //进入新手机号输入页
                startActivity(LoginInputActivity.createIntent(LoginVerificationCodeActivity.this, VerificationType.REPLACE_PHONNE, LoginInputActivity.ViewMode.REPLEACE_PHONENUM));

            }

            @Override
            public void onFailure(long errCode, String errorMessage, @Nullable String originalMessage) {
                ToastUtil.show(LoginVerificationCodeActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });

    }


    /**
     * The ViewBinder attaches this with debouncing, and send_phone_code is the only id routed
     * here.
     */
    @OnClick(R.id.send_phone_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_phone_code:
                showVoiceCodeDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before sending a voice code. onPositiveClick is empty. onNegativeClick
     * restarts the countdown, hides the voice button, sets sendType to "2" and sends, and
     * sendVerificationCode's success starts the countdown again.
     */
    private void showVoiceCodeDialog() {
        DialogUtil.build2BtnDialog(this, "稍后您将收到电话播报的语音验证码，请注意接听", "取消", "确认接听", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View view) {


            }

            @Override
            public void onNegativeClick(View view) {
                reSendCode.start();
                if(sendPhoneCode.getVisibility()==View.VISIBLE){
                    sendPhoneCode.setVisibility(View.GONE);
                }
                sendType = "2";
                sendVerificationCode();
            }
        }).show();
    }

}
