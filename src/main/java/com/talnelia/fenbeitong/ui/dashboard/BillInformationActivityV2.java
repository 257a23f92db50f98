/*
 * Shows bills in two tabs, out bills and not-yet-out bills, each a fragment built with the
 * cooperation mode from the launch intent. The pager holds the fragments and the indicator follows
 * the pager. The out-bill fragment can push a share link through setShareUrl, which the right
 * action button opens in a web page.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.TabIndicator;

import java.util.ArrayList;

public class BillInformationActivityV2 extends BaseActivity {
    @Bind(R.id.indicator)
    TabIndicator mIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    private ArrayList<Fragment> fragments;

    private int cooperationMode;
    String shareUrl;

    /**
     * Only the mode is passed; the out-bill tab is built with TAB type and a null bill id.
     */
    public static Intent createIntent(Context context, int cooperationMode) {
        Intent intent = new Intent(context, BillInformationActivityV2.class);
        intent.putExtra("cooperation_mode", cooperationMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_information_v2);
        ButterKnife.bind(this);

        initActionBar(getString(R.string.bill_information), getString(R.string.bill_explain));

        // readExtras must run before initTabs, which builds the fragments with the mode.
        readExtras();
        initTabs();
    }

    private void readExtras() {
        // Defaults to 1 when the extra is missing, while the detail activity defaults to 0.
        cooperationMode = getIntent().getIntExtra("cooperation_mode", 1);
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        fragments.add(OutBillInformationFragment.newInstance(cooperationMode, BaseBillInformationFragment.InformationType.TAB, null));
        fragments.add(NotOutBillInformationFragment.newInstance(cooperationMode));

        // The titles follow the fragment order: index 0 is out bills and index 1 is not-out bills.
        TabFragmentAdapter adapter = new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{getString(R.string.out_bill), getString(R.string.not_out_bill)});
        mViewpager.setAdapter(adapter);
        // The indicator is attached after the pager has its adapter.
        mIndicator.setViewPager(mViewpager);
        // Opens on the out-bill tab.
        mViewpager.setCurrentItem(0);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

            case R.id.actionbar_right:
                // No action until a link has arrived.
                if (!TextUtils.isEmpty(shareUrl)) {
                    startActivity(WebAtivity.newIntent(BillInformationActivityV2.this, "", shareUrl));
                }
                break;

            default:
                break;
        }
    }
}
