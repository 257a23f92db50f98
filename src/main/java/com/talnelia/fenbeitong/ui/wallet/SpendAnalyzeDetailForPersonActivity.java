/*
 * Shows a spending analysis screen, either for the current person or, when a company request is
 * passed in, for the whole company or one department, project center or employee. Two spinners
 * edit one shared SpendAnalyzeDetailRequest: the date spinner sets its month, and the object
 * spinner either switches the business type (personal mode) or the group type and id (company
 * mode). In company mode the group comes back from picker activities through onActivityResult.
 * Every change ends in loadData, which picks one of six endpoints by businessType and, on success,
 * shows the matching panel and fills its text, lists and charts. Chart animation flags are cleared
 * before each reload, and the scroll listener passes five charts to ChartUtil on every scroll
 * change.
 */
package com.talnelia.fenbeitong.ui.wallet;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ChartUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.dashboard.DashboardViewRankActivity;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BillDividerDecoration;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BudgetInfoAdapter;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardFormLongAdapter;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardItemAdapter;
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
import com.talnelia.fenbeitong.ui.wallet.adapter.AllTopItemAdapter;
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
 * Pull-to-refresh comes from BaseRefreshActivity through the refresh override, and startRefresh
 * and stopRefresh bracket every request that loadData sends.
 */
public class SpendAnalyzeDetailForPersonActivity extends BaseRefreshActivity {
    @Bind(R.id.spinner_date)
    SpinnerSameSeletedEnable spinnerDate;
    @Bind(R.id.spinner_object)
    SpinnerSameSeletedEnable spinnerObject;
    /**
     * The five linear_* containers are the per-business panels; showSelectedLayout keeps exactly
     * one of them visible.
     */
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
     * The single request that every filter writes into and every loadData call sends. Filters
     * change only the month, group type, group id and is_company fields, so a choice made in one
     * spinner stays in effect when the other spinner changes.
     */
    private SpendAnalyzeDetailRequest detailRequest;

    /**
     * Every adapter here starts with an empty list in setupViews and is refilled with setNewData
     * after each successful load. The four DashboardFormLongAdapter instances back the rank lists
     * whose rows open DashboardViewRankActivity.
     */
    private DashboardItemAdapter travelTopAdapter;
    private DashboardFormLongAdapter longCityAdapter;
    private DashboardFormLongAdapter planeLongAdapter;
    private DashboardFormLongAdapter trainLongAdapter;
    private DashboardFormLongAdapter carLongAdapter;
    private DashboardItemAdapter travelAirlineAdapter;
    private DashboardItemAdapter travelHotelAdapter;
    private DashboardItemAdapter carTopAdapter;
    private DashboardItemAdapter purchaseTopAdapter;
    private DashboardItemAdapter otherTopAdapter;
    private AllTopItemAdapter allTopAdapter;

    private DashboardItemAdapter travelTrainAdapter;

    /**
     * Opened by the third date option. Its callback writes the month into detailRequest and
     * reloads.
     */
    private MonthYearPickerDialog monthPicker;

    /**
     * Chooses between the two spinner setups and the is_company flag. It is read once from the
     * intent and not changed afterwards.
     */
    private boolean isPersonal;
    /**
     * Picks both the endpoint and the visible panel: 0 all, 1 travel, 2 car, 3 purchase, and 4 and
     * 5 both use the other panel. In personal mode the object spinner overwrites it with the
     * selected position.
     */
    private int businessType;
    /**
     * May be null. Only company mode reads it, and that branch dereferences it directly, so
     * company callers must pass a request.
     */
    private SpendAnalyzeCompanyRequest companyRequest;

    // 差旅分析相关
    private SpendAnalyzeTravelDetail travelDetail;
    // 用车分析
    private SpendAnalyzeCarDetail carDetail;

    /**
     * The third slot is replaced by a picked month string. An ArrayAdapter built from an array
     * wraps it through Arrays.asList, so writing into the array and calling notifyDataSetChanged
     * changes the shown label without a new adapter.
     */
    private String[] dateOptions = {"本月", "上月", "自定义"};
    private ArrayAdapter<String> dateAdapter;

    /**
     * The empty list the budget adapter starts with; showAllDetail later replaces the adapter data
     * through setNewData.
     */
    private BudgetInfoAdapter budgetAdapter;
    private List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean> budgetInfos;

    /**
     * Backs objectAdapter in the same way as dateOptions. In company mode a slot is overwritten
     * with the chosen department, cost center or employee name, and the other slots go back to
     * their default labels.
     */
    private String[] objectOptions;
    private ArrayAdapter<String> objectAdapter;


    /**
     * The extra keys must match readIntentExtras. Pass a null request only together with
     * isPersonal true, because the company branch of setupViews reads the request without a null
     * check.
     */
    public static Intent createIntent(Context context, boolean isPersonal, int businessType, @Nullable SpendAnalyzeCompanyRequest request) {
        Intent intent = new Intent(context, SpendAnalyzeDetailForPersonActivity.class);
        intent.putExtra("spend_analyze_is_personal", isPersonal);
        intent.putExtra("spend_analyze_business_type", businessType);
        intent.putExtra("spend_analyze_company_request", request);
        return intent;
    }


    /**
     * Order matters here. Views are bound before any of them is used, and the intent extras are
     * read before setupViews, because setupViews branches on isPersonal, businessType and
     * companyRequest. The title set here is replaced later in setupViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spend_analyze_detail_for_person);
        ButterKnife.bind(this);
        initActionBar("消费分析详情", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        readIntentExtras();
        setupViews();
    }

    /**
     * Missing extras fall back to company mode (false) and business type 0, the all-spending view.
     */
    private void readIntentExtras() {
        isPersonal = getIntent().getBooleanExtra("spend_analyze_is_personal", false);
        businessType = getIntent().getIntExtra("spend_analyze_business_type", 0);
        companyRequest = getIntent().getParcelableExtra("spend_analyze_company_request");
    }

    private void setupViews() {
        // Every date tip starts at the current month, computed in GMT+8, so the panels show a
        // month before any response arrives.
        tvDateTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        tvDateTravelTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        tvDateCarTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        tvDatePurchaseTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        tvDateOtherTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));

        // The request is created before the spinner listeners and the company branch are set up,
        // because both write into it.
        detailRequest = new SpendAnalyzeDetailRequest();
        dateAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_filter, dateOptions);
        dateAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_filter_down);
        spinnerDate.setAdapter(dateAdapter);
        // Each date choice first clears the chart animation flags so the charts can animate again
        // for the new data.
        spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                resetChartAnimState();
                onDateOptionSelected(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Personal mode: each option's position equals the businessType value that loadData and
        // showSelectedLayout branch on.
        if (isPersonal) {
            objectOptions = new String[]{"全部", "差旅", "用车", "采购", "用餐", "外卖"};
            objectAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_filter, objectOptions);
            objectAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_filter_down);
            spinnerObject.setAdapter(objectAdapter);
            // The listener stores the position as businessType before reloading, because loadData
            // reads that field to choose the endpoint.
            spinnerObject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                    businessType = pos;
                    resetChartAnimState();
                    loadData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Preselects the business type passed in the intent.
            spinnerObject.setSelection(businessType);
        } else {
            // Company mode. The date spinner is set only when the incoming request carries a
            // month; otherwise the current month is filled in further down.
            if (!StringUtil.isEmpty(companyRequest.getMonth())) {
                String date = companyRequest.getMonth();
                detailRequest.setMonth(date);
                // Both months become integers once their dashes are removed, so the month string
                // must contain only digits and dashes or parseInt throws. The current month and
                // the one before it in the same year differ by exactly 1. A December month viewed
                // in January differs by 89, so it goes to the custom option, which then shows the
                // raw month string.
                int nowDate = Integer.parseInt(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))).replaceAll("-", ""));
                int selectedDate = Integer.parseInt(date.replaceAll("-", ""));
                if (selectedDate == nowDate) {
                    // Passing false selects the item without an animation.
                    spinnerDate.setSelection(0, false);
                } else if (nowDate - selectedDate == 1) {
                    spinnerDate.setSelection(1, false);
                } else {
                    // The custom slot takes the incoming month text, and the adapter is told to
                    // redraw it.
                    dateOptions[2] = companyRequest.getMonth();
                    spinnerDate.setSelection(2, false);

                    dateAdapter.notifyDataSetChanged();
                }
            }
            // Positions 0 to 3 correspond to group types 1 to 4. The slot that matches the
            // incoming group shows its name, and the request copies both the group type and the
            // group id.
            objectOptions = new String[]{"全公司", "按部门", "按项目中心", "按员工"};
            if (companyRequest.getGroup_type() == SpendAnalyzeCompanyRequest.DEPARTMENT) {
                objectOptions[1] = companyRequest.getGroup_name();
                detailRequest.setGroup_type(companyRequest.getGroup_type());
                detailRequest.setGroup_id(companyRequest.getGroup_id());
            } else if (companyRequest.getGroup_type() == SpendAnalyzeCompanyRequest.COST_CENTER) {
                objectOptions[2] = companyRequest.getGroup_name();
                detailRequest.setGroup_type(companyRequest.getGroup_type());
                detailRequest.setGroup_id(companyRequest.getGroup_id());
            } else if (companyRequest.getGroup_type() == SpendAnalyzeCompanyRequest.STAFF) {
                objectOptions[3] = companyRequest.getGroup_name();
                detailRequest.setGroup_type(companyRequest.getGroup_type());
                detailRequest.setGroup_id(companyRequest.getGroup_id());
            } else {
                // Any other group type falls back to 1, the whole-company value that
                // onObjectOptionSelected also uses for position 0, and no group id is set.
                detailRequest.setGroup_type(1);
            }

            objectAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_filter, objectOptions);
            objectAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_filter_down);
            spinnerObject.setAdapter(objectAdapter);
            // The position is the group type minus one; for example, group type 3 selects position
            // 2, the project-center slot. The listener is attached only after this call.
            spinnerObject.setSelection(companyRequest.getGroup_type() - 1, true);
            // Position 0 reloads immediately. Positions 1 to 3 open a picker, and only a returned
            // result reloads the data.
            spinnerObject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                    resetChartAnimState();
                    onObjectOptionSelected(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // Shows the requested panel right away. Each successful load calls this again with the
        // businessType current at that time.
        showSelectedLayout(businessType);

        monthPicker = new MonthYearPickerDialog();
        // Months below 10 are zero-padded so the request month always has two digits: month 3
        // gives "-03" and "03月", and month 11 gives "-11". Only the four business tips are updated
        // here; tvDateTip is set from the response tag in showAllDetail.
        monthPicker.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String date;
                String value;
                if (month >= 10) {
                    date = year + "-" + month;
                    value = year + "年" + month + "月";
                } else {
                    date = year + "-0" + month;
                    value = year + "年" + "0" + month + "月";
                }
                detailRequest.setMonth(date);
                tvDateCarTip.setText(value);
                tvDateTravelTip.setText(value);
                tvDatePurchaseTip.setText(value);
                tvDateOtherTip.setText(value);
                // Puts the picked month into the custom slot so the spinner shows it.
                dateOptions[2] = date;
                dateAdapter.notifyDataSetChanged();
                loadData();
            }
        });

        // Personal mode uses one fixed title. Company mode picks a title by businessType 1 to 5,
        // and type 0 leaves the title empty.
        if (isPersonal) {
            initActionBar("我的消费分析", "");
        } else {
            String title = "";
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
        }
        // Personal mode always starts at the current GMT+8 month. Company mode keeps the month
        // copied from the request when one was given.
        if (isPersonal || StringUtil.isEmpty(companyRequest.getMonth())) {
            detailRequest.setMonth(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        }
        // Tells the endpoint whether the request covers one person or the company.
        if (isPersonal) {
            detailRequest.setIs_company(SpendAnalyzeDetailRequest.IS_PERSONAL);
        } else {
            detailRequest.setIs_company(SpendAnalyzeDetailRequest.IS_COMPANY);
        }

        // A two-column staggered grid holds the summary tiles. Nested scrolling is turned off so
        // the outer NestedScrollView handles the scrolling that drives chart animation.
        allTopAdapter = new AllTopItemAdapter(new ArrayList<>());
        recyclerAllTop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerAllTop.setNestedScrollingEnabled(false);
        recyclerAllTop.setAdapter(allTopAdapter);

        // Budget rows for the all-spending panel; showAllDetail hides them when the response has
        // none.
        budgetInfos = new ArrayList<>();
        budgetAdapter = new BudgetInfoAdapter(budgetInfos);
        recyclerCategoryPersonal.setLayoutManager(new LinearLayoutManager(this));
        recyclerCategoryPersonal.setNestedScrollingEnabled(false);
        recyclerCategoryPersonal.setAdapter(budgetAdapter);

        // The travel grids share one setup: two columns, divider decoration, and nested scrolling
        // off.
        travelTopAdapter = new DashboardItemAdapter(new ArrayList<>());
        travelAirlineAdapter = new DashboardItemAdapter(new ArrayList<>());
        travelHotelAdapter = new DashboardItemAdapter(new ArrayList<>());
        travelTrainAdapter = new DashboardItemAdapter(new ArrayList<>());
        longCityAdapter = new DashboardFormLongAdapter(new ArrayList<>());
        planeLongAdapter = new DashboardFormLongAdapter(new ArrayList<>());
        trainLongAdapter = new DashboardFormLongAdapter(new ArrayList<>());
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
        // The rank lists are single-column lists whose row positions are used directly by the
        // touch listeners below.
        recyclerLongCity.setLayoutManager(new LinearLayoutManager(this));
        recyclerLongCity.setNestedScrollingEnabled(false);
        recyclerLongCity.addItemDecoration(new BillDividerDecoration(this));
        recyclerLongCity.setAdapter(longCityAdapter);
        recyclerPlaneLong.setLayoutManager(new LinearLayoutManager(this));
        recyclerPlaneLong.setNestedScrollingEnabled(false);
        recyclerPlaneLong.addItemDecoration(new BillDividerDecoration(this));
        recyclerPlaneLong.setAdapter(planeLongAdapter);
        recyclerTrainLong.setLayoutManager(new LinearLayoutManager(this));
        recyclerTrainLong.setNestedScrollingEnabled(true);
        recyclerTrainLong.addItemDecoration(new BillDividerDecoration(this));
        recyclerTrainLong.setAdapter(trainLongAdapter);
        // The tapped position indexes the same top_items list that showTravelDetail gave to
        // longCityAdapter, so rows and rank items line up. Until a travel load succeeds the list
        // is empty and there is no row to tap.
        recyclerLongCity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DashboardViewRankActivity.createIntent(getBaseContext(), travelDetail.getTop_items().get(position)));
            }
        });
        // Uses plane_info top_items, the list that planeLongAdapter was filled with.
        recyclerPlaneLong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DashboardViewRankActivity.createIntent(getBaseContext(), travelDetail.getPlane_info().getTop_items().get(position)));
            }
        });
        // Uses train_info top_items, matching trainLongAdapter.
        recyclerTrainLong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DashboardViewRankActivity.createIntent(getBaseContext(), travelDetail.getTrain_info().getTop_items().get(position)));
            }
        });
        carTopAdapter = new DashboardItemAdapter(new ArrayList<>());
        carLongAdapter = new DashboardFormLongAdapter(new ArrayList<>());
        recyclerCarTop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerCarTop.setNestedScrollingEnabled(false);
        recyclerCarTop.addItemDecoration(new BillDividerDecoration(this));
        recyclerCarTop.setAdapter(carTopAdapter);
        recyclerCarLong.setLayoutManager(new LinearLayoutManager(this));
        recyclerCarLong.setNestedScrollingEnabled(false);
        recyclerCarLong.addItemDecoration(new BillDividerDecoration(this));
        recyclerCarLong.setAdapter(carLongAdapter);
        // Uses carDetail top_items, the list that showCarDetail passed to carLongAdapter.
        recyclerCarLong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DashboardViewRankActivity.createIntent(getBaseContext(), carDetail.getTop_items().get(position)));
            }
        });
        // The purchase and other panels use the same two-column grid setup as the travel tiles.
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

        // The flags are cleared and every chart is configured through ChartUtil before the first
        // data arrives.
        resetChartAnimState();
        ChartUtil.initPieChart(piechartVehicle);
        ChartUtil.initPieChart(piechartCarSeatType);
        ChartUtil.initPieChart(piechartCarType);
        ChartUtil.initPieChart(piechartPurchaseCategory);
        ChartUtil.initPieChart(piechartSeatType);
        ChartUtil.initBarChart(barchartCarTime);
        ChartUtil.initPieDashbordChart(piechartAllCategory);
        // On every scroll change, the five flagged charts are passed to
        // ChartUtil.chartAnimWhenVisible.
        scrollContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                animateChartsWhenVisible();
            }
        });
        // The first load uses the month, group and is_company values set above.
        loadData();
    }

    /**
     * Shows the refresh indicator, then sends detailRequest to the endpoint chosen by
     * businessType. In every branch, success shows the panel and fills it, failure shows the
     * server message as a toast, and onFinish hides the indicator.
     */
    private void loadData() {
        startRefresh();
        // Type 0 loads the all-spending summary, its category pie and the budget rows.
        if (businessType == 0) {
            ApiRequestFactory.getSpendDetailAll(this, detailRequest, new ApiRequestListener<SpendAnalyzeAllDetail>() {
                @Override
                public void onSuccess(SpendAnalyzeAllDetail result) {
                    handleDetail(result);
                }

                // A plain helper inside the anonymous listener, not an override. The panel is
                // chosen from businessType when the response arrives, not when the request was
                // sent.
                public void handleDetail(SpendAnalyzeAllDetail detail) {
                    showSelectedLayout(businessType);
                    showAllDetail(detail);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detailed) {
                    ToastUtil.show(getBaseContext(), message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else if (businessType == 1) {
            // Travel: showTravelDetail also keeps the result for the rank-list click handlers.
            ApiRequestFactory.getSpendDetailTravel(this, detailRequest, new ApiRequestListener<SpendAnalyzeTravelDetail>() {
                @Override
                public void onSuccess(SpendAnalyzeTravelDetail result) {
                    handleDetail(result);
                }

                public void handleDetail(SpendAnalyzeTravelDetail detail) {
                    showSelectedLayout(businessType);
                    showTravelDetail(detail);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detailed) {
                    ToastUtil.show(getBaseContext(), message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else if (businessType == 2) {
            // Car: showCarDetail keeps the result for recyclerCarLong taps.
            ApiRequestFactory.getSpendDetailCar(this, detailRequest, new ApiRequestListener<SpendAnalyzeCarDetail>() {
                @Override
                public void onSuccess(SpendAnalyzeCarDetail result) {
                    handleDetail(result);
                }

                public void handleDetail(SpendAnalyzeCarDetail detail) {
                    showSelectedLayout(businessType);
                    showCarDetail(detail);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detailed) {
                    ToastUtil.show(getBaseContext(), message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else if (businessType == 3) {
            // Purchase: fills the purchase grid and category pie.
            ApiRequestFactory.getSpendDetailPurchase(this, detailRequest, new ApiRequestListener<SpendAnalyzePurchaseDetail>() {
                @Override
                public void onSuccess(SpendAnalyzePurchaseDetail result) {
                    handleDetail(result);
                }

                public void handleDetail(SpendAnalyzePurchaseDetail detail) {
                    showSelectedLayout(businessType);
                    showPurchaseDetail(detail);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detailed) {
                    ToastUtil.show(getBaseContext(), message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else if (businessType == 4) {
            // Types 4 and 5 call different endpoints but share the result type, the show method
            // and the other panel.
            ApiRequestFactory.getSpendDetailDining(this, detailRequest, new ApiRequestListener<SpendAnalyzeOtherDetail>() {
                @Override
                public void onSuccess(SpendAnalyzeOtherDetail result) {
                    handleDetail(result);
                }

                public void handleDetail(SpendAnalyzeOtherDetail detail) {
                    showSelectedLayout(businessType);
                    showOtherDetail(detail);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detailed) {
                    ToastUtil.show(getBaseContext(), message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else if (businessType == 5) {
            ApiRequestFactory.getSpendDetailFood(this, detailRequest, new ApiRequestListener<SpendAnalyzeOtherDetail>() {
                @Override
                public void onSuccess(SpendAnalyzeOtherDetail result) {
                    handleDetail(result);
                }

                public void handleDetail(SpendAnalyzeOtherDetail detail) {
                    showSelectedLayout(businessType);
                    showOtherDetail(detail);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detailed) {
                    ToastUtil.show(getBaseContext(), message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    /**
     * The other panel has no charts: the summary title and amount plus one top-items grid.
     */
    private void showOtherDetail(SpendAnalyzeOtherDetail detail) {
        textOtherTitle.setText(detail.getSummary().getTitle());
        textOtherAmount.setText(detail.getSummary().getContent());
        otherTopAdapter.setNewData(detail.getItems());
        if ("-".equals(detail.getSummary().getContent())) {
            tvDateOtherTip.setVisibility(View.GONE);
        } else {
            tvDateOtherTip.setVisibility(View.GONE);
        }
    }

    /**
     * This pie is animated here for 700 ms on each axis, because it is not one of the five charts
     * the scroll listener handles.
     */
    private void showPurchaseDetail(SpendAnalyzePurchaseDetail detail) {
        if ("-".equals(detail.getSummary().getContent())) {
            tvDatePurchaseTip.setVisibility(View.GONE);
        } else {
            tvDatePurchaseTip.setVisibility(View.GONE);
        }
        textPurchaseTitle.setText(detail.getSummary().getTitle());
        textPurchaseAmount.setText(detail.getSummary().getContent());
        purchaseTopAdapter.setNewData(detail.getItems());
        ChartUtil.updatePieData(piechartPurchaseCategory, detail.getCategory_scale().getItems());
        piechartPurchaseCategory.animateXY(700, 700);
    }

    /**
     * tvDateTip takes the summary tag from the response, replacing the locally formatted month.
     */
    private void showAllDetail(SpendAnalyzeAllDetail detail) {
        textAllTitle.setText(detail.getSummary().getTitle());
        tvDateTip.setText(detail.getSummary().getTag());
        textAllAmount.setText(detail.getSummary().getContent());
        allTopAdapter.setNewData(detail.getItems());
        ChartUtil.updatePieData(piechartAllCategory, detail.getAnalyze().getItems());
        piechartAllCategory.animateXY(700, 700);
        // An empty budget list hides both the list and its title. Otherwise both are shown and the
        // adapter is refilled.
        if (ListUtil.isEmpty(detail.getBudget_info())) {
            recyclerCategoryPersonal.setVisibility(View.GONE);
            tvBudgetTitle.setVisibility(View.GONE);
        } else {
            recyclerCategoryPersonal.setVisibility(View.VISIBLE);
            tvBudgetTitle.setVisibility(View.VISIBLE);
            budgetAdapter.setNewData(detail.getBudget_info());
        }
    }

    /**
     * The detail is stored for the car rank-list taps. The bar chart and the pie are not animated
     * here, because both are in the set that the scroll listener handles.
     */
    private void showCarDetail(SpendAnalyzeCarDetail detail) {
        this.carDetail = detail;
        if ("-".equals(detail.getSummary().getContent())) {
            tvDateCarTip.setVisibility(View.GONE);
        } else {
            tvDateCarTip.setVisibility(View.GONE);
        }
        textCarTitle.setText(detail.getSummary().getTitle());
        textCarAmount.setText(detail.getSummary().getContent());
        carTopAdapter.setNewData(detail.getItems());
        carLongAdapter.setNewData(detail.getTop_items());
        // The time_range data goes to a bar chart; the type_scale items go to the seat-type pie.
        ChartUtil.updateBarchartCarTime(barchartCarTime, detail.getTime_range());
        ChartUtil.updatePieData(piechartCarSeatType, detail.getType_scale().getItems());
    }

    /**
     * The detail is stored for the three travel rank lists. The summary must carry at least three
     * items, or get(2) throws IndexOutOfBoundsException.
     */
    private void showTravelDetail(SpendAnalyzeTravelDetail detail) {
        this.travelDetail = detail;
        if ("-".equals(detail.getSummary().getContent())) {
            tvDateTravelTip.setVisibility(View.GONE);
        } else {
            tvDateTravelTip.setVisibility(View.GONE);
        }
        textTravelTitle.setText(detail.getSummary().getTitle());
        textTravelAmount.setText(detail.getSummary().getContent());
        textTitle1.setText(detail.getSummary().getItems().get(0).getTitle());
        textContent1.setText(detail.getSummary().getItems().get(0).getContent());
        textTitle2.setText(detail.getSummary().getItems().get(1).getTitle());
        textContent2.setText(detail.getSummary().getItems().get(1).getContent());
        textTitle3.setText(detail.getSummary().getItems().get(2).getTitle());
        textContent3.setText(detail.getSummary().getItems().get(2).getContent());
        longCityAdapter.setNewData(detail.getTop_items());
        travelTopAdapter.setNewData(detail.getItems());
        // Expects plane_info, hotel_info, train_info and distribute to be present in the response,
        // since each is read without a check.
        travelAirlineAdapter.setNewData(detail.getPlane_info().getItems());
        planeLongAdapter.setNewData(detail.getPlane_info().getTop_items());
        travelHotelAdapter.setNewData(detail.getHotel_info().getItems());
        travelTrainAdapter.setNewData(detail.getTrain_info().getItems());
        trainLongAdapter.setNewData(detail.getTrain_info().getTop_items());
        // Three travel pies; like the car charts, they are not animated here.
        ChartUtil.updatePieData(piechartVehicle, detail.getDistribute().getItems());
        ChartUtil.updatePieData(piechartCarType, detail.getTrain_info().getType_scale().getItems());
        ChartUtil.updatePieData(piechartSeatType, detail.getTrain_info().getSeat_scale().getItems());
    }

    /**
     * Called from the scroll listener. It covers the same five charts whose tags
     * resetChartAnimState clears, while piechartAllCategory and piechartPurchaseCategory animate
     * inside their show methods.
     */
    public void animateChartsWhenVisible() {
        ChartUtil.chartAnimWhenVisible(barchartCarTime);
        ChartUtil.chartAnimWhenVisible(piechartCarSeatType);
        ChartUtil.chartAnimWhenVisible(piechartVehicle);
        ChartUtil.chartAnimWhenVisible(piechartCarType);
        ChartUtil.chartAnimWhenVisible(piechartSeatType);
    }

    // 重置图表的动画标记，使其再次可见时重新播放动画
    public void resetChartAnimState() {
        // Each chart's view tag holds a boolean flag that ChartUtil receives along with the chart.
        barchartCarTime.setTag(false);
        piechartCarSeatType.setTag(false);
        piechartVehicle.setTag(false);
        piechartCarType.setTag(false);
        piechartSeatType.setTag(false);
    }

    /**
     * Position 0 selects the current month and position 1 the previous one, and both reload at
     * once. Position 2 only opens the picker; its callback does the reload.
     */
    private void onDateOptionSelected(int position) {
        switch (position) {
            case 0:
                detailRequest.setMonth(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDateTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDateTravelTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDateCarTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDatePurchaseTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tvDateOtherTip.setText(DateUtil.getYYYYMMCHDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                loadData();
                break;
            case 1:
                // Calendar.add handles the change of year, so January steps back to December of
                // the previous year.
                Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                date.add(Calendar.MONTH, -1);
                detailRequest.setMonth(DateUtil.getYYYYMMDate(date));
                tvDateTip.setText(DateUtil.getYYYYMMCHDate(date));
                tvDateTravelTip.setText(DateUtil.getYYYYMMCHDate(date));
                tvDateCarTip.setText(DateUtil.getYYYYMMCHDate(date));
                tvDatePurchaseTip.setText(DateUtil.getYYYYMMCHDate(date));
                tvDateOtherTip.setText(DateUtil.getYYYYMMCHDate(date));
                loadData();
                break;
            case 2:
                monthPicker.show(getFragmentManager(), "monthPicker");
                break;
        }
    }

    /**
     * Reached only from the company-mode object spinner. Position 0 returns to the whole company
     * (group type 1, id cleared) and restores the default labels. Positions 1 to 3 launch pickers
     * with request codes 101, 102 and 103, which onActivityResult handles.
     */
    private void onObjectOptionSelected(int position) {
        switch (position) {
            case 0:
                detailRequest.setGroup_type(1);
                detailRequest.setGroup_id(null);
                if (!isPersonal) {
                    objectOptions[1] = "按部门";
                    objectOptions[2] = "按项目中心";
                    objectOptions[3] = "按员工";
                    objectAdapter.notifyDataSetChanged();
                }
                objectAdapter.notifyDataSetChanged();
                loadData();
                break;
            case 1:
                // Department picker; its result comes back under request code 101.
                startActivityForResult(OrganizationActivity.getIntent(this,
                        OrganizationActivity.SelectType.DEPARTMENT, true, null, "选择部门"), 101);
                break;
            case 2:
                // Cost-center picker; its result comes back under request code 102.
                startActivityForResult(ChooseCostCenterActivity.getIntentWithDashboard(this, false, null, true), 102);
                break;
            case 3:
                // Staff picker; its result comes back under request code 103.
                startActivityForResult(OrganizationActivity.getIntent(this,
                        OrganizationActivity.SelectType.STAFF, true, null, "选择员工"), 103);
                break;
        }
    }

    /**
     * Hides all five panels, then shows one. A type outside 0 to 5 leaves all of them hidden, and
     * types 4 and 5 share the other panel.
     */
    private void showSelectedLayout(int type) {
        linearAll.setVisibility(View.GONE);
        linearCar.setVisibility(View.GONE);
        linearTravel.setVisibility(View.GONE);
        linearPurchase.setVisibility(View.GONE);
        linearOther.setVisibility(View.GONE);
        switch (type) {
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

    /**
     * Called for pull-to-refresh. The flags are cleared first so the charts animate again with the
     * reloaded data.
     */
    @Override
    protected void refresh() {
        resetChartAnimState();
        loadData();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the request unchanged. Each code
     * sets group type 2, 3 or 4, takes the id from the returned item, writes its name into its own
     * label slot, resets the other labels in company mode, and reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 101:
                    detailRequest.setGroup_type(2);
                    // The department and staff pickers both return an OrgItem under
                    // "organization_item"; the cost-center picker returns "cost_center".
                    OrgItem item = data.getParcelableExtra("organization_item");
                    objectOptions[1] = item.getName();
                    detailRequest.setGroup_id(item.getId());
                    detailRequest.setGroup_type(2);
                    if (!isPersonal) {
                        objectOptions[2] = "按项目中心";
                        objectOptions[3] = "按员工";
                    }
                    // Redraws the spinner so it shows the name written into objectOptions.
                    objectAdapter.notifyDataSetChanged();
                    loadData();
                    break;
                case 102:
                    detailRequest.setGroup_type(3);
                    CostCenterItem item1 = data.getParcelableExtra("cost_center");
                    objectOptions[2] = item1.getName();
                    detailRequest.setGroup_id(item1.getId());
                    detailRequest.setGroup_type(3);
                    if (!isPersonal) {
                        objectOptions[1] = "按部门";
                        objectOptions[3] = "按员工";
                    }
                    objectAdapter.notifyDataSetChanged();
                    loadData();
                    break;
                case 103:
                    detailRequest.setGroup_type(4);
                    OrgItem item2 = data.getParcelableExtra("organization_item");
                    objectOptions[3] = item2.getName();
                    detailRequest.setGroup_id(item2.getId());
                    detailRequest.setGroup_type(4);
                    if (!isPersonal) {
                        objectOptions[1] = "按部门";
                        objectOptions[2] = "按项目中心";
                    }
                    objectAdapter.notifyDataSetChanged();
                    loadData();
                    break;
                default:
                    break;
            }
        }
    }
}
