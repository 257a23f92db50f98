/*
 * Shows coin bill records in four tabs, each a ConsumeBillFragment that differs only in its "type"
 * argument. onCreate binds the views and then calls initViews. initViews builds the fragments in
 * tab order and passes them, with titles in the same order, to TabFragmentAdapter. It then links
 * the XTabLayout to the pager. The back button finishes the screen.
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
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.fragments.ConsumeBillFragment;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:消费
 */
public class ConsumeBillActivity extends BaseActivity {

	@Bind(R.id.actionbar_title)
	TextView actionbarTitle;
	@Bind(R.id.tablayout)
	XTabLayout indicator;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.actionbar_right)
	Button actionbarRight;

	private List<Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consume_bill);
		ButterKnife.bind(this);
		initViews();
	}

	@OnClick(R.id.actionbar_back)
	public void onViewClicked() {
		finish();
	}
	private void initViews() {
		actionbarTitle.setText("分贝币流水");
		actionbarRight.setVisibility(View.GONE);
		fragments = new ArrayList<>();
		ConsumeBillFragment all = new ConsumeBillFragment();
		Bundle args = new Bundle();
		// The type codes do not follow tab positions: 全部 is "0", 发放 is "2", 消费 is "1" and 退款 is
		// "3". If the tabs are reordered, each fragment must stay paired with its own code and
		// title.
		args.putString("type", "0");
		all.setArguments(args);

		ConsumeBillFragment granted = new ConsumeBillFragment();
		Bundle args2 = new Bundle();
		args2.putString("type", "2");
		granted.setArguments(args2);

		ConsumeBillFragment flow = new ConsumeBillFragment();
		Bundle args3 = new Bundle();
		args3.putString("type", "1");
		flow.setArguments(args3);

		ConsumeBillFragment returned = new ConsumeBillFragment();
		Bundle args4 = new Bundle();
		args4.putString("type", "3");
		returned.setArguments(args4);

		fragments.add(all);
		fragments.add(granted);
		fragments.add(flow);
		fragments.add(returned);
		// The fragment list and the title array are matched by position, four entries each.
		viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"全部", "发放", "消费", "退款"}));
		viewpager.setCurrentItem(0);
		// An offscreen limit of 1 keeps one page on each side of the current page alive. The other
		// fragments are created as the user swipes toward them.
		viewpager.setOffscreenPageLimit(1);
		// This is called after the adapter has been set on the pager.
		indicator.setupWithViewPager(viewpager);
	}
}
