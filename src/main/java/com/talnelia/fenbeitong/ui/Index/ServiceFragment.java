/*
 * Builds the home tab from two sources: a fixed list of fourteen services kept in this class, and
 * extra services and banners fetched from the server into two adapters. onCreateView registers on
 * EventBus, wires the views, fills the fixed grid, creates the server-backed adapters and only
 * then requests data, so the adapters exist before any reply. Taps go through checkLogin, which
 * sends a logged-out user to the login screen instead. An IndexRefresh event for index 0 reloads
 * the server data, and onDestroyView ends the EventBus subscription.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.adapter.BannerGridAdapter;
import com.talnelia.fenbeitong.ui.Index.adapter.ServiceGridAdapter;
import com.talnelia.fenbeitong.ui.Index.model.IndexInfo;
import com.talnelia.fenbeitong.ui.Index.model.IndexRefresh;
import com.talnelia.fenbeitong.ui.MsgCenter.activity.MsgCenterActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.base.GuideActivity;
import com.talnelia.fenbeitong.ui.bemore.BemoreCategoryActivity;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.card.ElectronicCardActivity;
import com.talnelia.fenbeitong.ui.food.FoodAddressActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirLineActivity;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.talnelia.fenbeitong.ui.meals.RestaurantListActivity;
import com.talnelia.fenbeitong.ui.newmall.NewMallActivity;
import com.talnelia.fenbeitong.ui.organization.select.ShowCreateApprovalEvent;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * First tab of MainActivity: the grid of services (flights, international flights, hotels,
 * trains, cars, mall, meals, takeaway, be-more, approvals, the card zone), each opening its search screen; new
 * applications (MainActivity's create panel), 待我审批 and 抄送我的; then
 * the extra services and banners the home configuration (/stereo/open/config/index) gives, which
 * open their pages on the web. Every service needs a login; logged out, a tap opens the login.
 */
public class ServiceFragment extends BaseFragment {

    private RecyclerView recyclerService;
    private RecyclerView recyclerPrivate;
    private RecyclerView recyclerBanner;
    /**
     * These two adapters are created in setupIndexInfo and get new data in loadIndexInfo's success
     * callback; their click handlers read the tapped item back by position.
     */
    private ServiceGridAdapter privateAdapter;
    private BannerGridAdapter bannerAdapter;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        // Paired with the unregister in onDestroyView, so the subscription lasts as long as the
        // view; a view created again registers again.
        EventBus.getDefault().register(this);
        recyclerService = (RecyclerView) view.findViewById(R.id.recycler_service);
        recyclerPrivate = (RecyclerView) view.findViewById(R.id.recycler_private_service);
        recyclerBanner = (RecyclerView) view.findViewById(R.id.recycler_banner);
        // The message centre icon is gated by the same login check as the services.
        view.findViewById(R.id.img_msg_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), MsgCenterActivity.class));
                }
            }
        });
        // Order matters: setupIndexInfo must create privateAdapter and bannerAdapter before
        // loadIndexInfo, whose success callback calls setNewData on both.
        setupServices();
        setupIndexInfo();
        loadIndexInfo();
        return view;
    }

    private void setupServices() {
        // The list is final so the click listener can read it, and a grid position maps straight
        // to an entry because the adapter is built on this same list.
        final List<ServiceEntry> services = new ArrayList<>();
        services.add(new ServiceEntry(ServiceType.PLANE, "国内机票", R.drawable.ic_service_plane_home));
        services.add(new ServiceEntry(ServiceType.INTL_PLANE, "国际机票", R.drawable.ic_service_intl_plane_home));
        services.add(new ServiceEntry(ServiceType.HOTEL, "酒店", R.drawable.ic_service_hotel_home));
        services.add(new ServiceEntry(ServiceType.TRAIN, "火车", R.drawable.ic_service_train_home));
        services.add(new ServiceEntry(ServiceType.CAR, "用车", R.drawable.ic_service_car_home));
        services.add(new ServiceEntry(ServiceType.MALL, "采购", R.drawable.ic_service_mall_home));
        services.add(new ServiceEntry(ServiceType.DINNER, "用餐", R.drawable.ic_service_dinner_home));
        services.add(new ServiceEntry(ServiceType.TAKEAWAY, "外卖", R.drawable.ic_service_takeaway_home));
        services.add(new ServiceEntry(ServiceType.BEMORE, "分贝严选", R.drawable.ic_service_bemore_home));
        services.add(new ServiceEntry(ServiceType.APPROVAL, "审批", R.drawable.ic_service_approval_home));
        services.add(new ServiceEntry(ServiceType.CARD, "卡券", R.drawable.ic_service_card_home));
        services.add(new ServiceEntry(ServiceType.CREATE_APPROVAL, "新建申请", R.drawable.ic_service_approval_home));
        services.add(new ServiceEntry(ServiceType.PENDING_APPROVAL, "待我审批", R.drawable.ic_service_approval_home));
        services.add(new ServiceEntry(ServiceType.COPY_TO_ME, "抄送我的", R.drawable.ic_service_approval_home));

        ServiceAdapter serviceAdapter = new ServiceAdapter(services);
        // Four columns: with fourteen entries that gives three full rows of four and a last row of
        // two (新建申请 moves to the fourth row's first slot, 待我审批 sits next to it… only entries 13
        // and 14 share the last row).
        recyclerService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerService.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the entry's type is passed on; openService does the login check and picks
                // the screen.
                openService(services.get(position).type);
            }
        });
    }

    private void setupIndexInfo() {
        privateAdapter = new ServiceGridAdapter();
        // Server-provided services use the same four-column grid as the fixed services, while
        // banners use two columns.
        recyclerPrivate.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerPrivate.setAdapter(privateAdapter);
        privateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // openPage accepts null, so a position with no item opens nothing.
                openPage(privateAdapter.getItem(position));
            }
        });

        bannerAdapter = new BannerGridAdapter();
        recyclerBanner.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerBanner.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openPage(bannerAdapter.getItem(position));
            }
        });
    }

    private void loadIndexInfo() {
        ApiRequestFactory.getIndexInfo(this, new ApiRequestListener<IndexInfo>() {
            @Override
            public void onSuccess(IndexInfo response) {
                // The reply can arrive after the view is destroyed, so a null view or a null
                // response ends the callback without touching the adapters.
                if (response == null || getView() == null) {
                    return;
                }
                // A null list becomes an empty list, so setNewData clears that grid instead of
                // receiving null. For example, a reply with two services and banner_list null
                // shows two service tiles and no banners.
                privateAdapter.setNewData(response.getService_list() == null
                        ? new ArrayList<IndexInfo.IndexBannerBean>() : response.getService_list());
                bannerAdapter.setNewData(response.getBanner_list() == null
                        ? new ArrayList<IndexInfo.IndexBannerBean>() : response.getBanner_list());
            }

            // A failure leaves both grids with whatever they held before, so a failed first load
            // leaves them as setupIndexInfo made them.
            @Override
            public void onFailure(long code, String message, @Nullable String data) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void openPage(IndexInfo.IndexBannerBean bean) {
        // The checks run left to right, so checkLogin is reached only for an entry with a url.
        // Tapping an entry with no url opens neither a page nor the login screen.
        if (bean != null && !StringUtil.isEmpty(bean.getUrl()) && checkLogin()) {
            startActivity(WebAtivity.newIntent(getContext(), bean.getName(), bean.getUrl()));
        }
    }

    private void openService(ServiceType type) {
        // This one check covers every service type, so a logged-out tap only opens the login
        // screen.
        if (!checkLogin()) {
            return;
        }
        switch (type) {
            case PLANE:
                startActivity(new Intent(getContext(), AirTicketSearchActivity.class));
                break;
            case INTL_PLANE:
                // International flights start on the INTER_ONEWAY trip type.
                startActivity(InternationalAirLineActivity.createIntent(getContext(), InternationalSearchFragment.TripType.INTER_ONEWAY));
                break;
            case HOTEL:
                startActivity(new Intent(getContext(), HotelSearchActivity.class));
                break;
            case TRAIN:
                startActivity(new Intent(getContext(), TrainActivity.class));
                break;
            case CAR:
                startActivity(new Intent(getContext(), CarActivity.class));
                break;
            case MALL:
                startActivity(new Intent(getContext(), NewMallActivity.class));
                break;
            case DINNER:
                startActivity(new Intent(getContext(), RestaurantListActivity.class));
                break;
            case TAKEAWAY:
                startActivity(FoodAddressActivity.newIntent(getContext(), 1, FoodAddressActivity.AddressMode.ADDRESS_CHOOISE));
                break;
            case BEMORE:
                startActivity(new Intent(getContext(), BemoreCategoryActivity.class));
                break;
            case APPROVAL:
                // APPROVAL, PENDING_APPROVAL and COPY_TO_ME open the same list screen and differ
                // only in the tab code they pass.
                startActivity(MyApprovalListActivity.createIntent(getContext(), Constants.ApplyListTab.MYAPPLICATION.getCode()));
                break;
            case CARD:
                startActivity(new Intent(getContext(), ElectronicCardActivity.class));
                break;
            case CREATE_APPROVAL:
                // This case opens no screen itself; it posts ShowCreateApprovalEvent for whichever
                // subscriber shows the create panel.
                EventBus.getDefault().post(new ShowCreateApprovalEvent());
                break;
            case PENDING_APPROVAL:
                startActivity(MyApprovalListActivity.createIntent(getContext(), Constants.ApplyListTab.PENDINGAPPROVAL.getCode()));
                break;
            case COPY_TO_ME:
                startActivity(MyApprovalListActivity.createIntent(getContext(), Constants.ApplyListTab.COPYTOME.getCode()));
                break;
            // A constant added to ServiceType without its own case lands here, so its tap does
            // nothing beyond the login check.
            default:
                break;
        }
    }

    /**
     * Logged out, opens the login screen and answers false.
     */
    private boolean checkLogin() {
        // When logged in, this returns true with no side effect, and callers open their screen
        // only on true.
        if (UserPrefs.getInstance().isLoggedIn()) {
            return true;
        }
        startActivity(new Intent(getContext(), LoginActivity.class));
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The home guide opens on each visit until the cached guide_home flag is true.
        if (isVisibleToUser && getContext() != null) {
            // This runs only when attached, because setUserVisibleHint can arrive before the
            // fragment has a context; the flag is read from the cache through DeviceInfo's
            // context.
            Object shown = ACache.get(DeviceInfo.getContext()).getAsObject("guide_home");
            // With no cached entry the guide opens as well.
            if (shown == null || !(Boolean) shown) {
                startActivity(GuideActivity.actIntent(getContext(), GuideActivity.GUIDE_HOME));
            }
        }
    }

    /**
     * ThreadMode.POSTING calls this on the thread that posted the event, so the reload starts from
     * that thread. Events whose index is not 0 are ignored by this tab.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(IndexRefresh message) {
        if (message.getIndex() == 0 && getView() != null) {
            loadIndexInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered guard means unregister runs only when a registration exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each constant needs both an entry in setupServices to appear in the grid and a case in
     * openService to do anything when tapped.
     */
    private enum ServiceType {
        PLANE, INTL_PLANE, HOTEL, TRAIN, CAR, MALL, DINNER, TAKEAWAY, BEMORE, APPROVAL, CARD, CREATE_APPROVAL, PENDING_APPROVAL, COPY_TO_ME
    }

    /**
     * Immutable row data: type drives the routing in openService, while name and iconRes only feed
     * the tile display.
     */
    private static class ServiceEntry {
        final ServiceType type;
        final String name;
        final int iconRes;

        ServiceEntry(ServiceType type, String name, int iconRes) {
            this.type = type;
            this.name = name;
            this.iconRes = iconRes;
        }
    }

    /**
     * Binds each ServiceEntry to an item_home_service row; convert writes the entry's name and
     * icon into the reused view holder.
     */
    private static class ServiceAdapter extends BaseQuickAdapter<ServiceEntry, BaseViewHolder> {
        ServiceAdapter(List<ServiceEntry> data) {
            super(R.layout.item_home_service, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceEntry item) {
            helper.setText(R.id.tv_service_name, item.name);
            ((ImageView) helper.getView(R.id.iv_service_icon)).setImageResource(item.iconRes);
        }
    }
}
