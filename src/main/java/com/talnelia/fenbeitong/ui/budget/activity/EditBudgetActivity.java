/*
 * Lets the user create or edit one budget for an individual, department or project category, then
 * saves it through the budget API. onCreate reads the category, the mode and, in edit mode, the
 * existing Budget from the launching Intent, and setupViews fills the form. A tap on the
 * action-bar right button runs submitBudget, which validates the fields, builds a BudgetParam and
 * calls create or update with the shared saveListener. The two warning percentages are kept as an
 * int[2] tag on mTvAlertValue, where -1 means unset. setWarnPercents, the alert-configuration
 * round trip and submitBudget all read or write that same array.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.budget.BudgetTypes;
import com.talnelia.fenbeitong.ui.budget.model.Budget;
import com.talnelia.fenbeitong.ui.budget.model.BudgetParam;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseRefreshActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class EditBudgetActivity extends RuleBaseRefreshActivity {

    /**
     * Read from the Intent and never null-checked. setupViews dereferences it for the title and
     * the switch, and submitBudget sends its code as budget_type.
     */
    private BudgetTypes.BudgetCategory budgetCategory;
    private boolean isEditMode;
    /**
     * Set only in edit mode and null otherwise. fillBudgetData and submitBudget touch it only when
     * isEditMode is true.
     */
    private Budget budget;
    @Bind(R.id.tvTop)
    TextView mTvTop;
    @Bind(R.id.et_budget_name)
    EditText mEtBudgetName;
    @Bind(R.id.etTravelBudget)
    EditText mEtTravelBudget;
    @Bind(R.id.etCarBudget)
    EditText mEtCarBudget;
    @Bind(R.id.etPurchaseBudget)
    EditText mEtPurchaseBudget;
    @Bind(R.id.etDinnerBudget)
    EditText etDinnerBudget;
    @Bind(R.id.tvAlertValue)
    TextView mTvAlertValue;
    @Bind(R.id.tvExceedValue)
    TextView mTvExceedValue;
    @Bind(R.id.swtExceed)
    SwitchCompat mSwtExceed;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_budget);
        ButterKnife.bind(this);

        budgetCategory = (BudgetTypes.BudgetCategory) getIntent().
                getSerializableExtra("extra_key_budget_category");
        // If the extra is missing the screen opens in create mode, and budget stays null.
        isEditMode = getIntent().getBooleanExtra("extra_key_operate_type", false);
        if (isEditMode) {
            budget = getIntent().getParcelableExtra("extra_key_budget");
        }

        setupViews();
    }

    private void setupViews() {

        // The title joins a mode word ("edit" or "add") with the category label.
        initActionBar((isEditMode ? "编辑" : "新增") + budgetCategory.getLabel(), "完成");
        // onClick handles the actionbar_right id, but the view binder wires only tvAlertValue, so
        // the save action depends on this registration.
        setRightClickHander(this);

        // The individual text is the default, so any category that the switch does not list also
        // shows it.
        int resId = R.string.budget_in_top;
        switch (budgetCategory) {
            case INDIVIDUAL:
                resId = R.string.budget_in_top;
                break;
            case DEPARTMENT:
                resId = R.string.budget_dm_top;
                break;
            case PROJECT:
                resId = R.string.budget_pr_top;
                break;
        }

        mTvTop.setText(getResources().getString(resId));

        // The swipe layout serves only as a progress spinner while saving. It is disabled here so
        // the user cannot pull to refresh, and submitBudget enables it for the duration of the
        // request.
        initSwipeRefresh(0);
        swipeRefreshLayout.setEnabled(false);

        // Warn percents; -1 means not set
        mTvAlertValue.setTag(new int[]{-1, -1});

        // The forbid text matches the switch's initial unchecked state. In edit mode,
        // setChecked(true) fires the listener below and changes the text to allow.
        mTvExceedValue.setText(getResources().getString(R.string.budget_forbid));
        mSwtExceed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvExceedValue.setText(getResources().getString(R.string.budget_allow));
                } else {
                    mTvExceedValue.setText(getResources().getString(R.string.budget_forbid));
                }
            }
        });

        if (isEditMode) {
            // Keeps the keyboard hidden when the form opens already filled in.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            fillBudgetData();
        }

    }

    /**
     * Maps a stored -1 limit to an empty field, which is the reverse of submitBudget. For example,
     * a car limit of -1 shows blank, while 500 shows "500".
     */
    private void fillBudgetData() {
        mEtBudgetName.setText(budget.getBudget_name());
        mEtTravelBudget.setText(budget.getTravel_limit() == -1 ? "" :
                budget.getTravel_limit() + "");
        mEtCarBudget.setText(budget.getCar_limit() == -1 ? "" :
                budget.getCar_limit() + "");
        mEtPurchaseBudget.setText(budget.getMall_limit() == -1 ? "" :
                budget.getMall_limit() + "");
        etDinnerBudget.setText(budget.getDinner_limit() == -1 ? "" :
                budget.getDinner_limit() + "");

        setWarnPercents(budget.getWarn_percent1(), budget.getWarn_percent2());

        // Only the code 1 checks the switch; any other code leaves it unchecked. submitBudget
        // sends 2 when the switch is unchecked.
        if (budget.getOver_limit_control() == 1) {
            mSwtExceed.setChecked(true);
        } else {
            mSwtExceed.setChecked(false);
        }
    }

    /**
     * Writes into the tag array in place, so the same array is later handed to AlertConfigActivity
     * and read by submitBudget. If the tag is missing, the array is recreated with -1 in both
     * slots. The text follows these examples: (80, 95) becomes "80%; 95%", (-1, 90) becomes "90%",
     * and (-1, -1) shows the unset string.
     */
    public void setWarnPercents(int percent1, int percent2) {
        int[] array = (int[]) mTvAlertValue.getTag();
        if (array == null) {
            array = new int[]{-1, -1};
            mTvAlertValue.setTag(array);
        }
        array[0] = percent1;
        array[1] = percent2;
        if (percent1 == -1 && percent2 == -1) {
            mTvAlertValue.setText(getResources().getString(R.string.budget_unset));
        } else if (percent1 != -1 && percent2 != -1) {
            mTvAlertValue.setText(percent1 + "%; " + percent2 + "%");
        } else if (percent1 != -1) {
            mTvAlertValue.setText(percent1 + "%");
        } else {
            mTvAlertValue.setText(percent2 + "%");
        }
    }

    /**
     * Nothing needs loading, because the form is filled from the Intent and the refresh gesture
     * stays disabled.
     */
    @Override
    public void loadData() {

    }

    @Override
    @OnClick(R.id.tvAlertValue)
    public void onClick(View v) {
        super.onClick(v);
        // Acts only when the inherited isRealClick flag is true after super.onClick has handled
        // the view.
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.actionbar_right:
                    submitBudget();
                    break;

                case R.id.tvAlertValue:
                    // Passes the live tag array. The chosen values come back in onActivityResult
                    // under request code 101.
                    startActivityForResult(AlertConfigActivity.createIntent(this,
                            (int[]) mTvAlertValue.getTag()), 101);
                    break;
            }
        }
    }

    /**
     * Checks the name first, then each limit in order. At the first failure it shows a toast and
     * returns before any request is sent or the spinner starts. In edit mode the existing id is
     * attached so that the update targets that budget.
     */
    private void submitBudget() {
        BudgetParam budgetParam = new BudgetParam();
        budgetParam.setBudget_type(budgetCategory.getCode());
        if (isEditMode) {
            budgetParam.setId(budget.getId());
        }
        // The name is trimmed, so a name made only of whitespace counts as empty.
        if (StringUtil.isEmpty(mEtBudgetName.getText().toString().trim())) {
            ToastUtil.show(this, "预算名称不能为空");
            return;
        }
        budgetParam.setBudget_name(mEtBudgetName.getText().toString().trim());

        // An empty limit is sent as -1
        try {
            // Integer.valueOf throws NumberFormatException for input such as "12.5" or
            // "3000000000", which is beyond int range, and this leads to the toast. An empty field
            // becomes -1.
            String text = mEtTravelBudget.getText().toString().trim();
            budgetParam.setTravel_limit(StringUtil.isEmpty(text) ? -1 : Integer.valueOf(text));
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "差旅预算输入有误,请重新输入");
            return;
        }

        try {
            String text = mEtCarBudget.getText().toString().trim();
            budgetParam.setCar_limit(StringUtil.isEmpty(text) ? -1 : Integer.valueOf(text));
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "用车预算输入有误,请重新输入");
            return;
        }

        try {
            String text = mEtPurchaseBudget.getText().toString().trim();
            budgetParam.setMall_limit(StringUtil.isEmpty(text) ? -1 : Integer.valueOf(text));
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "采购预算输入有误,请重新输入");
            return;
        }

        try {
            String text = etDinnerBudget.getText().toString().trim();
            budgetParam.setDinner_limit(StringUtil.isEmpty(text) ? -1 : Integer.valueOf(text));
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "用餐预算输入有误,请重新输入");
            return;
        }

        // Each slot holds -1 unless the alert configuration or fillBudgetData has set it.
        int[] array = (int[]) mTvAlertValue.getTag();
        budgetParam.setWarn_percent1(array[0]);
        budgetParam.setWarn_percent2(array[1]);

        if (mSwtExceed.isChecked()) {
            budgetParam.setOver_limit_control(1);
        } else {
            budgetParam.setOver_limit_control(2);
        }

        // Turns on the spinner and disables the right title so the user cannot submit a second
        // time. saveListener.onFinish reverses all three steps.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
        textViewRightTitle.setEnabled(false);

        if (isEditMode) {
            updateBudget(budgetParam);
        } else {
            createBudget(budgetParam);
        }
    }

    private void updateBudget(BudgetParam budgetParam) {
        ApiRequestFactory.updateBudget(this, budgetParam, saveListener);
    }

    private void createBudget(BudgetParam budgetParam) {
        ApiRequestFactory.createBudget(this, budgetParam, saveListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code leaves the percentages unchanged. The
        // returned extra is read as an array with at least two entries.
        if (resultCode == RESULT_OK && requestCode == 101) {
            int[] pointsArray = data.getIntArrayExtra("extra_key_points");
            setWarnPercents(pointsArray[0], pointsArray[1]);
        }
    }

    /**
     * Shared by both create and update. Because it is declared as a raw ApiRequestListener,
     * onSuccess receives Object and casts it to BaseBean.
     */
    private final ApiRequestListener<BaseBean> saveListener = new ApiRequestListener() {

        @Override
        public void onSuccess(Object response) {
            handleSaveSuccess((BaseBean) response);
        }

        @Override
        public void onFailure(long errorCode, String msg, @Nullable String cnmsg) {
            ToastUtil.show(EditBudgetActivity.this, msg);
        }

        @Override
        public void onFinish() {
            // Puts the screen back into the idle state that submitBudget left before it sent the
            // request.
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(false);
            textViewRightTitle.setEnabled(true);
        }

        public void handleSaveSuccess(BaseBean baseBean) {
            ToastUtil.show(EditBudgetActivity.this, isEditMode ? "修改预算成功" : "新增预算成功");

            // Returns RESULT_OK with no data Intent, so the caller learns only that the save
            // succeeded.
            EditBudgetActivity.this.setResult(RESULT_OK);
            EditBudgetActivity.this.finish();
        }
    };

}
