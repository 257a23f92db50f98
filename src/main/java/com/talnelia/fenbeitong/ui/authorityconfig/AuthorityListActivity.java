/*
 * Shows, for one product type, the list of employees and their authorization settings, with a
 * collapsible filter panel and a batch action. The type arrives as the intent extra written by
 * newIntent, and it drives the title, which filter rows are visible, the request and the badge on
 * each row. applyFilter turns the panel's checkboxes into the exceedFilter string and into
 * personal_pay on the shared request. syncFilterCheckboxes turns those two back into checkbox
 * states, so together they carry the filter between openings of the panel. loadAuthorizations runs
 * on every onResume, on pull to refresh and on confirm; it stores the response for the batch
 * dialog and rebuilds the list.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationList;
import com.talnelia.fenbeitong.ui.authorityconfig.model.AuthorizationListRequest;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLinearLayout;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 权限列表,根据type,和级联过滤条件,返回参数
 */
public class AuthorityListActivity extends BaseRefreshActivity {

    @Bind(R.id.ll_excessive)
    LinearLayout llExcessive;
    @Bind(R.id.checkbox_can_excessive)
    AppCompatCheckBox checkboxCanExcessive;
    @Bind(R.id.checkbox_no_excessive)
    AppCompatCheckBox checkboxNoExcessive;
    @Bind(R.id.ll_filter_excessive)
    LinearLayout llFilterExcessive;
    @Bind(R.id.tv_reset_filter)
    TextView tvResetFilter;
    @Bind(R.id.tv_confim_filter)
    TextView tvConfimFilter;
    @Bind(R.id.expandable_layout)
    ExpandableLinearLayout expandableLayout;
    @Bind(R.id.recycler_employee)
    RecyclerView recyclerEmployee;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.checkbox_excessive_all)
    AppCompatCheckBox checkboxExcessiveAll;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.checkbox_travel_can_not_exceed)
    AppCompatCheckBox checkboxTravelCanNotExceed;
    @Bind(R.id.checkbox_travel_can_exceed_by_reason)
    AppCompatCheckBox checkboxTravelCanExceedByReason;
    @Bind(R.id.checkbox_travel_can_exceed_by_approval)
    AppCompatCheckBox checkboxTravelCanExceedByApproval;
    @Bind(R.id.ll_travel_exceed)
    LinearLayout llTravelExceed;
    @Bind(R.id.ll_exceed)
    LinearLayout llExceed;
    @Bind(R.id.ll_top_filter)
    View llTopFilter;
    @Bind(R.id.tv_filter_travel_can_exceed_by_approval)
    TextView tvFilterTravelCanExceedByApproval;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.checkbox_personpay)
    AppCompatCheckBox checkboxPersonpay;
    @Bind(R.id.ll_fliter_personpay)
    LinearLayout llFliterPersonpay;
    @Bind(R.id.ll_exceed_by_approval)
    LinearLayout llExceedByApproval;
    @Bind(R.id.line)
    FrameLayout line;

    /**
     * Chosen in configureByType. It stays null when the type matches none of its branches, and
     * initActionBar reads it once in onCreate.
     */
    private String actionBarTitle;
    /**
     * Product type code read from the intent, or 0 when the extra is missing. It is compared
     * against Constants.ProductType codes throughout and passed to the API call, the batch dialog
     * and the rule screen.
     */
    private int authorizationType = 0;
    /**
     * Sent as exceed_allow. It holds "0" for no restriction, or the chosen codes joined by commas,
     * such as "1,3". It can also be empty when only the personal pay box is chosen.
     * syncFilterCheckboxes reads it back with contains, which works because every code is a single
     * digit.
     */
    private StringBuilder exceedFilter = new StringBuilder();
    /**
     * Last successful response, null until one arrives; handed to BatchProcessingDialog as is.
     */
    private ArrayList<AuthorizationList> authorizationList;
    /**
     * One request object is reused by every load, so the personal_pay value set in applyFilter
     * carries into later reloads and into syncFilterCheckboxes.
     */
    private AuthorizationListRequest request = new AuthorizationListRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authority_list);
        // Must run before any bound field is touched, since configureByType below and all the
        // filter code use those fields.
        ButterKnife.bind(this);
        actionbarRight.setTextColor(getResources().getColor(R.color.cc4c5cc));
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Starts the filter as "0", so both the first load and the first opening of the panel mean
        // all.
        exceedFilter.append(0);
        // Must come before initActionBar, because this call is what sets actionBarTitle. No load
        // starts here; onResume issues the first one.
        configureByType();
        initActionBar(actionBarTitle, "批量处理");
    }

    /**
     * Sets the title and which filter rows are visible for the type. Hotel, car and takeaway
     * reveal the personal pay row, and car and takeaway also hide the exceed-by-approval row. A
     * type matching no branch keeps the layout defaults and a null title. The last step shows the
     * purchase row llExceed only for purchase, and the travel row llTravelExceed for every other
     * type, unknown ones included.
     */
    private void configureByType() {
        authorizationType = getIntent().getIntExtra("authorization_type", 0);
        if (authorizationType == Constants.ProductType.PLANE.getCode()) {
            actionBarTitle = "国内机票权限";
        } else if (authorizationType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
            actionBarTitle = "国际机票权限";
        } else if (authorizationType == Constants.ProductType.HOTEL.getCode()) {
            actionBarTitle = "酒店权限";
            llFliterPersonpay.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else if (authorizationType == Constants.ProductType.TRAIN.getCode()) {
            actionBarTitle = "火车权限";
        } else if (authorizationType == Constants.ProductType.CAR.getCode()) {
            actionBarTitle = "用车权限";
            llExceedByApproval.setVisibility(View.GONE);
            llFliterPersonpay.setVisibility(View.VISIBLE);
        } else if (authorizationType == Constants.ProductType.DINNER.getCode()) {
            actionBarTitle = "用餐权限";
        } else if (authorizationType == Constants.ProductType.PURCHASE.getCode()) {
            actionBarTitle = "采购权限";
        } else if (authorizationType == Constants.ProductType.TAKEAWAY.getCode()) {
            actionBarTitle = "外卖权限";
            llExceedByApproval.setVisibility(View.GONE);
            llFliterPersonpay.setVisibility(View.VISIBLE);
        }
        if (authorizationType == Constants.ProductType.PURCHASE.getCode()) {
            llTravelExceed.setVisibility(View.GONE);
            llExceed.setVisibility(View.VISIBLE);
        } else {
            llTravelExceed.setVisibility(View.VISIBLE);
            llExceed.setVisibility(View.GONE);
        }
    }

    /**
     * Activity的工厂方法
     */
    public static Intent newIntent(Context context, int authorizationType) {
        Intent intent = new Intent(context, AuthorityListActivity.class);
        // This key must match the one read in configureByType, or the activity falls back to type
        // 0.
        intent.putExtra("authorization_type", authorizationType);
        return intent;
    }

    /**
     * 加载用户 权限列表数据
     */
    private void loadAuthorizations() {
        if (request == null) {
            request = new AuthorizationListRequest();
        }
        // Copies the current filter string in on every load; need_apply is always 0 for this list.
        request.setExceed_allow(exceedFilter.toString());
        request.setNeed_apply(0);

        // The refresh indicator started here is stopped in onFinish below.
        startRefresh();
        ApiRequestFactory.getAuthorizationListDetail(this, authorizationType, request, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Unchecked cast: the listener hands back an Object that is expected to be a list
                // of AuthorizationList.
                storeAuthorizations((List<AuthorizationList>) response);
            }

            /**
             * 将请求到的权限存储下来,便于批量处理,传递一些参数
             * @param response
             */
            private void storeAuthorizations(List<AuthorizationList> response) {
                // The cast requires the response to be an ArrayList. The same list then feeds the
                // adapter, so the dialog and the screen work on the same items.
                authorizationList = (ArrayList<AuthorizationList>) response;
                handleAuthorizations(response);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String bstatus) {
                // On failure only the message is shown; the stored list and the adapter from the
                // previous load stay as they were.
                ToastUtil.show(AuthorityListActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * 处理请求到的数据
     * @param list
     */
    private void handleAuthorizations(List<AuthorizationList> list) {
        // A null list leaves the screen as it was. Otherwise a new layout manager and a new
        // adapter are set on every load, replacing the previous ones rather than updating them.
        if (list != null) {
            // 填充recyclerview
            LinearLayoutManager layoutManager = new LinearLayoutManager(AuthorityListActivity.this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    // Rows fill the list width and take their own height.
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerEmployee.setLayoutManager(layoutManager);

            recyclerEmployee.setAdapter(RecyclerAdapterFactory.createAdapter(list, R.layout.item_authorization_employee, new RecyclerCallBack() {
                @Override
                public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                    AuthorizationList authorizationList = (AuthorizationList) item;
                    holder.setText(R.id.tv_authorization_name, authorizationList.getName());
                    holder.setText(R.id.tv_authorization_department, authorizationList.getOrg_units());
                    // 特殊处理
                    if (authorizationType == Constants.ProductType.PLANE.getCode()) {
                        if (authorizationList.getAir_exceed_buy_type() == 1) {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                        }
                    } else if (authorizationType == Constants.ProductType.HOTEL.getCode()) {
                        if (authorizationList.getHotel_exceed_buy_type() == 1) {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                        }
                    } else if (authorizationType == Constants.ProductType.TRAIN.getCode()) {
                        if (authorizationList.getTrain_exceed_buy_type() == 1) {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                        }
                    } else if (authorizationType == Constants.ProductType.CAR.getCode()) {
                        if (authorizationList.getTaxi_exceed_buy_type() == 1) {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                        }
                    } else if (authorizationType == Constants.ProductType.DINNER.getCode()) {
                        if (authorizationList.getDinner_exceed_flag() == 1) {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                        }
                    } else if (authorizationType == Constants.ProductType.PURCHASE.getCode()) {
                        if (authorizationList.isMall_exceed_flag()) {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.tv_can_exceed).setVisibility(View.GONE);
                        }
                    } else if (authorizationType == Constants.ProductType.TAKEAWAY.getCode()) {
                        holder.getView(R.id.tv_can_exceed).setVisibility(authorizationList.getTakeaway_exceed_buy_type() == 1 ? View.GONE : View.VISIBLE);
                    }

                    // 公共处理 设置机票、火车、酒店图标
                    if (authorizationList.isAir_flag()) {
                        holder.getView(R.id.iv_type_plane).setVisibility(View.VISIBLE);
                        if (authorizationList.isAir_need_apply_flag()) {
                            holder.setImageByResource(R.id.iv_type_plane, R.drawable.ic_plane_approve);
                        } else {
                            holder.setImageByResource(R.id.iv_type_plane, R.drawable.ic_plane_no_approval);
                        }
                    } else {
                        holder.getView(R.id.iv_type_plane).setVisibility(View.GONE);
                    }
                    if (authorizationList.isTrain_flag()) {
                        holder.getView(R.id.iv_type_train).setVisibility(View.VISIBLE);
                        if (authorizationList.isTrain_need_apply_flag()) {
                            holder.setImageByResource(R.id.iv_type_train, R.drawable.ic_train_approve);
                        } else {
                            holder.setImageByResource(R.id.iv_type_train, R.drawable.ic_train_no_approval);
                        }
                    } else {
                        holder.getView(R.id.iv_type_train).setVisibility(View.GONE);
                    }
                    if (authorizationList.isHotel_flag()) {
                        holder.getView(R.id.iv_type_hotel).setVisibility(View.VISIBLE);
                        if (authorizationList.isHotel_need_apply_flag()) {
                            holder.setImageByResource(R.id.iv_type_hotel, R.drawable.ic_hotel_approve);
                        } else {
                            holder.setImageByResource(R.id.iv_type_hotel, R.drawable.ic_hotel_no_approval);
                        }
                    } else {
                        holder.getView(R.id.iv_type_hotel).setVisibility(View.GONE);
                    }
                }
            }));
            // Tapping the shadow collapses the panel; this listener is set again on every
            // successful load.
            viewShadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandableLayout.toggle();
                    viewShadow.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and request code 306 are handled. Only a non-empty list read
        // under org_select_list opens SetAuthorityRuleActivity, with null as its second argument
        // and the current type.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 306:
                    if (data != null) {
                        ArrayList employeeList = data.getParcelableArrayListExtra("org_select_list");
                        if (!ListUtil.isEmpty(employeeList)) {
                            startActivity(SetAuthorityRuleActivity.createIntent(this, null, employeeList, authorizationType));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void refresh() {
        // A pull to refresh reloads using the filter and personal_pay already on the request.
        loadAuthorizations();
    }

    @Override
    @OnClick({R.id.ll_excessive, R.id.tv_reset_filter, R.id.tv_confim_filter, R.id.actionbar_right, R.id.actionbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_excessive:
                // Shadow visibility follows isExpanded as read right after toggle: expanded hides
                // it, otherwise it is shown.
                expandableLayout.toggle();
                if (expandableLayout.isExpanded()) {
                    viewShadow.setVisibility(View.GONE);
                } else {
                    viewShadow.setVisibility(View.VISIBLE);
                }
                // 设置筛选项
                syncFilterCheckboxes();
                break;
            case R.id.tv_reset_filter:
                // Only the boxes change here; nothing is sent until confirm. Once
                // syncFilterCheckboxes has run, checking the all box also clears the type-specific
                // boxes through the listener it installed.
                checkboxExcessiveAll.setChecked(true);
                checkboxCanExcessive.setChecked(false);
                checkboxNoExcessive.setChecked(false);
                checkboxPersonpay.setChecked(false);
                break;
            case R.id.tv_confim_filter:
                applyFilter();
                break;
            case R.id.actionbar_right:
                // 若在展开状态,只收起筛选栏
                if (expandableLayout.isExpanded()) {
                    expandableLayout.toggle();
                    viewShadow.setVisibility(View.GONE);
                    return;
                }
                // The dialog gets the last loaded list, which is null if no load has succeeded
                // yet.
                BatchProcessingDialog dialog = new BatchProcessingDialog(this, authorizationList, authorizationType);
                dialog.show();
                break;
            case R.id.actionbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 筛选
     */
    private void applyFilter() {
        // Purchase uses only the all, can and no boxes. All, or can and no together, gives "0";
        // can alone gives "2"; no alone gives "1". With none of them checked, a toast is shown and
        // the method returns with the filter and the panel unchanged.
        if (authorizationType == Constants.ProductType.PURCHASE
                .getCode()) {
            if (checkboxExcessiveAll.isChecked()) {
                exceedFilter.setLength(0);
                exceedFilter.append(0);
            } else {
                if (checkboxNoExcessive.isChecked() || checkboxCanExcessive.isChecked()) {
                    if (checkboxCanExcessive.isChecked() && checkboxNoExcessive.isChecked()){
                        exceedFilter.setLength(0);
                        exceedFilter.append(0);
                    }else{
                        exceedFilter.setLength(0);
                        if (checkboxCanExcessive.isChecked()) {
                            exceedFilter.append(2);
                        } else {
                            exceedFilter.append(1);
                        }
                    }
                }else{
                    ToastUtil.show(this, "请选择要筛选的条件");
                    return;
                }

            }
        } else {
            // For other types, the all box, or all three travel boxes together, gives "0". Any
            // other subset is written in the order 1, 2, 3 with commas; for example,
            // can-not-exceed plus by-approval gives "1,3".
            if (checkboxExcessiveAll.isChecked()) {
                exceedFilter.setLength(0);
                exceedFilter.append(0);
            } else {
                if (checkboxTravelCanNotExceed.isChecked()
                        || checkboxTravelCanExceedByReason.isChecked() || checkboxTravelCanExceedByApproval.isChecked()) {
                    if (checkboxTravelCanNotExceed.isChecked()
                            && checkboxTravelCanExceedByReason.isChecked() && checkboxTravelCanExceedByApproval.isChecked()){
                        exceedFilter.setLength(0);
                        exceedFilter.append(0);
                    }else{
                        exceedFilter.setLength(0);
                        if (checkboxTravelCanNotExceed.isChecked()) {
                            exceedFilter.append(1);
                        }
                        if (checkboxTravelCanExceedByReason.isChecked()) {
                            // The length check puts a comma only between codes, never before the
                            // first.
                            if (exceedFilter.length() != 0) {
                                exceedFilter.append(",").append(2);
                            } else {
                                exceedFilter.append(2);
                            }

                        }
                        if (checkboxTravelCanExceedByApproval.isChecked()) {
                            if (exceedFilter.length() != 0) {
                                exceedFilter.append(",").append(3);
                            } else {
                                exceedFilter.append(3);
                            }
                        }
                    }
                } else {
                    // With no travel box chosen, only hotel, car and takeaway (the types that show
                    // the personal pay row) may go on, and only with personal pay checked. The
                    // filter is then emptied, so exceed_allow is sent as an empty string.
                    if (authorizationType != Constants.ProductType.HOTEL.getCode() && authorizationType != Constants.ProductType.CAR.getCode() && authorizationType != Constants.ProductType.TAKEAWAY.getCode()) {
                        ToastUtil.show(this, "请选择要筛选的条件");
                        return;
                    }
                    if(checkboxPersonpay.isChecked()){
                        exceedFilter.setLength(0);
                    }else{
                        ToastUtil.show(this, "请选择要筛选的条件");
                        return;
                    }
                }
            }
        }
        // Purchase never touches personal_pay. For other types it becomes 1 when the box is
        // checked and null otherwise.
        if (authorizationType != Constants.ProductType.PURCHASE.getCode()) {
            if (checkboxPersonpay.isChecked()) {
                request.setPersonal_pay(checkboxPersonpay.isChecked() ? 1 : 0);

            }else{
                request.setPersonal_pay(null);
            }
        }

        // Reached only when a filter was accepted. The early returns above keep the panel open so
        // the choice can be corrected.
        loadAuthorizations();
        expandableLayout.toggle();
        viewShadow.setVisibility(View.GONE);
    }

    /**
     * 设置筛选项
     */
    private void syncFilterCheckboxes() {
        // Purchase restores only the all box from the filter; the can and no boxes keep their
        // current state. The listeners keep all exclusive of the other two: checking all clears
        // both, and checking either clears all. Setting a listener replaces the previous one, so
        // repeated openings do not stack them.
        if (authorizationType == Constants.ProductType.PURCHASE
                .getCode()) {
            if (exceedFilter.toString().contains("0")) {
                checkboxExcessiveAll.setChecked(true);
            } else {
                checkboxExcessiveAll.setChecked(false);
            }
            checkboxExcessiveAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkboxCanExcessive.setChecked(false);
                        checkboxNoExcessive.setChecked(false);
                    }
                }
            });
            checkboxNoExcessive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkboxExcessiveAll.setChecked(false);
                    }
                }
            });
            checkboxCanExcessive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkboxExcessiveAll.setChecked(false);
                    }
                }
            });
        } else {
        // Each box is checked when its digit appears in the filter; for example, "1,3" checks
        // can-not-exceed and by-approval and clears the rest. From the second opening on, the
        // listeners installed last time are still attached while these calls run, so a change here
        // can also clear other boxes through them.
        if (exceedFilter.toString().contains("0")) {
            checkboxExcessiveAll.setChecked(true);
        } else {
            checkboxExcessiveAll.setChecked(false);
        }
        if (exceedFilter.toString().contains("1")) {
            checkboxTravelCanNotExceed.setChecked(true);
        } else {
            checkboxTravelCanNotExceed.setChecked(false);
        }

        if (exceedFilter.toString().contains("2")) {
            checkboxTravelCanExceedByReason.setChecked(true);
        } else {
            checkboxTravelCanExceedByReason.setChecked(false);
        }

        if (exceedFilter.toString().contains("3")) {
            checkboxTravelCanExceedByApproval.setChecked(true);
        } else {
            checkboxTravelCanExceedByApproval.setChecked(false);
        }
            // personal_pay is restored as checked only when it is exactly 1; null or any other
            // value clears the box.
            if (request != null&&request.getPersonal_pay()!=null) {
                if (request.getPersonal_pay() == 1) {
                    checkboxPersonpay.setChecked(true);
                } else{
                    checkboxPersonpay.setChecked(false);
                }
            }else{
                checkboxPersonpay.setChecked(false);
            }
            checkboxPersonpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxExcessiveAll.setChecked(false);
                }
            }
        });
        checkboxTravelCanNotExceed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxExcessiveAll.setChecked(false);
                }
            }
        });
        // Checking all clears the three travel boxes and personal pay, and checking any of those
        // four clears all, so all stays exclusive of the rest.
        checkboxExcessiveAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxTravelCanExceedByApproval.setChecked(false);
                    checkboxTravelCanExceedByReason.setChecked(false);
                    checkboxTravelCanNotExceed.setChecked(false);
                    checkboxPersonpay.setChecked(false);}
                }
        });
        checkboxTravelCanExceedByReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxExcessiveAll.setChecked(false);
                }
            }
        });
        checkboxTravelCanExceedByApproval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxExcessiveAll.setChecked(false);
                }
            }
        });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and whenever the screen comes back, for instance from
        // SetAuthorityRuleActivity, reusing the current filter.
        loadAuthorizations();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open panel first and consumes the key, so only a second press finishes
        // the activity. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (expandableLayout.isExpanded()) {
                expandableLayout.toggle();
                viewShadow.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
