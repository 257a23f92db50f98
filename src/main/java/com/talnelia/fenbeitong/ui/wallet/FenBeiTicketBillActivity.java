/*
 * Hosts a tabbed pager whose content depends on the "from" extra. "ticket" shows three
 * bill-history tabs for one voucher; any other value shows lists of usable and unusable tickets to
 * choose from. createIntent writes the extras, and readIntentExtras reads them back in onCreate
 * before either tab builder runs. Each builder then packs the values it needs into argument
 * bundles, one per fragment, keyed by a type string.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.fragments.ChooseFenBeiTIcketFragment;
import com.talnelia.fenbeitong.ui.wallet.fragments.FenbeiTicketBillFragment;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class FenBeiTicketBillActivity extends BaseActivity {


    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.tablayout)
    XTabLayout indicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;

    private List<Fragment> fragments;
    private List<FenBeiEffectiveTicketBean> dataList;
    private List<FenBeiEffectiveTicketBean> unusableDataList;
    private String from;
    private String voucherId;
    private BigDecimal amount;

    /**
     * Only from decides the mode; null lists, voucher id or amount are stored as null extras and
     * are read back as null.
     */
    public static Intent createIntent(Context context,
                                      @Nullable List<FenBeiEffectiveTicketBean> dataList,
                                      @Nullable List<FenBeiEffectiveTicketBean> unusableDataList,
                                      String from,
                                      @Nullable String voucherId,
                                      @Nullable BigDecimal amount) {
        Intent intent = new Intent(context, FenBeiTicketBillActivity.class);
        // The lists are stored as Serializable, so the concrete list class and its elements must
        // be serializable.
        intent.putExtra("extra_key_data_list", (Serializable) dataList);
        intent.putExtra("extra_key_data_no_list", (Serializable) unusableDataList);
        intent.putExtra("extra_key_from", from);
        intent.putExtra("extra_key_voucherid", voucherId);
        intent.putExtra("extra_key_mount", amount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_bill);
        ButterKnife.bind(this);
        readIntentExtras();
        // Comparing from the constant side means a missing from extra selects the choose-ticket
        // page instead of throwing.
        if ("ticket".equals(from)) {
            initBillTabs();
            actionbarTitle.setText("分贝券流水");
        } else {
            //选择卡券包
            actionbarTitle.setText("卡券包");
            initChooseTabs();
        }
        actionbarRight.setVisibility(View.GONE);
    }

    private void readIntentExtras() {
        //等于ticket是分贝券流水，否则是卡券包选择页
        from = getIntent().getStringExtra("extra_key_from");
        // All four reads go through getExtras. If the intent has no extras bundle, the catch
        // swallows the exception and the fields stay null.
        try {
            voucherId = getIntent().getExtras().getString("extra_key_voucherid");
            dataList = (List<FenBeiEffectiveTicketBean>) getIntent().getExtras().get("extra_key_data_list");
            unusableDataList = (List<FenBeiEffectiveTicketBean>) getIntent().getExtras().get("extra_key_data_no_list");
            amount = (BigDecimal) getIntent().getExtras().get("extra_key_mount");
        } catch (NullPointerException e) {

        }
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }

    private void initChooseTabs() {
        fragments = new ArrayList<>();
        ChooseFenBeiTIcketFragment usable = new ChooseFenBeiTIcketFragment();
        Bundle bundleUse = new Bundle();
        // Type "0" marks the usable list and "1" the unusable one; both fragments get the same
        // amount.
        bundleUse.putString("bundle_ticket_type", "0");
        // The cast holds only if the list read from the intent is an ArrayList, and
        // putParcelableArrayList expects the beans to be Parcelable.
        bundleUse.putParcelableArrayList("bundle_key_list", (ArrayList<? extends Parcelable>) dataList);
        bundleUse.putSerializable("bundle_key_amount", amount);
        usable.setArguments(bundleUse);

        ChooseFenBeiTIcketFragment unUsable = new ChooseFenBeiTIcketFragment();
        Bundle bundleUnuse = new Bundle();
        bundleUnuse.putString("bundle_ticket_type", "1");
        bundleUnuse.putSerializable("bundle_key_amount", amount);
        bundleUnuse.putParcelableArrayList("bundle_key_list", (ArrayList<? extends Parcelable>) unusableDataList);
        unUsable.setArguments(bundleUnuse);

        fragments.add(usable);
        fragments.add(unUsable);
        // The title array is matched to fragments by index, so the first tab holds usable tickets
        // and the second unusable ones.
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"可用券", "不可用券"}));
        viewpager.setCurrentItem(0);
        // A limit of 1 keeps one page on each side of the current page alive, so with two tabs
        // both stay created.
        viewpager.setOffscreenPageLimit(1);
        indicator.setupWithViewPager(viewpager);
    }

    private void initBillTabs() {
        fragments = new ArrayList<>();
        FenbeiTicketBillFragment billsFragment = new FenbeiTicketBillFragment();
        Bundle bundle = new Bundle();
        // Types "0", "1" and "2" belong to the all, consumption and refund tabs named at
        // setAdapter, and all three get the same voucherId.
        bundle.putString("bundle_ticket_type", "0");
        bundle.putString("bundle_ticket_voucherId", voucherId);
        billsFragment.setArguments(bundle);

        FenbeiTicketBillFragment paymentsFragment = new FenbeiTicketBillFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("bundle_ticket_type", "1");
        bundle1.putString("bundle_ticket_voucherId", voucherId);
        paymentsFragment.setArguments(bundle1);

        FenbeiTicketBillFragment refundFragment = new FenbeiTicketBillFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("bundle_ticket_type", "2");
        bundle2.putString("bundle_ticket_voucherId", voucherId);
        refundFragment.setArguments(bundle2);

        fragments.add(billsFragment);
        fragments.add(paymentsFragment);
        fragments.add(refundFragment);
        viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"全部", "消费", "退款"}));
        viewpager.setCurrentItem(0);
        // With three tabs and a limit of 1, the refund page is created only once the consumption
        // tab becomes current.
        viewpager.setOffscreenPageLimit(1);
        indicator.setupWithViewPager(viewpager);
    }

}
