/*
 * Shows the approval forms passed in by the caller and returns the user's choice. createIntent
 * packs the list, onCreate reads it back, and setupList fills the list and adds a header button
 * for going on without a form. Both paths end in returnResult, which sets RESULT_OK and closes the
 * screen.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.ui.approval.adapter.SelectApprovalFormAdapter;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectApprovalFormActivity extends RuleBaseActivity {

    @Bind(R.id.lv_coupons) ListView mListView;

    private List<MyApprovalItem.DataBean> forms;

    /**
     * Callers should start this screen through this method so the list is stored under the key
     * that onCreate reads.
     */
    public static Intent createIntent(Context context, ArrayList<MyApprovalItem.DataBean> formList) {
        Intent intent = new Intent(context, SelectApprovalFormActivity.class);
        intent.putParcelableArrayListExtra("extra_key_approval_forms", formList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        ButterKnife.bind(this);
        initActionBar("选择申请单","");
        forms = getIntent().getParcelableArrayListExtra
                ("extra_key_approval_forms");
        setupList();
    }

    private void setupList() {
        mListView.setAdapter(new SelectApprovalFormAdapter(this, forms));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The header occupies position 0, so forms start at position 1. Taps on the header
                // row are ignored here and handled by its button instead.
                if (position < mListView.getHeaderViewsCount()) {
                    return;
                }
                MyApprovalItem.DataBean selected = (MyApprovalItem.DataBean) parent
                        .getItemAtPosition(position);
                returnResult(selected, true);
            }
        });
        setupHeader();
    }

    private void setupHeader() {
        // The button is wrapped in a FrameLayout so that FrameLayout.LayoutParams can carry its
        // margins, which a list header's own layout params do not support. Sizes are dp values
        // passed through DensityUtil.dip2px: 50 high, with 15 left and right and 10 top and
        // bottom.
        FrameLayout headerLayout = new FrameLayout(this);
        Button b = new Button(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50));
        params.setMargins(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 10), DensityUtil
                .dip2px(this, 15), DensityUtil.dip2px(this, 10));
        b.setLayoutParams(params);
        b.setBackgroundResource(R.color.c003);
        b.setText(getResources().getText(R.string.approval_not_select_form));
        b.setTextColor(getResources().getColor(R.color.c004));
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnResult(null, false);
            }
        });
        headerLayout.addView(b);
        mListView.addHeaderView(headerLayout);
    }

    /**
     * The boolean goes under "result_key_no_use_approval". It is true when a form row was tapped
     * and false from the header button, which also passes a null form.
     */
    private void returnResult(MyApprovalItem.DataBean selected, boolean useApproval) {
        Intent intent = new Intent();
        intent.putExtra("result_key_no_use_approval", useApproval);
        intent.putExtra("result_key_approval_form_id", selected);
        setResult(RESULT_OK, intent);
        finish();
    }
}
