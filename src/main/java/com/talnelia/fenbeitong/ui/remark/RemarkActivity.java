/*
 * Lets the user pick one reason from a list, optionally add detail text, and return the choice to
 * the caller through setResult. Callers build the intent with createIntent. onCreate reads the
 * extras, chooses the action-bar title from the remark type, and then initViews fills the list:
 * booking types use the "reasons" extra, and every other type uses one of three server requests
 * chosen by enum ordinal. For car remarks, custom fields are drawn as text or choice rows that
 * write their values straight into the CustomFieldResult objects, and that same list goes back in
 * the result. The back key and the back button both go through handleExit, while the confirm
 * button goes through submitResult, which validates input before finishing with RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.remark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalConfig;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalReason;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.remark.adapter.RemarkAdapter;
import com.talnelia.fenbeitong.ui.remark.model.OverProofReasonResult;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.remark.model.RemarkTitleListResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class RemarkActivity extends BaseRefreshActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.edit_reason)
    EditText editReason;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @Bind(R.id.text_title2)
    TextView textTitle2;
    @Bind(R.id.edit_reason2)
    EditText editReason2;
    @Bind(R.id.llReasonPanel2)
    LinearLayout llReasonPanel2;
    @Bind(R.id.tv_num_desc)
    TextView tvNumDesc;
    @Bind(R.id.ll_custom_field)
    LinearLayout llCustomField;

    /**
     * onCreate and fetchRemarks test ordinal ranges: 0–5 are order remarks, 6–8 application
     * reasons, 9–13 over-standard reasons and 14–15 booking reminders. Reordering or inserting
     * constants therefore changes both the titles and the type codes sent to the server.
     */
    public enum RemarkType {
        REMARK_CAR,
        REMARK_AIRLINE,
        REMARK_HOTEL,
        REMARK_TRAIN,
        REMARK_PURCHASE,
        REMARK_DINNER,
        REASON_APPROVAL_TRAVEL,
        REASON_APPROVAL_CAR,//用车申请事由
        REASON_APPROVAL_PURCHASE,//商品申购申请事由
        REASON_OVER_PROOF_TRAVEL,
        REASON_OVER_PROOF_CAR,//用车超标事由
        REASON_OVER_PROOF_PURCHASE,//买商品超标事由
        REASON_OVER_PROOF_DINNER,//用餐超标事由
        REASON_OVER_PROOF_TAKEAWAY,//超标事由外卖
        REASON_BOOKING_SINGLE,
        REASON_BOOKING_DOUBLE
    }

    /**
     * The type is stored under "remark" and the prior remark (which may be null) under
     * "car_remark", the keys loadIntentData reads back. The booking types also need a "reasons"
     * list extra, which none of these factories add.
     */
    public static Intent createIntent(Context context,
                                      RemarkType remarkType, @Nullable Remark remark) {
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("remark", remarkType);
        intent.putExtra("car_remark", remark);
        return intent;
    }

    /**
     * Adds the approval config, whose apply_reason_desc value of 1 makes the detail text required.
     */
    public static Intent createIntent(Context context,
                                      RemarkType remarkType, @Nullable Remark remark, ApprovalConfig approvalConfig) {
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("remark", remarkType);
        intent.putExtra("car_remark", remark);
        intent.putExtra("approval_config", approvalConfig);
        return intent;
    }

    /**
     * The custom field list goes under "remark_detail_required". It drives the car title choice,
     * detailRequired and the rows drawn by addCustomFieldViews.
     */
    public static Intent createIntent(Context context,
                                      RemarkType remarkType, @Nullable Remark remark, ArrayList<CustomFieldResult> customFieldResults) {
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("remark", remarkType);
        intent.putExtra("car_remark", remark);
        intent.putParcelableArrayListExtra("remark_detail_required", customFieldResults);
        return intent;
    }

    private RemarkType remarkType;
    /**
     * Backs the main list; initViews creates it empty, and the loaders and handlers add to it.
     */
    private List<Remark> remarks;
    /**
     * Backs the second list, which exists only for REASON_BOOKING_DOUBLE.
     */
    private List<Remark> remarks2;
    /**
     * The remark passed in by the caller, or null. Loaders preselect the item whose reason equals
     * it, and handleExit compares it with the current input.
     */
    private Remark carRemark;
    private RemarkAdapter adapter;
    private RemarkAdapter adapter2;
    /**
     * Position in remarks of the chosen item. It starts at 0, so before any choice
     * remarks.get(selectedIndex) reads the first item; handleExit relies on that read.
     */
    private int selectedIndex;
    /**
     * Position in remarks2 of the chosen item. It also starts at 0, and submitResult checks that
     * item's selected flag to detect that no second choice was made.
     */
    private int selectedIndex2;
    private List<CheckReason> checkReasons;
    private ArrayList<CustomFieldResult> customFields;
    /**
     * Set only in loadIntentData. When true, the hint drops "(optional)" and submitResult rejects
     * an empty detail once a reason is chosen.
     */
    private boolean detailRequired;
    /**
     * Set by addCustomFieldViews when an "order_reason_car" field is present. For car remarks, a
     * chosen reason is required only when this is true.
     */
    private boolean hasReasonCarField;
    private ApprovalConfig approvalConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_remark);
        ButterKnife.bind(this);
        loadIntentData();
        // Title choice by type: ordinals 9 to 13 are the five over-standard types and 6 to 8 the
        // three application types. A car remark with at least two custom fields gets the "more
        // information" title; with zero or one field it gets the plain reason title.
        if (remarkType == RemarkType.REASON_BOOKING_SINGLE || remarkType == RemarkType.REASON_BOOKING_DOUBLE) {
            initActionBar("订票提醒", "确定");
        } else if (remarkType.ordinal() >= 9 && remarkType.ordinal() < 14) {
            initActionBar("超标说明", "确定");
        } else if (remarkType.ordinal() >= 6 && remarkType.ordinal() < 9) {
            initActionBar("填写申请事由", "确定");
            textTitle.setText("选择事由");
        } else if (remarkType == RemarkType.REMARK_CAR) {
            if (!ListUtil.isEmpty(customFields) && customFields.size() > 1) {//展示更多信息
                initActionBar("更多信息", "确定");
            } else {//展示填写事由
                initActionBar("填写事由", "确定");
            }
        } else {
            initActionBar("填写事由", "确定");
        }
        // Must come before initViews, which disables swipeRefreshLayout, and before fetchRemarks,
        // which calls startRefresh on it.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initViews();
    }

    @Override
    public void refresh() {
        fetchRemarks();
    }

    /**
     * Reads every extra that createIntent and other callers may set. Any missing extra is left
     * null, except remarkType, which onCreate uses right after this without a null check.
     */
    private void loadIntentData() {
        remarkType = (RemarkType) getIntent().getSerializableExtra("remark");
        carRemark = getIntent().getParcelableExtra("car_remark");
        approvalConfig = getIntent().getParcelableExtra("approval_config");
        checkReasons = getIntent().getParcelableArrayListExtra("reasons");
        customFields = getIntent().getParcelableArrayListExtra("remark_detail_required");
        detailRequired = false;
        // detailRequired can only be switched on, never back off. It turns on when any enabled
        // field has intVal1 of 99, or when the approval config has apply_reason_desc of 1; either
        // one is enough.
        if (!ListUtil.isEmpty(customFields)) {
            for (CustomFieldResult customFieldResult : customFields) {
                //用车事由补充项
                if (customFieldResult.getIntVal1() == 99 && customFieldResult.getIsChecked() == 1) {
                    detailRequired = true;
                }
            }
        }
        //申请事由补充项
        if (approvalConfig != null && approvalConfig.getApply_reason_desc() == 1) {
            detailRequired = true;
        }
    }

    private void initViews() {
        // Swiping is off, so the refresh indicator shows only while a request started by
        // fetchRemarks is running.
        swipeRefreshLayout.setEnabled(false);
        remarks = new ArrayList();
        adapter = new RemarkAdapter(R.layout.item_remarks, remarks);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets every item's selected flag so that only the tapped position stays true,
                // which keeps at most one reason selected. Then it stores the position for
                // submitResult and handleExit.
                for (Remark remark : remarks) {
                    remark.setSelected(remarks.indexOf(remark) == position);
                }
                RemarkActivity.this.adapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
        if (detailRequired) {
            editReason.setHint("补充内容");
        } else {
            editReason.setHint("补充内容(选填)");
        }
        editReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500 after each edit; for example, 12 typed
                // characters show "12/500".
                tvNumDesc.setText(editable.toString().length() + "/500");
            }
        });
        recyclerview.setAdapter(adapter);
        // Prefills the detail from the prior remark so that handleExit sees no change until the
        // user edits it.
        if (carRemark != null && !StringUtil.isEmpty(carRemark.getDetail())) {
            editReason.setText(carRemark.getDetail());
        }
        // Booking types build their lists from the "reasons" extra with no request; every other
        // type asks the server.
        if (remarkType == RemarkType.REASON_BOOKING_SINGLE) {
            loadSingleReasons();
        } else if (remarkType == RemarkType.REASON_BOOKING_DOUBLE) {
            loadDoubleReasons();
        } else {
            fetchRemarks();
        }
    }

    /**
     * Uses only the first CheckReason. Its title becomes the list header and each of its strings
     * becomes an unselected item; unlike the double case, nothing is preselected from carRemark.
     */
    private void loadSingleReasons() {
        CheckReason checkReason = checkReasons.get(0);
        textTitle.setText(checkReason.getCheck_reason());
        for (String reason : checkReason.getReasons()) {
            Remark remark = new Remark(reason, false);
            remarks.add(remark);
        }
        adapter.notifyDataSetChanged();
        linearContent.setVisibility(View.VISIBLE);
    }

    /**
     * Needs at least two CheckReason entries: the first fills the main list and header, the second
     * fills its own panel.
     */
    private void loadDoubleReasons() {
        fillFirstReasons();
        fillSecondReasons();
        linearContent.setVisibility(View.VISIBLE);
    }

    private void fillFirstReasons() {
        CheckReason firstCheckReason = checkReasons.get(0);
        textTitle.setText(firstCheckReason.getCheck_reason());
        for (String reason : firstCheckReason.getReasons()) {
            Remark remark = new Remark(reason, false);
            // Matching is by exact string equality with the prior remark's reason. On a match,
            // that item is marked and its position is stored; indexOf gives the first position
            // holding that string.
            if (carRemark != null && carRemark.getReason().equals(remark.getReason())) {
                remark.setSelected(true);
                selectedIndex = firstCheckReason.getReasons().indexOf(reason);
            }
            remarks.add(remark);
        }
        adapter.notifyDataSetChanged();
    }

    private void fillSecondReasons() {
        textTitle2.setVisibility(View.VISIBLE);
        llReasonPanel2.setVisibility(View.VISIBLE);
        // The second list is matched against the same carRemark as the first, so one prior reason
        // can preselect an item in either list.
        CheckReason secondCheckReason = checkReasons.get(1);
        textTitle2.setText(secondCheckReason.getCheck_reason());
        remarks2 = new ArrayList<>();
        for (String reason : secondCheckReason.getReasons()) {
            Remark remark = new Remark(reason, false);
            if (carRemark != null && carRemark.getReason().equals(remark.getReason())) {
                remark.setSelected(true);
                selectedIndex2 = secondCheckReason.getReasons().indexOf(reason);
            }
            remarks2.add(remark);
        }

        adapter2 = new RemarkAdapter(R.layout.item_car_remark, remarks2);
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));
        recyclerview2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (Remark remark2 : remarks2) {
                    remark2.setSelected(remarks2.indexOf(remark2) == position);
                }
                RemarkActivity.this.adapter2.notifyDataSetChanged();
                selectedIndex2 = position;
                // The second detail box stays hidden until a reason in the second list is tapped.
                editReason2.setVisibility(View.VISIBLE);
            }
        });
        editReason2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Swaps the border to the orange-cornered drawable while the box has focus and
                    // back to the plain one when focus leaves.
                    editReason2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner_orange));
                } else {
                    editReason2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_item_background_conner));
                }
            }
        });
        recyclerview2.setAdapter(adapter2);
    }

    /**
     * Chooses one of three requests by ordinal. Over-standard types map TRAVEL, CAR, PURCHASE,
     * DINNER and TAKEAWAY to 1 through 5. Application types send ordinal minus 5, so
     * REASON_APPROVAL_CAR at 7 sends 2. Order remarks send the ordinal itself, so REMARK_HOTEL
     * sends 2. Every path shows the server message on failure and ends the refresh indicator in
     * onFinish.
     */
    private void fetchRemarks() {
        //超标事由类型
        if (remarkType.ordinal() >= 9 && remarkType.ordinal() < 14) {
            startRefresh();
            // Starts at 1, so a type in this range that the switch does not list would be sent as
            // the travel code.
            int type = 1;
            switch (remarkType) {
                case REASON_OVER_PROOF_TRAVEL:
                    type = 1;
                    break;
                case REASON_OVER_PROOF_CAR:
                    type = 2;
                    break;
                case REASON_OVER_PROOF_PURCHASE:
                    type = 3;
                    break;
                case REASON_OVER_PROOF_DINNER:
                    type = 4;
                    break;
                case REASON_OVER_PROOF_TAKEAWAY:
                    type = 5;
                    break;
            }
            ApiRequestFactory.getOverProofReasonList(RemarkActivity.this, type, new ApiRequestListener<OverProofReasonResult>() {
                @Override
                public void onSuccess(OverProofReasonResult result) {
                    handleOverProofResult(result);
                }

                @Override
                public void onFailure(long error_code, String error_message, @Nullable String errorResult) {
                    ToastUtil.show(getBaseContext(), error_message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else if (remarkType.ordinal() >= 6) {//申请事由类型
            startRefresh();
            ApiRequestFactory.getApprovalRemarkList(RemarkActivity.this, remarkType.ordinal() - 5, new ApiRequestListener<List<ApprovalReason>>() {
                @Override
                public void onSuccess(List<ApprovalReason> result) {
                    handleApprovalReasons(result);
                }

                @Override
                public void onFailure(long error_code, String error_message, @Nullable String errorResult) {
                    ToastUtil.show(getBaseContext(), error_message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else {
            startRefresh();
            ApiRequestFactory.getOrderRemarkTips(RemarkActivity.this, remarkType.ordinal(), new ApiRequestListener<RemarkTitleListResult>() {
                @Override
                public void onSuccess(RemarkTitleListResult result) {
                    handleTitleResult(result);
                }

                @Override
                public void onFailure(long error_code, String error_message, @Nullable String errorResult) {
                    ToastUtil.show(getBaseContext(), error_message);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    /**
     * An empty item list leaves the content panel hidden and the list unchanged.
     */
    public void handleOverProofResult(OverProofReasonResult result) {
        if (!ListUtil.isEmpty(result.getItems())) {
            linearContent.setVisibility(View.VISIBLE);
            // These items are appended, not swapped in, so a repeated fetch adds a second copy;
            // setTitleReasons clears first.
            addReasonsFromList(result.getItems());
        }
    }

    public void handleApprovalReasons(List<ApprovalReason> reasons) {
        if (!ListUtil.isEmpty(reasons)) {
            linearContent.setVisibility(View.VISIBLE);
            addApprovalReasons(reasons);
        }
    }

    /**
     * Checks for a null result and an empty array before showing content. When the array is empty,
     * the car custom field rows are never drawn either, because only setTitleReasons adds them.
     */
    public void handleTitleResult(RemarkTitleListResult result) {
        if (result != null && result.getItems() != null && result.getItems().length != 0) {
            linearContent.setVisibility(View.VISIBLE);
            setTitleReasons(result);
        }
    }

    private void addReasonsFromList(List<String> tips) {
        for (String tip : tips) {
            Remark remark = new Remark(tip, false);
            if (carRemark != null && carRemark.getReason().equals(remark.getReason())) {
                remark.setSelected(true);
                // The index is the position within this batch. It equals the position in remarks
                // only when remarks was empty before the call.
                selectedIndex = tips.indexOf(tip);
            }
            remarks.add(remark);
        }
        adapter.notifyDataSetChanged();
    }

    private void addApprovalReasons(List<ApprovalReason> approvalReasons) {
        // Only the reason names are used. They are collected first so that the same matching and
        // index logic as the other loaders applies.
        List<String> tips = new ArrayList<>();
        for (ApprovalReason reason : approvalReasons) {
            tips.add(reason.getName());
        }
        for (String tip : tips) {
            Remark remark = new Remark(tip, false);
            if (carRemark != null && carRemark.getReason().equals(remark.getReason())) {
                remark.setSelected(true);
                selectedIndex = tips.indexOf(tip);
            }
            remarks.add(remark);
        }
        adapter.notifyDataSetChanged();
    }

    private void setTitleReasons(RemarkTitleListResult remarkTitleListResult) {
        // Clearing first makes a repeated title fetch replace the list instead of growing it.
        remarks.clear();
        List tipList = Arrays.asList(remarkTitleListResult.getItems());
        for (Object o : tipList) {
            String tip = (String) o;
            Remark remark = new Remark(tip, false);
            if (carRemark != null && carRemark.getReason().equals(remark.getReason())) {
                remark.setSelected(true);
                selectedIndex = tipList.indexOf(tip);
            }
            remarks.add(remark);
        }
        adapter.notifyDataSetChanged();
        // Custom field rows are built only for car remarks that were given a field list, after the
        // reasons have loaded.
        if (remarkType == RemarkType.REMARK_CAR && customFields != null) {
            llCustomField.setVisibility(View.VISIBLE);
            addCustomFieldViews();
        }
    }

    /**
     * 添加自定义字段
     */
    private void addCustomFieldViews() {
        // Rows are added to llCustomField in list order. Nothing here removes earlier rows, so a
        // second call would add a second set.
        for (int i = 0; i < customFields.size(); i++) {
            final CustomFieldResult customField = customFields.get(i);
            //过滤用车补充说明和事由
            if (customField.getIntVal1() == 99 || customField.getItemCode().equals("order_reason_car")) {
                if (customField.getItemCode().equals("order_reason_car")) {
                    hasReasonCarField = true;
                }
                continue;
            }
            //字段开启
            if (customField.getIsChecked() == 1) {
                //展示填写文本框
                if (customField.getIntVal2() == 0) {
                    View view = View.inflate(this, R.layout.item_custom_field_edittext, null);
                    TextView tvCarTitle = (TextView) view.findViewById(R.id.tv_car_field_title);
                    final TextView tvDescNum = (TextView) view.findViewById(R.id.tv_desc_num);
                    final EditText editField = (EditText) view.findViewById(R.id.edit_customize_field);
                    tvCarTitle.setText(customField.getStrVal1());
                    if (!StringUtil.isEmpty(customField.getCustomField())) {
                        editField.setText(customField.getCustomField());
                        // A stored value is shown with its length against 100; with no value, the
                        // prompt from strVal2 becomes the hint instead.
                        tvDescNum.setText(customField.getCustomField().length() + "/100");

                    } else {
                        editField.setHint(customField.getStrVal2().getPrompt());
                    }
                    editField.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            tvDescNum.setText(s.toString().length() + "/100");
                            // Each edit is written back into the field object itself.
                            // submitResult's checks and the returned "extra_custom_fields" list
                            // see it with no further copy step.
                            customField.setCustomField(s.toString());
                        }
                    });
                    llCustomField.addView(view);
                } else {//展示选择列表
                    View view = View.inflate(this, R.layout.item_custom_field_choose, null);
                    TextView tvCarTitle = (TextView) view.findViewById(R.id.tv_car_field_title);
                    tvCarTitle.setText(customField.getStrVal1());
                    RecyclerView recyclerCarField = (RecyclerView) view.findViewById(R.id.recycler_car_field);
                    recyclerCarField.setLayoutManager(new LinearLayoutManager(this));
                    // A row shows the checked icon only when its text equals the field's stored
                    // value. An empty stored value leaves every row unchecked.
                    BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_remarks, customField.getStrVal2().getOptions()) {

                        @Override
                        protected void convert(BaseViewHolder holder, String item) {
                            convertReason(holder, item);
                        }

                        protected void convertReason(BaseViewHolder holder, String item) {
                            holder.setText(R.id.text_reason, item);
                            if (!StringUtil.isEmpty(customField.getCustomField())) {
                                if (customField.getCustomField().equals(item)) {
                                    holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_selected);
                                } else {
                                    holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_normal);
                                }
                            } else {
                                holder.setImageResource(R.id.img_selected, R.drawable.ic_checkcircle_normal);
                            }
                        }

                    };
                    recyclerCarField.setAdapter(baseQuickAdapter);
                    recyclerCarField.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Stores the option at the tapped position as the field's value and
                            // then redraws so the icon moves. For options ["A", "B"], tapping
                            // position 1 stores "B".
                            for (String option : customField.getStrVal2().getOptions()) {
                                if (customField.getStrVal2().getOptions().indexOf(option) == position) {
                                    customField.setCustomField(customField.getStrVal2().getOptions().get(position));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                    llCustomField.addView(view);
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the unsaved-changes check instead of
        // closing straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * onPositiveClick leaves with no result set. onNegativeClick runs submitResult, which stays on
     * this screen if validation fails.
     */
    private void showSaveDialog() {
        String title = getResources().getString(R.string.remark_save_dialog_title);
        String content = getResources().getString(R.string.remark_save_dialog_msg);
        String btnTitle = "不保存";
        String btn2Title = "保存后返回";
        DialogUtil.build2BtnTitleDialog(RemarkActivity.this, title, content, btnTitle, btn2Title, true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View view) {
                finish();
            }

            @Override
            public void onNegativeClick(View view) {
                submitResult();
            }
        }).show();
    }

    /**
     * Validation stops at the first problem and shows a toast. Car remarks need a reason (and
     * detail, when detailRequired is set) only when the reason field exists, and then every
     * enabled custom field except the detail and reason ones must have a value. Other types always
     * need a reason, plus detail when detailRequired is set. A car remark with no reason field and
     * no choice returns no "car_remark" extra.
     */
    private void submitResult() {
        Intent intent = new Intent();
        boolean selected = false;
        for (Remark re : remarks) {
            if (re.isSelected()) {
                selected = true;
                break;
            }
        }
        if (remarkType == RemarkType.REMARK_CAR) {//用车需展示自定义字段
            if (hasReasonCarField) {
                if (!selected) {
                    ToastUtil.show(RemarkActivity.this, "请选择事由");
                    return;
                } else {
                    if (detailRequired && StringUtil.isEmpty(editReason.getText().toString())) {
                        ToastUtil.show(this, getString(R.string.need_remark_detail));
                        return;
                    }
                }
            }
            // Every enabled field except the detail and car reason ones must have a value. The
            // prompt wording follows the field kind: "fill in" for text, "choose" for a list.
            for (int i = 0; customFields != null && i < customFields.size(); i++) {
                CustomFieldResult field = customFields.get(i);
                if (field.getIsChecked() != 1 || field.getIntVal1() == 99 || field.getItemCode().equals("order_reason_car")) {
                    continue;
                }
                if (StringUtil.isEmpty(field.getCustomField())) {
                    if (field.getIntVal2() == 0) {
                        ToastUtil.show(RemarkActivity.this, "请填写" + field.getStrVal1());
                        return;
                    } else {
                        ToastUtil.show(RemarkActivity.this, "请选择" + field.getStrVal1());
                        return;
                    }
                }
            }
        } else {
            if (!selected) {
                ToastUtil.show(RemarkActivity.this, "请选择事由");
                return;
            } else {
                if (detailRequired && StringUtil.isEmpty(editReason.getText().toString())) {
                    ToastUtil.show(this, getString(R.string.need_remark_detail));
                    return;
                }
            }
        }

        if (selected) {
            // The detail is copied onto the chosen item only when the text is not empty. The
            // returned remark is the list item itself, with its selected flag still set.
            Remark remark = remarks.get(selectedIndex);
            if (!StringUtil.isEmpty(editReason.getText().toString())) {
                remark.setDetail(editReason.getText().toString());
            }
            intent.putExtra("car_remark", remark);
        }
        if (remarkType == RemarkType.REASON_BOOKING_SINGLE || remarkType == RemarkType.REASON_BOOKING_DOUBLE) {
            // Booking results carry the first CheckReason's type under "remark", so the caller
            // knows which check the choice answers.
            intent.putExtra("remark", checkReasons.get(0).getType());
        }

        if (remarkType == RemarkType.REMARK_CAR) {
            intent.putExtra("extra_custom_fields", customFields);
        }

        if (remarkType == RemarkType.REASON_BOOKING_DOUBLE) {
            // Because selectedIndex2 starts at 0, this rejects the case where no second reason was
            // tapped. It runs after the first list's checks, so the user sees the first list's
            // problems first.
            if (!remarks2.get(selectedIndex2).isSelected()) {
                ToastUtil.show(RemarkActivity.this, "请选择事由");
                return;
            }
            intent.putExtra("remark2", checkReasons.get(1).getType());
            Remark remark2 = remarks2.get(selectedIndex2);
            if (!StringUtil.isEmpty(editReason2.getText().toString())) {
                remark2.setDetail(editReason2.getText().toString());
            }
            intent.putExtra("car_remark2", remark2);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Both action-bar ids arrive here through the view binder's listeners. The back button takes
     * the same path as the back key.
     */
    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                handleExit();
                break;
            case R.id.actionbar_right:
                submitResult();
                break;
        }
    }

    /**
     * Decides whether leaving needs the save dialog. With no prior remark, it leaves at once if
     * the detail is empty and nothing is selected. With a prior remark, it leaves at once only
     * when the reason at selectedIndex still equals the prior one (or the list is empty) and the
     * detail is unchanged. For example, if the prior reason sits at position 2 and the user taps
     * position 0, the reasons differ and the dialog appears.
     */
    private void handleExit() {
        if (carRemark == null) {
            boolean selected = false;
            for (Remark re : remarks) {
                if (re.isSelected()) {
                    selected = true;
                    break;
                }
            }
            if (StringUtil.isEmpty(editReason.getText().toString()) && !selected) {
                finish();
            } else {
                showSaveDialog();
            }
        } else {
            if (!StringUtil.isEmpty(carRemark.getDetail())) {
                if ((remarks.isEmpty() || carRemark.getReason().equals(remarks.get(selectedIndex).getReason())) && carRemark.getDetail().equals(editReason.getText().toString())) {
                    finish();
                } else {
                    showSaveDialog();
                }
            } else {
                // With no prior detail, any typed text counts as a change, even when the reason is
                // the same.
                if ((remarks.isEmpty() || carRemark.getReason().equals(remarks.get(selectedIndex).getReason())) && StringUtil.isEmpty(editReason.getText().toString())) {
                    finish();
                } else {
                    showSaveDialog();
                }

            }
        }
    }
}
