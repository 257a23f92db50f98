/*
 * Shows consumption savings for one month, one category and one grouping: whole company,
 * department, cost center or staff. The request object from the launching intent holds the group
 * and month and is shared state. The dialogs, the custom month picker and the picker results in
 * onActivityResult all edit it and then call loadStatementSaveList, which reads it along with
 * categoryIndex and pageIndex and fills the totals and the list. onCreate binds views first, then
 * initViews reads request, then requestConsumeAnalyze fetches the user's privileges to build
 * groupOptions before the first list load. Pull-to-refresh reloads the list through refresh.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.dashboard.adapter.SavingsOrderAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.ConsumeAnalyzeBean;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyRequest;
import com.talnelia.fenbeitong.ui.dashboard.model.StatemnentSaveListBean;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;
import com.talnelia.fenbeitong.view.MonthYearPickerDialog;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class SaveReportV2Activity extends BaseRefreshActivity {
    /**
     * Shows the current grouping; tapping it opens a sheet built from groupOptions.
     */
    @Bind(R.id.tv_right)
    TextView tv_right;//全部按部门切换
    @Bind(R.id.tv_date)
    TextView tv_date;//日期

    @Bind(R.id.tv_type)
    TextView tv_type;//全部，机票，酒店，火车票，用车

    @Bind(R.id.recycler)
    RecyclerView recycler;//列表

    @Bind(R.id.tv_save_type_title)
    TextView tv_save_type_title;//机票，酒店，用车，省钱说名

    @Bind(R.id.tv_save_left)
    TextView tvSaveLeft;

    @Bind(R.id.tv_save_right)
    TextView tvSaveRight;

    @Bind(R.id.linear_emptyview)
    LinearLayout linear_emptyview;

    @Bind(R.id.ll_save)
    LinearLayout ll_save;

    /**
     * Sent as the page number with each list request; nothing in this class changes it from 1, and
     * each response replaces the adapter's data.
     */
    int pageIndex=1;


    SavingsOrderAdapter adapter;


    private MonthYearPickerDialog monthYearPicker;
    /**
     * Labels for this month, last month and a custom month; onMonthOptionSelected switches on the
     * index the sheet reports for them.
     */
    private String[] monthOptions = new String[]{"本月", "上月", "自定义"};
    /**
     * Filled in initViews in the order all, flight, hotel, train, car; the tv_type handler matches
     * on the label text, not on the position.
     */
    ArrayList<String> categoryOptions = new ArrayList<>();

    /**
     * Category code sent with the list request: 0 all, 1 flight, 2 hotel, 3 train, 4 car, set by
     * the tv_type sheet.
     */
    int categoryIndex=0;
    /**
     * Grouping labels the user may choose, rebuilt from privileges in requestConsumeAnalyze; it is
     * empty until that request succeeds, so the tv_right sheet has no items before then.
     */
    ArrayList<String> groupOptions = new ArrayList<>();
    /**
     * Read from the launching intent in initViews and changed in place on every filter change; its
     * group type, group id and month drive each list request.
     */
    private SpendAnalyzeCompanyRequest request;


    /**
     * Stores the request under the same key initViews reads back.
     */
    public static Intent getIntent(Context context, @Nullable SpendAnalyzeCompanyRequest spendAnalyzeCompanyRequest) {
        Intent intent = new Intent(context, SaveReportV2Activity.class);
        intent.putExtra("spend_analyze_company_request", spendAnalyzeCompanyRequest);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_reportv2);
        // Binding has to come before initViews, which writes into the bound TextViews and
        // RecyclerView.
        ButterKnife.bind(this);
        initActionBar("消费节省统计", "");
        initViews();
        // Only the privilege request runs here; the first list load happens inside its success
        // callback, after groupOptions is built.
        requestConsumeAnalyze();
    }

    @OnClick({R.id.ll_select_date, R.id.tv_right, R.id.tv_type})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_select_date:
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder().setCancelable(false).setCanceledOnTouchOutside(false);
                // Every month label gets the same listener; the choice is resolved by the which
                // index the sheet passes back.
                for (String option : monthOptions) {
                    dialog.addSheetItem(option, ActionSheetDialog.ActionSheetColor.Black, new ActionSheetDialog.ActionSheetListener() {
                        @Override
                        public void onClick(int which) {
                            onMonthOptionSelected(which);
                        }
                    });
                }
                dialog.show();
                break;

            case R.id.tv_right:

                ActionSheetDialog dialog1 = new ActionSheetDialog(this);
                dialog1.builder().setCancelable(false).setCanceledOnTouchOutside(false);
                for (String group : groupOptions) {
                    dialog1.addSheetItem(group, ActionSheetDialog.ActionSheetColor.Black, new ActionSheetDialog.ActionSheetListener() {
                        @Override
                        public void onClick(int which) {
                            // Whole company clears the group id; loadStatementSaveList then sends
                            // the user's company id for the TOTAL type.
                            if (group.equals("全公司")) {
                                //如果选择所有公司，添加相应数据
                                request.setGroup_type(SpendAnalyzeCompanyRequest.TOTAL);
                                request.setGroup_id(null);
                                tv_right.setText("全公司");
                                loadStatementSaveList();

                            } else if (group.equals("按部门")) {
                                //如果选择部门，显示选择部门列表
                                Intent chooseOrgIntent = OrganizationActivity.createIntent(SaveReportV2Activity.this,
                                        OrganizationActivity.SelectType.DEPARTMENT, true, null,
                                        "选择部门", 9, "");
                                // Request codes 101, 102 and 103 mark the department, cost center
                                // and staff pickers; onActivityResult applies the picked item and
                                // reloads the list.
                                startActivityForResult(chooseOrgIntent, 101);

                            } else if (group.equals("按项目中心")) {
                                Intent intent = ChooseCostCenterActivity.getIntentWithModule(SaveReportV2Activity.this, false, null, 9);
                                startActivityForResult(intent, 102);

                            } else if (group.equals("按员工")) {
                                //如果选择员工，显示选择员工列表
                                Intent chooseOrgIntent = OrganizationActivity.createIntent(SaveReportV2Activity.this,
                                        OrganizationActivity.SelectType.STAFF, true, null,
                                        "选择员工", 9, "");
                                startActivityForResult(chooseOrgIntent, 103);
                            }
                        }
                    });
                }
                dialog1.show();
                break;

            case R.id.tv_type:

                ActionSheetDialog dialog2 = new ActionSheetDialog(this);
                dialog2.builder().setCancelable(false).setCanceledOnTouchOutside(false);
                for (String category : categoryOptions) {
                    dialog2.addSheetItem(category, ActionSheetDialog.ActionSheetColor.Black, new ActionSheetDialog.ActionSheetListener() {
                        @Override
                        public void onClick(int which) {
                            // Each branch sets the label, the title of the total and categoryIndex
                            // together; the list reloads after any choice, even one matching no
                            // branch.
                            if (category.equals("机票")) {
                                tv_type.setText("机票");
                                tv_save_type_title.setText("机票消费节省总计");
                                categoryIndex = 1;

                            } else if (category.equals("酒店")) {
                                tv_type.setText("酒店");
                                tv_save_type_title.setText("酒店消费节省总计");
                                categoryIndex = 2;
                            } else if (category.equals("火车票")) {
                                tv_type.setText("火车票");
                                tv_save_type_title.setText("火车票消费节省总计");
                                categoryIndex = 3;
                            } else if (category.equals("用车")) {
                                categoryIndex = 4;
                                tv_save_type_title.setText("用车消费节省总计");
                                tv_type.setText("用车");
                            } else if (category.equals("全部")) {
                                //all
                                tv_type.setText("全部");
                                tv_save_type_title.setText("消费节省总计");
                                categoryIndex = 0;
                            }

                            loadStatementSaveList();
                        }
                    });
                }
                dialog2.show();

                break;

                default:
        }

    }

    private void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // Uses the same key getIntent writes; later code reads the group and month from request
        // without re-reading the intent.
        request=getIntent().getParcelableExtra("spend_analyze_company_request");
        // A pre-selected group name is shown as is; otherwise the grouping label defaults to whole
        // company.
        if(!StringUtil.isEmpty(request.getGroup_name())){
            tv_right.setText(request.getGroup_name());
        }else{
            tv_right.setText("全公司");
        }

        // With no month in the request, tv_date keeps its layout text.
        if(!StringUtil.isEmpty(request.getMonth())){
            tv_date.setText(request.getMonth());
        }



        monthYearPicker = new MonthYearPickerDialog();
        monthYearPicker.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Pads single-digit months so the stored month is the year, a dash and two digits:
                // monthOfYear 3 gives year + "-03" and 11 gives year + "-11".
                // loadStatementSaveList strips the dash before sending.
                String monthStr="";
                if(monthOfYear>=10) {
                    monthStr=year+"-"+monthOfYear;
                }else{
                    monthStr=year+"-0"+monthOfYear;
                }
                request.setMonth(monthStr);
                tv_date.setText(monthStr);
                loadStatementSaveList();
            }
        });

        // The adapter starts empty; rows arrive through setNewData in bindStatementSaveList.
        adapter=new SavingsOrderAdapter(R.layout.item_statement_save);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //类别选项
        categoryOptions.add("全部");
        categoryOptions.add("机票");
        categoryOptions.add("酒店");
        categoryOptions.add("火车票");
        categoryOptions.add("用车");

    }


    /**
     * Only which values 1, 2 and 3 are handled. Values 1 and 2 set the month from the clock in the
     * GMT+8 zone and reload; 3 opens the month picker, whose listener reloads after a pick. Any
     * other value changes nothing.
     */
    private void onMonthOptionSelected(int option) {
        switch (option) {
            case 1:
                request.setMonth(DateUtil.getYYYYMMDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
                tv_date.setText(request.getMonth());
                loadStatementSaveList();
                break;
            case 2:
                Calendar lastMonth = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                // Calendar.add rolls the year as well, so a January date yields December of the
                // previous year.
                lastMonth.add(Calendar.MONTH, -1);
                request.setMonth(DateUtil.getYYYYMMDate(lastMonth));
                tv_date.setText(request.getMonth());
                loadStatementSaveList();
                break;
            case 3:
                monthYearPicker.show(getFragmentManager(), "monthPicker");
                break;
        }
    }


    private void requestConsumeAnalyze() {
        // The refresh indicator started here is stopped in onFinish; loadStatementSaveList starts
        // it again for the list.
        startRefresh();
        ApiRequestFactory.consumenalyze(this, "6", new ApiRequestListener<ConsumeAnalyzeBean>() {

            @Override
            public void onSuccess(ConsumeAnalyzeBean response) {
                bindConsumeAnalyze(response);
            }

            public void bindConsumeAnalyze(ConsumeAnalyzeBean response) {
                // Clearing first keeps repeated calls from adding the same labels twice.
                if (!ListUtil.isEmpty(groupOptions)) {
                    groupOptions.clear();
                }

                if (response.isCompany_privilege()) {
                    groupOptions.add("全公司");
                }
                // Department grouping is offered when the user may see all departments or has at
                // least one listed; cost center grouping follows the same rule below.
                if (response.isDepartment_privilege()) {
                    if (response.isAll_department()) {
                        groupOptions.add("按部门");
                    } else {
                        if (!ListUtil.isEmpty(response.getDepartment())) {
                            groupOptions.add("按部门");
                        }
                    }
                }

                if(response.isCostcenter_privilege()){
                    if(response.isAll_costcenter()){
                        groupOptions.add("按项目中心");
                    }else{
                        if(!ListUtil.isEmpty(response.getCostcenter())){
                            groupOptions.add("按项目中心");
                        }
                    }
                }

                if (response.isEmployee()) {
                    groupOptions.add("按员工");
                }

                // Runs only on success, so a failed privilege request leaves the list unloaded
                // until a pull-to-refresh.
                loadStatementSaveList();
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String detailErrorMessage) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    @Override
    protected void refresh() {
        loadStatementSaveList();

    }

    private void loadStatementSaveList() {
        startRefresh();

        // For TOTAL the group id sent is the user's company id; other group types send the id
        // picked into request.
        String groupId = null;
        if (request.getGroup_type() == SpendAnalyzeCompanyRequest.TOTAL) {

            // 如果为全部选项，默认为公司
            groupId = UserPrefs.getInstance().getUserComId();
        } else {
            groupId = request.getGroup_id();
        }

        // The month goes out without dashes, so Y-03 becomes Y03, and the category as its decimal
        // string; startRefresh above is paired with stopRefresh in onFinish.
        ApiRequestFactory.getTatementSaveList(this, request.getGroup_type(), groupId, request.getMonth().replace("-", ""), categoryIndex + "", pageIndex, new ApiRequestListener<StatemnentSaveListBean>() {
            @Override
            public void onSuccess(StatemnentSaveListBean response) {
                bindStatementSaveList(response);
            }

            public void bindStatementSaveList(StatemnentSaveListBean bean) {
                // Splits the total at the first dot so the whole and fraction parts show in
                // separate views: "1234.56" gives "1234" and ".56". When no dot follows the first
                // character, the whole string goes left and ".00" goes right, so "1234" gives
                // "1234" and ".00".
                int index = bean.getTotalSaving().indexOf(".");
                if (index > 0) {
                    tvSaveLeft.setText(bean.getTotalSaving().substring(0, index));
                    tvSaveRight.setText(bean.getTotalSaving().substring(index, bean.getTotalSaving().length()));
                } else {
                    tvSaveLeft.setText(String.valueOf(bean.getTotalSaving()));
                    tvSaveRight.setText(".00");
                }


                // A null list leaves the previous rows and visibility as they were; an empty list
                // shows the empty view and hides the savings block.
                if (bean.getSavingsList() != null) {

                    if (bean.getSavingsList().size() == 0) {
                        linear_emptyview.setVisibility(View.VISIBLE);
                        ll_save.setVisibility(View.GONE);
                    } else {
                        linear_emptyview.setVisibility(View.GONE);
                        ll_save.setVisibility(View.VISIBLE);
                    }

                    adapter.setNewData(bean.getSavingsList());
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String detailErrorMessage) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change request or trigger a reload.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:
                request.setGroup_type(SpendAnalyzeCompanyRequest.DEPARTMENT);
                // Department and staff pickers both return their choice under "organization_item".
                OrgItem organItem = data.getParcelableExtra("organization_item");
                tv_right.setText(organItem.getName());

                request.setGroup_id(organItem.getId());
                request.setGroup_name(organItem.getName());

                request.setGroup_type(SpendAnalyzeCompanyRequest.DEPARTMENT);
                // Picking the company node itself counts as whole company: the type reverts to
                // TOTAL with no group id and the label reads whole company, while group_name keeps
                // the picked name.
                if (organItem.getId().equals(UserPrefs.getInstance().getUserComId())) {
                    request.setGroup_type(SpendAnalyzeCompanyRequest.TOTAL);
                    request.setGroup_id(null);
                    tv_right.setText("全公司");

                }
                loadStatementSaveList();
                break;
            case 103:
                request.setGroup_type(SpendAnalyzeCompanyRequest.STAFF);
                OrgItem organItem2 = data.getParcelableExtra("organization_item");
                tv_right.setText(organItem2.getName());

                request.setGroup_type(SpendAnalyzeCompanyRequest.STAFF);
                request.setGroup_id(organItem2.getId());
                request.setGroup_name(organItem2.getName());

                loadStatementSaveList();
                break;

            case 102:
                request.setGroup_type(SpendAnalyzeCompanyRequest.COST_CENTER);
                // Cost center results come under "cost_center" rather than "organization_item".
                CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
                tv_right.setText(costCenterItem.getName());
                request.setGroup_id(costCenterItem.getId());
                request.setGroup_name(costCenterItem.getName());
                request.setGroup_type(SpendAnalyzeCompanyRequest.COST_CENTER);
                loadStatementSaveList();
                break;
        }
    }
}
