/*
 * Shows a home dashboard as a company report or a personal report, chosen by a two-entry spinner
 * and, at creation, by the boolean argument "new". onCreateView inflates and binds the layout,
 * onViewCreated runs initView to set up the spinner, charts and lists, and onResume starts a
 * dashboard request when the user is logged in and nothing is loaded. A successful response passes
 * through handleResult into bindData, which fills both sections, then showTab, which picks the
 * visible section from the spinner position. Swipe-to-refresh repeats the request through refresh.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ChartUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.ToastUtilView;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.DashBoardHomeResult;
import com.talnelia.fenbeitong.ui.account.LoginActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshFragment;
import com.talnelia.fenbeitong.ui.dashboard.BillInformationActivityV2;
import com.talnelia.fenbeitong.ui.dashboard.SaveReportDetailActivity;
import com.talnelia.fenbeitong.ui.dashboard.SpendAnalyzeCompanyActivity;
import com.talnelia.fenbeitong.ui.dashboard.SpendAnalyzeDetailActivity;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BillDividerDecoration;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardItemAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;
import com.talnelia.fenbeitong.ui.wallet.model.WalleatBaseBean;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页主页界面
 */

public class DashBoardHomeFragment extends BaseRefreshFragment implements AdapterView.OnItemSelectedListener {

    /**
     * True until the first bindData finishes. onResume passes it as the reload flag, so only a
     * load made before any success may switch the spinner to the personal tab when the company
     * part is missing; swipe refreshes always pass false.
     */
    private boolean firstLoad = true;
    private boolean viewCreated = false;
    /**
     * Set only when a dashboard request succeeds, and cleared when the user is logged out or the
     * view is destroyed.
     * onResume loads only while it is false, so a failed request is retried on the next resume and
     * an already loaded screen is not fetched again.
     */
    private boolean dataLoaded = false;
    /**
     * Read from the "new" argument in initView. When true the screen is the personal-only report,
     * saveReportPersonItems and personalReportAdapter stay null, and every use of them checks this
     * flag first.
     */
    private boolean isNewReport = false;
    /**
     * Set by bindData from the cooperation mode key, where any key other than 2 gives 1. onClick
     * passes it to BillInformationActivityV2.
     */
    private int cooperationMode = 1; //1、 授信模式   2、 充值模式

    @Bind(R.id.frame_no_access)
    FrameLayout frameNoAccess;
    @Bind(R.id.frame_not_login)
    FrameLayout frameNotLogin;
    @Bind(R.id.scroll_content)
    NestedScrollView scrollContent;
    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.img_arrow)
    ImageView imgArrow;
    @Bind(R.id.swipe_refresh_layout_dashboard)
    SwipeRefreshLayout swipe;
    @Bind(R.id.recycler_save_report_company)
    RecyclerView recyclerSaveReportCompany;
    @Bind(R.id.piechart_spend_company)
    PieChart piechartSpendCompany;
    /**
     * Shown only in credit mode; bindData hides it when the cooperation mode key is 2.
     */
    @Bind(R.id.chart_limit_company)
    PieChart piechartLimitCompany;
    @Bind(R.id.linear_company)
    LinearLayout linearCompany;
    @Bind(R.id.recycler_personal)
    RecyclerView recyclerPersonal;
    @Bind(R.id.piechart_spend_personal)
    PieChart piechartSpendPersonal;
    @Bind(R.id.linear_personal)
    LinearLayout linearPersonal;
    @Bind(R.id.text_summary_amount)
    TextView textSummaryAmount;
    @Bind(R.id.text_summary_title)
    TextView textSummaryTitle;
    @Bind(R.id.text_summary_tag)
    TextView textSummaryTag;
    @Bind(R.id.text_bill_title)
    TextView textBillTitle;
    @Bind(R.id.text_bill_amount)
    TextView textBillAmount;
    @Bind(R.id.text_bill_lastday)
    TextView textBillLastday;
    @Bind(R.id.img_bill_question)
    ImageView imgBillQuestion;
    @Bind(R.id.text_bill_state_tag)
    TextView textBillStateTag;
    @Bind(R.id.text_limit_temp)
    TextView textLimitTemp;
    @Bind(R.id.text_summary_person_amount)
    TextView textSummaryPersonAmount;
    @Bind(R.id.text_summary_person_title)
    TextView textSummaryPersonTitle;
    @Bind(R.id.text_summary_person_tag)
    TextView textSummaryPersonTag;
    @Bind(R.id.text_cooperation_mode)
    TextView textCooperationMode;
    @Bind(R.id.linear_recharge)
    LinearLayout linearRecharge;
    @Bind(R.id.text_recharge_balance)
    TextView textRechargeBalance;
    @Bind(R.id.fl_bill_empty)
    FrameLayout flBillEmpty;
    @Bind(R.id.fl_action_bar)
    FrameLayout flActionBar;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionBar;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.linear_detail_save_report_company)
    LinearLayout linarDetailSaveReportCompany;
    @Bind(R.id.linear_detail_save_report_person)
    LinearLayout linear_detail_save_report_person;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarBtn;
    @Bind(R.id.company_spent_amount)
    TextView companySpentAmount;

    /**
     * Backing lists owned by the adapters built in initView. bindData changes them in place and
     * notifies, so replacing a list object would leave its adapter showing stale data.
     */
    private List<DashboardFormItem> saveReportCompanyItems;
    private List<DashboardFormItem> saveReportPersonItems;
    private DashboardItemAdapter companyReportAdapter;
    private DashboardItemAdapter personalReportAdapter;

    /**
     * Latest successful response, null until the first success. showTab treats null as "company
     * may exist", so the company section shows while the first request is pending.
     */
    private DashBoardHomeResult dashBoardResult;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Binding must follow inflation, since the binder looks every id up in mView. attachToRoot
        // is false because the fragment manager adds the returned view.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A new view starts empty, so the next onResume fetches and binds again.
        dataLoaded = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads only bound fields, so it must run after onCreateView has bound them.
        initView();
        viewCreated = true;
    }

    /**
     * Configures the screen once per created view: the report mode from the arguments, the lists,
     * spinner, charts and scroll listener, and finally the initial spinner selection that triggers
     * the first showTab.
     */
    private void initView() {

        Bundle bundle = getArguments();
        // Without arguments isNewReport stays false and the action bar keeps the visibility the
        // layout gives it, while the list and spinner setup below still runs in company mode.
        if (bundle != null) {
            isNewReport = bundle.getBoolean("new", false);

            // Personal-only mode hides the detail links and the personal grid, and fetches the
            // company spent amount separately through loadCompanyInfo.
            if (isNewReport) {
                flActionBar.setVisibility(View.GONE);
                relActionBar.setVisibility(View.VISIBLE);
                flLine.setVisibility(View.GONE);
                linarDetailSaveReportCompany.setVisibility(View.GONE);
                linear_detail_save_report_person.setVisibility(View.GONE);
                recyclerPersonal.setVisibility(View.GONE);
                actionbarTitle.setText("个人报表");
                actionbarBtn.setVisibility(View.GONE);
                loadCompanyInfo();
            } else {
                flActionBar.setVisibility(View.GONE);
                relActionBar.setVisibility(View.VISIBLE);
                flLine.setVisibility(View.GONE);
                actionbarTitle.setText("企业报表");
                actionbarBtn.setVisibility(View.GONE);
                recyclerSaveReportCompany.setVisibility(View.VISIBLE);
                linarDetailSaveReportCompany.setVisibility(View.VISIBLE);
            }

        }

        // Starts both company chart tags at false before any data reaches the charts.
        resetChartTags();

        saveReportCompanyItems = new ArrayList<>();
        // The personal list and its adapter exist only in company mode; bindData skips them when
        // isNewReport is true.
        if (!isNewReport) {
            saveReportPersonItems = new ArrayList<>();
        }
        initSwipeRefreshLayout(swipe);

        // Entry index 0 is the company report and 1 the personal report, matching the i == 0 test
        // in showTab.
        ArrayAdapter spinAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_dashboard_title,
                new String[]{
                        "企业报表",
                        "个人报表"
                });
        spinAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_down);

        spinner.getBackground().setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP); //设置spinner颜色为白色
        spinner.setAdapter(spinAdapter);
        // The listener is set before the setSelection call at the end of this method, so that
        // initial selection reaches onItemSelected.
        spinner.setOnItemSelectedListener(this);

        ChartUtil.initPieChart(piechartSpendCompany);
        ChartUtil.initPieChart(piechartLimitCompany);
        ChartUtil.initPieChart(piechartSpendPersonal);

        // Both report grids use two vertical staggered columns with the same divider decoration.
        recyclerSaveReportCompany.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        companyReportAdapter = new DashboardItemAdapter(saveReportCompanyItems);
        recyclerSaveReportCompany.setAdapter(companyReportAdapter);
        recyclerSaveReportCompany.addItemDecoration(new BillDividerDecoration(getContext()));

        recyclerPersonal.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        if (!isNewReport) {
            personalReportAdapter = new DashboardItemAdapter(saveReportPersonItems);
            recyclerPersonal.setAdapter(personalReportAdapter);
        }
        recyclerPersonal.addItemDecoration(new BillDividerDecoration(getContext()));

        // Every scroll step passes the two company charts to ChartUtil.chartAnimWhenVisible again,
        // so a chart scrolled into view later is checked too.
        scrollContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                refreshCharts();
            }
        });


        // The arrow image is shown only below API 21 (Lollipop) and hidden from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgArrow.setVisibility(View.GONE);
        } else {
            imgArrow.setVisibility(View.VISIBLE);
        }

        // Selects the personal entry in personal-only mode and the company entry otherwise;
        // showTab follows through onItemSelected once the user is logged in.
        if (isNewReport) {
            spinner.setSelection(1);
        } else {
            spinner.setSelection(0);
        }
    }


    /**
     * Covers only the two company charts. The personal chart is animated directly in showTab.
     */
    public void refreshCharts() {
        ChartUtil.chartAnimWhenVisible(piechartLimitCompany);
        ChartUtil.chartAnimWhenVisible(piechartSpendCompany);
    }

    /**
     * Called before refreshCharts in bindData and when the personal tab is shown, so each return
     * to the company data starts from false tags.
     */
    public void resetChartTags() {
        piechartLimitCompany.setTag(false);
        piechartSpendCompany.setTag(false);
    }

    @OnClick({R.id.actionbar_back, R.id.linear_detail_save_report_company, R.id.linear_bill_info,
            R.id.frame_not_login, R.id.linear_spend_company, R.id.linear_detail_save_report_person,
            R.id.linear_spend_personal})
    public void onClick(View view) {
        // Each destination except login and back records an analytics event before starting its
        // screen. The save report screen gets true for the company entry and false for the
        // personal one.
        switch (view.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.linear_detail_save_report_company:
                AnalyticsHelper.trackEvent(getContext(), "Chart_Company_Save");
                startActivity(SaveReportDetailActivity.newIntent(getContext(), true));
                break;
            case R.id.linear_bill_info:
                AnalyticsHelper.trackEvent(getContext(), "Chart_Company_Bill");
                startActivity(BillInformationActivityV2.createIntent(getContext(), cooperationMode));
                break;
            case R.id.linear_detail_save_report_person:
                AnalyticsHelper.trackEvent(getContext(), "Chart_Personal_Save");
                startActivity(SaveReportDetailActivity.newIntent(getContext(), false));
                break;
            case R.id.frame_not_login:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.linear_spend_company:
                AnalyticsHelper.trackEvent(getContext(), "Chart_Company_Analysis");
                startActivity(new Intent(getContext(), SpendAnalyzeCompanyActivity.class));
                break;
            case R.id.linear_spend_personal:
                AnalyticsHelper.trackEvent(getContext(), "Chart_Personal_Analysis");
                startActivity(SpendAnalyzeDetailActivity.newIntent(getContext(), true, 0, null));
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // Swipe refreshes pass false, so a reload never moves the spinner even when the company
        // part is missing.
        loadData(false);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Ignored while logged out, so the not-login frame set by onResume stays in front.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            return;
        }

        showTab(i);
    }

    /**
     * Shows exactly one of the company section, the personal section and the no-access frame. For
     * example, position 0 with a loaded result whose company is null gives the no-access frame,
     * and position 0 before any result gives the company section.
     */
    private void showTab(int i) {
        if (i == 0) {
            if (dashBoardResult != null && dashBoardResult.getCompany() == null) {
                linearCompany.setVisibility(View.GONE);
                linearPersonal.setVisibility(View.GONE);
                frameNoAccess.setVisibility(View.VISIBLE);
            } else {
                linearPersonal.setVisibility(View.GONE);
                linearCompany.setVisibility(View.VISIBLE);
                frameNoAccess.setVisibility(View.GONE);
                refreshCharts();
            }
        } else {
            linearCompany.setVisibility(View.GONE);
            linearPersonal.setVisibility(View.VISIBLE);
            frameNoAccess.setVisibility(View.GONE);
            // Animates the personal chart for 700 ms on both axes each time this tab is shown,
            // then resets the company chart tags.
            piechartSpendPersonal.animateXY(700, 700);
            resetChartTags();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    private void loadData(final boolean reload) {
        // The refresh indicator started here is stopped in onFinish.
        startRefresh();
        ApiRequestFactory.getDashBoardHomeData(DashBoardHomeFragment.this, new ApiRequestListener<DashBoardHomeResult>() {
            @Override
            public void onSuccess(DashBoardHomeResult response) {
                handleResult(response);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String errorDevMsg) {
                // Shows the server message as a toast. dataLoaded stays false, so a later resume
                // tries again.
                ToastUtil.show(DashBoardHomeFragment.this.getContext(), message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            // dataLoaded and dashBoardResult are set before bindData and showTab because showTab
            // reads dashBoardResult to decide between the company section and the no-access frame.
            public void handleResult(DashBoardHomeResult dashBoardHomeResult) {
                dataLoaded = true;
                dashBoardResult = dashBoardHomeResult;
                bindData(reload);
                // Reads the position after bindData, so a switch to the personal entry made there
                // is taken into account.
                showTab(spinner.getSelectedItemPosition());
            }

        });
    }

    /**
     * Fills the views from dashBoardResult. A null company or person skips that section, but
     * inside a present section the summary, save_report, spend_analyze and amount_info parts are
     * dereferenced without checks.
     */
    private void bindData(boolean reload) {
        DashBoardHomeResult.CompanyBean company = dashBoardResult.getCompany();
        DashBoardHomeResult.PersonBean person = dashBoardResult.getPerson();
        if (company != null) {
            textSummaryAmount.setText(company.getSummary().getContent());
            textSummaryTitle.setText(company.getSummary().getTitle());
            textSummaryTag.setText(company.getSummary().getTag());

            // The adapter's list is cleared and refilled in place. An empty server list leaves the
            // company grid empty.
            saveReportCompanyItems.clear();
            saveReportCompanyItems.addAll(company.getSave_report().getItems());
            companyReportAdapter.notifyDataSetChanged();

            // With an empty item list the chart is not updated and keeps the data from the
            // previous load.
            if (!ListUtil.isEmpty(company.getSpend_analyze().getItems())) {
                ChartUtil.updatePieData(piechartSpendCompany, company.getSpend_analyze().getItems());
            }

            // A missing bill_info or one with bill_exist false shows the empty-bill frame instead
            // of the bill fields.
            if (company.getBill_info() != null && company.getBill_info().isBill_exist()) {
                flBillEmpty.setVisibility(View.GONE);
                textBillTitle.setText(company.getBill_info().getMonth_title());
                textBillAmount.setText(company.getBill_info().getContent());
                textBillLastday.setText(company.getBill_info().getSub_content());

                if (!StringUtil.isEmpty(company.getBill_info().getQuestion_content())) {
                    imgBillQuestion.setVisibility(View.VISIBLE);
                    imgBillQuestion.setOnClickListener(v -> startActivity(
                            WebAtivity.newIntent(getContext(), "", company.getBill_info().getQuestion_content())));
                } else {
                    imgBillQuestion.setVisibility(View.GONE);
                }

                if (company.getBill_info().getState() != null && !StringUtil.isEmpty(company.getBill_info().getState().getValue())) {
                    textBillStateTag.setVisibility(View.VISIBLE);
                    textBillStateTag.setText(company.getBill_info().getState().getValue());
                    // State key 2 gets the green tag background and any other key red; for example
                    // key 1 gives red.
                    if (company.getBill_info().getState().getKey() == 2) {
                        textBillStateTag.setBackgroundResource(R.drawable.bg_green_tag);
                    } else {
                        textBillStateTag.setBackgroundResource(R.drawable.bg_red_tag);
                    }
                } else {
                    textBillStateTag.setVisibility(View.GONE);
                }
            } else {
                flBillEmpty.setVisibility(View.VISIBLE);

            }

            // This block runs after the bill section on purpose: in recharge mode (key 2) it hides
            // the state tag and last-day text whatever the bill section set, and in credit mode it
            // shows them again.
            if (company.getAmount_info().getCooperation_mode().getKey() == 2) {
                cooperationMode = 2;
                textCooperationMode.setText("充值模式");
                linearRecharge.setVisibility(View.VISIBLE);
                piechartLimitCompany.setVisibility(View.GONE);
                textRechargeBalance.setText(company.getAmount_info().getAvailable_amount());
                textBillStateTag.setVisibility(View.GONE);
                textBillLastday.setVisibility(View.GONE);
            } else {
                cooperationMode = 1;
                textCooperationMode.setText("授信模式");
                linearRecharge.setVisibility(View.GONE);
                piechartLimitCompany.setVisibility(View.VISIBLE);

                // In credit mode the limit chart is updated only when amount items exist;
                // otherwise it keeps its earlier data.
                if (!ListUtil.isEmpty(company.getAmount_info().getItems())) {
                    ChartUtil.updatePieData(piechartLimitCompany, company.getAmount_info().getItems());
                }

                textLimitTemp.setText(company.getAmount_info().getTemp_amount());

                textBillStateTag.setVisibility(View.VISIBLE);
                textBillLastday.setVisibility(View.VISIBLE);
            }
        }

        if (person != null) {
            textSummaryPersonTitle.setText(person.getSummary().getTitle());
            textSummaryPersonAmount.setText(person.getSummary().getContent());
            textSummaryPersonTag.setText(person.getSummary().getTag());

            // The isNewReport test keeps the null personal list and adapter from being touched in
            // personal-only mode. An empty personal list leaves the previous items in the grid.
            if (!ListUtil.isEmpty(person.getSave_report().getItems()) && !isNewReport) {
                saveReportPersonItems.clear();
                saveReportPersonItems.addAll(person.getSave_report().getItems());
                personalReportAdapter.notifyDataSetChanged();
            }

            if (!ListUtil.isEmpty(person.getSpend_analyze().getItems())) {
                ChartUtil.updatePieData(piechartSpendPersonal, person.getSpend_analyze().getItems());
            }
        }

        //没有企业信息时自动切换到个人报表
        if (reload && company == null) {
            // setSelection(1) leads through onItemSelected to showTab(1), so a first load without
            // company data lands on the personal report.
            spinner.setSelection(1);
        }

        // Resetting the tags before refreshCharts makes the company charts go through
        // ChartUtil.chartAnimWhenVisible again with the new data.
        resetChartTags();
        refreshCharts();
        firstLoad = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Three cases: logged in with nothing loaded starts a fetch, logged out shows the
        // not-login frame, and logged in with data loaded changes nothing.
        if (UserPrefs.getInstance().isLoggedIn() && !dataLoaded) {
            loadData(firstLoad);
            frameNotLogin.setVisibility(View.GONE);
            // Runs at once with whatever result is held, so on the first resume the company tab
            // shows its section before the response arrives.
            showTab(spinner.getSelectedItemPosition());
        } else if (!UserPrefs.getInstance().isLoggedIn()) {
            frameNotLogin.setVisibility(View.VISIBLE);
            frameNoAccess.setVisibility(View.GONE);
            linearCompany.setVisibility(View.GONE);
            linearPersonal.setVisibility(View.GONE);
            // Clearing the flag here means the first resume after logging in fetches fresh data.
            dataLoaded = false;
        }
    }

    /**
     * Called only from initView in personal-only mode, and fills just the company spent amount
     * field.
     */
    private void loadCompanyInfo() {

        //加载企业信息
        ApiRequestFactory.queryCompanyInfo(DashBoardHomeFragment.this, new ApiRequestListener<WalleatBaseBean>() {
            @Override
            public void onSuccess(WalleatBaseBean response) {
                handleCompanyInfo(response);
            }

            public void handleCompanyInfo(WalleatBaseBean walleatBean) {
                // The total consume amount is shown with two decimals and thousand separators.
                companySpentAmount.setText(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(walleatBean.getCompanyInfo().getTotalConsumeAmount()));
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String errorDevMsg) {
                // A message equal to the fixed network-unavailable text gets the custom
                // ToastUtilView; any other message gets a plain toast. The message is
                // dereferenced, so a null message is not allowed here.
                if (message.equals("网络连接不可用")) {
                    ToastUtilView toastUtilView = new ToastUtilView(getContext());
                    toastUtilView.show();
                } else {
                    ToastUtil.show(getContext(), message);
                }
            }

            @Override
            public void onFinish() {
                // Calls stopRefresh after this request as well.
                stopRefresh();
            }

        });
    }
}
