/*
 * Runs the login screen: password login, WeChat login from an auth code passed in the launch
 * intent, and links to sign-up, password reset, company trial and the user agreement. Both login
 * paths start the spinner, call the server and pass the reply to handleLoginInfo. handleLoginInfo
 * either finishes the login or sends an unbound WeChat account to the bind screen. Finishing saves
 * the login info, signs in the analytics profile and enables push. It then re-fetches the login
 * info before opening the main screen and closing this one.
 */
package com.talnelia.fenbeitong.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.ActivityHolder;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.IndexRefresh;
import com.talnelia.fenbeitong.ui.Index.model.UserRefreshInfo;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.PhoneTextWatcher;
import com.talnelia.fenbeitong.view.StringUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

public class LoginActivity extends BaseRefreshActivity {

    @Bind(R.id.first_use)
    TextView firstUse;
    @Bind(R.id.edit_phone_num)
    EditText edit_phone_num;
    @Bind(R.id.clear_phone_num)
    ImageView clearPhoneNum;
    @Bind(R.id.edit_pwd)
    EditText edit_pwd;
    @Bind(R.id.clear_pwd)
    ImageView clearPwd;
    @Bind(R.id.show_pwd)
    ImageView showPwd;
    @Bind(R.id.text_login)
    Button textLogin;
    @Bind(R.id.is_use_company)
    TextView isUseCompany;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.service_agreement)
    TextView serviceAgreement;


    /**
     * Rebuilt on every tap of the company link and kept in a field so its own item listener can
     * dismiss it.
     */
    private AlertDialog companyDialog;
    /**
     * Static, so all instances share it and it outlives the activity. It is true during the 1500
     * ms window after a first back press.
     */
    private static boolean exitPending = false;
    /**
     * Auth code from the launch intent. It is cleared when the WeChat login request ends, whether
     * it succeeded or failed.
     */
    private String weixinAuthCode;
    private IWXAPI wxApi;
    /**
     * Tracks whether the password is masked. setupViews starts it at true and the show_pwd button
     * flips it.
     */
    private boolean pwdHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        // Binding must come before setupViews, which dereferences the bound fields. checkAutoLogin
        // runs last because it may start a request at once.
        ButterKnife.bind(this);
        setupViews();
        registerWechat();
        checkAutoLogin();
        //数据回退
        org.greenrobot.eventbus.EventBus.getDefault().post("logOut");
        UserPrefs.getInstance().setWeixinType("1");
    }

    private void setupViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pulling is disabled, which is why refresh() is empty. The layout is still initialised
        // because the login calls use startRefresh and stopRefresh.
        swipeRefreshLayout.setEnabled(false);
        pwdHidden = true;
        serviceAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        serviceAgreement.getPaint().setAntiAlias(true);

        // The login button's background only signals readiness. It turns active when both fields
        // are non-empty, and each watcher checks the other field so typing in either one updates
        // it. Taps work in either state, and loginWithPassword repeats the emptiness check.
        edit_phone_num.addTextChangedListener(new PhoneTextWatcher(edit_phone_num){
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){
                    clearPhoneNum.setVisibility(View.VISIBLE);
                }else{
                    clearPhoneNum.setVisibility(View.GONE);
                }
                if(s.length()>0&&edit_pwd.length()>0){
                    textLogin.setBackgroundResource(R.drawable.login_click_bg);
                }else{
                    textLogin.setBackgroundResource(R.drawable.login_unclick_bg);
                }
            }

        });

        edit_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>0){
                    clearPwd.setVisibility(View.VISIBLE);
                }else{
                    clearPwd.setVisibility(View.GONE);
                }
                if(s.length()>0&&edit_phone_num.length()>0){
                    textLogin.setBackgroundResource(R.drawable.login_click_bg);
                }else{
                    textLogin.setBackgroundResource(R.drawable.login_unclick_bg);
                }
            }
        });
    }

    private void registerWechat() {
        // Registers the app id with the WeChat SDK so sendWechatAuth can send requests through
        // wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void checkAutoLogin() {
        // A non-empty weixin_auth_code extra starts a WeChat login with no tap needed. A missing
        // or empty extra leaves the screen idle.
        weixinAuthCode = getIntent().getStringExtra("weixin_auth_code");
        if (!StringUtil.isEmpty(weixinAuthCode)) {
            loginWithWeixin();
        }
    }



    @Override
    protected void refresh() {
        // Refreshing is disabled on this screen
    }

    @OnClick({R.id.text_login, R.id.clear_phone_num, R.id.clear_pwd, R.id.show_pwd, R.id.service_agreement,
            R.id.first_use, R.id.is_use_company, R.id.forget_password,R.id.login_wechat})
    public void onViewClicked(View view) {
        // All bound clicks arrive here and are dispatched by view id. Unlisted ids fall through to
        // the empty default.
        switch (view.getId()) {
            case R.id.text_login:
                loginWithPassword();
                break;
            case R.id.clear_phone_num:
                if (edit_phone_num.getText().length()>0) {
                    edit_phone_num.setText("");
                }
                break;
            case R.id.clear_pwd:
                if (edit_pwd.getText().length()>0) {
                    edit_pwd.setText("");
                }
                break;
            case R.id.show_pwd:
                if(pwdHidden){
                    showPwd.setImageResource(R.drawable.show_pwd);
                    edit_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method resets the cursor, so both branches move
                    // it back to the end of the text.
                    edit_pwd.setSelection(edit_pwd.getText().toString().length());
                    pwdHidden = false;
                }else{
                    showPwd.setImageResource(R.drawable.hide_pwd);
                    edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edit_pwd.setSelection(edit_pwd.getText().toString().length());
                    pwdHidden = true;

                }

                break;
            case R.id.service_agreement:
                startActivity(WebAtivity.newIntent(LoginActivity.this, getString(R.string.user_agreement_title),
                        getString(R.string.user_agreement_url) + StringUtil.cacheTag()));

                break;
            case R.id.first_use:
                // Sign-up and forgot-password open the same phone input screen and differ only in
                // the verification type passed on.
                startActivity(LoginInputActivity.createIntent(LoginActivity.this,
                        LoginVerificationCodeActivity.VerificationType.FIRST,
                        LoginInputActivity.ViewMode.INPUT_PHONENUM));
                break;
            case R.id.is_use_company:
                showCompanyDialog();
                break;
            case R.id.forget_password:
                startActivity(LoginInputActivity.createIntent(LoginActivity.this,
                        LoginVerificationCodeActivity.VerificationType.FORGET_PWD,
                        LoginInputActivity.ViewMode.INPUT_PHONENUM));
                break;
            case R.id.login_wechat:
                sendWechatAuth();
                break;
            default:
                break;
        }
    }

    private void showCompanyDialog() {
        // Item indexes follow the array: 0 opens the company application page, 1 starts the trial
        // flow with the PREVIEW verification type, and 2 dismisses.
        companyDialog= new AlertDialog.Builder(this).setItems(new String[]{"企业申请开通", "使用模拟账号体验", "取消"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        startActivity(WebAtivity.newIntent(LoginActivity.this, "",
                                getString(R.string.apply_for_use_url) + StringUtil.cacheTag()));
                        break;
                    case 1:
                        startActivity(LoginInputActivity.createIntent(LoginActivity.this,
                                LoginVerificationCodeActivity.VerificationType.PREVIEW,
                                LoginInputActivity.ViewMode.INPUT_PHONENUM));
                        break;
                    case 2:
                        companyDialog.dismiss();
                        break;
                }

            }
        }).setCancelable(true).create();
        companyDialog.show();
    }

    private void loginWithPassword() {
        // If either field is empty the method returns silently, matching the inactive button.
        // Spaces are stripped from the phone number before validation and sending, e.g. "138 1234
        // 5678" becomes "13812345678", while the password is sent as typed.
        if(StringUtil.isEmpty(edit_pwd.getText().toString())||StringUtil.isEmpty(edit_phone_num.getText().toString()))
            return;
        if (!StringUtil.isPhoneNumberValid(edit_phone_num.getText().toString().trim().replaceAll(" ", ""))) {
            ToastUtil.show(this, getString(R.string.phone_number_illegal));
            return;
        }
        // The spinner started here is stopped in onFinish on both success and failure.
        startRefresh();
        ApiRequestFactory.pwdLogin(this, edit_phone_num.getText().toString().trim().replace(" ",""), edit_pwd.getText().toString(), new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo response) {
                AnalyticsHelper.trackEvent(LoginActivity.this.getBaseContext(), "Login_Button_Click_PW");
                handleLoginInfo(response);
                // These events tell other screens to refresh user info and the index page. The
                // WeChat path does not post them.
                org.greenrobot.eventbus.EventBus.getDefault().post(new UserRefreshInfo(true));
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexRefresh(0));

            }

            @Override
            public void onFailure(long code, String message, @Nullable String data) {
                // Server errors show as a one-button dialog here, whereas WeChat login failures
                // only show a toast.
                DialogUtil.build1BtnDialog(LoginActivity.this, message, "知道了", true, null).show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void loginWithWeixin() {
        startRefresh();
        ApiRequestFactory.weixinLogin(this, weixinAuthCode, new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo response) {
                AnalyticsHelper.trackEvent(LoginActivity.this.getBaseContext(), "Login_Button_Click_Auto");
                handleLoginInfo(response);
            }

            @Override
            public void onFailure(long code, String message, @Nullable String data) {
                ToastUtil.show(LoginActivity.this.getBaseContext(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();

                // Clearing the code means the value read by checkAutoLogin serves one request
                // only.
                weixinAuthCode = null;
            }
        });
    }

    private void sendWechatAuth() {
        // Asks WeChat for authorisation with the user-info scope and sends a fixed state value
        // with the request. This class reads an auth code only from its launch intent, in
        // checkAutoLogin.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "3d6be0a4035d839573b04816624a415e";
        wxApi.sendReq(req);
    }

    private void handleLoginInfo(UserLoginInfo loginInfo) {
        // Type 1 finishes the login directly and type 3 goes through the WeChat bind check. Any
        // other type does nothing, so the user stays here once the caller's onFinish stops the
        // spinner.
        int loginType = loginInfo.getLogin_info().getLogin_type();

        switch (loginType) {
            case 1:
                completeLogin(loginInfo);
                break;
            case 3:
                checkWechatBind(loginInfo);
                break;
        }
    }

    private void checkWechatBind(final UserLoginInfo loginInfo) {
        // An unbound account opens the bind screen with the login info, and this activity stays
        // open. A bound account completes the login here.
        if (!loginInfo.getLogin_info().is_weixin_bind()) {
            startActivity(LoginBindWechatActivity.createIntent(LoginActivity.this, LoginBindWechatActivity.AuthType.BIND_WEIXIN, loginInfo.getLogin_info()));

        } else {
            completeLogin(loginInfo);
        }

    }

    private void completeLogin(UserLoginInfo loginInfo) {
        // Saved first so that later steps, including the push alias callback, read the new user
        // from UserPrefs.
        UserPrefs.getInstance().saveLoginInfo(loginInfo);

        // The analytics profile id is the name and id joined by a colon, e.g. name A and id 42
        // give "A:42".
        MobclickAgent.onProfileSignIn(loginInfo.getUser_info().getName() + ":" + loginInfo.getUser_info().getId());
        try{
            final PushAgent instance = PushAgent.getInstance(DeviceInfo.getContext());
            // Push is enabled asynchronously. On success, the alias is bound through DeviceInfo's
            // handler, using the user id under the FBUser alias type, but only if the user is
            // still logged in by then. Login goes on to refreshLoginInfo even if enabling push
            // throws or reports failure.
            PushAgent.getInstance(DeviceInfo.getContext()).enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    // 推送开启后为已登录用户绑定别名
                    DeviceInfo.getHandler().post(() -> {
                        if (UserPrefs.getInstance().isLoggedIn()) {
                            instance.addAlias(UserPrefs.getInstance().getUserId(), "FBUser", (isSuccess, message) -> {});
                        }
                    });
                }
                @Override
                public void onFailure(String error, String detail) {}
            });
        }catch (Exception e){

        }

        refreshLoginInfo();
    }

    private void refreshLoginInfo() {
        // A second round trip: the fresh login info overwrites what completeLogin saved, the
        // "login" event is posted, then the main home screen opens and this activity finishes. On
        // failure the user stays here with a toast.
        ApiRequestFactory.requestRefreshLogininfo(LoginActivity.this, new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo response) {

                UserPrefs.getInstance().saveLoginInfo(response);

                //数据发生改变
                org.greenrobot.eventbus.EventBus.getDefault().post("login");


                startActivity(MainActivity.createIntentForType(LoginActivity.this, MainActivity.PushSkipType.MAIN_HOME));
                LoginActivity.this.finish();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String data) {
                ToastUtil.show(LoginActivity.this, message);
            }

            @Override
            public void onFinish() {

                LoginActivity.this.stopRefresh();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    UserInfo userInfo = data.getParcelableExtra("user_info");
                    if (userInfo != null) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Press back twice to exit. The first press shows a toast and opens a 1500 ms window that
        // a Timer thread closes. A second press inside the window finishes and exits the app. E.g.
        // presses at 0 s and 1 s exit, while presses at 0 s and 2 s show the toast twice.
        if (!exitPending) {
            ToastUtil.show(this, getString(R.string.click_again_exit));
            exitPending = true;
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 1500);
        } else {

            finish();
            ActivityHolder.getInstance().exitApp((Context) this);
        }
    }

}
