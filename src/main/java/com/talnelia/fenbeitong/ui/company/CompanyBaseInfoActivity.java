/*
 * Shows a company's base details that are read from the launching Intent. newIntent stores a
 * CompanyBaseInfo under one extra key, and onCreate reads it back before filling the text views. A
 * top notice from the shared notice manager is shown above the details. Pull-to-refresh does not
 * reload anything; it only ends the spinner, so the shown data always comes from the Intent.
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

public class CompanyBaseInfoActivity extends BaseRefreshActivity {
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_company_name)
    TextView textCompanyName;
    @Bind(R.id.text_company_code)
    TextView textCompanyCode;
    @Bind(R.id.text_company_address)
    TextView textCompanyAddress;
    @Bind(R.id.text_office_phone)
    TextView textOfficePhone;
    @Bind(R.id.text_authorize_name)
    TextView textAuthorizeName;
    @Bind(R.id.text_authorize_phone)
    TextView textAuthorizePhone;
    @Bind(R.id.text_authorize_mail)
    TextView textAuthorizeMail;
    @Bind(R.id.text_authorize_birthday)
    TextView textAuthorizeBirthday;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;

    private CompanyBaseInfo companyInfo;


    /**
     * The key must match the one read in loadIntentData. CompanyBaseInfo travels as a Parcelable
     * extra.
     */
    public static Intent newIntent(Context context, CompanyBaseInfo company){
        Intent i = new Intent(context, CompanyBaseInfoActivity.class);
        i.putExtra("company_base_info", company);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_base_info);
        // Binding needs the layout set just above, or the required-view lookups fail.
        ButterKnife.bind(this);
        initActionBar("基本信息","");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // These calls must stay in this order: fillCompanyInfo dereferences companyInfo. A missing
        // extra leaves it null, and that null then reaches getBase().
        loadIntentData();
        showCompanyInfo();
    }

    private void loadIntentData() {
        companyInfo = getIntent().getParcelableExtra("company_base_info");

    }



    private void showCompanyInfo() {
        NoticeHelper.showTopNotice(this,frameTopNotice, OperationNoticeManager.getInstance().getCompanyNotice().getCompany_base(),"");
        fillCompanyInfo();
    }

    private void fillCompanyInfo() {
        textCompanyCode.setText(companyInfo.getBase().getCompanyCode());
        textCompanyName.setText(companyInfo.getBase().getCompanyName());
        textCompanyAddress.setText(companyInfo.getBase().getAddress());
        // The office phone row shows the authorize phone value, while the authorize phone row
        // below shows the authorize mobile value.
        textOfficePhone.setText(companyInfo.getBase().getAuthorizePhone());

        textAuthorizeName.setText(companyInfo.getBase().getAuthorizeName());
        textAuthorizePhone.setText(companyInfo.getBase().getAuthorizeMobile());
        textAuthorizeMail.setText(companyInfo.getBase().getAuthorizeEmail());
        textAuthorizeBirthday.setText(DateUtil.getYYYY_MM_ddString(companyInfo.getBase().getAuthorizeBirthday()));

    }

    @Override
    protected void refresh() {

        stopRefresh();
    }


}
