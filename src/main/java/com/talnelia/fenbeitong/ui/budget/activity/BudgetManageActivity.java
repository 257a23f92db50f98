/*
 * Shows budgets in three tabs (individual, department, project), each a BudgetListFragment, paged
 * by a ViewPager with a tab indicator. When the intent carries a budget category, the screen runs
 * in select mode: the title reads "选择" plus the label, every fragment gets the select flag, and
 * that category's tab opens first. The right action-bar button opens a web page whose URL comes
 * from cached operation info. Results from child screens switch to the matching tab and reload its
 * first page. Tab titles and lookups rely on enum ordinals, so the fragment list order must match
 * the declaration order of BudgetCategory.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.budget.BudgetTypes;
import com.talnelia.fenbeitong.ui.budget.fragment.BudgetListFragment;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.NewTabIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述  [预算管理 Activity]
 */
public class BudgetManageActivity extends RuleBaseActivity {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.indicator)
    NewTabIndicator mIndicator;

    /**
     * Category requested by the caller; null means manage mode, otherwise select mode for that
     * category.
     */
    private BudgetTypes.BudgetCategory budgetCategory;
    /**
     * Read from the cache in setupViewPager and may stay null, which onClick checks before use.
     */
    private OperationInfo operationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_gallery);
        ButterKnife.bind(this);

        // A missing extra leaves the field null, which picks the "预算管理"/"配置" action bar instead of
        // the select-mode one.
        budgetCategory = (BudgetTypes.BudgetCategory) getIntent().getSerializableExtra("extra_key_need_budget_category");
        if(budgetCategory == null)
            initActionBar("预算管理","配置");
        else
            initActionBar("选择"+budgetCategory.getLabel(),"新增");
        // Routes action-bar clicks to this activity's onClick.
        setRightClickHander(this);
        setupViewPager();

    }

    /**
     * Fragments must exist before the adapter is built, and the adapter must be set before the
     * indicator attaches to the pager.
     */
    private void setupViewPager() {
        createFragments();
        String[] titles = getTabTitles();
        mViewPager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(),fragments, titles));
        mIndicator.setViewPager(mViewPager);

        // Starts at 1, so every title except the first gets colour c006 and the first keeps its
        // layout colour.
        for (int i = 1; i < fragments.size(); i++) {
            ((TextView) mIndicator.getTitleTextViews().get(i)).setTextColor(getResources().getColor(R.color.c006));
        }
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                ((TextView) mIndicator.getTitleTextViews().get(i)).setTextColor(getResources().getColor(R.color.c004));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        //设置默认项
        if(budgetCategory != null) {
            // Runs after the adapter is set so that setCurrentItem has pages to move to.
            selectCategoryTab(budgetCategory);
        }
        operationInfo = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
    }

    /**
     * Titles follow BudgetCategory.values() order, so title i labels the fragment at list index i.
     */
    private String[] getTabTitles() {
        BudgetTypes.BudgetCategory[] budgetCategories = BudgetTypes.BudgetCategory.values();
        String[] strings = new String[budgetCategories.length];
        for (int i = 0 ; i < budgetCategories.length ;i ++) {
            strings[i] = budgetCategories[i].getLabel();
        }
        return strings;
    }

    /**
     * Indexed by enum ordinal in onActivityResult, so it is filled in INDIVIDUAL, DEPARTMENT,
     * PROJECT order.
     */
    List<Fragment> fragments;
    private void createFragments() {
        fragments = new ArrayList<>();
        BudgetListFragment frag;
        Bundle bundle;

        frag = new BudgetListFragment();
        bundle = new Bundle();
        bundle.putSerializable("argument_key_frag_budget_category", BudgetTypes.BudgetCategory.INDIVIDUAL);
        // True exactly when a category was passed in the intent; the same flag and category go to
        // all three fragments.
        bundle.putSerializable("argument_key_select_mode",budgetCategory != null);
        bundle.putSerializable("argument_key_need_budget_category",budgetCategory);
        frag.setArguments(bundle);
        fragments.add(frag);

        frag = new BudgetListFragment();
        bundle = new Bundle();
        bundle.putSerializable("argument_key_frag_budget_category", BudgetTypes.BudgetCategory.DEPARTMENT);
        bundle.putSerializable("argument_key_select_mode",budgetCategory != null);
        bundle.putSerializable("argument_key_need_budget_category",budgetCategory);
        frag.setArguments(bundle);
        fragments.add(frag);

        frag = new BudgetListFragment();
        bundle = new Bundle();
        bundle.putSerializable("argument_key_frag_budget_category", BudgetTypes.BudgetCategory.PROJECT);
        bundle.putSerializable("argument_key_select_mode",budgetCategory != null);
        bundle.putSerializable("argument_key_need_budget_category",budgetCategory);
        frag.setArguments(bundle);
        fragments.add(frag);
    }

    /**
     * 选中对应分类的tab
     * @param budgetCategory
     */
    private void selectCategoryTab(BudgetTypes.BudgetCategory budgetCategory){
        // Moves the pager to the page whose index equals the category's ordinal; for example,
        // DEPARTMENT is added second in createFragments, so its ordinal is expected to be 1. A
        // category not listed here leaves the page unchanged.
        switch (budgetCategory) {
            case INDIVIDUAL:
                mViewPager.setCurrentItem(BudgetTypes.BudgetCategory.INDIVIDUAL.ordinal());
                break;
            case DEPARTMENT:
                mViewPager.setCurrentItem(BudgetTypes.BudgetCategory.DEPARTMENT.ordinal());
                break;
            case PROJECT:
                mViewPager.setCurrentItem(BudgetTypes.BudgetCategory.PROJECT.ordinal());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // isRealClick is read after super.onClick, which this code relies on to set it before the
        // check.
        if(isRealClick){
            switch (view.getId()) {
                case R.id.actionbar_right:

                    // Opens nothing if the cached info or its common config is absent.
                    if(operationInfo != null && operationInfo.getCommon_config() != null) {
                        startActivity(WebAtivity.newIntent(this, "", operationInfo.getCommon_config().getBudget_config_desc_url()));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, as are request codes not listed below.
        if(resultCode == RESULT_OK) {
            switch (requestCode){
                // Codes 101, 102 and 901 refresh individual budgets, the 2xx codes and 902
                // department budgets, and the 3xx codes and 903 project budgets.
                case 101:
                case 102:
                case 901: //更新一级页面数据
                    // The tab is only switched when it is not already showing; in both cases the
                    // list is reloaded below. For example, code 202 while page 0 is showing moves
                    // to the department page and then reloads that fragment.
                    if(mViewPager.getCurrentItem() != BudgetTypes.BudgetCategory.INDIVIDUAL.ordinal()) {
                        selectCategoryTab(BudgetTypes.BudgetCategory.INDIVIDUAL);
                    }
                    ((BudgetListFragment)fragments.get(BudgetTypes.BudgetCategory.INDIVIDUAL.ordinal())).loadFirstPageAndScrollToTop();
                    break;
                case 201:
                case 202:
                case 902:
                    if(mViewPager.getCurrentItem() != BudgetTypes.BudgetCategory.DEPARTMENT.ordinal()) {
                        selectCategoryTab(BudgetTypes.BudgetCategory.DEPARTMENT);
                    }
                    ((BudgetListFragment)fragments.get(BudgetTypes.BudgetCategory.DEPARTMENT.ordinal())).loadFirstPageAndScrollToTop();
                    break;
                case 301:
                case 302:
                case 903:
                    if(mViewPager.getCurrentItem() != BudgetTypes.BudgetCategory.PROJECT.ordinal()) {
                        selectCategoryTab(BudgetTypes.BudgetCategory.PROJECT);
                    }
                    ((BudgetListFragment)fragments.get(BudgetTypes.BudgetCategory.PROJECT.ordinal())).loadFirstPageAndScrollToTop();
                    break;
            }
        }
    }
}
