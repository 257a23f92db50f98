/*
 * Lets the user edit a per-category budget and returns it as JSON. onCreate reads the expense
 * type, journeys and existing budget from the intent and derives the row types: the distinct
 * journey item types for TRAVEL, or only type 3 for CAR, plus a type 1024 row in both cases. It
 * fills budgetItems with whole amounts and totalBudget with their sum. BudgetAdapter shows one
 * editable row per item and a read-only total row, and each row's TextWatcher updates its item and
 * the running total in place. Save converts the amounts back to the stored scale, sets RESULT_OK
 * with the JSON and the total, and finishes.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.approval.model.Price;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FillInBudgetActivity extends RuleBaseActivity {

    @Bind(R.id.recycler)
    RecyclerView mRecycler;

    private BudgetAdapter adapter;

    private ArrayList<BudgetItem> budgetItems;
    private EditText totalEditText;
    /**
     * Running sum of all row amounts in whole units; initBudgetItems seeds it, and each row's
     * watcher adjusts it by the difference between the new and old amount.
     */
    private int totalBudget;

    private Constants.ExpenseType approvalType;
    /**
     * Row types shown before the fixed type 1024 row; it is assigned only for TRAVEL and CAR.
     */
    private int[] itemTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_edit_budget);
        ButterKnife.bind(this);

        // loadIntentData must run first, because setupViews hands budgetItems to the adapter and
        // createTotalView prints totalBudget.
        loadIntentData();
        setupViews();
    }

    private void loadIntentData() {
        approvalType = (Constants.ExpenseType) getIntent().getSerializableExtra("extra_key_approval_type");
        ArrayList<Journey> journeys = getIntent().getParcelableArrayListExtra("extra_key_journeys");
        if (approvalType == Constants.ExpenseType.TRAVEL) {
            itemTypes = collectItemTypes(journeys);
        } else if (approvalType == Constants.ExpenseType.CAR) {
            itemTypes = new int[]{3};
        }

        initBudgetItems(getIntent().getStringExtra("extra_key_travel_budget"));
    }

    private void setupViews() {
        initActionBar(getString(R.string.approval_total_budget), "");

        adapter = new BudgetAdapter(budgetItems);

        View totalView = createTotalView();
        View footerView = createSaveFooter();
        // Footers follow the item rows, so the total row sits under the last budget row and the
        // save button sits under the total.
        adapter.addFooterView(totalView);
        adapter.addFooterView(footerView);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
    }

    private View createTotalView() {
        View layout = getLayoutInflater().inflate(R.layout.item_approval_budget, null);

        TextView tvName = (TextView) layout.findViewById(R.id.tv_name);
        totalEditText = (EditText) layout.findViewById(R.id.et_price);

        tvName.setText(getString(R.string.approval_budget_total));
        // The total row is display only; the watchers rewrite its text after every edit.
        totalEditText.setEnabled(false);
        totalEditText.setText(totalBudget + "");

        return layout;
    }

    private View createSaveFooter() {
        LinearLayout layout = new LinearLayout(this);

        Button save = new Button(this);
        save.setId(R.id.btn_save);
        // The activity itself handles the click; onClick matches the id set above to recognise
        // save.
        save.setOnClickListener(this);

        // save button
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , DensityUtil.dip2px(this, 50));
        int margin = DensityUtil.dip2px(this, 15);

        params.setMargins(margin, margin, margin, margin);

        save.setLayoutParams(params);
        save.setBackgroundResource(R.drawable.selector_btn_orange_no_conner);
        save.setText(getString(R.string.approval_btn_save));
        save.setTextColor(getResources().getColor(R.color.white));
        save.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        layout.addView(save);

        return layout;
    }

    private int[] collectItemTypes(List<Journey> journeys) {
        Set<Integer> types = new HashSet<>();
        // The set keeps one entry per type, e.g. journeys of types 7, 11 and 7 give two rows, 7
        // and 11; the array order follows the set's iteration, not the journey order.
        for (int i = 0; i < journeys.size(); i++) {
            types.add(journeys.get(i).getItemType());
        }

        int[] result = new int[types.size()];

        int index = 0;
        for (Integer type : types) {
            result[index++] = type;
        }

        return result;
    }

    private void initBudgetItems(String priceStr) {
        Price price = null;
        try {
            // A parse failure is printed and leaves price null, which gives every row an amount of
            // 0.
            price = JSON.parseObject(priceStr, Price.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<Integer, Integer> amounts = new HashMap<>();

        if (price != null) {
            if (approvalType == Constants.ExpenseType.TRAVEL) {
                if (price.getPlane() != 0) {
                    // Stored values are divided by 100 with integer division, e.g. 150050 becomes
                    // 1500; zero values are skipped and later default to 0.
                    amounts.put(7, price.getPlane() / 100);
                }

                if (price.getHotel() != 0) {
                    amounts.put(11, price.getHotel() / 100);
                }

                if (price.getTrain() != 0) {
                    amounts.put(15, price.getTrain() / 100);
                }
            } else if (approvalType == Constants.ExpenseType.CAR) {
                if (price.getCar() != 0) {
                    amounts.put(3, price.getCar() / 100);
                }
            }

            // The 1024 amount is read for both expense types.
            if (price.getOther() != 0) {
                amounts.put(1024, price.getOther() / 100);
            }
        }

        budgetItems = new ArrayList<>();
        for (int type : itemTypes) {
            Integer amount = amounts.get(type);
            // A type with no parsed amount starts at 0.
            budgetItems.add(new BudgetItem(type, amount == null ? 0 : amount));
        }

        // The 1024 row is appended last, after the journey-derived or car rows.
        Integer amount = amounts.get(1024);
        budgetItems.add(new BudgetItem(1024, amount == null ? 0 : amount));

        // The starting total sums the amount of every row.
        for (BudgetItem item : budgetItems) {
            // For example, rows of 1500, 800 and 0 start the total at 2300; the field begins at 0
            // and this runs from onCreate.
            totalBudget += item.getAmount();
        }
    }

    /**
     * Converts whole amounts back by multiplying by 100, so 1500 becomes 150000; types outside the
     * five handled codes are ignored, and a second row of the same type would overwrite the first.
     */
    private String toPriceJson(List<BudgetItem> items) {
        Price price = new Price();
        for (BudgetItem item : items) {
            switch (item.getType()) {
                case 7:
                    price.setPlane(item.getAmount() * 100);
                    break;
                case 11:
                    price.setHotel(item.getAmount() * 100);
                    break;
                case 15:
                    price.setTrain(item.getAmount() * 100);
                    break;
                case 3:
                    price.setCar(item.getAmount() * 100);
                    break;
                case 1024:
                    price.setOther(item.getAmount() * 100);
                    break;
                default:
                    break;
            }
        }

        return JSON.toJSONString(price);
    }

    /**
     * One budget row: a type code and its amount in whole units; only the amount changes after
     * creation.
     */
    private static class BudgetItem {
        private int type;
        private int amount;

        public BudgetItem(int type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        public int getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Work continues only when the base class's isRealClick flag is true once super.onClick
        // has run.
        if (!isRealClick) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_save:
                Intent result = new Intent();
                result.putExtra("extra_key_travel_budget", toPriceJson(budgetItems));
                // The total goes back on the stored scale, e.g. a total of 2300 is returned as
                // 230000.
                result.putExtra("extra_key_total", totalBudget * 100);

                setResult(Activity.RESULT_OK, result);
                finish();

                break;
            default:
                break;
        }
    }

    /**
     * Renders one row per BudgetItem with its label and an editable amount, and keeps the item and
     * the total in step with typing.
     */
    private class BudgetAdapter extends BaseQuickAdapter<BudgetItem, BaseViewHolder> {

        public BudgetAdapter(List<BudgetItem> data) {
            super(R.layout.item_approval_budget, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final BudgetItem item) {
            // Unlisted type codes leave the label empty.
            String name = "";
            switch (item.getType()) {
                case 15:
                    name = "火车";
                    break;
                case 7:
                    name = "机票";
                    break;
                case 11:
                    name = "酒店";
                    break;
                case 3:
                    name = "用车";
                    break;
                case 1024:
                    name = "其他";
                    break;
            }

            final EditText priceEdit = (EditText) holder.getView(R.id.et_price);
            // A recycled row still carries the watcher of the item it showed before. That watcher
            // is removed first so the setText below does not change that item or the total, and so
            // watchers do not pile up on the view.
            Object oldWatcher = priceEdit.getTag(R.id.et_price);
            if (oldWatcher instanceof TextWatcher) {
                priceEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            holder.setText(R.id.tv_name, name);
            // A zero amount shows as an empty field rather than 0.
            holder.setText(R.id.et_price, item.amount == 0 ? "" : item.amount + "");

            TextWatcher watcher = new TextWatcher() {
                // Amount held before this edit, captured in beforeTextChanged and used both to
                // revert and to compute the total's delta.
                int previousAmount;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    previousAmount = item.getAmount();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field counts as 0.
                    if (StringUtil.isEmpty(s.toString())) {
                        item.setAmount(0);
                    } else {
                        try {
                            Integer inputValue = Integer.valueOf(s.toString());
                            // Values above 1,000,000 are refused: the item keeps previousAmount
                            // and the text is reset, which re-enters this watcher with the old
                            // value and so adds nothing to the total.
                            if (inputValue > 1000000) {
                                ToastUtil.show(FillInBudgetActivity.this, "单项最大金额为100万元");
                                item.setAmount(previousAmount);
                                priceEdit.setText(previousAmount + "");
                            } else {
                                item.setAmount(inputValue);
                            }
                        } catch (NumberFormatException nef) {
                            item.setAmount(previousAmount);
                            priceEdit.setText(previousAmount + "");
                            nef.printStackTrace();
                        }
                    }

                    // The total moves by the change only, e.g. from 2300 with a row going from 800
                    // to 1000 it becomes 2500; after a revert the change is 0.
                    totalBudget += item.getAmount() - previousAmount;

                    // The cap is strict: a total of exactly 10,000,000 is kept, and anything above
                    // it is undone by subtracting the same delta and restoring the row.
                    if (totalBudget > 10000000) {
                        ToastUtil.show(FillInBudgetActivity.this, "总预算需小于1000万元");
                        totalBudget -= item.getAmount() - previousAmount;
                        item.setAmount(previousAmount);
                        priceEdit.setText(previousAmount + "");
                    }

                    totalEditText.setText(totalBudget + "");
                }
            };
            priceEdit.addTextChangedListener(watcher);
            // The watcher is stored on the view under the et_price key so the next bind of this
            // row can find and remove it.
            priceEdit.setTag(R.id.et_price, watcher);
        }
    }
}
