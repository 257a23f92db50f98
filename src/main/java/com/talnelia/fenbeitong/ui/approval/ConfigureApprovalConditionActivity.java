/*
 * Edits a list of approval amounts. The list arrives as an Integer list extra, is shown as
 * removable labels in a label wall and is mirrored in a condition list. It goes back under the
 * same key when the action bar's right button is pressed. Adding or editing goes through a dialog
 * that rejects 0 and duplicates, and at most 8 amounts are allowed. Every change calls
 * refreshAdapters, which sorts amountAdapter's data in place, passes it to the condition adapter
 * and redraws both views.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.approval.adapter.ConditionAdapter;
import com.talnelia.fenbeitong.ui.approval.adapter.MoneyLabelAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.LabelWall;

import java.util.ArrayList;

public class ConfigureApprovalConditionActivity extends BaseActivity {

    @Bind(R.id.labelWall)
    LabelWall mLabelWall;
    @Bind(R.id.btnAddMoney)
    Button mBtnAddMoney;
    @Bind(R.id.rvCondition)
    RecyclerView mRvCondition;
    @Bind(R.id.tvTips)
    TextView mTvTips;


    private MoneyLabelAdapter amountAdapter;
    private ConditionAdapter conditionAdapter;

    public static Intent createIntent(Context context, ArrayList<Integer> conditions) {
        Intent intent = new Intent(context, ConfigureApprovalConditionActivity.class);
        // The same key carries the edited list back in the result.
        intent.putIntegerArrayListExtra("EXTRA_KEY_CONDITION", conditions);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_approval_condition);
        ButterKnife.bind(this);

        initActionBar("设置审批条件", "完成");
        // Registers this activity for the right action-bar button, which onClick handles as
        // R.id.actionbar_right.
        setRightClickHander(this);

        initViews();
    }

    private void initViews() {
        OperationInfo.ApproveNotice notice = OperationNoticeManager.getInstance().getApproveNotice();
        // Falls back to the built-in hint when the notice manager has no approve notice.
        if (notice == null) {
            mTvTips.setText(getResources().getString(R.string.approval_edit_flow_conditional_hint));
        } else {
            mTvTips.setText(notice.getSet_amount_tip());
        }
        initLabelWall();
        // Must run after initLabelWall, because the condition list is built from amountAdapter's
        // data.
        initConditionList();
    }

    private void initLabelWall() {
        ArrayList<Integer> conditions = getIntent().getIntegerArrayListExtra("EXTRA_KEY_CONDITION");
        amountAdapter = new MoneyLabelAdapter(conditions);
        amountAdapter.setListener(new MoneyLabelAdapter.OnItemRemoveListener() {
            @Override
            public void onItemRemove(int position) {
                // Edits the adapter's data list in place, then sorts it and redraws both views.
                amountAdapter.getData().remove(position);
                refreshAdapters();
            }
        });

        mLabelWall.setAdapter(amountAdapter);

        mLabelWall.addOnLabelClickListener(new LabelWall.OnLabelClickListener() {
            @Override
            public void onLabelClick(LabelWall parent, View view, final int position, int id) {
                // Opens the dialog with the tapped amount as its starting value.
                DialogUtil.buildEditConditionDialog(ConfigureApprovalConditionActivity.this, false, (Integer) amountAdapter.getItem(position), new DialogUtil.OnConditionSetListener() {
                    @Override
                    public void onConditionSet(Dialog dialog, int amount) {
                        if (amount == 0) {
                            ToastUtil.show(ConfigureApprovalConditionActivity.this, "请输入大于0元的金额");
                        } else {
                            ArrayList<Integer> integers = amountAdapter.getData();
                            // The duplicate check skips the tapped label, so saving an unchanged
                            // amount passes. For example, editing 500 in [200, 500] to 200 is
                            // refused, but to 500 is accepted. On refusal the dialog stays open.
                            for (int index = 0; index < integers.size(); index++) {
                                if (amount == integers.get(index) &&
                                        index != position) {
                                    ToastUtil.show(ConfigureApprovalConditionActivity.this, "当前金额已存在，请重新输入");
                                    return;
                                }
                            }
                            dialog.dismiss();
                            // Replaces the value at its position. refreshAdapters then sorts the
                            // list, so the edited amount may move.
                            integers.remove(position);
                            integers.add(position, amount);
                            refreshAdapters();
                        }
                    }
                }).show();
            }
        });
    }

    private void initConditionList() {
        conditionAdapter = new ConditionAdapter(amountAdapter.getData());
        mRvCondition.setLayoutManager(new LinearLayoutManager(this));
        mRvCondition.setAdapter(conditionAdapter);
    }

    @Override
    @OnClick({R.id.btnAddMoney})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnAddMoney:
                // The limit of 8 is checked before the dialog opens, so a ninth amount can never
                // be entered.
                if (amountAdapter.getCount() < 8) {
                    DialogUtil.buildEditConditionDialog(this, true, -1, new DialogUtil.OnConditionSetListener() {
                        @Override
                        public void onConditionSet(Dialog dialog, int amount) {
                            if (amount == 0) {
                                ToastUtil.show(ConfigureApprovalConditionActivity.this, "请输入大于0元的金额");
                            } else {
                                // Rejects an amount already in the list and returns before
                                // dismissing, so the dialog stays open for a new value.
                                if (!ListUtil.isEmpty(amountAdapter.getData())) {
                                    for (int currentAmount : amountAdapter.getData()) {
                                        if (amount == currentAmount) {
                                            ToastUtil.show(ConfigureApprovalConditionActivity.this, "当前金额已存在，请重新输入");
                                            return;
                                        }
                                    }
                                }

                                dialog.dismiss();
                                amountAdapter.getData().add(amount);
                                refreshAdapters();
                            }
                        }
                    }).show();
                } else {
                    ToastUtil.show(this, "抱歉，最多只可以增加8个金额");
                }
                break;
            case R.id.actionbar_right:
                // An empty list is never returned. Otherwise the amounts go back with RESULT_OK
                // and the screen closes.
                if (amountAdapter.getCount() == 0) {
                    ToastUtil.show(this, "金额不能为空，请增加金额");
                } else {
                    Intent intent = new Intent();
                    ArrayList<Integer> integers = amountAdapter.getData();
                    intent.putIntegerArrayListExtra("EXTRA_KEY_CONDITION", integers);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void refreshAdapters() {
        // Sorts over the range 0 to the list's count before the condition adapter receives the
        // list, so both views show the same order.
        ListUtil.quickSort(amountAdapter.getData(), 0, amountAdapter.getCount());
        conditionAdapter.setAmounts(amountAdapter.getData());
        amountAdapter.notifyDataSetChanged();
        conditionAdapter.notifyDataSetChanged();
    }
}
