/*
 * Shows the personal savings-analysis screen as five tabs, each a separate SaveMoneyFragment in a
 * ViewPager linked to an XTabLayout, with back and share actions. onCreate sets the layout and
 * binds the views before initTabs uses them.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.fragments.SaveMoneyFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人钱包-节省分析
 */
public class SaveMoneyActivity extends BaseActivity{

    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.tablayout)
    XTabLayout indicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_money);
        ButterKnife.bind(this);

        initTabs();
    }

    private void initTabs() {
        // The right action-bar button is hidden on this screen.
        actionbarTitle.setText("个人节省分析");
        actionbarRight.setVisibility(View.GONE);

        // The five fragments pair by position with the five tab titles below, so both lists must
        // keep the same length and order.
        fragments = new ArrayList<Fragment>();
        Fragment eventListFrag = new SaveMoneyFragment();
        Fragment eventNewFrag = new SaveMoneyFragment();
        Fragment eventClosedFrag = new SaveMoneyFragment();
        Fragment eventPrivateFrag = new SaveMoneyFragment();
        Fragment eventDeclineFrag = new SaveMoneyFragment();
        fragments.add(eventListFrag);
        fragments.add(eventNewFrag);
        fragments.add(eventClosedFrag);
        fragments.add(eventPrivateFrag);
        fragments.add(eventDeclineFrag);
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(),
                fragments, new String[]{"全部", "机票", "酒店", "火车票", "用车"}));

        viewpager.setCurrentItem(0);
        // This keeps one page on each side of the current tab alive.
        viewpager.setOffscreenPageLimit(1);

        indicator.setupWithViewPager(viewpager);
    }

    @OnClick({R.id.actionbar_back, R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
            finish();
            break;

            // Share only shows a toast here.
            case R.id.rl_share:{
                ToastUtil.show(this, "分享");
            }
                break;

        }
    }
}
