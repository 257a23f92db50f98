/*
 * Lets the user choose one approver from candidates supplied by the caller, with a live search by
 * name or department. onCreate copies the candidates into filteredCandidates, which the adapter
 * displays. Each edit of the search box rebuilds that list through filterCandidates. Tapping a row
 * returns the candidate with RESULT_OK and closes the screen; the cancel label only clears the
 * search box, which in turn restores the full list.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectApproverListActivity extends RuleBaseActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.edit_search_name)
    EditText editSearchName;
    @Bind(R.id.select_approver_search_cancel)
    TextView selectApproverSearchCancel;
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Full list from the intent and the source for every search. filteredCandidates is the list
     * object the adapter holds, so it is cleared and refilled in place, never replaced.
     */
    private ArrayList<ApprovalFlow.Candidate> candidates;
    private ArrayList<ApprovalFlow.Candidate> filteredCandidates = new ArrayList<>();
    private CandidateAdapter adapter;

    public static Intent createIntent(Context context, ArrayList<ApprovalFlow.Candidate>
            candidates) {
        Intent intent = new Intent(context, SelectApproverListActivity.class);
        intent.putParcelableArrayListExtra("extra_key_candidates", candidates);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(getResources().getString(R.string.select_please), "");
        // The intent must carry a non-null list under "extra_key_candidates", because addAll below
        // needs it; createIntent stores it there.
        candidates = getIntent().getParcelableArrayListExtra("extra_key_candidates");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filteredCandidates.addAll(candidates);
        adapter = new CandidateAdapter(filteredCandidates);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int
                    position) {
                Intent intent = new Intent();
                ApprovalFlow.Candidate selected = (ApprovalFlow.Candidate) adapter.getItem
                        (position);
                intent.putExtra("result_key_candidate", selected);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        editSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because of the trim, a keyword of only spaces counts as empty and shows every
                // candidate.
                filterCandidates(editable.toString().trim());
            }
        });
    }

    private void filterCandidates(String keyword) {
        // The adapter is told at once that the list is empty, so each insert below is reported
        // against a consistent count.
        filteredCandidates.clear();
        adapter.notifyDataSetChanged();
        for (ApprovalFlow.Candidate c : candidates) {
            // An empty keyword matches every candidate; a null name or department never matches. A match
            // works in either direction: "Li" matches a candidate named "Li Ming", and "Li Ming
            // HR" matches a candidate named "Li Ming".
            if (keyword.isEmpty() || (c.getName() != null && (c.getName().contains(keyword)
                || keyword.contains(c.getName()))) || (c.getDepts() != null && (keyword.contains(c.getDepts()) || c.getDepts()
                .contains(keyword)))) {
                // Each match goes to the front, so the shown order is reversed: candidates A, B
                // and C that all match appear as C, B, A.
                filteredCandidates.add(0, c);
                adapter.notifyItemInserted(0);
            }
        }
    }

    @OnClick(R.id.select_approver_search_cancel)
    public void onViewClicked() {
        // Setting empty text fires afterTextChanged, which refills the list with every candidate.
        editSearchName.setText("");
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_select_approver_list;
    }

    /**
     * This raw-typed adapter works over the list it is given, and convert casts each item to
     * ApprovalFlow.Candidate, so only candidates may be put in that list.
     */
    static class CandidateAdapter extends BaseQuickAdapter {

        public CandidateAdapter(List data) {
            super(R.layout.item_rule_employee, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object candidate) {
            bindItem(helper, (ApprovalFlow.Candidate) candidate);
        }

        protected void bindItem(BaseViewHolder base, ApprovalFlow.Candidate p) {
            // Every row shows the same placeholder picture next to the candidate's name and
            // department text.
            base.setImageResource(R.id.iv_rule_person_profile, R.drawable.ic_staff_holder)
                    .setText(R.id.tv_rule_person_name, p.getName())
                    .setText(R.id.tv_rule_person_department, p.getDepts());
        }
    }
}
