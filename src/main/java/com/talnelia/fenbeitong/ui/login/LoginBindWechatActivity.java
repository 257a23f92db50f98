/*
 * Screen that collects a phone number to link a WeChat account. createIntent packs an AuthType and
 * optional login info into extras, and onCreate binds the views, reads those extras and sets up
 * the views, in that order. initViews switches on authType, so the extras must be read first.
 * Tapping next strips spaces, validates the number and requests an SMS code. On response code 0 it
 * opens the verification screen with the phone and the login info. The refresh indicator is
 * started before the request and stopped in onFinish.
 */
package com.talnelia.fenbeitong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.login.model.LoginInfoBean;
import com.talnelia.fenbeitong.view.CircleImageView;
import com.talnelia.fenbeitong.view.PhoneTextWatcher;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class LoginBindWechatActivity extends BaseRefreshActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.wechat_head_img)
    CircleImageView wechatHeadImg;
    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.clear_phone_num)
    ImageView clearPhoneNum;
    @Bind(R.id.wechat_name)
    TextView wechatName;
    @Bind(R.id.next)
    Button next;

    private AuthType authType;
    private LoginInfoBean loginInfo;

    /**
     * loginInfo may be null. Despite its key name, the extra carries the whole bean.
     * readIntentExtras reads it back with getParcelableExtra, so the bean travels as a Parcelable.
     */
    public static Intent createIntent(Context context, AuthType authType, @Nullable LoginInfoBean loginInfo) {
        Intent intent = new Intent(context, LoginBindWechatActivity.class);
        intent.putExtra("user_auth_type", authType);
        intent.putExtra("weixin_union_id", loginInfo);
        return intent;
    }

    /**
     * Only BIND_WEIXIN triggers any setup in initViews; RESET_PWD and PREVIEW leave the views as
     * inflated.
     */
    public enum AuthType {
        BIND_WEIXIN, RESET_PWD, PREVIEW
    }

    @OnClick({R.id.clear_phone_num, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_phone_num:
                // Skipping setText on already-empty text avoids firing the text watcher again for
                // no change.
                if(editPhoneNum.getText().length() > 0) {
                    editPhoneNum.setText("");
                }
                break;
            case R.id.next:
                submitPhone();
                break;
        }
    }

    /**
     * Left empty because initViews disables the swipe layout, so pull-to-refresh is not used on
     * this screen.
     */
    @Override
    protected void refresh() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind_wechat);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        authType = (AuthType) getIntent().getSerializableExtra("user_auth_type");
        loginInfo = getIntent().getParcelableExtra("weixin_union_id");
    }

    public void submitPhone() {
        // The watcher formats input with spaces, so "138 0013 8000" becomes "13800138000" before
        // validation.
        String phone = editPhoneNum.getText().toString().trim().replaceAll(" ", "");
        if(!StringUtil.isPhoneNumberValid(phone)) {
            // An invalid number only shows a one-button dialog; no request is sent.
            DialogUtil.build1BtnDialog(this, "手机号码格式错误，请重新输入", "知道了", true, null).show();
        } else {
            requestBindCode(phone);
        }
    }

    private void requestBindCode(final String phone) {
        startRefresh();
        ApiRequestFactory.sendMessage(this, phone, "1", "3", new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // This code treats 0 as success; any other code toasts the server message and
                // stays on this screen.
                if(0 == response.getCode()) {
                    startActivity(LoginVerificationCodeActivity.createIntent(LoginBindWechatActivity.this, phone,
                            LoginVerificationCodeActivity.VerificationType.WECHAT_BIND, loginInfo));
                } else
                    ToastUtil.show(LoginBindWechatActivity.this, response.getMsg());
            }

            @Override
            public void onFailure(long code, String message, @Nullable String errorCode) {
                // The message is shown in a dialog; code and errorCode are not used.
                DialogUtil.build1BtnDialog(LoginBindWechatActivity.this, message, "知道了", true, null).show();
            }

            @Override
            public void onFinish() {
                // Stops the indicator that requestBindCode started before sending.
                stopRefresh();
            }
        });
    }


    private void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        initActionBar("", "");
        switch (authType) {
            case BIND_WEIXIN:
                // Without loginInfo, the avatar and nickname keep the layout's defaults, but the
                // keyboard and watcher are still set up.
                if(loginInfo != null) {
                    Glide.with(this).load(Uri.parse(loginInfo.getWeixin_head_url())).centerCrop().crossFade().into(wechatHeadImg);
                    wechatName.setText(loginInfo.getWeixin_nickname());
                }
                KeyboardUtil.showSoftInputFromWindow(this, editPhoneNum);
                editPhoneNum.addTextChangedListener(new PhoneTextWatcher(editPhoneNum) {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // The clear icon and the next background both follow whether the text is
                        // non-empty. next stays clickable with the unclick background, and
                        // submitPhone still rejects invalid input.
                        if(s.length() > 0) {
                            clearPhoneNum.setVisibility(View.VISIBLE);
                        } else {
                            clearPhoneNum.setVisibility(View.GONE);
                        }
                        if(s.length() > 0) {
                            next.setBackgroundResource(R.drawable.login_click_bg);
                        } else {
                            next.setBackgroundResource(R.drawable.login_unclick_bg);
                        }
                    }
                });
                break;
        }
    }
}
