/*
 * Shows the outcome of a currency award after payment, in either a winning or a no-win version
 * chosen from the prize amount in the result passed to the constructor. The constructor derives
 * hasPrize, sets the entry animation and fills the views. The click handler then reads the same
 * hasPrize and result to decide where each tap leads.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.dialog.LoadingDialog;
import com.talnelia.fenbeitong.ui.order.model.FbbLotteryResult;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.MeasureLinearLayout;

public class ReturnFBCurrencyDialog extends LoadingDialog {

    /**
     * Prize amount as given by the result; updateView divides it by 100 for display.
     */
    private double prizeAmount;
    private FbbLotteryResult lotteryResult;

    private boolean hasPrize;

    public ReturnFBCurrencyDialog(Context context, FbbLotteryResult lotteryResult) {
        super(context);
        this.lotteryResult = lotteryResult;
        prizeAmount = lotteryResult.getPrizeAmount();
        // Exactly zero means no prize; any other value, including a negative one, shows the
        // winning layout.
        if (prizeAmount == 0) {
            hasPrize = false;
        } else {
            hasPrize = true;
        }

        getWindow().setWindowAnimations(R.style.dialog_rotate_scale_anim);
        // updateView writes to the bound views, so they must already be bound by the time the
        // superclass constructor returns.
        updateView();
    }

    private void updateView() {
        if (hasPrize) {
            tvTitle.setText("本次支付获得");
            // For example, a prize amount of 1250 gives 12.5 before formatting.
            tvContent.setText(PriceFormatUtil.twoDecimalFormat(prizeAmount / 100));
            tvTip.setText("分贝币");

            // The dimension resources come back in pixels, so px2dip converts them before they are
            // passed to setTextSize.
            tvTip.setTextSize(DensityUtil.px2dip(getContext(), getContext().getResources().getDimension(R.dimen.dimen_12)));
            tvContent.setTextSize(DensityUtil.px2dip(getContext(), getContext().getResources().getDimension(R.dimen.dimen_28)));
            tvContent.setIncludeFontPadding(false);

            tvTip.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.VISIBLE);
            btnGoNext.setText("去看看");

            llBg.setBackgroundResource(R.drawable.icon_winning);

        } else {
            tvTitle.setText("本次支付未获得分贝币");
            tvContent.setText("谢谢参与");
            tvTip.setText("下次继续");

            // In the no-win case both lines use the same size, and tvTip keeps whatever visibility
            // the layout gives it.
            tvContent.setTextSize(DensityUtil.px2dip(getContext(), getContext().getResources().getDimension(R.dimen.dimen_22)));
            tvTip.setTextSize(DensityUtil.px2dip(getContext(), getContext().getResources().getDimension(R.dimen.dimen_22)));

            tvBottom.setVisibility(View.GONE);
            btnGoNext.setText("知道了");

            llBg.setBackgroundResource(R.drawable.icon_no_won);
        }

        String title = getContext().getResources().getString(R.string.get_fb_currency_rule);
        int length = title.length();
        // Colours the last four characters of the rule string; for a ten-character string that is
        // the range 6 to 10. The span's own onClick is empty, so the rule page opens through the
        // view's click handler instead.
        tvShowRule.setText(SpanUtil.setC002TextColor(getContext(), title, length - 4, length, new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }
        }));
    }

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;
    @Bind(R.id.btn_go_next)
    Button btnGoNext;
    @Bind(R.id.tv_show_rule)
    TextView tvShowRule;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_bg)
    MeasureLinearLayout llBg;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_return_fb_currency;
    }

    @Override
    protected void initDialog() {

    }

    @OnClick({R.id.iv_close, R.id.tv_show_rule, R.id.btn_go_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_show_rule:
                // Opens the rule content carried by the lottery result in the web screen, with an
                // empty title.
                getContext().startActivity(WebAtivity.newIntent(getContext(), "", lotteryResult.getLotteryRules()));
                break;
            case R.id.btn_go_next:

                // A winner is sent to the wallet tab of the main screen and the tap is tracked,
                // but the dialog is not dismissed here; a non-winner just closes the dialog.
                if (hasPrize) {
                    getContext().startActivity(MainActivity.createIntentForType(getContext(), MainActivity.PushSkipType.WALLET_FRAGMENT));
                    AnalyticsHelper.trackEvent(getContext(), "Coin_Refund_Check_Click");
                } else {
                    dismiss();
                }
                break;
        }
    }
}
