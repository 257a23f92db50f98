/*
 * Shows the order home screen in one of two modes, chosen by a user preference. One mode is a
 * swipeable pager with company and personal order pages under a tab indicator. The other is a
 * single personal-orders page placed into a container. onCreate inflates the layout, binds the
 * views and then runs setupContent, which relies on the bound fields already being set. Both back
 * buttons close the activity.
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class OrderHomeActivity extends BaseActivity {

    @Bind(R.id.viewpager_order)
    ViewPager viewpager;
    @Bind(R.id.indicator_order)
    TabIndicator indicator;
    @Bind(R.id.rel_actionbar)
    FrameLayout relActionbar;
    @Bind(R.id.ll_personal)
    LinearLayout llPersonal;
    @Bind(R.id.ib_actionbar_back)
    ImageButton ibActionbarBack;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    /**
     * Pages for the pager, filled only in the tabbed mode. It stays null in the single-page mode.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home);
        // Has to come before setupContent, which reads every bound field.
        ButterKnife.bind(this);
        setupContent();
    }

    private void setupContent() {
        // The preference picks the mode. true gives the tabbed layout with its own action bar, and
        // false gives the single page with the title set through initActionBar.
        if (UserPrefs.getInstance().isOrderView()) {
            relActionbar.setVisibility(View.VISIBLE);
            llPersonal.setVisibility(View.GONE);
            // The list order sets the page order, so index 0 is the company page and index 1 the
            // personal page. The titles array below follows the same order.
            fragments = new ArrayList<Fragment>();
            OrderHomeFragment comFragment = new OrderHomeFragment();
            // Category 1 makes the page log the Company_ analytics events. Category 2 makes it log
            // the Personal_ ones.
            comFragment.setCategory(1);
            OrderHomeFragment personalFragment = new OrderHomeFragment();
            personalFragment.setCategory(2);
            fragments.add(comFragment);
            fragments.add(personalFragment);
            viewpager.setAdapter(new TabFragmentAdapter(OrderHomeActivity.this, getSupportFragmentManager(), fragments, new String[]{"企业订单", "个人订单"}));
            // A limit of 1 keeps one page on each side of the visible one alive. With two pages,
            // both stay created.
            viewpager.setOffscreenPageLimit(1);
            indicator.setViewPager(viewpager);
            ((TextView) indicator.getTitleTextViews().get(1)).setTextColor(getResources().getColor(R.color.c006));
        } else {
            relActionbar.setVisibility(View.GONE);
            llPersonal.setVisibility(View.VISIBLE);
            initActionBar("个人订单", "");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            OrderHomeFragment fragment = new OrderHomeFragment();
            // Puts the personal page into the frame_content_order container instead of a pager.
            transaction.replace(R.id.frame_content_order, fragment);
            transaction.commit();
            // commit only schedules the transaction, and the fragment reads category only when an
            // entry is tapped. Setting it after commit still takes effect before it is used.
            fragment.setCategory(2);
        }
    }

    @Override
    @OnClick({R.id.ib_actionbar_back, R.id.actionbar_back})
    public void onClick(View view) {
        // Both back buttons end the activity the same way. Any other id is ignored.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ib_actionbar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
