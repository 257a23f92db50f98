/*
 * Shows five approval flow lists as tabs and opens the editor to add new flows. onCreate binds the
 * views, titles the action bar from an optional expense category extra and builds the pager.
 * createFragments, getTabTitles and selectTab must keep the same tab order. The right action bar
 * button opens a dialog, and each choice starts EditApprovalFlowActivity for a result, with a
 * request code tied to one tab. When a result comes back OK, onActivityResult maps the code to its
 * tab, switches to that tab and reloads its list from the first page.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;
import com.talnelia.fenbeitong.view.TabIndicator;

import java.util.ArrayList;
import java.util.List;

//desc:审批流管理
public class ApprovalFlowManageActivity extends RuleBaseActivity {
    private Constants.ExpenseType category;
    /**
     * Filled by createFragments in tab order; onActivityResult reaches each list by its index
     * here.
     */
    List<Fragment> fragments;


    /**
     * These fields are set by the generated ViewBinder during ButterKnife.bind and are null before
     * that call.
     */
    @Bind(R.id.indicator)
    TabIndicator mIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_gallery_new);
        // Binding must come after setContentView, so that the views exist, and before
        // setupViewPager, which uses them.
        ButterKnife.bind(this);
        // Without this extra the title is the generic management title; with it, the title names
        // the category's label.
        category = (Constants.ExpenseType) getIntent().getSerializableExtra("extra_key_needed_rule_category");
        if (category == null) {
            initActionBar("审批流管理", "新增");
        } else {
            initActionBar("选择" + category.getLabel(), "新增");
        }
        setRightClickHander(this);
        setupViewPager();
    }

    private void setupViewPager() {
        createFragments();
        String[] titles = getTabTitles();
        mViewPager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, titles));
        // With five tabs, a limit of 3 keeps every page alive except the far end when the first or
        // last tab is showing.
        mViewPager.setOffscreenPageLimit(3);
        mIndicator.setViewPager(mViewPager);

        // Starts at 1 so that the first tab, which is shown at start, keeps its default colour
        // while the others get c006.
        for (int index = 1; index < fragments.size(); index++) {
            ((TextView) mIndicator.getTitleTextViews().get(index)).setTextColor(getResources().getColor(R.color.c006));
        }
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Colours the title of the tab just selected with c004.
            @Override
            public void onPageSelected(int position) {
                ((TextView) mIndicator.getTitleTextViews().get(position)).setTextColor(
                        getResources().getColor(R.color.c004)
                );
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private String[] getTabTitles() {
        // The order matches createFragments: 0 is travel before, 1 travel mid, 2 car before, 3
        // meal mid and 4 purchase order.
        return new String[]{"差旅行程", "差旅费用", "临时用车", "用餐费用", "采购单"};
    }

    private void createFragments() {
        fragments = new ArrayList<>();
        Fragment fragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.BEFORE, Constants.ExpenseType.TRAVEL);
        fragments.add(fragment);
        fragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.MID, Constants.ExpenseType.TRAVEL);
        fragments.add(fragment);
        fragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.BEFORE, Constants.ExpenseType.CAR);
        fragments.add(fragment);
        fragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.MID, Constants.ExpenseType.MEAL);
        fragments.add(fragment);
        fragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.ORDER, Constants.ExpenseType.PURCHASE);
        fragments.add(fragment);
    }

    private void selectTab(Constants.ApprovalStage approvalMode, Constants.ExpenseType category) {
        // Maps a stage and a category to the tab index from createFragments; for example, MID with
        // MEAL selects tab 3. Pairs that have no tab leave the current page unchanged.
        if (approvalMode == Constants.ApprovalStage.BEFORE) {
            switch (category) {
                case TRAVEL:
                    mViewPager.setCurrentItem(0);
                    break;
                case CAR:
                    mViewPager.setCurrentItem(2);
                    break;
            }
        } else if (approvalMode == Constants.ApprovalStage.MID) {
            switch (category) {
                case TRAVEL:
                    mViewPager.setCurrentItem(1);
                    break;
                case MEAL:
                    mViewPager.setCurrentItem(3);
                    break;
            }
        } else if (approvalMode == Constants.ApprovalStage.ORDER) {
            switch (category) {
                case PURCHASE:
                    mViewPager.setCurrentItem(4);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // After the base handler runs, nothing more happens when isRealClick is false.
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            case R.id.actionbar_right:
                showAddDialog();
                break;
        }
    }

    private void showAddDialog() {
        new AlertDialog.Builder(this).setCancelable(true)
                .setTitle("选择新增类型")
                .setItems(new String[]{"差旅申请-行程审批流",
                                "差旅申请-费用审批流",
                                "临时用车审批流",
                                "用餐申请-费用审批流",
                                "采购单审批流"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each item starts the editor with the stage and category of the
                                // tab at the same index, passing true and null. Its request code
                                // is the one that onActivityResult routes back to that tab: 101,
                                // 401, 201, 501 and 301 for tabs 0 to 4.
                                switch (which) {
                                    case 0:
                                        startActivityForResult(EditApprovalFlowActivity.createIntent(
                                                ApprovalFlowManageActivity.this,
                                                Constants.ApprovalStage.BEFORE, Constants.ExpenseType.TRAVEL, true, null), 101);
                                        break;
                                    case 1:
                                        startActivityForResult(EditApprovalFlowActivity.createIntent(
                                                ApprovalFlowManageActivity.this,
                                                Constants.ApprovalStage.MID, Constants.ExpenseType.TRAVEL, true, null), 401);
                                        break;
                                    case 2:
                                        startActivityForResult(EditApprovalFlowActivity.createIntent(
                                                ApprovalFlowManageActivity.this,
                                                Constants.ApprovalStage.BEFORE, Constants.ExpenseType.CAR, true, null), 201);
                                        break;
                                    case 3:
                                        startActivityForResult(EditApprovalFlowActivity.createIntent(
                                                ApprovalFlowManageActivity.this,
                                                Constants.ApprovalStage.MID, Constants.ExpenseType.MEAL, true, null), 501);
                                        break;
                                    case 4:
                                        startActivityForResult(EditApprovalFlowActivity.createIntent(
                                                ApprovalFlowManageActivity.this,
                                                Constants.ApprovalStage.ORDER, Constants.ExpenseType.PURCHASE, true, null), 301);
                                        break;
                                }
                            }
                        })
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Each group of three codes, such as 101, 102 and 901 for tab 0, is handled the
                // same way: switch to the tab if another one is showing, then reload its list and
                // scroll it to the top.
                case 101:
                case 102:
                case 901:
                    // The check skips selectTab when the target tab is already current.
                    if (mViewPager.getCurrentItem() != 0) {
                        selectTab(Constants.ApprovalStage.BEFORE, Constants.ExpenseType.TRAVEL);
                    }
                    ((ApprovalFlowListFragment) fragments.get(0)).loadFirstPageAndScrollToTop();
                    break;
                case 201:
                case 202:
                case 902:
                    if (mViewPager.getCurrentItem() != 2) {
                        selectTab(Constants.ApprovalStage.BEFORE, Constants.ExpenseType.CAR);
                    }
                    ((ApprovalFlowListFragment) fragments.get(2)).loadFirstPageAndScrollToTop();
                    break;
                // Codes 301, 302 and 903 belong to tab 4, purchase orders at the ORDER stage.
                case 301:
                case 302:
                case 903:
                    if (mViewPager.getCurrentItem() != 4) {
                        selectTab(Constants.ApprovalStage.ORDER, Constants.ExpenseType.PURCHASE);
                    }
                    ((ApprovalFlowListFragment) fragments.get(4)).loadFirstPageAndScrollToTop();
                    break;
                // Codes 401, 402 and 904 belong to tab 1, mid-stage travel, even though they come
                // after the 3xx group.
                case 401:
                case 402:
                case 904:
                    if (mViewPager.getCurrentItem() != 1) {
                        selectTab(Constants.ApprovalStage.MID, Constants.ExpenseType.TRAVEL);
                    }
                    ((ApprovalFlowListFragment) fragments.get(1)).loadFirstPageAndScrollToTop();
                    break;
                // Codes 501, 502 and 905 belong to tab 3, mid-stage meals.
                case 501:
                case 502:
                case 905:
                    if (mViewPager.getCurrentItem() != 3) {
                        selectTab(Constants.ApprovalStage.MID, Constants.ExpenseType.MEAL);
                    }
                    ((ApprovalFlowListFragment) fragments.get(3)).loadFirstPageAndScrollToTop();
                    break;
            }
        }
    }
}
