/*
 * Shows the project list as two tabs, one per project state, and opens the editor or the search
 * screen from the action bar and search row. Both tabs are the same list fragment, each given a
 * different state and this activity as its callback.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.costcenter.check.CheckCallback;
import com.talnelia.fenbeitong.view.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class CostCenterActivity extends BaseActivity implements CheckCallback {

    @Bind(R.id.indicator) TabIndicator indicator;
    @Bind(R.id.viewpager) ViewPager viewpager;

    List<Fragment> fragments;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the indicator and pager
        // in it.
        setContentView(R.layout.activity_cost_center_project_list);
        ButterKnife.bind(this);
        initActionBar("项目中心", "新增");
        initFragments();
    }

    private void initFragments() {

        fragments = new ArrayList<>();
        CostCenterListFragment mainFragment = new CostCenterListFragment();
        // Each fragment sends its state with every page request; the order the fragments are added
        // here must match the order of the tab titles.
        mainFragment.setState(1);
        mainFragment.setListener(this);
        CostCenterListFragment disbaledFragment = new CostCenterListFragment();
        disbaledFragment.setState(0);
        disbaledFragment.setListener(this);
        fragments.add(mainFragment);
        fragments.add(disbaledFragment);

        TabFragmentAdapter mAdapter = new TabFragmentAdapter(this, getSupportFragmentManager(), fragments,
                new String[]{"可用项目", "已停用项目"});
        viewpager.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(1);

        // The second title text view is recoloured after the pager is attached; get(1) throws
        // IndexOutOfBoundsException if the indicator holds fewer than two titles.
        indicator.setViewPager(viewpager);
        ((TextView) indicator.getTitleTextViews().get(1)).setTextColor(getResources().getColor(R.color.c006));

    }

    @OnClick({R.id.actionbar_right, R.id.ll_search_pro})
    public void onViewClicked(View view) {
        // BaseActivity.onClick sees the click first, then the id switch handles the two bound
        // views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right:
                // A null id opens the editor for a new project, whereas the list fragment passes
                // an existing item's id.
                startActivity(CostCenterEditActivity.newIntent(this, null));
                break;
            case R.id.ll_search_pro:
                startActivity(new Intent(this, ProjectSearchActivity.class));
                break;
        }
    }
}
