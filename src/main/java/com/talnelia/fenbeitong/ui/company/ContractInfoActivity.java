/*
 * Displays contract details from a CompanyBaseInfo handed over in the launching intent, with no
 * network request of its own. createIntent stores the object under an extra key that
 * readCompanyInfoExtra reads back in onCreate. initNotice then shows the contract notice and calls
 * fillContractInfo to write the fields.
 */
package com.talnelia.fenbeitong.ui.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.company.model.CompanyBaseInfo;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;

public class ContractInfoActivity extends BaseRefreshActivity {

    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.text_contract_code)
    TextView textContractCode;
    @Bind(R.id.text_cooperation_mode)
    TextView textCooperationMode;
    @Bind(R.id.text_date_begin)
    TextView textDateBegin;
    @Bind(R.id.text_date_end)
    TextView textDateEnd;
    @Bind(R.id.text_bill_day)
    TextView textBillDay;
    @Bind(R.id.text_bill_lastday)
    TextView textBillLastday;
    @Bind(R.id.text_rate)
    TextView textRate;
    @Bind(R.id.text_duty_free_date)
    TextView textDutyFreeDate;

    private CompanyBaseInfo companyInfo;

    /**
     * The extra key must match the one readCompanyInfoExtra reads, and the object travels as a
     * Parcelable.
     */
    public static Intent createIntent(Context context, CompanyBaseInfo companyInfo) {
        Intent intent = new Intent(context, ContractInfoActivity.class);
        intent.putExtra("company_base_info", companyInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_info);
        ButterKnife.bind(this);

        initActionBar("合同信息", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Must run before initNotice, because fillContractInfo dereferences companyInfo; if the
        // extra is missing, companyInfo stays null.
        readCompanyInfoExtra();
        initNotice();
    }

    private void readCompanyInfoExtra(){
        companyInfo = getIntent().getParcelableExtra("company_base_info");
    }

    private void initNotice(){
        // Shows the company contract notice text from OperationNoticeManager in the top frame.
        NoticeHelper.showTopNotice(this, frameTopNotice, OperationNoticeManager.getInstance()
                .getCompanyNotice().getCompany_contract(), "");
        fillContractInfo();
    }

    private void fillContractInfo(){
        textContractCode.setText(companyInfo.getContract().getCode());
        // Uses the model's own value text, not the key-based label that CompanyInfoActivity picks.
        textCooperationMode.setText(companyInfo.getContract().getCooperatingModel().getValue());
        textDateBegin.setText(DateUtil.getYYYY_MM_ddString(companyInfo.getContract().getBeginDate()));
        textDateEnd.setText(DateUtil.getYYYY_MM_ddString(companyInfo.getContract().getEndDate()));
        textBillDay.setText(companyInfo.getContract().getBillDay());
        textBillLastday.setText(companyInfo.getContract().getLatestReimbursement());
        textRate.setText(companyInfo.getContract().getRate());
        // The duty-free period is the formatted free begin and end dates joined by the format's
        // separator, begin first.
        textDutyFreeDate.setText(String.format("%s 至 %s",
                DateUtil.getYYYY_MM_ddString(companyInfo.getContract().getFreeBeginDate()),
                DateUtil.getYYYY_MM_ddString(companyInfo.getContract().getFreeEndDate())));

    }

    @Override
    protected void refresh() {
        // Data comes only from the intent, so a pull just ends the refresh animation without
        // reloading anything.
        stopRefresh();
    }


}
