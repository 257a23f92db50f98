/*
 * Shows one of three approval lists, chosen by an int extra. createIntent stores the type under
 * my_application, and onCreate sets the layout, binds the views and calls setupTabs. setupTabs
 * compares the type with Constants.ApplyListTab codes and either builds two MyApprovalListFragment
 * tabs in a ViewPager with a TabIndicator or places one fragment in frame_content. onClick, bound
 * through ButterKnife, either closes the screen or opens OrderSearchActivity with the same type.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;
import com.talnelia.fenbeitong.view.TabIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的审批单
 */
public class MyApprovalListActivity extends BaseActivity {

    /**
     * Holds the pager's fragments; it is created only in the two tabbed branches and stays null
     * for the COPYTOME type.
     */
    List<Fragment> fragments;

    @Bind(R.id.indicator_my_approval)
    TabIndicator indicator;
    @Bind(R.id.viewpager_my_approval)
    ViewPager viewpager;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    /**
     * Read from the intent in setupTabs and reused by onClick, so the search screen receives the
     * same type.
     */
    private int approvalType;
    @Bind(R.id.edit_keyword)
    EditText editKeyword;
    @Bind(R.id.tv_search_purchase)
    TextView tvSearchPurchase;

    @Bind(R.id.order_top_search)
    LinearLayout orderTopSearch;

    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.iv_search_back)
    ImageView ivSearchBack;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities above
     * it are cleared rather than another copy being stacked on top.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, MyApprovalListActivity.class);
        intent.putExtra("my_application", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_approval_list_order);
        ButterKnife.bind(this);
        setupTabs();
    }

    /**
     * setup tab indicator
     */
    private void setupTabs() {
        KeyboardUtil.hideInput(this);
        editKeyword.setHint("申请人姓名");
        // Defaults to 1 when no extra is present; a value matching none of the three codes leaves
        // every view at its layout default and adds no fragment.
        approvalType = getIntent().getIntExtra("my_application", 1);

        // MYAPPLICATION branch: the normal action bar with a drafts button that opens
        // DraftApprovalListActivity, the search bar hidden, and two tabs.
        if (approvalType == Constants.ApplyListTab.MYAPPLICATION.getCode()) {

            initActionBar("我发起的", "草稿箱");
            relActionbar.setVisibility(View.VISIBLE);
            orderTopSearch.setVisibility(View.GONE);
            setRightClickHander(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApprovalListActivity.this, DraftApprovalListActivity.class);
                    startActivity(intent);
                }
            });

            indicator.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            frameContent.setVisibility(View.GONE);
            fragments = new ArrayList<>();
            MyApprovalListFragment myApprovalListFragment1 = new MyApprovalListFragment();
            myApprovalListFragment1.setListType(approvalType);
            // Index i of fragments pairs with index i of the title array, so apply type 1 shows
            // under the first title and 0 under the second.
            myApprovalListFragment1.setApplyType(1);
            MyApprovalListFragment myApprovalListFragment2 = new MyApprovalListFragment();
            myApprovalListFragment2.setListType(approvalType);
            myApprovalListFragment2.setApplyType(0);

            fragments.add(myApprovalListFragment1);
            fragments.add(myApprovalListFragment2);

            viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"审批中", "审批完成"}));
            // With only two pages, a limit of 2 here (or 1 in the next branch) keeps both
            // fragments alive when the user switches tabs.
            viewpager.setOffscreenPageLimit(2);
            indicator.setViewPager(viewpager);
            ((TextView) indicator.getTitleTextViews().get(1)).setTextColor(getResources().getColor(R.color.c006));


        } else if (approvalType == Constants.ApplyListTab.PENDINGAPPROVAL.getCode()) {
            // PENDINGAPPROVAL branch: the search bar replaces the action bar, and the second tab
            // uses apply type 2 instead of 0.
            relActionbar.setVisibility(View.GONE);
            orderTopSearch.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            frameContent.setVisibility(View.GONE);
            fragments = new ArrayList<>();
            MyApprovalListFragment myApprovalListFragment1 = new MyApprovalListFragment();
            myApprovalListFragment1.setListType(approvalType);
            myApprovalListFragment1.setApplyType(1);
            MyApprovalListFragment myApprovalListFragment2 = new MyApprovalListFragment();
            myApprovalListFragment2.setListType(approvalType);
            myApprovalListFragment2.setApplyType(2);
            fragments.add(myApprovalListFragment1);
            fragments.add(myApprovalListFragment2);

            viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"待我审批", "审批历史"}));

            // The listener is set only on the first fragment and rewrites the first tab's title: a
            // count of 5 gives 待我审批(5), and 0 restores the plain title.
            myApprovalListFragment1.setCountListener(new MyApprovalListFragment.CountCallback() {
                @Override
                public void onCountChanged(int count) {
                    if (count != 0) {
                        ((TextView) indicator.getmTabContainer().getChildAt(0)).setText("待我审批" + "(" + count + ")");
                    } else {
                        ((TextView) indicator.getmTabContainer().getChildAt(0)).setText("待我审批");
                    }
                }
            });


            viewpager.setOffscreenPageLimit(1);
            indicator.setViewPager(viewpager);
            ((TextView) indicator.getTitleTextViews().get(1)).setTextColor(getResources().getColor(R.color.c006));
        } else if (approvalType == Constants.ApplyListTab.COPYTOME.getCode()) {
            // COPYTOME branch: no tabs, and one fragment with only its list type set, and no apply
            // type, goes into frame_content.
            relActionbar.setVisibility(View.GONE);
            orderTopSearch.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            frameContent.setVisibility(View.VISIBLE);

            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            MyApprovalListFragment myApprovalListFragment = new MyApprovalListFragment();
            myApprovalListFragment.setListType(approvalType);
            mFragmentTransaction.replace(R.id.frame_content, myApprovalListFragment);
            mFragmentTransaction.commit();
        }

    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.iv_search_back,R.id.edit_keyword,R.id.tv_search_purchase})
    public void onClick(View v) {
        // Both back controls simply finish; the keyword box and the search label both open
        // OrderSearchActivity with the list type and order_type set to approval.
        switch (v.getId()) {
            case R.id.actionbar_back:
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.edit_keyword:
            case R.id.tv_search_purchase:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                intent.putExtra("approval_type", approvalType);
                intent.putExtra("order_type", "approval");

                startActivity(intent);
                break;
        }
    }
}
