/*
 * Hosts two tabs, permission rules and budget limits, each a fragment in a ViewPager linked to an
 * XTabLayout. onCreate sets the layout, binds views and sets the action bar title. It then builds
 * the pager, which uses the bound fields, so binding must come first. The only click handled is
 * the back button, which closes the screen.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

//规则和预算
public class MyRuleAndBudgetActivity extends BaseActivity {
    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The list order sets the tab order, and it must line up with the title array passed to the
     * adapter.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_budget);
        ButterKnife.bind(this);
        initActionBar("我的消费管控", "");
        setupViewPager();
    }


    private void setupViewPager() {
        fragments = new ArrayList<>();
        MyRuleAuthorityFragment myRuleAuthorityFragment = new MyRuleAuthorityFragment();
        MyBudgetFragment myBudgetFragment = new MyBudgetFragment();
        fragments.add(myRuleAuthorityFragment);
        fragments.add(myBudgetFragment);
        // The title at index i labels fragments.get(i): rules first, then budget.
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"权限规则", "预算限额"}));
        viewpager.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both fragments alive. The budget fragment
        // therefore loads its data even while the rules tab is showing.
        viewpager.setOffscreenPageLimit(1);
        // A 2dp indicator height is converted to pixels for the current screen density.
        tablayout.setSelectedTabIndicatorHeight(DensityUtil.dip2px(this, 2.0F));
        // This is called after setAdapter, so the pager already has its adapter when the tabs are
        // linked.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    @OnClick(R.id.actionbar_back)
    public void onClick(View view) {
        // Only the back button is wired to this method, and it ends the activity.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }
}
