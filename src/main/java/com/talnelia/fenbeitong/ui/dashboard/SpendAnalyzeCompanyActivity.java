/*
 * Shows a company spending analysis: a pie chart and category list, a summary, a top-items list
 * and a savings figure for one month and one group. onCreate binds views, builds adapters and a
 * request defaulting to the current month in GMT+8, then loads the user's privileges. The
 * privilege response fills the group options and picks a default group before the first analysis
 * runs. The month spinner, the month picker, the group action sheet and the pickers returning
 * through onActivityResult all change the one shared request and call loadAnalysis again. A
 * successful analysis fills the screen and then fetches the savings total for the same request.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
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
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.dashboard.adapter.BillDividerDecoration;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardFormLongAdapter;
import com.talnelia.fenbeitong.ui.dashboard.adapter.SpendAnalyzeCategoryAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.ConsumeAnalyzeBean;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormLongItem;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyRequest;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyResult;
import com.talnelia.fenbeitong.ui.dashboard.model.StatemnentSaveBean;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;
import com.talnelia.fenbeitong.view.MonthYearPickerDialog;
import com.talnelia.fenbeitong.view.SpinnerSameSeletedEnable;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class SpendAnalyzeCompanyActivity extends BaseRefreshActivity {

    @Bind(R.id.spinner_date)
    SpinnerSameSeletedEnable spinnerDate;
    @Bind(R.id.spinner_object)
    SpinnerSameSeletedEnable spinnerObject;
    @Bind(R.id.piechart)
    PieChart piechart;
    @Bind(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_amount)
    TextView textAmount;
    @Bind(R.id.recycler_long_top)
    RecyclerView recyclerLongTop;

    private SpendAnalyzeCategoryAdapter categoryAdapter;

    private MonthYearPickerDialog monthYearPicker;
    private ArrayAdapter<String> dateAdapter;
    private DashboardFormLongAdapter topAdapter;
    /**
     * Slot 2 is overwritten with the month picked in the dialog, so the spinner then shows that
     * month instead of the custom label.
     */
    private String[] dateOptions = {"本月", "上月", "自定义"};
    private String[] objectOptions = {"全公司", "按部门", "按项目中心", "按员工"};
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.tv_save)
    TextView tv_save;


    /**
     * This same list instance is handed to categoryAdapter, so showResult must change it in place
     * rather than replace it.
     */
    private List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory> categoryItems;
    private List<DashboardFormItem> saveItems;

    /**
     * Returns the live request, so callers see and share every later change to month and group.
     */
    public SpendAnalyzeCompanyRequest getRequest() {
        return request;
    }

    /**
     * Mutated by every filter control and sent as-is by loadAnalysis; it is never replaced after
     * initViews.
     */
    private SpendAnalyzeCompanyRequest request;
    /**
     * The last successful analysis; null until one arrives, and read by top-list clicks to find
     * the tapped row.
     */
    private SpendAnalyzeCompanyResult result;
    /**
     * Rebuilt from each privilege response; its entries, in order, become the action sheet's
     * options.
     */
    ArrayList<String> objectNames = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spend_analyze_company);
        ButterKnife.bind(this);
        initActionBar("企业消费分析", "");
        initViews();
        loadPrivileges();
    }

    private void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        categoryItems = new ArrayList<>();
        categoryAdapter = new SpendAnalyzeCategoryAdapter(categoryItems);

        topAdapter = new DashboardFormLongAdapter(new ArrayList<DashboardFormLongItem>());

        recyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        recyclerCategory.setNestedScrollingEnabled(false);
        recyclerCategory.setAdapter(categoryAdapter);
        recyclerLongTop.setLayoutManager(new LinearLayoutManager(this));
        recyclerLongTop.setNestedScrollingEnabled(false);
        recyclerLongTop.addItemDecoration(new BillDividerDecoration(this));
        recyclerLongTop.setAdapter(topAdapter);

        // The tapped position indexes result's top items, the same list last given to topAdapter
        // through setNewData, so rows and data stay aligned.
        recyclerLongTop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                startActivity(DashboardViewRankActivity.createIntent(getBaseContext(), result.getTop_items().get(i)));
            }
        });

        dateAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_dashboard_filter, dateOptions);
        dateAdapter.setDropDownViewResource(R.layout.item_spinner_dashboard_filter_down);
        spinnerDate.setAdapter(dateAdapter);
        spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The flag is set after the check, so only the first selection callback is dropped
                // and every later pick, including the first real one, loads data.
                if (dateSpinnerPrimed) {
                    onDateOptionSelected(position);
                }
                dateSpinnerPrimed = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        saveItems = new ArrayList<>();
        initChart();
        request = new SpendAnalyzeCompanyRequest();
        // Starts on the current month in GMT+8, matching spinner slot 0, so the first load shows
        // this month.
        request.setMonth(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        initMonthYearPicker();

    }

    private void initMonthYearPicker() {
        monthYearPicker = new MonthYearPickerDialog();
        monthYearPicker.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date;
                // Pads the month to two digits: month 3 gives "<year>-03", month 11 gives
                // "<year>-11"; the value from the picker is used without adjustment.
                if (month >= 10) {
                    date = year + "-" + month;
                } else {
                    date = year + "-0" + month;
                }
                request.setMonth(date);
                // Writing the month into the options array and notifying the adapter makes the
                // spinner's third entry show the chosen month.
                dateOptions[2] = date;
                dateAdapter.notifyDataSetChanged();
                loadAnalysis();
            }
        });
    }

    // 跳过首次布局时触发的选中回调
    boolean dateSpinnerPrimed;

    /**
     * Slots 0 and 1 set the month and load at once; slot 2 only opens the picker, and loading
     * waits for onDateSet.
     */
    private void onDateOptionSelected(int position) {
        switch (position) {
            case 0:
                request.setMonth(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                loadAnalysis();
                break;
            case 1:
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                // Calendar.add rolls the year over, so in January this yields December of the
                // previous year.
                calendar.add(Calendar.MONTH, -1);
                request.setMonth(DateUtil.getYYYYMMDate(calendar));
                loadAnalysis();
                break;
            case 2:
                monthYearPicker.show(getFragmentManager(), "monthPicker");
                break;
            default:
        }
    }


    private void loadPrivileges() {
        // 加载权限
        startRefresh();
        // Refresh starts here and stops in onFinish, which runs after success or failure; on
        // success a second refresh starts inside loadAnalysis.
        ApiRequestFactory.consumenalyze(this, "2", new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                applyPrivileges((ConsumeAnalyzeBean) response);
            }

            private void applyPrivileges(ConsumeAnalyzeBean response) {
                // Clearing first keeps options from being duplicated when refresh reloads
                // privileges.
                if (!ListUtil.isEmpty(objectNames)) {
                    objectNames.clear();
                }

                // 申请全公司权限
                if (response.isCompany_privilege()) {
                    objectNames.add("全公司");
                    // The whole-company default is set first; later privilege blocks overwrite it,
                    // so a limited department or cost-center privilege wins over it.
                    request.setGroup_type(SpendAnalyzeCompanyRequest.TOTAL);
                    request.setGroup_id(null);
                    tv_right.setText("全公司");

                }
                //申请部分权限
                if (response.isDepartment_privilege()) {
                    // With access to all departments only the option is added; the group stays as
                    // already set, and the user picks a department later.
                    if (response.isAll_department()) {
                        objectNames.add("按部门");
                    } else {
                        // With limited access the first listed department becomes the group; an
                        // empty list adds no option and changes nothing.
                        if (!ListUtil.isEmpty(response.getDepartment())) {
                            objectNames.add("按部门");
                            tv_right.setText(response.getDepartment().get(0).getName());
                            request.setGroup_id(response.getDepartment().get(0).getId());
                            request.setGroup_name(response.getDepartment().get(0).getName());
                            request.setGroup_type(SpendAnalyzeCompanyRequest.DEPARTMENT);

                        }
                    }

                }
                //申请项目中心
                if (response.isCostcenter_privilege()) {
                    if (response.isAll_costcenter()) {
                        objectNames.add("按项目中心");
                    } else {
                        // A limited cost-center list adds the option only when non-empty; the
                        // group then goes to the first department if any, else the first cost
                        // center.
                        if (!ListUtil.isEmpty(response.getCostcenter())) {
                            objectNames.add("按项目中心");
                            // 优先加载用户部门
                            if (!ListUtil.isEmpty(response.getDepartment())) {
                                tv_right.setText(response.getDepartment().get(0).getName());
                                request.setGroup_id(response.getDepartment().get(0).getId());
                                request.setGroup_name(response.getDepartment().get(0).getName());
                                request.setGroup_type(SpendAnalyzeCompanyRequest.DEPARTMENT);
                            } else {
                                tv_right.setText(response.getCostcenter().get(0).getName());
                                request.setGroup_id(response.getCostcenter().get(0).getId());
                                request.setGroup_name(response.getCostcenter().get(0).getName());
                                request.setGroup_type(SpendAnalyzeCompanyRequest.COST_CENTER);
                            }
                        }
                    }
                }
                //申请个人权限
                if (response.isEmployee()) {
                    // Staff access only adds the option and never sets a group; afterwards the
                    // analysis loads whatever group the blocks above left, or the earlier one if
                    // none applied.
                    objectNames.add("按员工");

                }
                //请求分析接口
                loadAnalysis();
            }


            @Override
            public void onFailure(long errorNo, String errorString, @Nullable String originData) {
                ToastUtil.show(getBaseContext(), errorString);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the spinner always stops even when the toast
                // shows an error.
                stopRefresh();
            }
        });
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh reloads privileges, which resets the chosen group to the privilege
        // default before loading the analysis again.
        loadPrivileges();
    }

    private void loadAnalysis() {
        // Each call restarts refresh; onFinish stops it once the request ends either way.
        startRefresh();
        ApiRequestFactory.getSpendAnalyzeCompany(this, request, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                showResult((SpendAnalyzeCompanyResult) response);
            }

            private void showResult(final SpendAnalyzeCompanyResult analysisResult) {

                // The savings request goes out before the screen fills, and only after a
                // successful analysis, so a failed analysis leaves the savings figure unchanged.
                loadStatementSave();
                // Qualified with the outer class because this inner method has the same name; an
                // unqualified call would call itself forever.
                SpendAnalyzeCompanyActivity.this.showResult(analysisResult);
            }

            @Override
            public void onFailure(long errorNo, String errorString, @Nullable String originData) {
                ToastUtil.show(getBaseContext(), errorString);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    @Override
    @OnClick({R.id.tv_right, R.id.linear_detail_save_report_company})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                // The sheet can only be dismissed by choosing an option, since both cancel paths
                // are off.
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder().setCancelable(false).setCanceledOnTouchOutside(false);
                // Options come from objectNames, so only the groups the privileges allow are
                // offered.
                for (final String option : objectNames) {
                    dialog.addSheetItem(option, ActionSheetDialog.ActionSheetColor.Black, new ActionSheetDialog.ActionSheetListener() {
                        @Override
                        public void onClick(int which) {
                            // The whole-company option applies at once; the other three open
                            // pickers whose results arrive in onActivityResult under codes 101,
                            // 102 and 103.
                            if (option.equals("全公司")) {
                                request.setGroup_type(SpendAnalyzeCompanyRequest.TOTAL);
                                request.setGroup_id(null);
                                tv_right.setText("全公司");
                                loadAnalysis();
                            } else if (option.equals("按部门")) {
                                startActivityForResult(OrganizationActivity.createIntent(SpendAnalyzeCompanyActivity.this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "选择部门", 9, ""), 101);

                            } else if (option.equals("按项目中心")) {
                                startActivityForResult(ChooseCostCenterActivity.getIntentWithModule(SpendAnalyzeCompanyActivity.this, false, null, 9), 102);
                            } else if (option.equals("按员工")) {
                                startActivityForResult(OrganizationActivity.createIntent(SpendAnalyzeCompanyActivity.this, OrganizationActivity.SelectType.STAFF, true, null, "选择员工", 9, ""), 103);
                            }
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.linear_detail_save_report_company:
                AnalyticsHelper.trackEvent(this, "Chart_Company_Save");
                // Opens the report screen with the current request, so it sees the month and group
                // shown here.
                startActivity(SaveReportV2Activity.getIntent(this,request));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, leaving the request and label as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    request.setGroup_type(SpendAnalyzeCompanyRequest.DEPARTMENT);
                    OrgItem item = data.getParcelableExtra("organization_item");
                    tv_right.setText(item.getName());
                    request.setGroup_id(item.getId());
                    request.setGroup_name(item.getName());
                    request.setGroup_type(SpendAnalyzeCompanyRequest.DEPARTMENT);
                    // Picking the node whose id equals the user's company id is treated as the
                    // whole company: group id cleared, type set to total, and the label reset,
                    // though group_name keeps the picked name.
                    if (item.getId().equals(UserPrefs.getInstance().getUserComId())) {
                        request.setGroup_type(SpendAnalyzeCompanyRequest.TOTAL);
                        request.setGroup_id(null);
                        tv_right.setText("全公司");
                    }
                    loadAnalysis();
                    break;
                case 102:
                    request.setGroup_type(SpendAnalyzeCompanyRequest.COST_CENTER);
                    // Cost-center results come in the "cost_center" extra, while department and
                    // staff results use "organization_item".
                    CostCenterItem item2 = data.getParcelableExtra("cost_center");
                    tv_right.setText(item2.getName());
                    request.setGroup_id(item2.getId());
                    request.setGroup_name(item2.getName());
                    request.setGroup_type(SpendAnalyzeCompanyRequest.COST_CENTER);
                    loadAnalysis();
                    break;
                case 103:
                    request.setGroup_type(SpendAnalyzeCompanyRequest.STAFF);
                    OrgItem item1 = data.getParcelableExtra("organization_item");
                    tv_right.setText(item1.getName());
                    request.setGroup_id(item1.getId());
                    request.setGroup_name(item1.getName());
                    request.setGroup_type(SpendAnalyzeCompanyRequest.STAFF);
                    loadAnalysis();
                    break;
                default:
                    break;
            }
        }

    }

    private void showResult(SpendAnalyzeCompanyResult data) {
        // Stored before any view update so top-list clicks can find items from this response.
        result = data;
        // The previous rows always go, so an empty category list shows no rows, matching the pie
        // chart, which is updated from the raw list.
        categoryItems.clear();
        if (!ListUtil.isEmpty(data.getConsume_items())) {
            categoryItems.addAll(data.getConsume_items());
        }
        categoryAdapter.notifyDataSetChanged();

        // The summary object supplies both the title and the amount text.
        textTitle.setText(data.getSummary().getTitle());
        textAmount.setText(data.getSummary().getContent());

        updatePieData(data.getConsume_items());
        // Animates both axes over 700 ms each, replaying on every new result.
        piechart.animateXY(700, 700);
        // setNewData replaces the top list; the click listener above reads result's list, which
        // this same response supplies.
        topAdapter.setNewData(data.getTop_items());
        saveItems.clear();
        // The save items are replaced wholesale, so only the latest response's items remain.
        saveItems.addAll(data.getSave_items());
    }

    private void loadStatementSave() {
        // A null group id is replaced with an empty string in the request itself, so later
        // analysis requests also send "" for the whole company.
        if (request.getGroup_id() == null) {
            request.setGroup_id("");
        }
        // When the group type is 1 the user's company id is sent in place of the group id; for
        // every other type the group id is used.
        String compid = (request.getGroup_type()==1)?UserPrefs.getInstance().getUserComId():request.getGroup_id();
        // The dash is dropped from the month, so "<year>-03" is sent as "<year>03".
        ApiRequestFactory.getTatementSave(this, request.getGroup_type(),compid , request.getMonth().replace("-", ""), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                showSavingAmount((StatemnentSaveBean) response);
            }

            private void showSavingAmount(StatemnentSaveBean statemnentSaveBean) {
                // Appending "" turns the saving value into its string form for display.
                tv_save.setText(statemnentSaveBean.getTotalSaving() + "");
            }

            // Failures are ignored, so the label keeps the previous savings figure.
            @Override
            public void onFailure(long errorNo, String errorString, @Nullable String originData) {


            }

            @Override
            public void onFinish() {


            }
        });
    }

    private void initChart() {
        // Sets up the pie chart once, before any data arrives, without a legend.
        ChartUtil.initPieChartNoLengend(piechart);
    }

    private void updatePieData(List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory> values) {
        // The chart is fed the raw consume items, matching the category list shown beside it.
        ChartUtil.updatePieDataSpendAnalyze(piechart, values);
    }

}
