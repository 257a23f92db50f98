/*
 * Shows the wallet page: company consumption and saving totals, a balance with its voucher balance
 * and count, and links to approvals, reports, bills and explanation pages. onCreateView binds the
 * views, takes operation settings from ACache or fetches them, fills the amounts with zero
 * placeholders and starts the network loads. Whether the user's company is bound is read from
 * UserPrefs each time, and it decides which requests run on creation and on pull-to-refresh.
 * loadCompanyInfo's onFinish starts loadFenbeibiBalance, and that load's onFinish stops the
 * refresh spinner. Amounts are drawn by buildAmountSpan, with the fraction at half the integer's
 * size.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.ToastUtilView;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.base.BaseRefreshFragment;
import com.talnelia.fenbeitong.ui.base.GuideActivity;
import com.talnelia.fenbeitong.ui.car.model.FenBeiBiBanlanceBean;
import com.talnelia.fenbeitong.ui.car.model.FenbeibiBalanceRequest;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;
import com.talnelia.fenbeitong.ui.wallet.ConsumeBillActivity;
import com.talnelia.fenbeitong.ui.wallet.DashBoardActivity;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketActivity;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.model.WalleatBaseBean;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:我的钱包
 */
public class WalletFragment extends BaseRefreshFragment {

    @Bind(R.id.swipe_refresh_layout_dashboard)
    SwipeRefreshLayout swipe;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.my_approval)
    TextView myApproval;
    @Bind(R.id.pay_title)
    TextView payTitle;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.ll_personal_report)
    LinearLayout llPersonalReport;
    @Bind(R.id.tv_save_money)
    TextView tvSaveMoney;
    @Bind(R.id.ll_save_money)
    LinearLayout llSaveMoney;
    @Bind(R.id.tv_fenbeibi_explain)
    TextView tvFenbeibiExplain;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.ll_balance)
    LinearLayout llBalance;
    @Bind(R.id.scroll_content)
    NestedScrollView scrollContent;
    @Bind(R.id.tv_fenbei_ticket_balance)
    TextView tvFenbeibiTicketBalance;
    @Bind(R.id.tv_fenbei_ticket)
    TextView tvFenbeiTicket;
    /**
     * 0 hides the save-money panel and any other value shows it. It stays 0 until operation info
     * is read from the cache or the network.
     */
    private int saveReportShow;
    /**
     * The savings link appends "?token=" and the user's auth to this address.
     */
    private String saveReportUrl;
    /**
     * Explanation page URLs. Their links do nothing while the URL is empty or not yet loaded.
     */
    private String fenbeibiDescUrl,fenbeiquanDescUrl;
    /**
     * Copy read from ACache. Only the fetch path writes the cache.
     */
    private OperationInfo operationInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the returned view is added to container by the fragment
        // manager, not here.
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Registration runs each time a view is created and is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this,view);
        // Runs before updateBalanceViews so that a cached saveReportShow is already set when the
        // panel's visibility is decided.
        loadOperationInfo();
        updateBalanceViews();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Company info reloads every time the page becomes visible, not only when it is first
        // created. A pager can mark the page visible before its view exists; for a bound company
        // onCreateView then loads it.
        if (isVisibleToUser && swipe != null) {
            loadCompanyInfo();
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getContext() != null) {
            // The wallet guide opens on each visit made while attached, until the cached
            // guide_wallet flag is true. A missing flag counts as false.
            if (ACache.get(DeviceInfo.getContext()).getAsObject("guide_wallet") == null
                    || !(Boolean) ACache.get(DeviceInfo.getContext()).getAsObject("guide_wallet")) {
                startActivity(GuideActivity.actIntent(getContext(), GuideActivity.GUIDE_WALLET));
            }
        }
    }

    /**
     * Only delegates; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe
    public void getEvent(String event){
        
    }

    /**
     * Resets the amounts to zero placeholders and sets panel visibility, then starts the loads. A
     * bound company loads company info, which chains the balance load; an unbound user loads only
     * the balance.
     */
    public void updateBalanceViews() {
        initSwipeRefreshLayout(swipe);
        // Both placeholders format 0.0, so the page shows zeros until the network answers.
        String balanceStr = PriceFormatUtil.twoDecimalFormatWithThousandSeparator(0.0d);
        String saveMoney = PriceFormatUtil.twoDecimalFormatWithThousandSeparator(0.0d);
        // For an unbound user, the approval link and savings panel are hidden, the total reads as
        // zero and a notice stands in for the company name.
        if (!UserPrefs.getInstance().isCompanyBind()) {
            llSaveMoney.setVisibility(View.GONE);
            myApproval.setVisibility(View.GONE);
            money.setText(buildAmountSpan(Html.fromHtml("&yen;") + balanceStr, 28, true));
            companyName.setText("暂未绑定企业");
        }
        // This check runs after the unbound branch, so a nonzero saveReportShow shows the panel
        // again even without a company.
        if (saveReportShow == 0) {
            llSaveMoney.setVisibility(View.GONE);
        } else {
            llSaveMoney.setVisibility(View.VISIBLE);
        }
        tvSaveMoney.setText(buildAmountSpan(Html.fromHtml("&yen;") + saveMoney, 20, true));
        // The balance carries no ¥ sign, hence isAddDollars is false.
        balance.setText(buildAmountSpan(balanceStr, 24, false));
        if (UserPrefs.getInstance().isCompanyBind())
            loadCompanyInfo();
        else{
            loadFenbeibiBalance();
        }


    }

    /**
     * Uses the cached copy only when it has a wallet notice. A missing cache entry, or one without
     * the notice, triggers a fetch, and that fetch fills the fields later and asynchronously.
     */
    private void loadOperationInfo() {
        operationInfo = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
        if (operationInfo == null) {
            fetchOperationInfo();
        } else {
            if (operationInfo.getWallet_notice() != null) {
                saveReportShow = operationInfo.getWallet_notice().getSave_report_show();
                saveReportUrl = operationInfo.getWallet_notice().getSave_report_url();
                fenbeibiDescUrl = operationInfo.getWallet_notice().getFenbeibi_desc_url();
                fenbeiquanDescUrl = operationInfo.getWallet_notice().getFenbeiquan_desc_url();
            } else {
                fetchOperationInfo();
            }
        }
    }

    /**
     * ButterKnife.unbind nulls every view field. The isRegistered check keeps unregister from
     * running on an instance that is not registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        if (!UserPrefs.getInstance().isCompanyBind()) {
            loadPersonAccountInfo();
        } else {
            loadFenbeibiBalance();
        }
    }

    /**
     * 按字号拆分金额文字：整数部分用大字号，小数部分（及首位 ¥ 符号）用一半字号
     *
     * @param numberStr    金额字符串
     * @param mBigSize     整数部分字号
     * @param isAddDollars 首字符是否为 ¥ 符号
     * @return 带字号样式的金额文字
     */
    private Spannable buildAmountSpan(String numberStr, int mBigSize, boolean isAddDollars) {
        Spannable spanText = new SpannableString(numberStr);
        // The span bounds come from the first '.', so numberStr must contain one, and with
        // isAddDollars it must come after the first character.
        int iposition = numberStr.indexOf(".");
        if (isAddDollars) {
            // Example: "¥1,234.56" at 28 gives "¥" 14sp,
            // "1,234" (chars 1..6) 28sp and ".56" 14sp. mBigSize / 2 is integer division, so odd
            // sizes round down.
            spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), mBigSize / 2)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), mBigSize)), 1, iposition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), mBigSize / 2)), iposition, numberStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Example: "1,234.56" at 24 gives "1,234" at 24sp and ".56" at 12sp.
            spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), mBigSize)), 0, iposition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), mBigSize / 2)), iposition, numberStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    @OnClick({R.id.my_approval, R.id.ll_personal_report, R.id.ly_explains, R.id.ll_save_money,
            R.id.tv_fenbeibi_explain, R.id.iv_explain, R.id.cv_consume_bill, R.id.tv_fenbei_ticket_explain, R.id.cv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_approval:
                // Opens the rule and authority screen, passing the plane product type under the
                // service type key.
                startActivity(new Intent(getContext(), MyRuleAuthorityActivity.class)
                        .putExtra("REQUEST_KEY_SERVICE_TYPE", Constants.ProductType.PLANE));
                break;
            case R.id.ly_explains:
            case R.id.iv_explain://数据解释
                // The explain icon and its row both show the same one-button data explanation
                // dialog.
                DialogUtil.build1BtnTitleLeftDialog(getContext(), "数据说明", "本数据为您所在企业已为您完成支付的累计消费总和；数据每12小时更新一次，展示结果可能会滞后于您的消费行为", "知道了", true, WalletDialogListener.getInstance()).show();
                break;
            case R.id.ll_personal_report://个人报表
                if (UserPrefs.getInstance().isCompanyBind())
                    startActivity(DashBoardActivity.createIntent(getContext(), true));
                break;
            case R.id.ll_save_money://个人节省分析
                if (UserPrefs.getInstance().isCompanyBind())
                    startActivity(WebAtivity.newIntent(getContext(), "个人节省分析", saveReportUrl + "?token=" + UserPrefs.getInstance().getUserAuth()));
                break;
            case R.id.tv_fenbeibi_explain://分贝币介绍
                if(!StringUtil.isEmpty(fenbeibiDescUrl))
                startActivity(WebAtivity.newIntent(getContext(), "分贝币介绍", fenbeibiDescUrl));
                break;
            case R.id.cv_consume_bill://消费账单
                startActivity(new Intent(getContext(),ConsumeBillActivity.class));
                break;
            case R.id.tv_fenbei_ticket_explain://分贝券介绍
                if(!StringUtil.isEmpty(fenbeiquanDescUrl)) {
                    Log.v("wallet_debug",fenbeiquanDescUrl);
                    startActivity(WebAtivity.newIntent(getContext(), "分贝券介绍", fenbeiquanDescUrl));
                }
                break;
            case R.id.cv_card://分贝卡
                startActivity(new Intent(getContext(),FenBeiTicketActivity.class));
                break;
        }
    }
    /**
     * Set only in onActivityResult, from the "extra_key_choose_data" extra.
     */
    List<FenBeiEffectiveTicketBean> chosenTickets;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reads the list with an unchecked cast, the same for every request and result code.
        chosenTickets = (List<FenBeiEffectiveTicketBean>) data.getExtras().getSerializable(
                "extra_key_choose_data");
        Log.v("wallet_debug",chosenTickets.toString());
    }

    private void loadCompanyInfo() {
        // Shows the spinner, then queries company info. On finish the balance load runs, and that
        // load's own finish stops the spinner.
        startRefresh();

        ApiRequestFactory.queryCompanyInfo(this, new ApiRequestListener<WalleatBaseBean>() {
            @Override
            public void onSuccess(WalleatBaseBean response) {
                showCompanyInfo(response);
            }

            @Override
            public void onFailure(long errCode, String message, @Nullable String errBody) {
                // Only the no-network message gets the custom toast view; any other failure shows
                // nothing here.
                if (message.equals("网络连接不可用"))
                    new ToastUtilView(getContext()).show();
                // Stops the spinner on failure; the chained balance load stops it again when it
                // finishes.
                stopRefresh();
            }

            @Override
            public void onFinish() {
                // Chains the balance load once the company info request is finished.
                loadFenbeibiBalance();
            }
        });
    }

    private void loadPersonAccountInfo() {
        // Called only from refresh for an unbound user. It updates no views. On failure it shows
        // the no-network view or the server message.
        ApiRequestFactory.queryPersonAccountInfo(this, new ApiRequestListener<WalleatBaseBean>() {
            @Override
            public void onSuccess(WalleatBaseBean response) {
            }

            @Override
            public void onFailure(long errCode, String message, @Nullable String errBody) {
                if (message.equals("网络连接不可用"))
                    new ToastUtilView(getContext()).show();
                else
                    ToastUtil.show(getContext(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void showCompanyInfo(WalleatBaseBean response) {
        // All three views stay unchanged when the response has no company info.
        if (null != response.getCompanyInfo()) {
            companyName.setText(response.getCompanyInfo().getCompanyName());
            // Total consumption uses size 28 and savings size 20, the same sizes as the
            // placeholders in updateBalanceViews.
            money.setText(buildAmountSpan(
                    Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormatWithThousandSeparator(response.getCompanyInfo().getTotalConsumeAmount()),
                    28, true));
            tvSaveMoney.setText(buildAmountSpan(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormatWithThousandSeparator(response.getCompanyInfo().getTotalSaveAmount()), 20, true));
        }
    }

    private void showFenbeibiBalance(final FenBeiBiBanlanceBean b) {
        // Both server amounts are divided by 100 to two places, rounding half up, then passed to
        // the formatter as double. For example, 123456 becomes 1234.56, and 1234.5 gives 12.345,
        // which rounds to 12.35.
        balance.setText(buildAmountSpan(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(b.getFbbBalance().divide(new BigDecimal(100),2, RoundingMode.HALF_UP).doubleValue()), 24, false));
        // The ¥ sign is passed with isAddDollars false, so it takes the integer's size of 24. Only
        // the text from the '.' onward is drawn at 12sp.
        tvFenbeibiTicketBalance.setText(buildAmountSpan(
                Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormatWithThousandSeparator(b.getVouchersCanUseAmount().divide(new BigDecimal(100),2, RoundingMode.HALF_UP).doubleValue()),24,false));
        // The voucher count is shown followed by the unit text 张券.
        tvFenbeiTicket.setText(b.getVouchersCanUseCount()+"张券");

    }

    /**
     * Loads the balance and the voucher totals. A failure shows the server message. onFinish stops
     * the spinner, both for direct calls and for the chain from loadCompanyInfo.
     */
    private void loadFenbeibiBalance() {
        FenbeibiBalanceRequest request = new FenbeibiBalanceRequest();
        request.setOrderType(0);
        ApiRequestFactory.getFenBeibiBalance(this, new ApiRequestListener<FenBeiBiBanlanceBean>() {

            @Override
            public void onSuccess(FenBeiBiBanlanceBean response) {
                showFenbeibiBalance(response);
            }

            @Override
            public void onFailure(long errCode, String message, @Nullable String errBody) {
                ToastUtil.show(getContext(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    /**
     * 获取运营展示数据
     */
    private void fetchOperationInfo() {
        // Unlike the other requests, this one is not passed the fragment. A non-null answer is
        // cached under "operation_info" even without a wallet notice, and in that case
        // loadOperationInfo fetches again on the next view creation.
        ApiRequestFactory.getOperationInfo(new ApiRequestListener<OperationInfo>() {
            @Override
            public void onSuccess(OperationInfo response) {
                showOperationInfo(response);
            }

            private void showOperationInfo(OperationInfo response) {
                if (response != null) {
                    ACache.get(DeviceInfo.getContext()).put("operation_info", response);
                    if(response.getWallet_notice() != null) {
                        saveReportShow = response.getWallet_notice().getSave_report_show();
                        saveReportUrl = response.getWallet_notice().getSave_report_url();
                        fenbeibiDescUrl = response.getWallet_notice().getFenbeibi_desc_url();
                        fenbeiquanDescUrl = response.getWallet_notice().getFenbeiquan_desc_url();
                        // Visibility is applied again because updateBalanceViews may already have
                        // hidden the panel using the default 0. An answer after onDestroyView finds
                        // no view; the next onCreateView reads the cached copy.
                        if (llSaveMoney != null) {
                            if (saveReportShow == 0) {
                                llSaveMoney.setVisibility(View.GONE);
                            } else {
                                llSaveMoney.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(long errCode, String message, String errBody) {
                // On failure the defaults remain: the savings panel stays hidden and the
                // explanation links do nothing.
                ToastUtil.show(getContext(), message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
