/*
 * Account-security screen that shows whether WeChat is bound and offers entry points to change or
 * reset the password. The bound flag is read from UserPrefs on create and on every resume. It sets
 * the row label and decides what a WeChat tap does: unbind through the server when bound,
 * otherwise start a WeChat authorization request. When launched with a WeChat auth-code extra, the
 * screen logs in with that code; if the account is not yet bound, it hands off to the bind screen
 * and closes.
 */
package com.talnelia.fenbeitong.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.login.LoginBindWechatActivity;
import com.talnelia.fenbeitong.ui.login.LoginInputActivity;
import com.talnelia.fenbeitong.ui.login.LoginVerificationCodeActivity;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.view.StringUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import javax.annotation.Nullable;

public class SecurityActivity extends BaseRefreshActivity {

    /**
     * Mirrors the WeChat-bind flag in UserPrefs. refreshBindText and onClick both read it, so it
     * must change together with the preference, as the unbind success path does.
     */
    boolean wechatBound=false;
    @Bind(R.id.text_wechat_bind)
    TextView textWechatBind;

    private IWXAPI wxApi;
    private String wxAuthCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        initActionBar("账户安全", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // loadBindState must come before setupViews, because setupViews sets the label from
        // wechatBound.
        loadBindState();
        setupViews();
        initWxApi();
        handleAuthCodeExtra();
        UserPrefs.getInstance().setWeixinType("2");
    }

    @Override
    public void refresh() {

    }

    private void loadBindState(){
        this.wechatBound = UserPrefs.getInstance().isWechatBind();
    }

    private void setupViews(){
        swipeRefreshLayout.setEnabled(false);
        refreshBindText();
    }

    private void refreshBindText()
    {
        if (wechatBound) {
            textWechatBind.setText("解绑");
        } else {
            textWechatBind.setText("绑定");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the preference, so a bind state changed while this screen was in the background
        // shows when it returns to the front.
        this.wechatBound = UserPrefs.getInstance().isWechatBind();
        refreshBindText();
    }

    private void initWxApi(){
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void requestWxLogin()
    {
        // Without the WeChat app installed, no request is sent and the user sees only a toast.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show(this,"没有安装微信");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "3d6be0a4035d839573b04816624a415e";
        // Dispatching the request gives this method no result. The only auth-code input this class
        // reads is the weixin_auth_code intent extra.
        wxApi.sendReq(req);
    }
    private void handleAuthCodeExtra()
    {
        wxAuthCode = getIntent().getStringExtra("weixin_auth_code");
        // Runs once per onCreate, so each new launch that carries a code performs the login.
        if (!StringUtil.isEmpty(wxAuthCode)) {
            loginByWxCode();
        }
    }
    private void loginByWxCode()
    {
        startRefresh();
        ApiRequestFactory.weixinLogin(this, wxAuthCode, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                handleLoginSuccess((UserLoginInfo) object);
            }

            public void handleLoginSuccess(UserLoginInfo info){
                AnalyticsHelper.trackEvent(getBaseContext(), "Login_Button_Click_Auto");
                bindWechatIfNeeded(info);
            }
            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String allMessage) {
                ToastUtil.show(getBaseContext(), errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                // Clearing the code once the request finishes keeps a later call from sending the
                // same code again.
                wxAuthCode = null;
            }
        });
    }

    private void bindWechatIfNeeded(UserLoginInfo info)
    {
        // Only an account that is not yet bound goes on to the bind screen with its login info,
        // and this screen then closes. An account that is already bound leaves the screen
        // unchanged.
        if (!info.getLogin_info().is_weixin_bind()) {
            startActivity(LoginBindWechatActivity
                    .createIntent(this, LoginBindWechatActivity.AuthType.BIND_WEIXIN,info.getLogin_info()));
            finish();
        }
    }

    @OnClick({R.id.linear_wechat, R.id.linear_modifi_pwd, R.id.linear_reset_pwd})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.linear_wechat:
                if(wechatBound){
                    unbindWechat();
                }else{
                    requestWxLogin();
                }
                break;
            case R.id.linear_modifi_pwd:
                // Both password rows open other flows. Change password starts at phone-number
                // entry, and reset password starts at the user authentication screen with no extra
                // data.
                startActivity(LoginInputActivity.createIntent(this,
                        LoginVerificationCodeActivity.VerificationType.FIX_PWD,
                        LoginInputActivity.ViewMode.INPUT_PHONENUM));
                break;
            case R.id.linear_reset_pwd:
                startActivity(UserAuthActivity.createIntent(this, UserAuthActivity.AuthType.RESET_PWD,null,null));
                break;
            default:
                break;
        }
    }


    private void unbindWechat() {
        startRefresh();
        ApiRequestFactory.deBindWeixi(this,  new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                handleUnbindSuccess((BaseBean) object);
            }

            public void handleUnbindSuccess(BaseBean baseBean){
                ToastUtil.show(getBaseContext(), "解绑成功");
                // The field and the preference are both cleared, so the label stays "绑定" after
                // refreshBindText and after later resumes.
                wechatBound = false;
                UserPrefs.getInstance().setWechatBind(false);
                refreshBindText();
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
