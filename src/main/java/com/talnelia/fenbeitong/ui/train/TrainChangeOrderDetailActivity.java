/*
 * Shows the detail of a train ticket change order as a list of chunks and lets the user cancel,
 * confirm or view the stations of each chunk. The order id comes from the intent built by
 * createIntent. loadOrderDetail fetches the detail, stores it and pushes its chunks to the
 * adapter. Pull-to-refresh, a successful cancel and a successful confirm all go back through
 * loadOrderDetail. The adapter calls back into onCancel, onConfirm and onShowStations, because
 * this activity is its OnOrderActionListener.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.train.adapter.TrainChangeOrderGroupRecyclerAdapter;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeOrderDetail;
import com.talnelia.fenbeitong.view.blurbehind.BlurBehind;
import com.talnelia.fenbeitong.view.blurbehind.OnBlurCompleteListener;

public class TrainChangeOrderDetailActivity extends BaseRefreshActivity implements TrainChangeOrderGroupRecyclerAdapter.OnOrderActionListener {

    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.scroll_content)
    NestedScrollView scrollContent;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Read once from the "order_id" extra and sent with every detail, cancel and confirm request.
     */
    private String orderId;
    /**
     * Null until the first successful load, and replaced by each later successful load.
     */
    private TrainChangeOrderDetail orderDetail;
    private TrainChangeOrderGroupRecyclerAdapter chunkAdapter;

    /**
     * Puts the order id under the same "order_id" key that readIntentData reads, so callers need
     * not know the key.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, TrainChangeOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_change_order_detail);
        ButterKnife.bind(this);

        initActionBar("改签详情", "");
        readIntentData();
        // The swipe layout must be set up before loadOrderDetail, because that calls startRefresh
        // at once.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initViews();

        loadOrderDetail();

    }

    @Override
    public void refresh() {
        loadOrderDetail();
    }

    /**
     * 获取传入的data
     */
    private void readIntentData() {
        orderId = getIntent().getStringExtra("order_id");
    }

    /**
     * 初始化页面列表
     */
    private void initViews() {
        // The scroll view takes focus ahead of its children, and each touch pulls focus to it.
        // Returning false still lets the touch go on to scroll.
        scrollContent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollContent.setFocusable(true);
        scrollContent.setFocusableInTouchMode(true);
        scrollContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        // Keeping the list from taking focus stops it from claiming focus away from the scroll
        // view.
        recyclerview.setFocusable(false);
        recyclerview.setFocusableInTouchMode(false);
        recyclerview.setHasFixedSize(false);
        // With nested scrolling off and auto-measure on, the list measures all its rows and lets
        // the NestedScrollView do the scrolling.
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);

        // The activity is passed twice: once as the context and once as the listener for the chunk
        // actions.
        chunkAdapter = new TrainChangeOrderGroupRecyclerAdapter(this, this);
        recyclerview.setAdapter(chunkAdapter);

        // The notice text is reached through a chain of getters on the shared
        // OperationNoticeManager, so each link must be non-null when the screen opens.
        NoticeHelper.showTopNotice(this, frameTopNotice,
                OperationNoticeManager.getInstance().getTrainNotice().getWarm_tips().getEndorse_top_warm_tips(), null);
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // startRefresh here is matched by stopRefresh in onFinish, which the listener defines for
        // both success and failure.
        startRefresh();
        ApiRequestFactory.getTrainChangeOrderDetail(this, orderId, new ApiRequestListener<TrainChangeOrderDetail>() {
            @Override
            public void onSuccess(TrainChangeOrderDetail response) {
                handleDetail(response);
            }

            public void handleDetail(TrainChangeOrderDetail detail) {
                // The detail is stored before refreshChunks, which reads it from the field rather
                // than from the argument.
                orderDetail = detail;

                refreshChunks();
            }

            @Override
            public void onFailure(long errorCode, String message, String detail) {
                ToastUtil.show(TrainChangeOrderDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Needs orderDetail to be set. notifyDataSetChanged redraws every row, since the whole chunk
     * list is replaced.
     */
    private void refreshChunks() {
        chunkAdapter.setChunks(orderDetail.getChunks());
        chunkAdapter.notifyDataSetChanged();
    }

    /**
     * Cancels one chunk by its chunk id within this order. On success it shows a toast and reloads
     * the detail, so the list shows the new state.
     */
    @Override
    public void onCancel(TrainChangeOrderDetail.ChunksBean chunksBean) {
        startRefresh();

        ApiRequestFactory.cancelTrainChangeOrder(this, orderId, chunksBean.getChunk_id(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleCancelResult(response);
            }

            public void handleCancelResult(BaseBean bean) {
                ToastUtil.show(TrainChangeOrderDetailActivity.this, "取消成功");

                loadOrderDetail();
            }

            @Override
            public void onFailure(long errorCode, String message, String detail) {
                ToastUtil.show(TrainChangeOrderDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Works like onCancel but calls the confirm request, and it too reloads the whole detail after
     * success.
     */
    @Override
    public void onConfirm(TrainChangeOrderDetail.ChunksBean chunksBean) {
        startRefresh();

        ApiRequestFactory.confirmTrainChangeOrder(this, orderId, chunksBean.getChunk_id(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleConfirmResult(response);
            }

            public void handleConfirmResult(BaseBean bean) {
                ToastUtil.show(TrainChangeOrderDetailActivity.this, "确认成功");

                loadOrderDetail();
            }

            @Override
            public void onFailure(long errorCode, String message, String detail) {
                ToastUtil.show(TrainChangeOrderDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Blurs the current screen first. Only when the blur completes does it build the station list
     * request from the chunk's route info and open StationListActivity.
     */
    @Override
    public void onShowStations(TrainChangeOrderDetail.ChunksBean chunksBean) {
        TrainChangeOrderDetail.ChunksBean.RouteInfoBean routeInfo = chunksBean.getRoute_info();

        BlurBehind.getInstance()
                .execute(this, new OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        StationListRequest request = new StationListRequest();
                        request.setTrain_code(routeInfo.getTrain_code());
                        request.setTrain_no(routeInfo.getTrain_no());
                        // The start date is parsed by getCalendaryyyyMMdd and written back out by
                        // getYYYY_MM_ddString before it goes into the request.
                        request.setTrain_date(DateUtil.getYYYY_MM_ddString(DateUtil.getCalendaryyyyMMdd(routeInfo.getTrain_start_date())));
                        request.setFrom_station(routeInfo.getFrom_station_name());
                        request.setTo_station(routeInfo.getTo_station_name());

                        Intent intent = StationListActivity.createIntent(TrainChangeOrderDetailActivity.this, request);
                        // This flag suppresses the transition animation when the station list
                        // opens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                });
    }
}
