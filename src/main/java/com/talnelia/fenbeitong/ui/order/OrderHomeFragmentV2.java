/*
 * Shows the order center as tabs of OrderHomeFragment pages and keeps them matched to whether the
 * user is bound to a company. onCreateView binds the views and builds the tabs. The EventBus
 * subscription, registered in onCreate and removed in onDestroy, rebuilds the tabs when a user
 * refresh reports a change. Whenever the fragment becomes visible, it launches the order guide
 * until the cached "guide_order" flag is true. On each resume it requests the car constants if
 * UserPrefs has none, and stores a non-null response in ACache under "car_constant".
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.UserRefreshInfo;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.base.GuideActivity;
import com.talnelia.fenbeitong.ui.car.model.CarTypeResult;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单中心主页面
 */

public class OrderHomeFragmentV2 extends BaseFragment {


    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ll_order_company)
    LinearLayout llOrderCompany;


    @Bind(R.id.frame_content_order)
    FrameLayout frameContentOrder;
    @Bind(R.id.ll_personal)
    LinearLayout llPersonal;
    /**
     * Page list reused across rebuilds; setupTabs empties it rather than replacing it, so the
     * method can run any number of times.
     */
    List<Fragment> fragments;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_home_v2, container, false);
        // Binding has to happen before setupTabs, which dereferences viewpager and tablayout
        // straight away.
        ButterKnife.bind(this, view);
        setupTabs();
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance rather than per view, so events can be delivered
        // while no view is bound.
        EventBus.getDefault().register(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The guide opens when the flag was never stored or is false; the cast to boolean
            // expects any stored value to be a Boolean.
            if (ACache.get(DeviceInfo.getContext()).getAsObject("guide_order") == null || !((boolean) ACache.get(DeviceInfo.getContext()).getAsObject("guide_order"))) {
                startActivity(GuideActivity.actIntent(getContext(), GuideActivity.GUIDE_ORDER));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the request inside is sent only while UserPrefs has no car
        // type result.
        loadCarConstant();
    }

    /**
     * 加载用车业务接口的一些常量
     */
    private void loadCarConstant() {
        if (UserPrefs.getInstance().getCarTypeResult() == null) {
            ApiRequestFactory.getCarConstant(OrderHomeFragmentV2.this, new ApiRequestListener<CarTypeResult>() {
                @Override
                public void onSuccess(CarTypeResult response) {
                    cacheCarConstant(response);
                }

                private void cacheCarConstant(CarTypeResult response) {
                    if (response != null) {
                        ACache.get(DeviceInfo.getContext()).put("car_constant", response);
                    }
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detail) {
                    // A failed request shows the server's message as a toast; onFinish does
                    // nothing.
                    ToastUtil.show(getContext(), message);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    private void setupTabs() {
        if (fragments != null) {
            fragments.clear();
        } else {
            fragments = new ArrayList<>();
        }
        // Company-bound users get two pages, OrderHomeFragment with argument 1 titled 个人因公 and
        // argument 2 titled 个人因私. Other users get one page with argument 2 titled 订单中心. Each title
        // array must match its fragment list in length and order.
        if (UserPrefs.getInstance().isCompanyBind()) {
            OrderHomeFragment orderHomeFragment1 = OrderHomeFragment.newInstance(1);
            OrderHomeFragment orderHomeFragment2 = OrderHomeFragment.newInstance(2);
            fragments.add(orderHomeFragment1);
            fragments.add(orderHomeFragment2);
            // Setting a new adapter on each call replaces the previous pages with the freshly
            // built list.
            viewpager.setAdapter(new TabFragmentAdapter(getActivity(), getChildFragmentManager(),
                    fragments, new String[]{"个人因公", "个人因私"}));
            viewpager.setCurrentItem(0);
            // With two pages, a limit of 1 keeps the other tab's page alive while either is shown.
            viewpager.setOffscreenPageLimit(1);
            tablayout.setSelectedTabIndicatorHeight(DensityUtil.dip2px(getContext(),2));
            tablayout.setupWithViewPager(viewpager);
        } else {
            OrderHomeFragment orderHomeFragment1 = OrderHomeFragment.newInstance(2);
            fragments.add(orderHomeFragment1);
            viewpager.setAdapter(new TabFragmentAdapter(getActivity(), getChildFragmentManager(),
                    fragments, new String[]{"订单中心"}));
            viewpager.setCurrentItem(0);
            // A zero indicator height hides the underline, since there is only one tab to mark.
            tablayout.setSelectedTabIndicatorHeight(0);
            tablayout.setupWithViewPager(viewpager);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserRefreshInfo userRefreshInfo) {
        // The tabs are rebuilt only when the refresh reports a change and the view is bound;
        // a later onCreateView builds them from the current user info anyway.
        if (userRefreshInfo.isChange() && viewpager != null) {
            setupTabs();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; onEvent then skips rebuilding until the next onCreateView binds
        // them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so a recreated view keeps receiving events.
        EventBus.getDefault().unregister(this);
    }
}
