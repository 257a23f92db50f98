/*
 * Shows the notification message list with five filter tabs (all, approval, consume, order,
 * system). Tapping a tab stores its type code in messageType, clears the adapter, resets paging
 * and reloads. fetchData asks ApiRequestFactory.getNotifyMessage for the current messageType and
 * pageIndex, first cancelling any earlier call. parseData turns the response into rows and sets
 * the empty flag and the paging state, and onDataLoaded then shows or hides the empty panel and
 * picks its text for the active tab. Tapping a row opens a detail screen chosen from the row's
 * item type and its stage, order or business fields.
 */
package com.talnelia.fenbeitong.ui.attention.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MsgCenter.adapter.MessageAdapter;
import com.talnelia.fenbeitong.ui.MsgCenter.fragment.BaseRecyclerListFragment;
import com.talnelia.fenbeitong.ui.MsgCenter.model.Message;
import com.talnelia.fenbeitong.ui.MsgCenter.model.MsgResponse;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.approval.PurchaseApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.card.CardOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.MovieOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.wallet.ConsumeBillDetailActivity;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.RecyclerHorizontalDivider;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息
 */
public class AttentionMessageFragment extends BaseRecyclerListFragment<MsgResponse, Message> {

    @Bind(R.id.tv_approval_notify)
    TextView tvApprovalNotify;
    @Bind(R.id.tv_spend_notify)
    TextView tvSpendNotify;
    @Bind(R.id.tv_all_notify)
    TextView tvAllNotify;
    @Bind(R.id.tv_order_notify)
    TextView tvOrderNotify;
    @Bind(R.id.tv_system_notify)
    TextView tvSystemNotify;
    @Bind(R.id.ivEmptyImg)
    ImageView ivEmptyImg;
    @Bind(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @Bind(R.id.ll_empty_msg)
    LinearLayout llEmptyMsg;
    /**
     * Holds the notify request still in flight, so a new fetch or the view's destruction can
     * cancel it and a response for an earlier tab cannot fill the list.
     */
    private RequestCall requestCall;

    /**
     * Holds the tab views drawn as selected; onCreateView seeds it with the All tab, and switchTab
     * uses its size to keep at least one tab selected.
     */
    private ArrayList<TextView> selectedTabs = new ArrayList<>();

    /**
     * Holds the MessageType code that is sent with each request and picks the empty-state text;
     * onCreateView sets it to ALL's code, 0.
     */
    private int messageType;
    /**
     * Set by parseData and read by onDataLoaded: true when the response is null or carries no list
     * or an empty list.
     */
    private boolean empty;

    /**
     * Stays true only until onCreateView runs.
     */
    private boolean firstLoad = true;

    /**
     * Returns true before onCreateView has run and false afterwards, because onCreateView clears
     * firstLoad.
     */
    public boolean initRefresh() {
        return firstLoad;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call inflates the layout given by getLayoutId; binding has to follow it so the
        // annotated fields below are non-null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        firstLoad = false;
        // Without a company binding the approval and consume tabs are hidden, leaving all, order
        // and system.
        if (!UserPrefs.getInstance().isCompanyBind()) {
            tvApprovalNotify.setVisibility(View.GONE);
            tvSpendNotify.setVisibility(View.GONE);
        }
        // The All tab starts selected with the orange style, matching the messageType set below,
        // so the first load and the highlighted tab agree.
        tvAllNotify.setSelected(true);
        tvAllNotify.setBackgroundResource(R.drawable.shape_item_background_conner_orange_solid_gradient);
        tvAllNotify.setTextColor(getResources().getColor(R.color.white));
        messageType = MessageType.ALL.getTypeCode();//全部
        // Clearing first keeps a single entry when the view is recreated while this fragment
        // instance, and so this list, survives.
        if (selectedTabs != null && selectedTabs.size() != 0) {
            selectedTabs.clear();
        }
        selectedTabs.add(tvAllNotify);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the view fields are null, and cancelling the pending request stops its
        // callback from reaching those views.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (requestCall != null) {
            requestCall.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_msg;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MessageAdapter(null);
    }

    @Override
    protected void initViews(View view) {
        setLoadMoreEnabled(true);
        footer.setLoadingText("没有更多了");
        // The value 8 dp is converted to pixels for the screen density and passed as the divider's
        // second argument, so the gap looks the same on any screen.
        recyclerView.addItemDecoration(new RecyclerHorizontalDivider(0, DensityUtil.dip2px(getContext(), 8.0F), 0, 0));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item type is compared against the MessageType codes to choose a
                // branch, and a row matching none of the branches opens nothing.
                Message item = (Message) adapter.getItem(position);
                // Approval rows branch again on the setting type, handling only the BEFORE, MID
                // and APPROVAL stages.
                if (MessageType.APPROVE.getTypeCode() == item.getItemType()) {
                    //审批通知详情
                    if (item.getSetting_type() == Constants.ApprovalStage.BEFORE.getCode()) {
                        //事前
                        switch (item.getApply_type()) {
                            // Only apply types 51 to 54 with view types 1 to 3 open
                            // MyApprovalDetailActivity; any other apply type or view type falls
                            // through and opens nothing.
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                                switch (item.getView_type()) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        // A row with apply status -1 opens nothing, here and in
                                        // the mid-stage request branches.
                                        if (item.getApply_status() != -1)
                                            startActivity(MyApprovalDetailActivity.newIntent(getActivity(), item.getApply_id(), item.getView_type()));
                                        break;
                                }
                                break;
                        }
                    } else if (item.getSetting_type() == Constants.ApprovalStage.MID.getCode()) {
                        //事中 申请单
                        if (item.getView_type() == 2) {
                            // View types 2 and 3 both open the mid-travel approval detail with a
                            // fixed 2 as the third argument, while view type 1 opens the order
                            // screen for the row's product type.
                            if (item.getApply_status() != -1)
                                startActivity(MidTravelApprovalDetailActivityNew.createIntent(getActivity(), item.getApply_id(), 2));
                        } else if (item.getView_type() == 1) {
                            //事中 订单
                            if (item.getOrder_type() == Constants.ProductType.PLANE.getCode()) {
                                // This mid-stage list covers seven product types; card, movie and
                                // takeaway orders open nothing from here.
                                startActivity(FlightOrderDetailActivity.newOrderIntent(getActivity(), item.getOrder_id()));
                            } else if (item.getOrder_type() == Constants.ProductType.HOTEL.getCode()) {
                                startActivity(HotelOrderDetailActivity.buildIntent(getActivity(), item.getOrder_id()));
                            } else if (item.getOrder_type() == Constants.ProductType.TRAIN.getCode()) {
                                startActivity(TrainOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                            } else if (item.getOrder_type() == Constants.ProductType.CAR.getCode()) {
                                startActivity(CarOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                            } else if (item.getOrder_type() == Constants.ProductType.PURCHASE.getCode()) {
                                startActivity(PurchaseOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                            } else if (item.getOrder_type() == Constants.ProductType.DINNER.getCode()) {
                                startActivity(DiningOrderDetailActivity.createIntent(getContext(), item.getOrder_id()));
                            } else if (item.getOrder_type() == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                                startActivity(InternationalFlightOrderDetailActivity.createIntent(getContext(), item.getOrder_id()));
                            }
                        } else if (item.getView_type() == 3) {
                            if (item.getApply_status() != -1)
                                startActivity(MidTravelApprovalDetailActivityNew.createIntent(getActivity(), item.getApply_id(), 2));
                        }
                    } else if (item.getSetting_type() == Constants.ApprovalStage.APPROVAL.getCode()) {
                        // At the APPROVAL stage only purchase orders open a screen, and the view
                        // type is passed through to it.
                        if (item.getOrder_type() == Constants.ProductType.PURCHASE.getCode()) {
                            startActivity(PurchaseApprovalDetailActivity.createIntent(getContext(), item.getApply_id(), item.getView_type()));
                        }
                    }
                } else if (MessageType.CONSUME.getTypeCode() == item.getItemType()) {
                    //消费通知详情
                    if (item.getOrder_type() == Constants.ProductType.PLANE.getCode()) {
                        // Consume rows and order rows use the same product-to-screen mapping of
                        // ten product types, and any other order type opens nothing.
                        startActivity(FlightOrderDetailActivity.newOrderIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.HOTEL.getCode()) {
                        startActivity(HotelOrderDetailActivity.buildIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.TRAIN.getCode()) {
                        startActivity(TrainOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.CAR.getCode()) {
                        startActivity(CarOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.PURCHASE.getCode()) {
                        startActivity(PurchaseOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.DINNER.getCode()) {
                        startActivity(DiningOrderDetailActivity.createIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                        startActivity(InternationalFlightOrderDetailActivity.createIntent(getContext(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.CARD.getCode()) {
                        startActivity(CardOrderDetailActivity.newIntent(getContext(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.MOVIE.getCode()) {
                        startActivity(MovieOrderDetailActivity.createIntent(getContext(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.TAKEAWAY.getCode()) {
                        startActivity(TakeawayOrderDetailActivity.createIntent(getContext(), item.getOrder_id()));
                    }
                } else if (MessageType.ORDER.getTypeCode() == item.getItemType()) {
                    //订单通知详情
                    if (item.getOrder_type() == Constants.ProductType.PLANE.getCode()) {
                        startActivity(FlightOrderDetailActivity.newOrderIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.HOTEL.getCode()) {
                        startActivity(HotelOrderDetailActivity.buildIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.TRAIN.getCode()) {
                        startActivity(TrainOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.CAR.getCode()) {
                        startActivity(CarOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.PURCHASE.getCode()) {
                        startActivity(PurchaseOrderDetailActivity.newIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.DINNER.getCode()) {
                        startActivity(DiningOrderDetailActivity.createIntent(getActivity(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                        startActivity(InternationalFlightOrderDetailActivity.createIntent(getContext(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.CARD.getCode()) {
                        startActivity(CardOrderDetailActivity.newIntent(getContext(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.MOVIE.getCode()) {
                        startActivity(MovieOrderDetailActivity.createIntent(getContext(), item.getOrder_id()));
                    } else if (item.getOrder_type() == Constants.ProductType.TAKEAWAY.getCode()) {
                        startActivity(TakeawayOrderDetailActivity.createIntent(getContext(), item.getOrder_id()));
                    }
                } else if (MessageType.SYSTEM.getTypeCode() == item.getItemType()) {
                    //系统通知详情
                    if (!StringUtil.isEmpty(item.getRedirect_url())) {
                        // A non-empty redirect URL wins over the business type and opens the web
                        // page with an empty title; after that, only business types 900 and 901
                        // open a screen.
                        startActivity(WebAtivity.newIntent(getActivity(), "", item.getRedirect_url()));
                    } else if (item.getBiz_type() == 900) {
                        //跳转分贝通卡券页面
                        startActivity(new Intent(getActivity(), FenBeiTicketActivity.class));
                    } else if (item.getBiz_type() == 901) {
                        //跳转到账单详情页面
                        startActivity(ConsumeBillDetailActivity.newIntent(getActivity(), item.getBiz_order()));
                    }
                }
            }
        });
    }


    @Override
    protected void fetchData(boolean isRefresh, ApiRequestListener<MsgResponse> l) {
        // Cancelling before issuing the new call leaves at most one request pending, so a late
        // page from the previous tab cannot be applied.
        if (requestCall != null) {
            requestCall.cancel();
        }
        // pageIndex is 1 after switchTab and only moves forward in parseData; the RequestCall is
        // kept so it can be cancelled later.
        requestCall = ApiRequestFactory.getNotifyMessage(this, messageType, pageIndex, l);
    }

    public void initRecycler() {
        // Public entry point that starts a load with the current messageType and pageIndex.
        load();
    }

    @Override
    protected List<Message> parseData(MsgResponse data, boolean isRefresh) {
        // The empty flag is set apart from the null check below: a non-null empty list gives empty
        // = true, yet that empty list is still returned, with hasMore set to false.
        if (data == null || ListUtil.isEmpty(data.getList())) {
            empty = true;
        } else {
            empty = false;
        }
        // A null response or a null list returns null and leaves hasMore and pageIndex as they
        // were.
        if (data == null || data.getList() == null) {
            return null;
        } else {
            // The number 20 is treated as a full page: 20 rows set hasMore and move pageIndex from
            // 1 to 2 for the next fetch, while 7 rows set hasMore to false and keep pageIndex.
            if (data.getList().size() < 20) {
                hasMore = false;
            } else {
                hasMore = true;
                pageIndex++;
            }
            return data.getList();
        }
    }


    @Override
    protected void onDataLoaded(boolean isRefresh) {
        // The super call runs first and only after it does the empty panel change, and the panel's
        // visibility depends only on the flag parseData set for this response.
        super.onDataLoaded(isRefresh);
        if (empty) {
            llEmptyMsg.setVisibility(View.VISIBLE);
        } else {
            llEmptyMsg.setVisibility(View.GONE);
        }
        // The image and text are set even when the panel is hidden, so they already match the
        // active tab when it next shows.
        if (messageType == MessageType.ALL.getTypeCode()) {
            showEmptyView(R.drawable.icon_msg_empty, "暂未收到消息");
        } else if (messageType == MessageType.APPROVE.getTypeCode()) {
            showEmptyView(R.drawable.icon_msg_empty, "暂无" + MessageType.APPROVE.getTitle());
        } else if (messageType == MessageType.ORDER.getTypeCode()) {
            showEmptyView(R.drawable.icon_msg_empty, "暂无" + MessageType.ORDER.getTitle());
        } else if (messageType == MessageType.CONSUME.getTypeCode()) {
            showEmptyView(R.drawable.icon_msg_empty, "暂无" + MessageType.CONSUME.getTitle());
        } else if (messageType == MessageType.SYSTEM.getTypeCode()) {
            showEmptyView(R.drawable.icon_msg_empty, "暂无" + MessageType.SYSTEM.getTitle());
        }
    }

    /**
     * Only sets the image and text; whether the panel is visible is decided in onDataLoaded.
     */
    private void showEmptyView(int img, String msg) {
        ivEmptyImg.setImageResource(img);
        tvEmptyMsg.setText(msg);
    }

    /**
     * The binder gives each of these five tabs a debounced click listener that calls this method,
     * and the ID then picks the tab and its type code.
     */
    @OnClick({R.id.tv_approval_notify, R.id.tv_spend_notify, R.id.tv_all_notify, R.id.tv_order_notify, R.id.tv_system_notify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_approval_notify:
                switchTab(tvApprovalNotify, MessageType.APPROVE.getTypeCode());
                break;
            case R.id.tv_spend_notify:
                switchTab(tvSpendNotify, MessageType.CONSUME.getTypeCode());
                break;
            case R.id.tv_all_notify:
                switchTab(tvAllNotify, MessageType.ALL.getTypeCode());
                break;
            case R.id.tv_order_notify:
                switchTab(tvOrderNotify, MessageType.ORDER.getTypeCode());
                break;
            case R.id.tv_system_notify:
                switchTab(tvSystemNotify, MessageType.SYSTEM.getTypeCode());
                break;
        }
    }

    /**
     * Updates the tab styles and selectedTabs, then resets the list and reloads it for the given
     * type code.
     */
    private void switchTab(TextView view, int messageType) {
        // Tapping the only selected tab returns early, with no restyle and no reload; when more
        // than one tab is selected, the tapped one is greyed and removed instead.
        if (view.isSelected()) {
            if (selectedTabs.size() == 1) {
                return;
            }
            view.setSelected(false);
            selectedTabs.remove(view);
            view.setTextColor(getResources().getColor(R.color.c004));
            view.setBackgroundResource(R.drawable.shape_item_background_conner17_grey);
        } else {
            // With the usual single entry, the loop greys that tab, clears its selected state and
            // removes it from the list before the new tab is added.
            for (int i = 0; i < selectedTabs.size(); i++) {
                selectedTabs.get(i).setSelected(false);
                selectedTabs.get(i).setTextColor(getResources().getColor(R.color.c005));
                selectedTabs.get(i).setBackgroundResource(R.drawable.shape_item_background_conner17_grey);
                selectedTabs.remove(i);
            }
            view.setSelected(true);
            selectedTabs.add(view);
            view.setTextColor(getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.shape_item_background_conner_orange_solid_gradient);
        }
        // The list is emptied and paging goes back to page 1 with hasMore set, and messageType is
        // set before load because fetchData reads it when the request is built.
        adapter.setNewData(null);
        this.messageType = messageType;
        pageIndex = 1;
        hasMore = true;
        startRefreshing();
        load();
    }

    /**
     * Each constant holds a display title, the type code sent to the API and matched against
     * Message.getItemType, an icon and an item layout; ALL uses 0 for all three numbers.
     */
    public enum MessageType {

        ALL("全部", 0, 0, 0),
        APPROVE("审批通知", 4, R.drawable.icon_notice_examine, R.layout.item_msg_center_approve),
        ORDER("订单通知", 8, R.drawable.icon_notice_order, R.layout.item_msg_center_order),
        CONSUME("消费通知", 2, R.drawable.icon_notice_consume, R.layout.item_msg_center_consume),
        SYSTEM("系统通知", 32, R.drawable.icon_notice_system, R.layout.item_msg_center_system);

        String title;
        int typeCode, iconRes, layoutRes;

        /**
         * Stores the four values as given; the getters below return them unchanged.
         */
        MessageType(String title, int typeCode, int iconRes, int layoutRes) {
            this.title = title;
            this.typeCode = typeCode;
            this.iconRes = iconRes;
            this.layoutRes = layoutRes;
        }

        public String getTitle() {
            return title;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getLayoutRes() {
            return layoutRes;
        }
    }
}
