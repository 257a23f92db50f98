/*
 * Shows the cost-center projects passed in through createIntent, lets the user toggle each one,
 * keeps a running count in the title, and on confirm returns the still-selected items with
 * RESULT_OK. Each item holds its own selection flag on the CostCenterItem. Row clicks flip that
 * flag, and onViewClicked reads it back when building the result. onCreate must load the list
 * before setting the title, because the title reads its size.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;

import java.util.ArrayList;

public class SelectedProjectActivity extends BaseActivity {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.recycler_selected_project)
    RecyclerView recyclerSelectedProject;

    private ArrayList<CostCenterItem> selectedProjects;
    private BaseQuickAdapter<CostCenterItem, BaseViewHolder> projectAdapter;
    /**
     * Starts at the size of the passed list, not the number of items whose flag is set. With three
     * items passed in, the count begins at 3 whatever their flags are.
     */
    private int selectedCount;

    public static Intent createIntent(Context context, ArrayList<CostCenterItem> selectedProjects) {
        Intent intent = new Intent(context, SelectedProjectActivity.class);
        // onCreate reads this list back under the same key.
        intent.putParcelableArrayListExtra("selected_project_list", selectedProjects);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_project);
        ButterKnife.bind(this);

        loadSelectedProjects();
        initActionBar("已选择" + selectedProjects.size() + "项目", "确定");
        setupRecyclerView();
    }

    private void loadSelectedProjects() {
        selectedProjects = getIntent().getParcelableArrayListExtra("selected_project_list");
    }

    private void setupRecyclerView() {
        // A null or empty list creates no adapter. Confirm then finishes without calling
        // setResult.
        if (!ListUtil.isEmpty(selectedProjects)) {
            selectedCount = selectedProjects.size();
            recyclerSelectedProject.setLayoutManager(new LinearLayoutManager(this));
            projectAdapter = new BaseQuickAdapter<CostCenterItem, BaseViewHolder>(R.layout.item_cost_project,
                    selectedProjects) {

                @Override
                protected void convert(BaseViewHolder helper, CostCenterItem item) {
                    // Each row shows code, name and member name, and always shows the checkbox,
                    // with its selected state taken from the item.
                    helper.setText(R.id.text_project_number, item.getCode())
                            .setText(R.id.text_project_name, item.getName());
                    helper.getView(R.id.iv_projecct_checkbox).setSelected(item.isSelected());
                    helper.setText(R.id.text_project_desc, item.getMember_name());
                    helper.getView(R.id.iv_projecct_checkbox).setVisibility(View.VISIBLE);
                }
            };
            recyclerSelectedProject.setAdapter(projectAdapter);
            recyclerSelectedProject.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips the flag on the shared item, then updates the count. For example, with
                    // 3 selected, tapping a selected row gives 2. notifyDataSetChanged then
                    // redraws every row so the checkbox matches the new flag.
                    CostCenterItem item = (CostCenterItem) adapter.getItem(position);
                    item.setSelected(!item.isSelected());
                    updateSelectedCount(item.isSelected());
                    projectAdapter.notifyDataSetChanged();
                }

            });
        }
    }

    /**
     * Adds or subtracts one and rebuilds the action bar so the title shows the new count.
     */
    private void updateSelectedCount(boolean selected) {
        if (selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        initActionBar("已选择" + selectedCount + "项目", "确定");
    }

    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                // Finishes without calling setResult, so the caller receives Android's default
                // cancelled result.
                finish();
                break;

            case R.id.actionbar_right:
                // Collects only the items whose flag is set, in list order, under
                // "extra_key_selected_list". If nothing is selected the list is empty, and it is
                // still returned with RESULT_OK.
                if (projectAdapter != null && projectAdapter.getData() != null) {
                    ArrayList<CostCenterItem> result = new ArrayList<>();
                    for (CostCenterItem item : projectAdapter.getData()) {
                        if (item.isSelected()) {
                            result.add(item);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("extra_key_selected_list", result);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }
}
