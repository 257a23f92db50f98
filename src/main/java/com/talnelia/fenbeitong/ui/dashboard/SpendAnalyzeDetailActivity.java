/*
 * Shows one spend category's analysis for a chosen month and group scope, fetched from the server
 * and drawn as summary text, item grids, ranked lists and charts. newIntent packs the caller's
 * flag, business type and filter request. onCreate binds the views, reads those extras and runs
 * initViews, which copies the launch month and group into one mutable SpendAnalyzeDetailRequest,
 * builds every list and chart, and starts both the privilege load and the detail load.
 * businessType chooses both the endpoint in loadDetail and the single visible section; types 4 and
 * 5 share the "other" section. The date spinner, month picker, group sheet and picker results all
 * edit that shared request and then call loadDetail, and chart tags are reset to false around
 * filter changes and refreshes.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ChartUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BillDividerDecoration;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BudgetInfoAdapter;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardFormLongAdapter;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardItemAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.ConsumeAnalyzeBean;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormLongItem;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeAllDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCarDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyRequest;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyResult;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeDetailRequest;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeOtherDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzePurchaseDetail;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeTravelDetail;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;
import com.talnelia.fenbeitong.view.MonthYearPickerDialog;
import com.talnelia.fenbeitong.view.SpinnerSameSeletedEnable;
import com.talnelia.fenbeitong.view.StringUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

/**
 * Extends BaseRefreshActivity for the action bar, the swipe refresh layout and the
 * startRefresh/stopRefresh pair placed around each request, and overrides its refresh hook.
 */
public class SpendAnalyzeDetailActivity extends BaseRefreshActivity {
    @Bind(R.id.spinner_date)
    SpinnerSameSeletedEnable spinnerDate;
    @Bind(R.id.linear_all)
    LinearLayout linearAll;
    @Bind(R.id.linear_travel)
    LinearLayout linearTravel;
    @Bind(R.id.linear_car)
    LinearLayout linearCar;
    @Bind(R.id.linear_purchase)
    LinearLayout linearPurchase;
    @Bind(R.id.linear_other)
    LinearLayout linearOther;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.scroll_content)
    NestedScrollView scrollContent;
    @Bind(R.id.text_all_title)
    TextView textAllTitle;
    @Bind(R.id.text_all_amount)
    TextView textAllAmount;
    @Bind(R.id.recycler_all_top)
    RecyclerView recyclerAllTop;
    @Bind(R.id.piechart_all_category)
    PieChart piechartAllCategory;
    @Bind(R.id.text_travel_title)
    TextView textTravelTitle;
    @Bind(R.id.text_travel_amount)
    TextView textTravelAmount;
    @Bind(R.id.recycler_travel_top)
    RecyclerView recyclerTravelTop;
    @Bind(R.id.recycler_travel_airline)
    RecyclerView recyclerTravelAirline;
    @Bind(R.id.recycler_travel_hotel)
    RecyclerView recyclerTravelHotel;
    @Bind(R.id.recycler_travel_train)
    RecyclerView recyclerTravelTrain;
    @Bind(R.id.piechart_vehicle)
    PieChart piechartVehicle;
    @Bind(R.id.piechart_car_type)
    PieChart piechartCarType;
    @Bind(R.id.piechart_seat_type)
    PieChart piechartSeatType;
    @Bind(R.id.recycler_long_city)
    RecyclerView recyclerLongCity;
    @Bind(R.id.recycler_plane_long)
    RecyclerView recyclerPlaneLong;
    @Bind(R.id.recycler_train_long)
    RecyclerView recyclerTrainLong;
    @Bind(R.id.text_car_title)
    TextView textCarTitle;
    @Bind(R.id.text_car_amount)
    TextView textCarAmount;
    @Bind(R.id.piechart_car_seat_type)
    PieChart piechartCarSeatType;
    @Bind(R.id.barchart_car_time)
    BarChart barchartCarTime;
    @Bind(R.id.recycler_car_top)
    RecyclerView recyclerCarTop;
    @Bind(R.id.recycler_car_long)
    RecyclerView recyclerCarLong;
    @Bind(R.id.text_purchase_title)
    TextView textPurchaseTitle;
    @Bind(R.id.text_purchase_amount)
    TextView textPurchaseAmount;
    @Bind(R.id.recycler_purchase_top)
    RecyclerView recyclerPurchaseTop;
    @Bind(R.id.piechart_purchase_category)
    PieChart piechartPurchaseCategory;
    @Bind(R.id.text_other_title)
    TextView textOtherTitle;
    @Bind(R.id.text_other_amount)
    TextView textOtherAmount;
    @Bind(R.id.recycler_other_top)
    RecyclerView recyclerOtherTop;
    @Bind(R.id.recycler_category_personal)
    RecyclerView recyclerCategoryPersonal;
    @Bind(R.id.tv_budget_title)
    TextView tvBudgetTitle;
    /**
     * The three title and content pairs hold the first three travel summary items, read by index
     * 0, 1 and 2.
     */
    @Bind(R.id.text_title1)
    TextView textTitle1;
    @Bind(R.id.text_content1)
    TextView textContent1;
    @Bind(R.id.text_title2)
    TextView textTitle2;
    @Bind(R.id.text_content2)
    TextView textContent2;
    @Bind(R.id.text_title3)
    TextView textTitle3;
    @Bind(R.id.text_content3)
    TextView textContent3;
    /**
     * The five month tips are always set together to the same month text, whether from initViews,
     * the spinner or the month picker.
     */
    @Bind(R.id.tv_date_tip)
    TextView tvDateTip;
    @Bind(R.id.tv_date_travel_tip)
    TextView tvDateTravelTip;
    @Bind(R.id.tv_date_car_tip)
    TextView tvDateCarTip;
    @Bind(R.id.tv_date_purchase_tip)
    TextView tvDatePurchaseTip;
    @Bind(R.id.tv_date_other_tip)
    TextView tvDateOtherTip;
    /**
     * Shows the current group scope, and opens the group filter sheet when tapped.
     */
    @Bind(R.id.tv_right)
    TextView tv_right;

    /**
     * Shown only for the custom date option. Its listener writes the chosen month into request and
     * reloads.
     */
    private MonthYearPickerDialog monthPicker;
    private boolean isPersonal;
    /**
     * 0 is all spend, 1 travel, 2 car, 3 purchase, and 4 and 5 are the two "other" kinds with
     * separate endpoints. The shown code never changes it after loadIntentArgs.
     */
    private int businessType;
    /**
     * The single request object that every filter edits in place. Each loadDetail sends whatever
     * month, group and company flag it holds at that moment.
     */
    private SpendAnalyzeDetailRequest request;
    /**
     * A chosen month overwrites slot 2 so the spinner shows it. dateAdapter was built on this very
     * array, so notifyDataSetChanged picks up the new text.
     */
    private String[] dateOptions = new String[]{"本月", "上月", "自定义"};
    private ArrayAdapter<String> dateAdapter;
    private ArrayAdapter<String> groupAdapter;
    /**
     * The caller's filter, read for the initial month and group; handleConsumeAnalyze reads its
     * group type again later. initViews dereferences it without a null check, so a launch must
     * supply one.
     */
    private SpendAnalyzeCompanyRequest companyRequest;
    private String[] groupTypeNames;
    /**
     * Only handleConsumeAnalyze fills this list, so the group sheet has no items until privileges
     * have loaded.
     */
    ArrayList<String> groupFilterOptions = new ArrayList<>();
    /**
     * Each adapter is created once in initViews with an empty list. Every successful load refills
     * it through setNewData instead of replacing it.
     */
    private DashboardItemAdapter allTopAdapter;
    private DashboardItemAdapter travelTopAdapter;
    private DashboardItemAdapter travelAirlineAdapter;
    private DashboardItemAdapter travelHotelAdapter;
    private DashboardItemAdapter travelTrainAdapter;
    private DashboardItemAdapter carTopAdapter;
    private DashboardItemAdapter purchaseTopAdapter;
    private DashboardItemAdapter otherTopAdapter;
    private BudgetInfoAdapter budgetAdapter;
    private List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean> budgetInfoList;
    private DashboardFormLongAdapter travelLongCityAdapter;
    private DashboardFormLongAdapter travelTrainLongAdapter;
    private DashboardFormLongAdapter carLongAdapter;
    /**
     * Keeps the latest results so the long-list click listeners can map a row position back to the
     * item that the adapter was filled from. Both stay null until the first successful load, and
     * until then those lists are empty.
     */
    private SpendAnalyzeTravelDetail travelDetail;
    private SpendAnalyzeCarDetail carDetail;
    private DashboardFormLongAdapter travelPlaneLongAdapter;

    /**
     * The extra keys must match the ones read in loadIntentArgs. request is stored as a Parcelable
     * extra.
     */
    public static Intent newIntent(
            Context context,
            boolean isPersonal,
            int businessType,
            @Nullable SpendAnalyzeCompanyRequest request) {
        Intent intent = new Intent(context, SpendAnalyzeDetailActivity.class);
        intent.putExtra("spend_analyze_is_personal", isPersonal);
        intent.putExtra("spend_analyze_business_type", businessType);
        intent.putExtra("spend_analyze_company_request", request);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife.bind fills the view fields, and loadIntentArgs must run
        // before initViews because initViews reads companyRequest and businessType.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spend_analyze_detail);
        ButterKnife.bind(this);

        // initViews later replaces this generic title with the business-specific one.
        initActionBar("消费分析详情", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadIntentArgs();
        initViews();
    }

    private void loadIntentArgs() {
        // Missing extras default to false and 0, and 0 selects the all-spend endpoint and section.
        isPersonal = getIntent().getBooleanExtra("spend_analyze_is_personal", false);
        businessType = getIntent().getIntExtra("spend_analyze_business_type", 0);
        companyRequest = getIntent().getParcelableExtra("spend_analyze_company_request");
    }

    private void initViews() {

        // Until a month is chosen, each section's tip shows the current month in the GMT+8 time
        // zone.
        tvDateTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        tvDateTravelTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        tvDateCarTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        tvDatePurchaseTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        tvDateOtherTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));

        request = new SpendAnalyzeDetailRequest();

        dateAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_filter, dateOptions);
        dateAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_filter_down);
        spinnerDate.setAdapter(dateAdapter);
        // Chart tags return to false before the option is handled, even when the custom option
        // only opens the picker.
        spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                resetChartTags();
                onDateOptionSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A launch month is mapped to a spinner slot by comparing it, as an integer with its
        // dashes removed, to the current GMT+8 month handled the same way.
        if (!StringUtil.isEmpty(companyRequest.getMonth())) {
            String requestMonth = companyRequest.getMonth();
            request.setMonth(requestMonth);
            int month = Integer.parseInt(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))).replaceAll("-", ""));
            int selectMonth = Integer.parseInt(requestMonth.replaceAll("-", ""));
            // Equal values select this month. A difference of exactly 1, such as month 5 against
            // month 4 of the same year, selects last month. Anything else goes into the custom
            // slot.
            if (selectMonth == month) {
                // Passing false to setSelection skips the selection animation.
                spinnerDate.setSelection(0, false);
            } else if (month - selectMonth == 1) {
                spinnerDate.setSelection(1, false);
            } else {
                // Before slot 2 is selected, its label becomes the raw launch month string.
                dateOptions[2] = companyRequest.getMonth();
                spinnerDate.setSelection(2, false);
                dateAdapter.notifyDataSetChanged();
            }
        }
        groupTypeNames = new String[]{"全公司", "按部门", "按项目中心", "按员工"};
        // For a department, cost center or staff launch group, the label and the matching
        // groupTypeNames slot take the group's name, and the request copies the group's type and
        // id.
        if (companyRequest.getGroup_type() == SpendAnalyzeCompanyRequest.DEPARTMENT) {
            tv_right.setText(companyRequest.getGroup_name());
            groupTypeNames[1] = companyRequest.getGroup_name();
            request.setGroup_type(companyRequest.getGroup_type());
            request.setGroup_id(companyRequest.getGroup_id());
        } else if (companyRequest.getGroup_type() == SpendAnalyzeCompanyRequest.COST_CENTER) {
            tv_right.setText(companyRequest.getGroup_name());
            groupTypeNames[2] = companyRequest.getGroup_name();
            request.setGroup_type(companyRequest.getGroup_type());
            request.setGroup_id(companyRequest.getGroup_id());
        } else if (companyRequest.getGroup_type() == SpendAnalyzeCompanyRequest.STAFF) {
            tv_right.setText(companyRequest.getGroup_name());
            groupTypeNames[3] = companyRequest.getGroup_name();
            request.setGroup_type(companyRequest.getGroup_type());
            request.setGroup_id(companyRequest.getGroup_id());
        } else {
            tv_right.setText("全公司");
            // Any other group type falls back to type 1 with no id, which is the value every
            // whole-company reset in this class uses.
            request.setGroup_type(1);
        }
        groupAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_filter, groupTypeNames);
        groupAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_filter_down);

        // The section for businessType is shown before any data arrives, and again after each
        // successful load.
        showBusinessLayout(businessType);

        monthPicker = new MonthYearPickerDialog();
        monthPicker.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String yearMonthText, yearMonth;
                if (month >= 10) {
                    yearMonth = year + "-" + month;
                    yearMonthText = year + "年" + month + "月";
                } else {
                    yearMonth = year + "-0" + month;
                    yearMonthText = year + "年0" + month + "月";
                }
                // Request, tips and spinner slot are all updated before the reload, so the labels
                // match the month that the next request sends.
                request.setMonth(yearMonth);
                tvDateTip.setText(yearMonthText);
                tvDateCarTip.setText(yearMonthText);
                tvDateTravelTip.setText(yearMonthText);
                tvDatePurchaseTip.setText(yearMonthText);
                tvDateOtherTip.setText(yearMonthText);
                dateOptions[2] = yearMonth;
                dateAdapter.notifyDataSetChanged();
                loadDetail();
            }
        });

        String title = "";
        // For 0 or any value outside 1-5 the title stays empty, and that empty title replaces the
        // one set in onCreate.
        if (businessType == 1) {
            title = "差旅业务分析-企业";
        } else if (businessType == 2) {
            title = "用车业务分析-企业";
        } else if (businessType == 3) {
            title = "采购业务分析—企业";
        } else if (businessType == 4) {
            title = "用餐业务分析-企业";
        } else if (businessType == 5) {
            title = "外卖业务分析-企业";
        }
        initActionBar(title, "");

        // Sets the current GMT+8 month when none was passed, and is_company 1 on the request
        // before the first load.
        if (StringUtil.isEmpty(companyRequest.getMonth())) {
            request.setMonth(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        }
        // Every detail request this screen sends carries this company flag.
        request.setIs_company(SpendAnalyzeDetailRequest.IS_COMPANY);

        allTopAdapter = new DashboardItemAdapter(new ArrayList<>());
        // Two columns. Nested scrolling is off so the list scrolls with
        // the enclosing NestedScrollView. Every list starts empty and is filled by setNewData on
        // each load.
        recyclerAllTop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerAllTop.setNestedScrollingEnabled(false);
        recyclerAllTop.addItemDecoration(new BillDividerDecoration(this));
        recyclerAllTop.setAdapter(allTopAdapter);

        // budgetInfoList only seeds the adapter; later budget data arrives through setNewData.
        budgetInfoList = new ArrayList<>();
        budgetAdapter = new BudgetInfoAdapter(budgetInfoList);
        recyclerCategoryPersonal.setLayoutManager(new LinearLayoutManager(this));
        recyclerCategoryPersonal.setNestedScrollingEnabled(false);
        recyclerCategoryPersonal.setAdapter(budgetAdapter);

        travelTopAdapter = new DashboardItemAdapter(new ArrayList<>());
        travelAirlineAdapter = new DashboardItemAdapter(new ArrayList<>());
        travelHotelAdapter = new DashboardItemAdapter(new ArrayList<>());
        travelTrainAdapter = new DashboardItemAdapter(new ArrayList<>());
        travelLongCityAdapter = new DashboardFormLongAdapter(new ArrayList<DashboardFormLongItem>());
        travelPlaneLongAdapter = new DashboardFormLongAdapter(new ArrayList<DashboardFormLongItem>());
        travelTrainLongAdapter = new DashboardFormLongAdapter(new ArrayList<DashboardFormLongItem>());

        recyclerTravelTop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerTravelTop.setNestedScrollingEnabled(false);
        recyclerTravelTop.addItemDecoration(new BillDividerDecoration(this));
        recyclerTravelTop.setAdapter(travelTopAdapter);
        recyclerTravelAirline.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerTravelAirline.setNestedScrollingEnabled(false);
        recyclerTravelAirline.addItemDecoration(new BillDividerDecoration(this));
        recyclerTravelAirline.setAdapter(travelAirlineAdapter);
        recyclerTravelHotel.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerTravelHotel.setNestedScrollingEnabled(false);
        recyclerTravelHotel.addItemDecoration(new BillDividerDecoration(this));
        recyclerTravelHotel.setAdapter(travelHotelAdapter);
        recyclerTravelTrain.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerTravelTrain.setNestedScrollingEnabled(false);
        recyclerTravelTrain.addItemDecoration(new BillDividerDecoration(this));
        recyclerTravelTrain.setAdapter(travelTrainAdapter);
        // The long lists use a single column, unlike the two-column item grids.
        recyclerLongCity.setLayoutManager(new LinearLayoutManager(this));
        recyclerLongCity.setNestedScrollingEnabled(false);
        recyclerLongCity.addItemDecoration(new BillDividerDecoration(this));
        recyclerLongCity.setAdapter(travelLongCityAdapter);
        recyclerPlaneLong.setLayoutManager(new LinearLayoutManager(this));
        recyclerPlaneLong.setNestedScrollingEnabled(false);
        recyclerPlaneLong.addItemDecoration(new BillDividerDecoration(this));
        recyclerPlaneLong.setAdapter(travelPlaneLongAdapter);
        recyclerTrainLong.setLayoutManager(new LinearLayoutManager(this));
        recyclerTrainLong.setNestedScrollingEnabled(true);
        recyclerTrainLong.addItemDecoration(new BillDividerDecoration(this));
        recyclerTrainLong.setAdapter(travelTrainLongAdapter);
        // A tap opens DashboardViewRankActivity for the item at the same position in
        // travelDetail's top items, which are the rows bindTravelDetail gave this list.
        recyclerLongCity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DashboardViewRankActivity.createIntent(
                        getBaseContext(), travelDetail.getTop_items().get(position)));
            }
        });
        // Plane and train rows look up the nested plane_info and train_info top items, again
        // matching what each of those adapters was filled with.
        recyclerPlaneLong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DashboardViewRankActivity.createIntent(
                        getBaseContext(), travelDetail.getPlane_info().getTop_items().get(position)));
            }
        });
        recyclerTrainLong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DashboardViewRankActivity.createIntent(
                        getBaseContext(), travelDetail.getTrain_info().getTop_items().get(position)));
            }
        });

        carTopAdapter = new DashboardItemAdapter(new ArrayList<>());
        carLongAdapter = new DashboardFormLongAdapter(new ArrayList<DashboardFormLongItem>());
        recyclerCarTop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerCarTop.setNestedScrollingEnabled(false);
        recyclerCarTop.addItemDecoration(new BillDividerDecoration(this));
        recyclerCarTop.setAdapter(carTopAdapter);
        recyclerCarLong.setLayoutManager(new LinearLayoutManager(this));
        recyclerCarLong.setNestedScrollingEnabled(false);
        recyclerCarLong.addItemDecoration(new BillDividerDecoration(this));
        recyclerCarLong.setAdapter(carLongAdapter);
        // Car rows map to carDetail's top items, the list handed to carLongAdapter.
        recyclerCarLong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DashboardViewRankActivity.createIntent(
                        getBaseContext(), carDetail.getTop_items().get(position)));
            }
        });

        purchaseTopAdapter = new DashboardItemAdapter(new ArrayList<>());
        recyclerPurchaseTop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerPurchaseTop.setNestedScrollingEnabled(false);
        recyclerPurchaseTop.addItemDecoration(new BillDividerDecoration(this));
        recyclerPurchaseTop.setAdapter(purchaseTopAdapter);

        otherTopAdapter = new DashboardItemAdapter(new ArrayList<>());
        recyclerOtherTop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerOtherTop.setNestedScrollingEnabled(false);
        recyclerOtherTop.addItemDecoration(new BillDividerDecoration(this));
        recyclerOtherTop.setAdapter(otherTopAdapter);

        // The five scroll-driven charts start with false tags. piechartAllCategory and
        // piechartPurchaseCategory get no tag and animate instead in their bind methods.
        resetChartTags();
        ChartUtil.initPieChart(piechartVehicle);
        ChartUtil.initPieChart(piechartCarSeatType);
        ChartUtil.initPieChart(piechartCarType);
        ChartUtil.initPieChart(piechartPurchaseCategory);
        ChartUtil.initPieChart(piechartSeatType);
        ChartUtil.initBarChart(barchartCarTime);
        ChartUtil.initPieChart(piechartAllCategory);

        // Every scroll change calls refreshCharts, which hands the five tagged charts to
        // chartAnimWhenVisible.
        scrollContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                refreshCharts();
            }
        });

        // Both requests start here and may answer in either order. The first detail load uses the
        // request as built above, and a group reset made later in handleConsumeAnalyze only
        // affects later loads.
        loadPrivileges();
        loadDetail();
    }

    /**
     * Picks the endpoint and response type from businessType; for a value outside 0-5 no request
     * is sent.
     */
    private void loadDetail() {
        startRefresh();
        // Every branch follows one pattern. On success it shows the section and binds the result,
        // on failure it toasts the server message and leaves the views as they were, and on finish
        // it stops the refresh indicator.
        if (businessType == 0) {
            ApiRequestFactory.getSpendDetailAll(this, request,
                    new ApiRequestListener<SpendAnalyzeAllDetail>() {
                        @Override
                        public void onSuccess(SpendAnalyzeAllDetail result) {
                            showBusinessLayout(businessType);
                            bindAllDetail(result);
                        }

                        @Override
                        public void onFailure(long code, String msg, @Nullable String rawJson) {
                            ToastUtil.show(getBaseContext(), msg);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
        } else if (businessType == 1) {
            ApiRequestFactory.getSpendDetailTravel(this, request,
                    new ApiRequestListener<SpendAnalyzeTravelDetail>() {
                        @Override
                        public void onSuccess(SpendAnalyzeTravelDetail result) {
                            showBusinessLayout(businessType);
                            bindTravelDetail(result);
                        }

                        @Override
                        public void onFailure(long code, String msg, @Nullable String rawJson) {
                            ToastUtil.show(getBaseContext(), msg);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
        } else if (businessType == 2) {
            ApiRequestFactory.getSpendDetailCar(this, request,
                    new ApiRequestListener<SpendAnalyzeCarDetail>() {
                        @Override
                        public void onSuccess(SpendAnalyzeCarDetail result) {
                            showBusinessLayout(businessType);
                            bindCarDetail(result);
                        }

                        @Override
                        public void onFailure(long code, String msg, @Nullable String rawJson) {
                            ToastUtil.show(getBaseContext(), msg);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
        } else if (businessType == 3) {
            ApiRequestFactory.getSpendDetailPurchase(this, request,
                    new ApiRequestListener<SpendAnalyzePurchaseDetail>() {
                        @Override
                        public void onSuccess(SpendAnalyzePurchaseDetail result) {
                            showBusinessLayout(businessType);
                            bindPurchaseDetail(result);
                        }

                        @Override
                        public void onFailure(long code, String msg, @Nullable String rawJson) {
                            ToastUtil.show(getBaseContext(), msg);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
        } else if (businessType == 4) {
            // Types 4 and 5 call different endpoints but share SpendAnalyzeOtherDetail,
            // bindOtherDetail and the "other" section.
            ApiRequestFactory.getSpendDetailDining(this, request,
                    new ApiRequestListener<SpendAnalyzeOtherDetail>() {
                        @Override
                        public void onSuccess(SpendAnalyzeOtherDetail result) {
                            showBusinessLayout(businessType);
                            bindOtherDetail(result);
                        }

                        @Override
                        public void onFailure(long code, String msg, @Nullable String rawJson) {
                            ToastUtil.show(getBaseContext(), msg);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
        } else if (businessType == 5) {
            ApiRequestFactory.getSpendDetailFood(this, request,
                    new ApiRequestListener<SpendAnalyzeOtherDetail>() {
                        @Override
                        public void onSuccess(SpendAnalyzeOtherDetail result) {
                            showBusinessLayout(businessType);
                            bindOtherDetail(result);
                        }

                        @Override
                        public void onFailure(long code, String msg, @Nullable String rawJson) {
                            ToastUtil.show(getBaseContext(), msg);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
        }
    }

    /**
     * A summary content of exactly "-" hides the month tip; any other content, including an empty
     * string, shows it.
     */
    private void bindOtherDetail(SpendAnalyzeOtherDetail result) {
        textOtherTitle.setText(result.getSummary().getTitle());
        textOtherAmount.setText(result.getSummary().getContent());
        otherTopAdapter.setNewData(result.getItems());
        if ("-".equals(result.getSummary().getContent())) {
            tvDateOtherTip.setVisibility(View.GONE);
        } else {
            tvDateOtherTip.setVisibility(View.VISIBLE);
        }
    }

    private void bindPurchaseDetail(SpendAnalyzePurchaseDetail result) {
        if ("-".equals(result.getSummary().getContent())) {
            tvDatePurchaseTip.setVisibility(View.GONE);
        } else {
            tvDatePurchaseTip.setVisibility(View.VISIBLE);
        }
        textPurchaseTitle.setText(result.getSummary().getTitle());
        textPurchaseAmount.setText(result.getSummary().getContent());
        purchaseTopAdapter.setNewData(result.getItems());
        // Unlike the travel and car charts, this pie animates immediately after its data is set,
        // on every load.
        ChartUtil.updatePieData(piechartPurchaseCategory,
                result.getCategory_scale().getItems());
        piechartPurchaseCategory.animateXY(700, 700);
    }

    /**
     * Fills the all-spend section: summary text, the two-column item grid, the category pie, and
     * the budget list when there is budget data.
     */
    private void bindAllDetail(SpendAnalyzeAllDetail result) {
        textAllTitle.setText(result.getSummary().getTitle());
        if ("-".equals(result.getSummary().getContent())) {
            tvDateTip.setVisibility(View.GONE);
        } else {
            tvDateTip.setVisibility(View.VISIBLE);
        }
        textAllAmount.setText(result.getSummary().getContent());
        allTopAdapter.setNewData(result.getItems());
        ChartUtil.updatePieData(piechartAllCategory,
                result.getAnalyze().getItems());
        piechartAllCategory.animateXY(700, 700);

        // The budget title and list appear only when budget_info is non-empty. While they are
        // hidden, the adapter keeps whatever it showed before.
        if (ListUtil.isEmpty(result.getBudget_info())) {
            recyclerCategoryPersonal.setVisibility(View.GONE);
            tvBudgetTitle.setVisibility(View.GONE);
        } else {
            recyclerCategoryPersonal.setVisibility(View.VISIBLE);
            tvBudgetTitle.setVisibility(View.VISIBLE);
            budgetAdapter.setNewData(result.getBudget_info());
        }
    }

    /**
     * Stores the result in carDetail first, so taps on the car ranking rows map to this load's
     * items. The bar and pie charts are not animated here; refreshCharts handles them on scroll.
     */
    private void bindCarDetail(SpendAnalyzeCarDetail result) {
        carDetail = result;
        if ("-".equals(result.getSummary().getContent())) {
            tvDateCarTip.setVisibility(View.GONE);
        } else {
            tvDateCarTip.setVisibility(View.VISIBLE);
        }
        textCarTitle.setText(result.getSummary().getTitle());
        textCarAmount.setText(result.getSummary().getContent());
        carTopAdapter.setNewData(result.getItems());
        carLongAdapter.setNewData(result.getTop_items());
        ChartUtil.updateBarchartCarTime(barchartCarTime,
                result.getTime_range());
        ChartUtil.updatePieData(piechartCarSeatType,
                result.getType_scale().getItems());
    }

    /**
     * Stores the result in travelDetail for the ranking-row taps, then fills the summary, the
     * grids, the ranked lists and three pies.
     */
    private void bindTravelDetail(SpendAnalyzeTravelDetail result) {
        travelDetail = result;
        if ("-".equals(result.getSummary().getContent())) {
            tvDateTravelTip.setVisibility(View.GONE);
        } else {
            tvDateTravelTip.setVisibility(View.VISIBLE);
        }
        textTravelTitle.setText(result.getSummary().getTitle());
        textTravelAmount.setText(result.getSummary().getContent());

        // Indexes 0 to 2 are read directly, so the summary must hold at least three items or this
        // line throws IndexOutOfBoundsException.
        textTitle1.setText(result.getSummary().getItems().get(0).getTitle());
        textContent1.setText(result.getSummary().getItems().get(0).getContent());
        textTitle2.setText(result.getSummary().getItems().get(1).getTitle());
        textContent2.setText(result.getSummary().getItems().get(1).getContent());
        textTitle3.setText(result.getSummary().getItems().get(2).getTitle());
        textContent3.setText(result.getSummary().getItems().get(2).getContent());

        // The long-city list takes the top-level top_items, which is the same list its click
        // listener reads.
        travelLongCityAdapter.setNewData(result.getTop_items());

        travelTopAdapter.setNewData(result.getItems());
        travelAirlineAdapter.setNewData(result.getPlane_info().getItems());
        travelPlaneLongAdapter.setNewData(result.getPlane_info().getTop_items());
        travelHotelAdapter.setNewData(result.getHotel_info().getItems());
        travelTrainAdapter.setNewData(result.getTrain_info().getItems());
        travelTrainLongAdapter.setNewData(result.getTrain_info().getTop_items());

        // These three pies are among the charts that resetChartTags tags and refreshCharts passes
        // to chartAnimWhenVisible.
        ChartUtil.updatePieData(piechartVehicle,
                result.getDistribute().getItems());
        ChartUtil.updatePieData(piechartCarType,
                result.getTrain_info().getType_scale().getItems());
        ChartUtil.updatePieData(piechartSeatType,
                result.getTrain_info().getSeat_scale().getItems());
    }

    /**
     * Covers the same five charts that resetChartTags tags; the all-spend and purchase pies are
     * not included.
     */
    public void refreshCharts() {
        ChartUtil.chartAnimWhenVisible(barchartCarTime);
        ChartUtil.chartAnimWhenVisible(piechartCarSeatType);

        ChartUtil.chartAnimWhenVisible(piechartVehicle);
        ChartUtil.chartAnimWhenVisible(piechartCarType);
        ChartUtil.chartAnimWhenVisible(piechartSeatType);
    }

    /**
     * Writes a Boolean false tag on each chart that refreshCharts passes to chartAnimWhenVisible.
     * Callers run it before a reload or a filter change.
     */
    public void resetChartTags() {
        barchartCarTime.setTag(false);
        piechartCarSeatType.setTag(false);

        piechartVehicle.setTag(false);
        piechartCarType.setTag(false);
        piechartSeatType.setTag(false);
    }

    /**
     * Positions follow dateOptions. Positions 0 and 1 set the month and reload at once; position 2
     * only opens the picker, and the reload waits for its onDateSet.
     */
    private void onDateOptionSelected(int position) {
        switch (position) {
            case 0:
                // this month
                request.setMonth(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                // Each tip line builds its own Calendar, so every tip shows the month current at
                // the moment of selection.
                tvDateTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDateTravelTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDateCarTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDatePurchaseTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDateOtherTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                loadDetail();
                break;

            case 1:
                // last month
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                // Calendar.add rolls the year when needed, so in January this gives December of
                // the previous year.
                calendar.add(Calendar.MONTH, -1);
                request.setMonth(DateUtil.getYYYYMMDate(calendar));
                tvDateTip.setText(DateUtil.getYYYYMMCHDate(calendar));
                tvDateTravelTip.setText(DateUtil.getYYYYMMCHDate(calendar));
                tvDateCarTip.setText(DateUtil.getYYYYMMCHDate(calendar));
                tvDatePurchaseTip.setText(DateUtil.getYYYYMMCHDate(calendar));
                tvDateOtherTip.setText(DateUtil.getYYYYMMCHDate(calendar));
                loadDetail();
                break;

            case 2:
                // custom month picker
                monthPicker.show(getFragmentManager(), "monthPicker");
                break;

            default:
                break;
        }
    }

    /**
     * Hides all five sections, then shows the one for businessType. Types 4 and 5 both show
     * linearOther, and any other value leaves every section hidden. The parameter shadows the
     * field of the same name.
     */
    private void showBusinessLayout(int businessType) {
        linearAll.setVisibility(View.GONE);
        linearCar.setVisibility(View.GONE);
        linearTravel.setVisibility(View.GONE);
        linearPurchase.setVisibility(View.GONE);
        linearOther.setVisibility(View.GONE);
        switch (businessType) {
            case 0:
                linearAll.setVisibility(View.VISIBLE);
                break;
            case 1:
                linearTravel.setVisibility(View.VISIBLE);
                break;
            case 2:
                linearCar.setVisibility(View.VISIBLE);
                break;
            case 3:
                linearPurchase.setVisibility(View.VISIBLE);
                break;
            case 4:
                linearOther.setVisibility(View.VISIBLE);
                break;
            case 5:
                linearOther.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh resets the chart tags and reloads with the current request unchanged.
        resetChartTags();
        loadDetail();
    }

    @OnClick(R.id.tv_right)
    @Override
    public void onClick(View view) {
        // The base class handles its own views first; only tv_right is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                // The sheet is rebuilt on each tap from groupFilterOptions as they stand at that
                // moment, so it reflects the latest privilege load.
                ActionSheetDialog dialogGroup = new ActionSheetDialog(this);
                dialogGroup.builder().setCancelable(false).setCanceledOnTouchOutside(false);
                for (final String option : groupFilterOptions) {
                    dialogGroup.addSheetItem(option, ActionSheetDialog.ActionSheetColor.Black,
                            new ActionSheetDialog.ActionSheetListener() {
                                @Override
                                public void onClick(int which) {
                                    // Chart tags are reset even for options that only open a
                                    // picker; for those, the reload comes from onActivityResult.
                                    resetChartTags();
                                    // The whole-company option needs no picker. It sets type 1,
                                    // clears the group id and reloads at once.
                                    if (option.equals("全公司")) {
                                        request.setGroup_type(1);
                                        request.setGroup_id(null);
                                        tv_right.setText("全公司");
                                        loadDetail();
                                    } else if (option.equals("按部门")) {
                                        // Request codes 101, 102 and 103 pair each picker with its
                                        // branch in onActivityResult.
                                        startActivityForResult(OrganizationActivity.createIntent(
                                                SpendAnalyzeDetailActivity.this,
                                                OrganizationActivity.SelectType.DEPARTMENT, true,
                                                null, "选择部门",
                                                9, ""), 101);
                                    } else if (option.equals("按项目中心")) {
                                        Intent intentProject = ChooseCostCenterActivity
                                                .getIntentWithModule(SpendAnalyzeDetailActivity.this, false, null, 9);
                                        startActivityForResult(intentProject, 102);
                                    } else if (option.equals("按员工")) {
                                        Intent intentEmployee = OrganizationActivity.createIntent(
                                                SpendAnalyzeDetailActivity.this,
                                                OrganizationActivity.SelectType.STAFF, true, null,
                                                "选择员工", 9, "");
                                        startActivityForResult(intentEmployee, 103);
                                    }
                                }
                            });
                }
                dialogGroup.show();
                break;
        }
    }

    /**
     * Fetches which group scopes the user may filter by. The result only rebuilds the sheet
     * options and may reset the request's group; it starts no detail load.
     */
    private void loadPrivileges() {
        startRefresh();
        ApiRequestFactory.consumenalyze(
                this, "2",
                new ApiRequestListener<ConsumeAnalyzeBean>() {
                    @Override
                    public void onSuccess(ConsumeAnalyzeBean result) {
                        handleConsumeAnalyze(result);
                    }

                    @Override
                    public void onFailure(long code, String msg, @Nullable String rawJson) {
                        ToastUtil.show(getBaseContext(), msg);
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                }
        );
    }

    /**
     * Rebuilds the options in a fixed order: company, department, cost center, employee.
     * Department and cost center appear when the scope is "all" or the given list is non-empty.
     * The company privilege also resets the request to type 1 with no id unless the screen was
     * opened with a group, but no reload starts here.
     */
    private void handleConsumeAnalyze(ConsumeAnalyzeBean consumeAnalyze) {
        // Clearing the list first keeps options from piling up if privileges load more than once.
        if (!ListUtil.isEmpty(groupFilterOptions)) {
            groupFilterOptions.clear();
        }
        // 权限
        if (consumeAnalyze.isCompany_privilege()) {
            groupFilterOptions.add("全公司");
            int openedGroupType = companyRequest.getGroup_type();
            // Launch group types 2 to 4, the same values onActivityResult assigns, keep the launch
            // group. Any other type, for example 1, has the request reset to type 1 with a null
            // id.
            if (openedGroupType < 2 || openedGroupType > 4) {
                request.setGroup_type(1);
                request.setGroup_id(null);
            }
        }
        if (consumeAnalyze.isDepartment_privilege()) {
            // With the all-departments flag, the option appears even when the department list is
            // empty.
            if (consumeAnalyze.isAll_department()) {
                groupFilterOptions.add("按部门");
            } else {
                if (!ListUtil.isEmpty(consumeAnalyze.getDepartment())) {
                    groupFilterOptions.add("按部门");
                }
            }
        }
        if (consumeAnalyze.isCostcenter_privilege()) {
            if (consumeAnalyze.isAll_costcenter()) {
                groupFilterOptions.add("按项目中心");
            } else {
                if (!ListUtil.isEmpty(consumeAnalyze.getCostcenter())) {
                    groupFilterOptions.add("按项目中心");
                }
            }
        }
        // The employee option depends on isEmployee alone, with no list check.
        if (consumeAnalyze.isEmployee()) {
            groupFilterOptions.add("按员工");
        }
    }

    /**
     * Only RESULT_OK results change the filter, so a cancelled picker leaves the request and label
     * as they were. Each handled code sets the group type and id, updates the label and reloads;
     * other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    request.setGroup_type(2);
                    // The picker result is read without a null check, so the picker must return
                    // this extra along with RESULT_OK.
                    OrgItem organizationItem = data.getParcelableExtra("organization_item");
                    tv_right.setText(organizationItem.getName());
                    request.setGroup_id(organizationItem.getId());
                    request.setGroup_type(2);
                    // the company's root department stands for the whole company
                    if (organizationItem.getId().equals(UserPrefs.getInstance().getUserComId())) {
                        request.setGroup_type(1);
                        request.setGroup_id(null);
                        tv_right.setText("全公司");
                    }
                    loadDetail();
                    break;
                case 102:
                    request.setGroup_type(3);
                    // The cost center picker returns its item under "cost_center", unlike the
                    // "organization_item" key that both organization pickers use.
                    CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
                    tv_right.setText(costCenterItem.getName());
                    request.setGroup_id(costCenterItem.getId());
                    request.setGroup_type(3);
                    loadDetail();
                    break;
                case 103:
                    request.setGroup_type(4);
                    OrgItem employeesItem = data.getParcelableExtra("organization_item");
                    tv_right.setText(employeesItem.getName());
                    request.setGroup_id(employeesItem.getId());
                    request.setGroup_type(4);
                    loadDetail();
                    break;
            }
        }
    }

}
