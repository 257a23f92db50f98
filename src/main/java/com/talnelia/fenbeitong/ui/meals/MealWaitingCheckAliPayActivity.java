/*
 * Shows which Alipay account the user is bound to while a check is pending, along with two notice
 * texts from the cached dinner notice. The account comes from AliPayHelper's cache, and if that
 * cache has no user info, it is fetched from the network while a placeholder is shown. The
 * change-account click starts a new Alipay authorization, and onAliPayAuthorized decides from the
 * result whether to stay on this screen or go to the restaurant list.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AliPayHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.meals.model.CheckAlipayEntity;

import javax.annotation.Nullable;

/**
 * 支付宝核对界面
 */
public class MealWaitingCheckAliPayActivity extends BaseActivity {

    @Bind(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @Bind(R.id.tv_binding_alipay3)
    TextView tvBindingAlipay3;
    @Bind(R.id.tv_binding_alipay1)
    TextView tvBindingAlipay1;

    /**
     * This field is filled from the intent in readIntentExtras and is not read elsewhere in this
     * class.
     */
    private CheckAlipayEntity alipayCheckEntity;

    /**
     * No extras are added, so readIntentExtras finds no parcelable under its key when the screen
     * is started this way.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MealWaitingCheckAliPayActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initTitleBar();

        initData();
    }




    private void readIntentExtras() {
        // getParcelableExtra returns null when the key is absent.
        alipayCheckEntity = (CheckAlipayEntity) getIntent().getParcelableExtra("meal_alipay_check_entity");
    }

    private void initTitleBar() {
        super.initActionBar(getResources().getString(R.string.bind_alipay), "");
    }

    /**
     * The notice texts replace the layout's text only when they are non-empty; otherwise the views
     * keep whatever the layout defines.
     */
    private void initData() {
        OperationInfo.DinnerNotice dinnerNotice = OperationNoticeManager.getInstance().getDinnerNotice();
        if (dinnerNotice != null && !TextUtils.isEmpty(dinnerNotice.getBinding_alipay1())) {
            tvBindingAlipay1.setText(dinnerNotice.getBinding_alipay1());
        }
        if (dinnerNotice != null && !TextUtils.isEmpty(dinnerNotice.getBinding_alipay3())) {
            tvBindingAlipay3.setText(dinnerNotice.getBinding_alipay3());
        }
        // The cached info may be null; showAccount treats that the same as info without a user
        // record.
        AliPayUserInfo cacheInfo = AliPayHelper.getCachedUserInfo();

        showAccount(cacheInfo);

    }

    /**
     * The nickname is preferred and the user id is the fallback, both inserted into the
     * alipay_account string. Info without a user record triggers a network fetch.
     */
    private void showAccount( AliPayUserInfo entity) {
        if (hasUserInfo(entity)) {
            if (!TextUtils.isEmpty(entity.getUserInfo().getNickName())) {
                tvAlipayAccount.setText(getString(R.string.alipay_account, entity.getUserInfo().getNickName()));
            } else if (!TextUtils.isEmpty(entity.getUserInfo().getUserId())) {
                tvAlipayAccount.setText(getString(R.string.alipay_account, entity.getUserInfo().getUserId()));
            } else {
                tvAlipayAccount.setText(getResources().getString(R.string.meal_no_data));
            }
        } else {
            // The fetch is asynchronous, so the placeholder set on the next line shows until a
            // successful response replaces it.
            fetchAliPayUserInfo();
            tvAlipayAccount.setText(getResources().getString(R.string.meal_no_data));
        }
    }

    public void fetchAliPayUserInfo() {

        // A fresh Object is passed as the request's first argument.
        ApiRequestFactory.getBindAliPayUserInfo(new Object(), new ApiRequestListener<AliPayUserInfo>() {
            @Override
            public void onSuccess(AliPayUserInfo response) {
                updateAccount(response);
            }

            // On failure nothing is changed, so the meal_no_data placeholder stays.
            @Override
            public void onFailure(long errorCode, String msg, @Nullable String msgTips) {
            }

            @Override
            public void onFinish() {
            }

            // Unlike showAccount, this writes the nickname directly, without checking it or
            // falling back to the user id.
            public void updateAccount(AliPayUserInfo response) {
                if (hasUserInfo(response)) {
                    tvAlipayAccount.setText(getString(R.string.alipay_account, response.getUserInfo().getNickName()));
                }
            }

        });
    }

    /**
     * Info counts as usable only when both the response and its user record are non-null.
     */
    private boolean hasUserInfo(AliPayUserInfo response) {
        return response != null && response.getUserInfo() != null;
    }

    @OnClick({R.id.tv_chang_alipay_account })
    @Override
    public void onClick(View v) {
        // As on the other screens, the branch runs only if isRealClick is set after super.onClick.
        super.onClick(v);
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.tv_chang_alipay_account:
                    // The result is delivered through the callback built by
                    // WaitingCheckAliPayCallback.create; the second argument is passed as null.
                    AliPayHelper.getInstance().authorize(MealWaitingCheckAliPayActivity.this, null, WaitingCheckAliPayCallback.create(MealWaitingCheckAliPayActivity.this));
                    break;
            }
        }
    }

    // Handles the result of the Alipay authorization started from onClick.
    static void onAliPayAuthorized(MealWaitingCheckAliPayActivity activity, AliPayUserInfo info) {
        // A null result is ignored and the screen stays unchanged.
        if (info != null) {
            // If the result still needs waiting, the same screen shows the new account; otherwise
            // MainActivity opens at the restaurant list, and this activity is not finished here.
            if (info.isNeed_wait()) {
                activity.showAccount(info);
            } else {
                activity.startActivity(MainActivity.createIntentForType(activity, MainActivity.PushSkipType.RESTAURANT_LIST));
            }
        }
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_waiting_check_alipay;
    }
}
