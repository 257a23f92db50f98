/*
 * Verifies a phone number with an SMS code for one of three purposes, chosen by the AuthType
 * passed in the intent: binding a WeChat account, getting a token for a password reset, or a
 * preview login. onCreate binds the views, reads the extras and shapes the UI for the type, and
 * two text watchers keep btnNext enabled only while both fields are non-blank. The code button
 * calls sendAuthCode, which on success starts a background countdown thread that posts messages to
 * the main-thread handler. The next button calls submitAuth, which validates the input and sends
 * the request for authType. Login responses go through handleLoginSuccess, which stores the
 * session and registers the push alias; when a user is already logged in, the stored phone is
 * shown read-only and used in place of typed input.
 */
package com.talnelia.fenbeitong.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.account.model.PwdTokenResult;
import com.talnelia.fenbeitong.ui.account.model.UserInfo;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.view.CircleImageView;
import com.talnelia.fenbeitong.view.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import javax.annotation.Nullable;

public class UserAuthActivity extends BaseRefreshActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by the binder's unbind.
     * They must not be read before bind runs.
     */
    @Bind(R.id.edit_phone_login)
    EditText editPhoneLogin;
    @Bind(R.id.linear_phone_login)
    LinearLayout linearPhoneLogin;
    @Bind(R.id.edit_authcode_login)
    EditText editAuthcodeLogin;
    @Bind(R.id.linear_authcode_login)
    LinearLayout linearAuthcodeLogin;
    @Bind(R.id.text_get_authcode)
    Button textGetAuthcode;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.img_avatar)
    CircleImageView imgAvatar;
    @Bind(R.id.text_weixin_nickname)
    TextView textWeixinNickname;
    @Bind(R.id.linear_weixin_info)
    LinearLayout linearWeixinInfo;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.linear_phone_login_nochange)
    LinearLayout linearPhoneLoginNochange;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_preview_desc)
    TextView textPreviewDesc;
    /**
     * Read from the intent in loadIntentExtras and switched on in applyAuthTypeUi, submitAuth and
     * sendAuthCode. It must be present in the intent, since a switch on a null enum throws
     * NullPointerException.
     */
    private AuthType authType;
    /**
     * Needed only for BIND_WEIXIN. applyAuthTypeUi and submitAuth dereference it in that case
     * only, so it may be null for the other types.
     */
    private UserInfo.WechatInfo wechatInfo;
    /**
     * Both flags start false, so btnNext keeps its layout state until the first edit. After that,
     * each watcher recomputes the button from both flags together.
     */
    private boolean phoneEmpty;
    private boolean authcodeEmpty;

    /**
     * Writes authType and wechatInfo under the two keys that loadIntentExtras reads back. Pass
     * null for wechatInfo unless the type is BIND_WEIXIN.
     */
    public static Intent createIntent(Context context, AuthType authType, @Nullable UserInfo.WechatInfo wechatInfo, @Nullable String unionId) {
        Intent intent = new Intent(context, UserAuthActivity.class);
        intent.putExtra("user_auth_type", authType);
        intent.putExtra("weixin_union_id", wechatInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initSwipeRefreshLayout and applyAuthTypeUi
        // touch them, and extras must be loaded before applyAuthTypeUi switches on authType.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth);
        ButterKnife.bind(this);
        initActionBar("身份验证", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadIntentExtras();
        applyAuthTypeUi();

    }

    private void loadIntentExtras() {
        authType = (AuthType) getIntent().getSerializableExtra("user_auth_type");
        wechatInfo = getIntent().getParcelableExtra("weixin_union_id");
    }

    /**
     * Sets labels and visibility per type, then installs the focus and text listeners that apply
     * to every type, and finally chooses between the editable and the fixed phone row.
     */
    private void applyAuthTypeUi() {
        switch (authType) {
            case BIND_WEIXIN:
                linearWeixinInfo.setVisibility(View.VISIBLE);
                // Loads the WeChat head image URL into the circular avatar, cropped to fill it,
                // with a fade-in.
                Glide.with(this).load(Uri.parse(wechatInfo.getHead_img_url())).centerCrop().crossFade().into(imgAvatar);
                textWeixinNickname.setText(wechatInfo.getNick_name());
                btnNext.setText("绑定");
                textPreviewDesc.setVisibility(View.GONE);
                break;
            case RESET_PWD:
                linearWeixinInfo.setVisibility(View.GONE);
                btnNext.setText("下一步");
                textPreviewDesc.setVisibility(View.GONE);
                break;
            case PREVIEW:
                linearWeixinInfo.setVisibility(View.GONE);
                btnNext.setText("快速体验");
                textPreviewDesc.setVisibility(View.VISIBLE);
                // Preview replaces the action-bar title that onCreate set.
                initActionBar("验证手机号", "");
                break;
            default:
                break;
        }
        // Swaps the wrapper row's background between the orange and the plain rounded drawable, so
        // the focused field's row stands out.
        editPhoneLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    linearPhoneLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearPhoneLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });
        editAuthcodeLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    linearAuthcodeLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    linearAuthcodeLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });
        editPhoneLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so whitespace-only input counts as empty. For
                // example, typing "  " sets phoneEmpty true and disables btnNext.
                phoneEmpty = StringUtil.isEmpty(editable.toString().trim());
                btnNext.setEnabled(!authcodeEmpty && !phoneEmpty);
            }
        });
        editAuthcodeLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                authcodeEmpty = StringUtil.isEmpty(editable.toString().trim());
                btnNext.setEnabled(!authcodeEmpty && !phoneEmpty);
            }
        });

        // When a user is logged in, the editable row is hidden and the stored phone is shown.
        // submitAuth and sendAuthCode then read textPhone instead of editPhoneLogin. textPhone is
        // filled in both branches but is only visible in the logged-in case.
        if (UserPrefs.getInstance().isLoggedIn()) {
            linearPhoneLogin.setVisibility(View.GONE);
            linearPhoneLoginNochange.setVisibility(View.VISIBLE);
            textPhone.setText(UserPrefs.getInstance().getUserPhone());
        } else {
            linearPhoneLogin.setVisibility(View.VISIBLE);
            linearPhoneLoginNochange.setVisibility(View.GONE);
            textPhone.setText(UserPrefs.getInstance().getUserPhone());
        }
    }

    /**
     * Left empty: this screen has nothing to reload.
     */
    @Override
    public void refresh() {

    }

    @Override
    @OnClick({R.id.text_get_authcode, R.id.btn_next})
    public void onClick(View view) {
        // The base class sees the click first; then the view id chooses the action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_next:
                submitAuth();
                break;
            case R.id.text_get_authcode:
                sendAuthCode();
                break;
        }
    }

    private void submitAuth() {
        // This check reads the raw text, but the watcher already keeps btnNext disabled while the
        // trimmed code is blank. A typed phone must be non-empty and pass isPhoneNumberValid, and
        // a failure shakes the phone row; a logged-in user's stored phone is used without these
        // checks.
        if (StringUtil.isEmpty(editAuthcodeLogin.getText().toString())) {
            ToastUtil.show(this, getString(R.string.input_captcha));
            return;
        }
        String phone;
        if (!UserPrefs.getInstance().isLoggedIn()) {
            if (StringUtil.isEmpty(editPhoneLogin.getText().toString())) {
                ToastUtil.show(this, getString(R.string.input_phone_number));
                return;
            } else if (!StringUtil.isPhoneNumberValid(editPhoneLogin.getText().toString())) {
                ToastUtil.show(this, getString(R.string.phone_number_illegal));
                AnimatorUtil.nopeHorizontal(linearPhoneLogin);
                return;
            } else {
                phone = editPhoneLogin.getText().toString();
            }
        } else {
            phone = textPhone.getText().toString();
        }
        switch (authType) {
            case BIND_WEIXIN:
                startRefresh();
                // Only the bind branch disables btnNext during the request. onFinish re-enables it
                // after either success or failure.
                btnNext.setEnabled(false);
                ApiRequestFactory.requestBindWeixin(this, wechatInfo.getUnionid(), phone, editAuthcodeLogin.getText().toString().trim(), new ApiRequestListener<UserLoginInfo>() {
                    @Override
                    public void onSuccess(UserLoginInfo response) {
                        handleBindSuccess(response);
                    }

                    // Shows a toast and stores the login through handleLoginSuccess, then reports
                    // RESULT_OK to the caller and closes.
                    public void handleBindSuccess(UserLoginInfo userLoginInfo) {
                        ToastUtil.show(getBaseContext(), "绑定成功");
                        handleLoginSuccess(userLoginInfo);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String comment) {
                        ToastUtil.show(getBaseContext(), message);
                    }

                    @Override
                    public void onFinish() {
                        btnNext.setEnabled(true);
                        stopRefresh();
                    }
                });
                break;
            case RESET_PWD:
                startRefresh();
                // A final copy that the anonymous listener can capture for use in openResetPwd.
                final String phoneNumber = phone;
                ApiRequestFactory.getPwdToken(this, phone, editAuthcodeLogin.getText().toString().trim(), new ApiRequestListener<PwdTokenResult>() {
                    @Override
                    public void onSuccess(PwdTokenResult response) {
                        openResetPwd(response);
                    }

                    public void openResetPwd(PwdTokenResult response) {
                        // Hands the server's unique token and the phone to ResetPwdActivity, then
                        // finishes, so Back does not return to this screen.
                        Intent intent = ResetPwdActivity.createIntent(getBaseContext(), response.getUnique_token(), phoneNumber);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String comment) {
                        ToastUtil.show(getBaseContext(), message);
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
                break;
            case PREVIEW:
                startRefresh();
                ApiRequestFactory.loginPreviewNew(this, phone, editAuthcodeLogin.getText().toString().trim(), new ApiRequestListener<UserLoginInfo>() {

                    @Override
                    public void onSuccess(UserLoginInfo response) {
                        handlePreviewSuccess(response);
                    }

                    public void handlePreviewSuccess(UserLoginInfo response) {
                        handleLoginSuccess(response);
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String comment) {
                        ToastUtil.show(getBaseContext(), message);
                        // On any error code, shows the server message as a toast and also a
                        // one-button dialog built from string resources.
                        DialogUtil.build1BtnTitleDialog(UserAuthActivity.this,
                                getResources().getString(R.string.you_acount_on_open_fenbeitong),
                                getResources().getString(R.string.open_fenbeitong_acount),
                                getResources().getString(R.string.i_kwon),
                                true, null).show();
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
                break;
        }
    }

    /**
     * Saves the login info, reports the sign-in to analytics as "name:id" and enables push.
     * PREVIEW then opens MainActivity and keeps this activity open; the other types set RESULT_OK
     * and finish.
     */
    private void handleLoginSuccess(UserLoginInfo userLoginInfo) {
        UserPrefs.getInstance().saveLoginInfo(userLoginInfo);
        MobclickAgent.onProfileSignIn(userLoginInfo.getUser_info().getName() + ":" + userLoginInfo.getUser_info().getId());
        final PushAgent pushAgent = PushAgent.getInstance(DeviceInfo.getContext());
        PushAgent.getInstance(DeviceInfo.getContext()).enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                // The alias step is posted through DeviceInfo's handler and checks isLoggedIn
                // again when it runs, so a logout before then skips the alias.
                DeviceInfo.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (UserPrefs.getInstance().isLoggedIn()) {
                            // Registers the user id as an alias of type "FBUser"; the result
                            // callback is ignored.
                            pushAgent.addAlias(UserPrefs.getInstance().getUserId(), "FBUser", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean b, String s) {
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        if (authType == AuthType.PREVIEW) {
            startActivity(new Intent(UserAuthActivity.this, MainActivity.class));
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void sendAuthCode() {
        // Disabled before the request so the code is not requested twice. The button is enabled
        // again by the countdown's done message, or at once when sending fails.
        textGetAuthcode.setEnabled(false);
        // Uses the stored phone when logged in, otherwise the typed phone, which is not validated
        // here. The last code argument is "6" for PREVIEW and "3" for the other two types.
        ApiRequestFactory.sendMessage(this, UserPrefs.getInstance().isLoggedIn() ? textPhone.getText().toString() : editPhoneLogin.getText().toString(), "1", authType == AuthType.PREVIEW ? "6" : "3", new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleSendResult(response);
            }


            public void handleSendResult(BaseBean baseBean) {
                // Only code 0 starts the countdown. Any other code shows the server's message and
                // re-enables the button at once.
                if (baseBean.getCode() == 0) {
                    startCountdown();
                } else {
                    ToastUtil.show(getBaseContext(), baseBean.getMsg());
                    textGetAuthcode.setEnabled(true);
                }
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String comment) {
                // A transport or server failure also shakes the phone row, pointing the user at
                // the number.
                ToastUtil.show(getBaseContext(), message);
                textGetAuthcode.setEnabled(true);
                AnimatorUtil.nopeHorizontal(linearPhoneLogin);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * These message codes let the handler tell a tick from the end of the countdown; they only
     * need to differ from each other.
     */
    private final int countdownTickWhat = 1000;
    private final int countdownDoneWhat = 1010;

    // Posts one tick per second for 60 seconds, then re-enables the captcha button
    public void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int restTime = 60;
                // The post-decrement makes the loop send the values 59 down to 0. With 60, the
                // first test 60 > 0 sends 59 and the last test 1 > 0 sends 0, which gives 60
                // ticks, and then 0 > 0 ends the loop before the done message.
                while (restTime-- > 0) {
                    Message msg = Message.obtain();
                    msg.what = countdownTickWhat;
                    msg.arg1 = restTime;
                    handler.sendMessage(msg);
                    // An interrupt is only logged and the loop goes on, so the thread always runs
                    // its full 60 iterations, even after the activity finishes.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Message msg = Message.obtain();
                msg.what = countdownDoneWhat;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs there and may update views that the countdown thread cannot touch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownTickWhat) {
                int timeLeft = msg.arg1;
                // The null checks skip updates once unbind has cleared the field. Each tick
                // disables the button again and shows the seconds left.
                if (textGetAuthcode != null) {
                    textGetAuthcode.setEnabled(false);
                    textGetAuthcode.setText(timeLeft + "");
                }
            } else if (msg.what == countdownDoneWhat) {
                if (textGetAuthcode != null) {
                    textGetAuthcode.setText(R.string.get_captcha);
                    textGetAuthcode.setEnabled(true);
                }
            }
        }
    };


    /**
     * The three purposes of this screen. It goes into the intent as a Serializable extra, which
     * every Java enum supports.
     */
    public enum AuthType {
        BIND_WEIXIN,
        RESET_PWD,
        PREVIEW
    }
}
