/*
 * Shows the user's company details from UserPrefs and drives leaving the company. The logout
 * button asks for confirmation, then fetchOngoingOrder checks the server for unpaid orders, and
 * handleOngoingOrder either shows a payment prompt or calls logoutCompany. A successful logout
 * re-fetches login info, saves it, posts an IndexRefresh and starts MainActivity at the home tab
 * before finishing. If the server refuses the logout with a non-zero code, the user can retry
 * through logoutCompany(true). One progressDialog field is shared by these steps: it is shown when
 * each step starts and dismissed in each listener's onFinish.
 */
package com.talnelia.fenbeitong.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.Index.model.IndexRefresh;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.account.model.LogoutCompanyBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.CarCashierActivity;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.ui.order.CarOrderActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;

import org.greenrobot.eventbus.EventBus;

import javax.annotation.Nullable;

public class UserInfoCompanyActivity extends BaseActivity {

    /**
     * Single shared dialog; showProgress creates it on demand and dismissProgress clears it.
     */
    private ProgressDialog progressDialog;
    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.text_com_name)
    TextView textComName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.tv_department)
    TextView department;
    @Bind(R.id.btn_logout_company)
    TextView btnLogoutCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_company);
        ButterKnife.bind(this);
        initActionBar("公司信息", "");
        loadUserInfo();
    }

    /**
     * Exceptions while filling labels are printed and swallowed, so the screen still opens with
     * whatever was set.
     */
    private void loadUserInfo() {
        try {
            textUserName.setText(UserPrefs.getInstance().getDisplayName(1));
            textComName.setText(UserPrefs.getInstance().getUserComName());
            textPhone.setText(UserPrefs.getInstance().getUserPhone());
            department.setText(UserPrefs.getInstance().getUserOrgUnitName());
            // With the button hidden, onClick never reaches the logout flow for this login type.
            if (UserPrefs.getInstance().getLoginType() == 4) {//该登录类型下不显示退出公司按钮
                btnLogoutCompany.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.text_user_name, R.id.text_com_name, R.id.btn_logout_company})
    public void onClick(View view) {
        // text_user_name and text_com_name reach this method but have no case, so only
        // super.onClick acts on them.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_logout_company:
                // Only onNegativeClick acts: it shows the progress dialog and starts the
                // unpaid-order check. onPositiveClick does nothing.
                DialogUtil.build2BtnTitleDialog(UserInfoCompanyActivity.this, "提示",
                        "退出后将无法继续使用与本公司相关的服务，确定退出", getString(R.string.cancel), "退出公司", false,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {

                            }

                            @Override
                            public void onNegativeClick(View view) {
                                showProgress();
                                fetchOngoingOrder();
                            }
                        }).show();
                break;
        }
    }

    /**
     * checkConfig is sent as uncheck_apply_config. handleOngoingOrder's first attempt sends false,
     * and the retry offered after a server refusal sends true.
     */
    private void logoutCompany(boolean checkConfig) {
        showProgress();
        LogoutCompanyBean logoutCompanyBean = new LogoutCompanyBean();
        logoutCompanyBean.setUser_id(UserPrefs.getInstance().getUserId());
        logoutCompanyBean.setCompany_id(UserPrefs.getInstance().getUserComId());
        logoutCompanyBean.setUncheck_apply_config(checkConfig);
        ApiRequestFactory.companylogout(UserInfoCompanyActivity.this, logoutCompanyBean, new ApiRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Company membership changed, so login info is fetched again.
                        // IndexRefresh(0) is posted for subscribers on the default EventBus.
                        refreshLoginInfo();
                        EventBus.getDefault().post(new IndexRefresh(0));
                    }

                    @Override
                    public void onFailure(final long error_code, final String error_description, @Nullable final String show_description) {
                        ToastUtil.show(UserInfoCompanyActivity.this, "退出失败");
                        dismissProgress();
                        // A zero error code shows only the toast. Any other code shows the
                        // server's description in a dialog whose onNegativeClick retries with
                        // checkConfig true, and a second refusal offers the same retry again.
                        if (error_code != 0 ){
                            DialogUtil.build2BtnTitleDialog(UserInfoCompanyActivity.this, "提示",
                                    error_description, getString(R.string.cancel), "退出公司", false,
                                    new DialogUtil.DialogListener2Btn() {
                                        @Override
                                        public void onPositiveClick(View view) {

                                        }

                                        @Override
                                        public void onNegativeClick(View view) {
                                            logoutCompany(true);
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissProgress();
                    }

                }
        );
    }

    /**
     * Reuses the dialog while the field is set; otherwise it builds a new non-cancelable one with
     * the submitting message.
     */
    protected ProgressDialog showProgress() {
        if (this.progressDialog == null) {
            this.progressDialog = createProgressDialog(this, "正在提交…", false);
        }
        this.progressDialog.show();
        return this.progressDialog;
    }

    protected void dismissProgress() {
        // The field is cleared before cancel, so a repeated call from several onFinish callbacks
        // does nothing. Exceptions from cancel are printed and ignored.
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            this.progressDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns a dialog that has not been shown; showProgress shows it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = createProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * On success the refreshed info replaces the stored login, MainActivity opens at the home tab
     * and this screen finishes. On failure only the dialog is dismissed, and the user stays here.
     */
    private void refreshLoginInfo() {
        Log.d("lzl", "requestRefreshLogininfo");
        ApiRequestFactory.requestRefreshLogininfo(UserInfoCompanyActivity.this, new ApiRequestListener<UserLoginInfo>() {

            @Override
            public void onSuccess(UserLoginInfo userLoginInfo) {
                Log.d("lzl", "requestRefreshLogininfoonSuccess");
                UserPrefs.getInstance().saveLoginInfo(userLoginInfo);
                startActivity(MainActivity.createIntentForType(UserInfoCompanyActivity.this, MainActivity.PushSkipType.MAIN_HOME));
                finish();
            }

            @Override
            public void onFailure(long errorCode, String errorDescription, @Nullable String showDescription) {
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    /**
     * Used when exactly one unpaid order exists; the action opens that order's detail.
     */
    private void showUnpaidOrderDialog(final String order_id) {
        DialogUtil.build2BtnTitleDialog(this, getString(R.string.not_pay_order_title),
                "您有未完成支付的订单，请先完成支付", getString(R.string.cancel), getString(R.string.pay), false,
                new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {

                    }

                    @Override
                    public void onNegativeClick(View view) {
                        openOrderDetail(order_id);
                    }
                }).show();
    }

    private void openOrderDetail(final String order_id) {
        Intent intent = new Intent(this, CarOrderDetailActivity.class);
        intent.putExtra("order_id", order_id);
        // Request code 109 is also used by showUnpaidOrderNotice for the order list.
        startActivityForResult(intent, 109);
    }

    /**
     * Shown for any count other than 0, 1 and 999999. Both buttons finish this screen, and the
     * action button also opens the order list with order_search_category 2.
     */
    private void showUnpaidOrderNotice() {
        DialogUtil.build2BtnTitleDialog(this, getString(R.string.not_pay_order_title),
                getString(R.string.not_pay_order_content), getString(R.string.cancel), getString(R.string.pay), false,
                new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        finish();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        finish();
                        startActivityForResult(new Intent(UserInfoCompanyActivity.this, CarOrderActivity.class).putExtra("order_search_category", 2), 109);
                    }
                }).show();
    }


    /**
     * A null response finishes the screen without logging out. For example, a count of 0 logs out
     * with checkConfig false, and a count of 1 with one order shows the single-order dialog for
     * that order's id. A count of 1 with a null or empty list finishes the screen, and a count of
     * 3 shows the general notice.
     */
    private void handleOngoingOrder(OnGoingOrder data) {
        if (data == null) {
            finish();
            return;
        }

        switch (data.getWait_pay_order_count()) {
            case 0:
                logoutCompany(false);
                break;
            case 1: {
                if (data.getWait_pay_order_list() == null || data.getWait_pay_order_list().isEmpty()) {
                    finish();
                    break;
                }
                OnGoingOrder.OrderListBean order = data.getWait_pay_order_list().get(0);
                showUnpaidOrderDialog(order.getOrder_id());
                break;
            }
            case 999999:
                String orderId = "1234567";
                startActivity(CarCashierActivity.actIntent(this, orderId));
                break;
            default:
                showUnpaidOrderNotice();
                break;
        }

    }

    /**
     * Queries the server for unpaid orders before any logout. On failure the server's error
     * description is shown in a toast and no logout happens; onFinish dismisses the dialog shown
     * by the confirm step.
     */
    private void fetchOngoingOrder() {
        ApiRequestFactory.onGoingOrder(this, new ApiRequestListener<OnGoingOrder>() {

            @Override
            public void onSuccess(OnGoingOrder data) {
                handleOngoingOrder(data);
            }

            @Override
            public void onFailure(long errorCode, String errorDescription, String showDescription) {
                ToastUtil.show(UserInfoCompanyActivity.this, errorDescription);
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }
}
