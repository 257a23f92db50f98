/*
 * Shows a logged-in user's personal spending summary, history totals and a spending pie chart, or
 * a login prompt when no user is logged in. onCreateView inflates and binds the layout, and
 * onViewCreated sets up the action bar, lists, adapters and chart. Each time the fragment becomes
 * visible, onResume checks the login state. It fetches the dashboard once per login through
 * loadData, whose success path stores the response and lets bindData copy the person section into
 * the views. Pull-to-refresh goes through refresh and reuses the same request path.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ChartUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.DashBoardHomeResult;
import com.talnelia.fenbeitong.ui.account.LoginActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshFragment;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardFormAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;
import com.talnelia.fenbeitong.ui.wallet.SpendAnalyzeDetailForPersonActivity;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class DashBoardHomeForPersonFragment extends BaseRefreshFragment {

    @Bind(R.id.frame_no_access)
    FrameLayout frameNoAccess;
    @Bind(R.id.frame_not_login)
    FrameLayout frameNotLogin;
    @Bind(R.id.swipe_refresh_layout_dashboard)
    SwipeRefreshLayout swipe;
    @Bind(R.id.piechart_spend_personal)
    PieChart piechartSpendPersonal;
    @Bind(R.id.linear_personal)
    LinearLayout linearPersonal;
    @Bind(R.id.text_summary_person_amount)
    TextView textSummaryPersonAmount;
    @Bind(R.id.text_summary_person_title)
    TextView textSummaryPersonTitle;
    @Bind(R.id.text_summary_person_tag)
    TextView textSummaryPersonTag;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionBar;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarBtn;
    @Bind(R.id.company_spent_amount)
    TextView companySpentAmount;
    @Bind(R.id.tv_title_spend)
    TextView tvTitleSpend;
    @Bind(R.id.tv_tag_spent)
    TextView tvTagSpentl;

    /**
     * Most recent successful response, replaced on every success and read only by bindData.
     */
    private DashBoardHomeResult dashBoardHomeResult;
    private List<DashboardFormItem> saveReportItems;
    private List<DashboardFormItem> spendAnalyzeItems;
    private DashboardFormAdapter saveReportAdapter;
    private DashboardFormAdapter spendAnalyzeAdapter;

    /**
     * True until the first bindData call completes. onResume passes it to loadData, so only the
     * first fetch is flagged as such.
     */
    private boolean firstLoad = true;
    /**
     * Set only after initView finishes, so it is true only once the bound views have been
     * configured.
     */
    private boolean viewCreated = false;
    /**
     * Guards onResume from refetching on every resume. It is set on a successful response and
     * cleared when the user is found logged out, so a new login triggers a new fetch.
     */
    private boolean dataLoaded = false;
    // When set, the save report list and its adapter are neither created nor updated
    private boolean keepLists = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_for_person, container, false);
        // Binding here, before onViewCreated calls initView, is what makes the bound fields
        // non-null when initView and the click handler use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so no code may touch them until
        // onCreateView binds a new layout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        viewCreated = true;
    }

    /**
     * Runs once per created view and rebuilds the analysis list and adapter each time. The
     * save-report list and adapter are rebuilt only while keepLists is false.
     */
    private void initView() {

        relActionBar.setVisibility(View.VISIBLE);
        actionbarTitle.setText("个人报表");
        actionbarBtn.setVisibility(View.GONE);
        spendAnalyzeItems = new ArrayList<>();
        if (!keepLists) {
            saveReportItems = new ArrayList<>();
        }
        initSwipeRefreshLayout(swipe);
        ArrayAdapter mAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_dashboard_title, new String[]{"企业报表", "个人报表"});
        mAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_down);
        // The chart is configured here so that bindData only has to push data into it.
        ChartUtil.initPieDashbordChart(piechartSpendPersonal);
        spendAnalyzeAdapter = new DashboardFormAdapter(spendAnalyzeItems);
        if (!keepLists) {
            saveReportAdapter = new DashboardFormAdapter(saveReportItems);
        }
    }

    @Override
    public void refresh() {
        // Reloads with isRefresh false. dataLoaded is left as it is, so this works alongside the
        // once-per-login fetch in onResume.
        loadData(false);
    }

    @OnClick({R.id.actionbar_back, R.id.frame_not_login, R.id.linear_spend_personal})
    public void onClick(View view) {
        // All three clickable views share this handler. Back closes the hosting activity, the
        // not-logged-in frame opens login, and the spending row logs an analytics event before
        // opening the detail screen.
        switch (view.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.frame_not_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.linear_spend_personal:
                AnalyticsHelper.trackEvent(getContext(), "Chart_Personal_Analysis");
                startActivity(SpendAnalyzeDetailForPersonActivity.createIntent(getContext(), true, 0, null));
                break;
        }
    }

    private void loadData(final boolean isRefresh) {
        // The refresh indicator starts before the request goes out, and the listener's onFinish
        // stops it.
        startRefresh();
        ApiRequestFactory.getDashBoardHomeData(this, new ApiRequestListener<DashBoardHomeResult>() {
            @Override
            public void onSuccess(DashBoardHomeResult response) {
                handleResult(response);
            }

            public void handleResult(DashBoardHomeResult response) {
                // dataLoaded is set before binding, so a later onResume does not issue a second
                // fetch for the same login.
                dataLoaded = true;
                dashBoardHomeResult = response;
                bindData(isRefresh);
            }

            @Override
            public void onFailure(long code, String msg, @javax.annotation.Nullable String errorJson) {
                // On failure only a toast appears. dataLoaded stays false, so the next onResume
                // while logged in retries the request.
                ToastUtil.show(getContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void bindData(final boolean isRefresh) {
        // If the response has no person section, every view keeps its previous text and only
        // firstLoad is cleared.
        DashBoardHomeResult.PersonBean person = dashBoardHomeResult.getPerson();
        if (person != null) {

            textSummaryPersonTitle.setText(person.getSummary().getTitle());
            textSummaryPersonAmount.setText(person.getSummary().getContent());
            textSummaryPersonTag.setText(person.getSummary().getTag());
            // A non-empty save-report list replaces the old items in place, keeping the same list
            // instance the adapter was built with. An empty list leaves the old items shown.
            if (!ListUtil.isEmpty(person.getSave_report().getItems()) && !keepLists) {
                saveReportItems.clear();
                saveReportItems.addAll(person.getSave_report().getItems());
                saveReportAdapter.notifyDataSetChanged();
            }
            // The pie chart is updated only when spend items exist, so an empty response keeps the
            // previous slices.
            if (!ListUtil.isEmpty(person.getSpend_analyze().getItems())) {
                ChartUtil.updatePieData(piechartSpendPersonal, person.getSpend_analyze().getItems());
            }

            if (person.getSummary_history() != null) {
                companySpentAmount.setText(person.getSummary_history().getContent());
                tvTitleSpend.setText(person.getSummary_history().getTitle());
                tvTagSpentl.setText(person.getSummary_history().getTag());
            } else {
                companySpentAmount.setText("0.0");
            }
        }
        firstLoad = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // There are three cases. Logged in but not loaded fetches data and shows the personal
        // panel. Logged out shows the login prompt and resets dataLoaded. Logged in and already
        // loaded changes nothing.
        if (UserPrefs.getInstance().isLoggedIn() && !dataLoaded) {
            loadData(firstLoad);
            frameNotLogin.setVisibility(View.GONE);
            linearPersonal.setVisibility(View.VISIBLE);
        } else if (!UserPrefs.getInstance().isLoggedIn()) {
            frameNotLogin.setVisibility(View.VISIBLE);
            // The no-access frame is hidden here because the login prompt takes its place while no
            // user is logged in.
            frameNoAccess.setVisibility(View.GONE);
            linearPersonal.setVisibility(View.GONE);
            dataLoaded = false;
        }
    }

}
