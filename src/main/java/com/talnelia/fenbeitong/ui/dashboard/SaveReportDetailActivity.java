/*
 * Shows a savings report, either company-wide or personal, chosen by a boolean intent extra.
 * onCreate binds views, reads the flag and sets the title, then builds a two-column grid over the
 * sections list and starts the first load. loadReport fetches from the company or personal
 * endpoint. On success bindReport flattens the response into title and item entries, notifies the
 * adapter and fills the summary texts. The refresh hook repeats the load.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BillDividerDecoration;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardSectionAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardSection;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardSectionItem;
import com.talnelia.fenbeitong.ui.dashboard.model.SaveReportCompanyResult;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class SaveReportDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.recycler_save_report_company)
    RecyclerView recyclerSaveReportCompany;

    @Bind(R.id.text_amount)
    TextView textAmount;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_tag)
    TextView textTag;

    /**
     * Flat list backing reportAdapter, which was constructed with it; bindReport refills it in
     * place rather than replacing it.
     */
    private List<DashboardSection> sections;
    private DashboardSectionAdapter reportAdapter;

    /**
     * Set once in initTitle; picks both the title and the endpoint that loadReport calls.
     */
    private boolean companyReport;

    public static Intent newIntent(Context context, boolean isCompany) {
        Intent intent = new Intent(context, SaveReportDetailActivity.class);
        intent.putExtra("is_company_report", isCompany);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save_report_company);
        ButterKnife.bind(this);
        // initTitle must run first, because setupRecyclerView ends by calling loadReport, which
        // reads companyReport.
        initTitle();
        setupRecyclerView();
    }

    private void initTitle() {
        // Defaults to true, so an intent without the extra shows the company report.
        companyReport = getIntent().getBooleanExtra("is_company_report", true);
        if (companyReport)
            initActionBar("企业节省报表", "");
        else
            initActionBar("个人节省报表", "");
    }

    private void setupRecyclerView() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        sections=new ArrayList<>();
        reportAdapter=new DashboardSectionAdapter(R.layout.item_dashboard_normal,R.layout.item_dashboard_section_title,sections);
        // Two vertical columns; nested scrolling is turned off on the list.
        recyclerSaveReportCompany.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerSaveReportCompany.addItemDecoration(new BillDividerDecoration(getBaseContext()));
        recyclerSaveReportCompany.setNestedScrollingEnabled(false);
        recyclerSaveReportCompany.setAdapter(reportAdapter);
        loadReport();
    }

    private void loadReport() {
        // Both branches start the indicator and use the same callbacks; only the request differs.
        if(companyReport) {
            startRefresh();
            ApiRequestFactory.getSaveReportCompany(this, new ApiRequestListener<SaveReportCompanyResult>() {
                @Override
                public void onSuccess(SaveReportCompanyResult saveReportCompanyResult) {
                    bindReport(saveReportCompanyResult);
                }

                @Override
                public void onFailure(long errorCode, String failureDetails, @Nullable String detailedMessages) {
                    ToastUtil.show(getBaseContext(), failureDetails);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else {
            startRefresh();
            ApiRequestFactory.getSaveReportPerson(this, new ApiRequestListener<SaveReportCompanyResult>() {
                @Override
                public void onSuccess(SaveReportCompanyResult saveReportCompanyResult) {
                    bindReport(saveReportCompanyResult);
                }

                @Override
                public void onFailure(long errorCode, String failureDetails, @Nullable String detailedMessages) {
                    ToastUtil.show(getBaseContext(), failureDetails);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    private void bindReport(SaveReportCompanyResult result) {
        // Clearing first keeps a refresh from appending a second copy of the report.
        if(!ListUtil.isEmpty(sections)) {
            sections.clear();
        }
        // Each section adds one title entry and then one entry per item. Sections A with two items
        // and B with one give five entries: title A, A1, A2, title B, B1.
        for(DashboardSectionItem sectionItem:result.getSave_report()) {
            sections.add(new DashboardSection(true, sectionItem.getTitle()));
            for(DashboardFormItem item :sectionItem.getItems()) {
                sections.add(new DashboardSection(item));
            }
        }
        // A single full notify follows the rebuild, since the whole list may have changed.
        reportAdapter.notifyDataSetChanged();
        textAmount.setText(result.getSummary().getContent());
        textTitle.setText(result.getSummary().getTitle());
        textTag.setText(result.getSummary().getTag());
    }

    /**
     * Reloads the same kind of report that the intent chose.
     */
    @Override
    protected void refresh() {
        loadReport();
    }
}
