/*
 * Shows a bottom panel where the user narrows an order list: a 不限/有效 validity toggle plus,
 * depending on product type, a flight grid (国内/国际) or two car grids (service type and car type).
 * onCreate builds the option lists, taking the car ones from the car type result in UserPrefs, and
 * wraps them in FilterAdapter grids. applyRequest must come after onCreate; it picks the visible
 * sections and loads the validity state from the request. Taps go through toggleFilter, which
 * keeps index 0 (不限) exclusive with the other items. Each dismiss writes the selections into the
 * stored OrderListRequest and reports it to the ConfirmListener, together with whether any setting
 * differs from its default.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.car.model.CarKeyValue;
import com.talnelia.fenbeitong.ui.order.model.OrderFilterKeyValue;
import com.talnelia.fenbeitong.ui.order.model.OrderListRequest;
import com.talnelia.fenbeitong.view.BottomView;

import java.util.ArrayList;
import java.util.List;

public class OrderFilterView extends BottomView {
    @Bind( R.id.view_shadow )
    View                            viewShadow;
    @Bind( R.id.btn_order_filter_reset )
    TextView                        btnOrderFilterReset;
    @Bind( R.id.btn_order_filter_confirm )
    TextView                        btnOrderFilterConfirm;
    @Bind( R.id.ll_order_filter )
    LinearLayout                    llOrderFilter;
    @Bind( R.id.tv_no_limit )
    TextView                        tvNoLimit;
    @Bind( R.id.recycler_car_type_filter )
    RecyclerView                    recyclerCarTypeFilter;
    @Bind( R.id.ll_car_type_filter )
    LinearLayout                    llCarTypeFilter;
    @Bind( R.id.recycler_car_service_type_filter )
    RecyclerView                    recyclerCarServiceTypeFilter;
    @Bind( R.id.ll_car_service_type_filter )
    LinearLayout                    llCarServiceTypeFilter;
    @Bind( R.id.recycler_flight_type_filter )
    RecyclerView                    recyclerFlightTypeFilter;
    @Bind( R.id.ll_flight_type_filter )
    LinearLayout                    llFlightTypeFilter;
    @Bind( R.id.tv_effective )
    TextView                        tvEffective;
    /**
     * Set by applyRequest or setOrderListRequest. submitFilter edits this same object in place, so
     * it must be set before the first dismiss.
     */
    private OrderListRequest        orderListRequest;
    /**
     * Product type code given to applyRequest. PLANE and CAR choose which lists reset, submit and
     * item taps act on; any other code leaves only the validity toggle in effect.
     */
    private int                     orderType;

    private ArrayList<OrderFilterKeyValue> serverTypeFilters; // 派车类型

    /**
     * Tracks the chosen service-type items alongside their selected flags. toggleFilter uses its
     * emptiness to fall back to 不限, while submitFilter reads the flags on serverTypeFilters
     * instead.
     */
    private ArrayList<OrderFilterKeyValue> serverTypeSelected;
    /**
     * Reused across submits: buildSelectedKeys empties it and fills it again each time.
     */
    private StringBuilder serverTypeBuilder = new StringBuilder();

    private ArrayList<OrderFilterKeyValue> taxiTypeFilters; // 车型的过滤列表

    private ArrayList<OrderFilterKeyValue> taxiTypeSelected;
    private StringBuilder taxiTypeBuilder = new StringBuilder();

    private ArrayList<OrderFilterKeyValue> intlFilters; // 机票的过滤列表

    /**
     * Starts empty, unlike the car lists, because buildIntlFilters does not add its default 不限
     * item here; toggleFilter only tests it for emptiness.
     */
    private ArrayList<OrderFilterKeyValue> intlSelected;
    private FilterAdapter                  planeAdapter;
    private FilterAdapter                  carTypeAdapter;
    private FilterAdapter                  carServiceAdapter;
    /**
     * Set again from the tapped item's type on every grid tap.
     */
    private boolean                        isTaxiFilter;
    /**
     * Worked out afresh on each submitFilter and passed to the listener.
     */
    private boolean                        hasActiveFilter;
    private ConfirmListener                confirmListener;


    public OrderFilterView(Context context) {
        super(context);
    }

    public OrderFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setConfirmgOrderFilterListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public OrderListRequest getOrderListRequest() {
        return orderListRequest;
    }

    public void setOrderListRequest(OrderListRequest orderListRequest) {
        this.orderListRequest = orderListRequest;
    }

    @Override
    protected int inflateLayoutRes() {
        return R.layout.order_filter_bottom;
    }

    @Override
    protected int bottomRes() {
        return R.id.ll_order_filter;
    }

    @Override
    protected int bgRes() {
        return R.id.view_shadow;
    }

    /**
     * initData must run before initRecycler, because the adapters are built around the list
     * objects it creates; initDimens reads the bound tvNoLimit.
     */
    @Override
    protected void onCreate() {
        initDimens();
        initData();
        initRecycler();
    }

    private void initRecycler() {
        // Each grid needs its own layout manager. All three use three columns, matching the
        // one-third width initDimens gives tvNoLimit.
        StaggeredGridLayoutManager carTypeManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager carServiceManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager planeManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Each adapter is created only once and keeps the list object it was given, so in-place
        // edits of that list, as in applyRequest, show up after notifyDataSetChanged.
        if (planeAdapter == null) {
            planeAdapter = new FilterAdapter(R.layout.item_order_filter,
                    intlFilters);
        }
        recyclerFlightTypeFilter.setLayoutManager(planeManager);
        // With nested scrolling off, the grid does not scroll on its own inside a scrolling
        // parent.
        recyclerFlightTypeFilter.setNestedScrollingEnabled(false);
        recyclerFlightTypeFilter.setAdapter(planeAdapter);
        if (carServiceAdapter == null) {
            carServiceAdapter = new FilterAdapter(R
                    .layout.item_order_filter, serverTypeFilters);
        }
        recyclerCarServiceTypeFilter.setLayoutManager(carServiceManager);
        recyclerCarServiceTypeFilter.setNestedScrollingEnabled(false);
        recyclerCarServiceTypeFilter.setAdapter(carServiceAdapter);
        if (carTypeAdapter == null) {
            carTypeAdapter = new FilterAdapter(R
                    .layout.item_order_filter, taxiTypeFilters);
        }
        recyclerCarTypeFilter.setLayoutManager(carTypeManager);
        recyclerCarTypeFilter.setNestedScrollingEnabled(false);
        recyclerCarTypeFilter.setAdapter(carTypeAdapter);
    }

    private void initData() {
        // The selected lists are created first because buildServerTypeFilters and
        // buildTaxiTypeFilters add their default 不限 entry to them.
        serverTypeSelected = new ArrayList<>();
        taxiTypeSelected = new ArrayList<>();
        intlSelected = new ArrayList<>();
        serverTypeFilters = buildServerTypeFilters();
        taxiTypeFilters = buildTaxiTypeFilters();
        intlFilters = buildIntlFilters();
    }

    /**
     * 构建派车类型筛选项
     */
    private ArrayList<OrderFilterKeyValue> buildServerTypeFilters() {
        // Returns null when UserPrefs has no car type result or no server_type list. Otherwise
        // index 0 is a selected 不限 with key 0, followed by each server entry in order. Every item
        // is marked type 1 so FilterAdapter sends its taps to the service-type lists.
        List<CarKeyValue> serverTypeItems;
        ArrayList<OrderFilterKeyValue> filters;
        OrderFilterKeyValue filter;
        if (UserPrefs.getInstance().getCarTypeResult() != null &&
                UserPrefs.getInstance().getCarTypeResult().getServer_type() !=
                        null) {
            serverTypeItems =
                    UserPrefs.getInstance()
                            .getCarTypeResult()
                            .getServer_type();
            filters = new ArrayList<>();
            filter = new OrderFilterKeyValue(0, "不限");
            filter.setType(1);
            filter.setSelected(true);
            serverTypeSelected.add(filter);
        } else {
            return null;
        }

        filters.add(filter);
        OrderFilterKeyValue filterObj;
        for (int i = 0; i < serverTypeItems.size(); i++) {
            // A server entry with key 0 is given key 9 instead, leaving key 0 to 不限 alone; for
            // example, entries keyed 0 and 4 become 不限(0), 9, 4.
            if (serverTypeItems.get(i).getKey() == 0) {
                filterObj = new OrderFilterKeyValue(9, serverTypeItems.get
                        (i)
                        .getValue
                                ());
            } else {
                filterObj = new OrderFilterKeyValue(serverTypeItems.get(i)
                        .getKey
                                (),
                        serverTypeItems.get
                                (i).getValue());
            }
            filterObj.setType(1);
            filters.add(filterObj);
        }
        return filters;
    }

    /**
     * 构建车型筛选项
     */
    private ArrayList<OrderFilterKeyValue> buildTaxiTypeFilters() {
        // Same shape as buildServerTypeFilters but with no type set and no key remapping: it
        // returns null without taxi_type data, and otherwise a selected 不限 with key 0 followed by
        // each taxi entry.
        List<CarKeyValue> taxiTypeItems;
        ArrayList<OrderFilterKeyValue> filters;
        OrderFilterKeyValue filter;
        if (UserPrefs.getInstance().getCarTypeResult() != null &&
                UserPrefs.getInstance().getCarTypeResult().getTaxi_type() !=
                        null) {
            taxiTypeItems = UserPrefs
                    .getInstance()
                    .getCarTypeResult().getTaxi_type();
            filters = new ArrayList<>();
            // 默认不限
            filter = new OrderFilterKeyValue(0, "不限");
            filter.setKey(0);
            filter.setSelected(true);
            taxiTypeSelected.add(filter);
        } else {
            return null;
        }
        filters.add(filter);
        for (int i = 0; i < taxiTypeItems.size(); i++) {
            filters.add(new OrderFilterKeyValue(taxiTypeItems.get(i).getKey
                    (),
                    taxiTypeItems.get(i)
                            .getValue
                                    ()));
        }
        return filters;
    }


    public void applyRequest(OrderListRequest orderListRequest,
                             int orderType) {
        // Must be called after onCreate, since it uses the lists and adapters built there; only
        // the PLANE and CAR sections are made visible here.
        this.orderType = orderType;
        if (orderType == Constants.ProductType.PLANE.getCode()) { // 机票
            llFlightTypeFilter.setVisibility(View.VISIBLE);
        } else if (orderType
                == Constants.ProductType.CAR.getCode()) { // 用车
            llCarServiceTypeFilter.setVisibility(View.VISIBLE);
            llCarTypeFilter.setVisibility(View.VISIBLE);
            OrderFilterKeyValue meet = new OrderFilterKeyValue(2, "接机");
            OrderFilterKeyValue send = new OrderFilterKeyValue(3, "送机");
            send.setType(1);
            meet.setType(1);
            // For order_type 2 the entries keyed 2 and 3 (接机 and 送机) are cut from the service
            // list, which is the same object carServiceAdapter shows. A later call does not add
            // them back.
            if (orderListRequest.getOrder_type() == 2) {
                // With five entries keyed 0, 9, 2, 3, 4, this leaves 0, 9, 4.
                if (serverTypeFilters.size() > 2) {
                    for (int i = 0, len = serverTypeFilters.size(); i <
                            len; i++) {
                        if (serverTypeFilters.get(i).getKey() == 2 ||
                                serverTypeFilters.get(i).getKey() == 3) { // 去掉接送机选项
                            // Removal shifts the next entry down to index i, so i steps back to
                            // check that slot again and len shrinks to the new size.
                            serverTypeFilters.remove(i);
                            i--;
                            len--;

                        }
                    }
                }
            }
            // 更新筛选
            carServiceAdapter.notifyDataSetChanged();
        }
        // Stores the request for submitFilter. Then valid_order 0 selects 不限, and any other value
        // selects 有效.
        setOrderListRequest(orderListRequest);
        // 是否有效订单
        if (orderListRequest.getValid_order() == 0) {
            tvNoLimit.setSelected(true);
            tvEffective.setSelected(false);
        } else {
            tvNoLimit.setSelected(false);
            tvEffective.setSelected(true);
        }

    }


    private ArrayList<OrderFilterKeyValue> buildIntlFilters() {
        // Fixed flight options: 不限 (key 0, selected by default), 国内 (key 1) and 国际 (key 2).
        // submitFilter reads them by these indexes.
        ArrayList<OrderFilterKeyValue> filters = new ArrayList<>();
        OrderFilterKeyValue all = new OrderFilterKeyValue(0, "不限");
        OrderFilterKeyValue internal = new OrderFilterKeyValue(1, "国内");
        OrderFilterKeyValue international = new OrderFilterKeyValue(2, "国际");
        all.setSelected(true);
        filters.add(all);
        filters.add(internal);
        filters.add(international);
        return filters;
    }

    /**
     * Applies one tap on a grid whose index 0 is 不限, keeping the selected flags in filters and the
     * selected list in step. Picking 不限 clears every other item, picking another item clears 不限,
     * tapping 不限 when it is already selected does nothing, and unselecting the last other item
     * brings 不限 back. For example, starting from [不限*, A, B]: tap A gives A*; tap B gives A*, B*;
     * tap A gives B*; tap B gives 不限*. position must be the item's index in filters.
     */
    private void toggleFilter(OrderFilterKeyValue filter, int position,
                              ArrayList<OrderFilterKeyValue>
                                      filters,
                              ArrayList<OrderFilterKeyValue>
                                      selected) {

        if (!filter.isSelected()) { // 未选
            if (position == 0) { // all other items should cancel selected state
                for (OrderFilterKeyValue i : filters) {
                    i.setSelected(false);
                    selected.remove(i);
                }
                filters.get(0).setSelected(true);
                selected.add(filters.get(0));
            } else {
                filter.setSelected(true);
                filters.get(0).setSelected(false);
                selected.add(filter);
                selected.remove(filters.get(0));
            }

        } else { // 已选
            if (position != 0) { // all will not cancel
                filter.setSelected(false);
                selected.remove(filter);
                if (selected.size() == 0) {
                    filters.get(0).setSelected(true);
                    selected.add(filters.get(0));
                }
            }

        }
    }

    /**
     * Handles the four buttons bound in the view binder. Taps on 不限 and 有效 keep that pair mutually
     * exclusive: 不限 ignores a tap when it is already on, while 有效 flips either way. Reset restores
     * defaults only for the toggle and the current orderType's lists, without submitting; confirm
     * submits by way of dismiss.
     */
    @OnClick( {R.id.tv_no_limit, R.id.tv_effective, R.id
            .btn_order_filter_reset, R.id
            .btn_order_filter_confirm} )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_limit:
                if (!tvNoLimit.isSelected()) {
                    tvNoLimit.setSelected(true);
                    tvEffective.setSelected(false);
                }
                // 不限 , 有效是false
                break;
            case R.id.tv_effective:
                // 有效
                if (tvEffective.isSelected()) {
                    tvNoLimit.setSelected(true);
                    tvEffective.setSelected(false);
                } else {
                    tvNoLimit.setSelected(false);
                    tvEffective.setSelected(true);
                }
                break;
            case R.id.btn_order_filter_reset:
                // do reset
                tvNoLimit.setSelected(true);
                tvEffective.setSelected(false);
                if (orderType == Constants.ProductType.PLANE.getCode()) {
                    // intlSelected is left empty, as at start; the flags alone put the grid back
                    // on 不限.
                    intlSelected.clear();
                    for (OrderFilterKeyValue i : intlFilters) {
                        i.setSelected(false);
                    }
                    intlFilters.get(0).setSelected(true);
                    planeAdapter.notifyDataSetChanged();
                } else if (orderType == Constants.ProductType.CAR
                        .getCode()) {
                    // Both car lists go back to a lone selected 不限, and their selected lists are
                    // seeded again to match.
                    taxiTypeSelected.clear();
                    serverTypeSelected.clear();
                    for (OrderFilterKeyValue i : serverTypeFilters) {
                        i.setSelected(false);
                    }
                    for (OrderFilterKeyValue i : taxiTypeFilters) {
                        i.setSelected(false);
                    }
                    serverTypeFilters.get(0).setSelected(true);
                    taxiTypeFilters.get(0).setSelected(true);
                    serverTypeSelected.add(serverTypeFilters.get(0));
                    taxiTypeSelected.add(taxiTypeFilters.get(0));

                    carTypeAdapter.notifyDataSetChanged();
                    carServiceAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.btn_order_filter_confirm:
                dismiss();
                break;
        }
    }

    /**
     * Submission runs on every call to dismiss, not only from the confirm button, and after
     * BottomView's own dismissal.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        submitFilter();
        // do filter data
    }

    private void submitFilter() {
        // valid_order is 0 when 不限 is on and 1 otherwise. With only this check, hasActiveFilter is
        // true exactly when 有效 is on; the type branches below work it out again.
        orderListRequest.setValid_order(tvNoLimit.isSelected() ? 0 : 1);
        if (orderListRequest.getValid_order() == 0) {
            hasActiveFilter = false;
        } else {
            hasActiveFilter = true;
        }
        if (orderType == Constants.ProductType.PLANE.getCode()) {
            // intl_flag is 0 for 不限 or when both 国内 and 国际 are picked, and otherwise the key of
            // the single pick; for example, only 国际 gives 2.
            if (intlFilters.get(0).isSelected()) { // 不限
                orderListRequest.setIntl_flag(0);
            } else if (intlFilters.get(1).isSelected() && intlFilters.get
                    (2).isSelected()) {
                orderListRequest.setIntl_flag(0);
            } else if (intlFilters.get(2).isSelected()) {
                orderListRequest.setIntl_flag(intlFilters.get(2).getKey());
            } else {
                orderListRequest.setIntl_flag(intlFilters.get(1).getKey());
            }
            // The flight filter counts as inactive only when validity is 不限 and neither 国内 nor 国际
            // is picked.
            if (orderListRequest.getValid_order() == 0 && !intlFilters
                    .get(1).isSelected() &&
                    !intlFilters.get(2).isSelected()) {
                hasActiveFilter = false;
            } else {
                hasActiveFilter = true;
            }
        } else if (orderType == Constants.ProductType
                .CAR.getCode()) {
            // Keys of the flagged items are joined in list order; for example, 不限 alone gives "0",
            // and service entries 9 and 4 give "9,4".
            buildSelectedKeys(serverTypeBuilder,
                    serverTypeFilters);
            buildSelectedKeys(taxiTypeBuilder, taxiTypeFilters);
            if (taxiTypeBuilder != null) {
                orderListRequest.setTaxi_type(taxiTypeBuilder.toString());
            }
            if (serverTypeBuilder != null) {
                orderListRequest.setTaxi_server_type(serverTypeBuilder
                        .toString());
            }
            // The car filter counts as inactive when validity is 不限 and both joined key strings
            // have length 1, as with the lone "0" written when only 不限 is picked in each grid.
            if (orderListRequest.getValid_order() == 0
                    && orderListRequest.getTaxi_type().length() == 1 &&
                    orderListRequest.getTaxi_server_type()
                            .length() == 1) {
                hasActiveFilter = false;
            } else {
                hasActiveFilter = true;
            }

        }
        // The listener receives the same request object that was just edited.
        if (confirmListener != null) {
            confirmListener.onConfirm(orderListRequest, hasActiveFilter);
        }
    }

    /**
     * Writes into the caller's builder after emptying it. The fields that submitFilter passes are
     * set at construction and never reassigned, so the else branch is the one that runs there. A
     * null items list leaves the builder empty.
     */
    private void buildSelectedKeys(StringBuilder builder,
                                   ArrayList<OrderFilterKeyValue>
                                           items) {
        if (builder == null) {
            builder = new StringBuilder();
        } else {
            builder.delete(0, builder.length());
        }
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                // A comma goes before every key but the first.
                if (builder.length() >= 1) {
                    builder.append("," + items.get(i).getKey());
                } else {
                    builder.append(items.get(i).getKey());
                }
            }
        }
    }

    private void initDimens() {
        // Width is a third of the screen width less 60dp; for example, a 1080px screen where 60dp
        // converts to 180px gives 300px.
        tvNoLimit.setWidth
                ((DensityUtil.getScreenWidth() - DensityUtil.dip2px
                        (getContext(), 60f)) / 3);
    }


    /**
     * Called from submitFilter on each dismiss with the edited request and whether any filter
     * differs from its default.
     */
    public interface ConfirmListener {
        void onConfirm(OrderListRequest orderListRequest, boolean
                hasActiveFilter);
    }

    /**
     * Non-static, so each click can reach the panel's lists, orderType and toggleFilter. The three
     * grids share this class and differ only in their list.
     */
    public class FilterAdapter extends BaseQuickAdapter<OrderFilterKeyValue, BaseViewHolder> {

        public FilterAdapter(int layoutResId,
                             List<OrderFilterKeyValue> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final OrderFilterKeyValue item) {
            // The item's selected flag is copied to the view on every bind, so
            // notifyDataSetChanged is what makes a toggle visible.
            helper.setText(R.id.tv_order_filter_item, item
                    .getValue());
            View iv = helper.getView(R.id.tv_order_filter_item);
            if (item.isSelected()) {
                iv.setSelected(true);
            } else {
                iv.setSelected(false);
            }
            // A new listener is set on each bind and captures this holder and item; the holder's
            // position serves as the index into the list that toggleFilter changes.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 车型筛选项的类型为 0，派车类型筛选项为 1
                    isTaxiFilter = item.getType() == 0;
                    // Items from buildServerTypeFilters carry type 1 and go to the service lists,
                    // while items of type 0 go to the taxi lists; for PLANE the type is ignored.
                    if (orderType  == Constants.ProductType.PLANE.getCode
                            ()) {
                        toggleFilter(item, helper.getPosition
                                        (), intlFilters,
                                intlSelected);
                    } else if (orderType ==
                            Constants.ProductType.CAR
                                    .getCode()) {
                        if (isTaxiFilter) {
                            toggleFilter(item, helper
                                            .getPosition(),
                                    taxiTypeFilters,
                                    taxiTypeSelected);
                        } else {
                            toggleFilter(item, helper
                                            .getPosition(),
                                    serverTypeFilters,
                                    serverTypeSelected);
                        }
                    }
                    // The whole grid is redrawn because a tap can also change the 不限 item at index
                    // 0.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
