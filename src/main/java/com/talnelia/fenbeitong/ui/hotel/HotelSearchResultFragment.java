/*
 * Paged hotel search list built on BaseRxListFragmentV2. Arguments set through putSearchArguments
 * are read in initContentView, getObservable picks the enterprise or the regular hotel API for
 * each page, and results reach showSearchResult through handleSuccess. showSearchResult and
 * hideLoading apply their view changes after a 200 ms delay, while handleFailure picks the
 * empty-state picture, text and retry action from the error code. The inherited start string is
 * the page counter that appendResults advances, and hasMore decides whether the footer shows the
 * end marker. Tapping a row builds detail and recommendation requests from the current search and
 * opens HotelDetailActivity.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseRxListFragmentV2;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchResult;
import com.talnelia.fenbeitong.view.FindLowerPriceView;
import com.talnelia.fenbeitong.view.LoadingFooter;

import io.reactivex.Observable;

import java.util.ArrayList;

public class HotelSearchResultFragment extends BaseRxListFragmentV2<HotelSearchResult> {

    private ResultListener resultListener;
    /**
     * Told about the loading state: false after results arrive, true when a failure is shown, then
     * false again in the no-match case.
     */
    private StateListener stateListener;
    /**
     * Attached to the list in initContentView, so setTouchListener must be called before the view
     * is built to take effect.
     */
    private View.OnTouchListener touchListener;

    @Bind(R.id.frame_clear_filter)
    FrameLayout frameClearFilter;
    @Bind(R.id.loaddingImg)
    ImageView loaddingImg;

    private HotelSearchRequest searchRequest;
    private ArrayList<PassengerResponse> passengers;


    private boolean enterpriseSearch;
    private FindLowerPriceView lowerPriceView;
    private TextView emptyTipView;
    /**
     * Stays 1 unless the arguments say otherwise. With 1 and a non-enterprise search, the
     * lower-price view is shown after results.
     */
    private int orderType = 1;

    @Override
    public void handleSuccess(HotelSearchResult result, boolean append) {
        showSearchResult(result, append);
    }

    /**
     * 查询搜索酒店时传入的参数
     *
     * @param searchRequest 酒店搜索条件
     * @param isEpt         是否是企业价
     * @param orderType     订单类型
     */
    public void putSearchArguments(HotelSearchRequest searchRequest, boolean isEpt, int orderType) {
        // Kept as fragment arguments so initContentView can read them once the view exists; it
        // must be called before the fragment is added, as setArguments requires.
        Bundle args = new Bundle();
        args.putSerializable("hotel_search_request", searchRequest);
        args.putBoolean("hotel_enterprise_search", isEpt);
        args.putInt("order_type", orderType);
        setArguments(args);
    }

    /**
     * 可以设置当用户触摸屏幕时的事件Listener
     */
    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 查询结果的状态监听器
     */
    public interface StateListener {
        void onLoadingChanged(boolean loading);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_hotel_search_result;
    }

    /**
     * Set after the first result arrives; until then each page request shows the full-screen
     * loading animation.
     */
    boolean hasLoaded;

    @Override
    protected void initContentView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Pull-to-refresh stays off until a result or a failure turns it on.
        mSwipeLayout.setEnabled(false);
        emptyTipView = (TextView) rootView.findViewById(R.id.emptyview_tip);
        searchRequest = (HotelSearchRequest) getArguments().getSerializable("hotel_search_request");
        orderType = getArguments().getInt("order_type", 1);
        // Changes the shared request so that every page asks for 30 hotels.
        searchRequest.setPage_size(30);
        enterpriseSearch = getArguments().getBoolean("hotel_enterprise_search");
        mListView.setOnTouchListener(touchListener);
        if (enterpriseSearch) {
            setEmptyView(R.drawable.pic_hotel_empty, "没有符合条件的酒店");
        } else {
            setEmptyView(R.drawable.pic_hotel_empty, "没有符合条件的酒店");
        }

        lowerPriceView = (FindLowerPriceView) rootView.findViewById(R.id.viewFindLowerPrice);
        lowerPriceView.setBoundaryView(rootView);
    }


    /**
     * 将酒店搜索结果显示到列表上
     *
     * @param result 酒店搜索结果
     * @param append 为true时先清空原有列表
     */
    public void showSearchResult(final HotelSearchResult result, final boolean append) {
        stopRefresh();
        hasLoaded = true;
        // The view work is posted 200 ms later on a Handler tied to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loaddingImg.setVisibility(View.GONE);
                AnimUtil.stopLoadingAnimation();

                mSwipeLayout.setVisibility(View.VISIBLE);

                if (orderType == 1 && !enterpriseSearch){
                    lowerPriceView.setVisibility(View.VISIBLE);
                }


                if (stateListener != null) {
                    stateListener.onLoadingChanged(false);
                }
                // appendResults recomputes hasMore right after this, so this assignment does not
                // decide the footer.
                if (append) {
                    hasMore = true;
                }
                appendResults(result, append);
                // The footer and empty checks run only while the fragment is still added, since
                // the post may run after it has left.
                if (isAdded()) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    if (!hasMore) {
                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    }
                    // When the adapter count is at most headerNum + 2 and hotel_list is empty, the
                    // failure path runs with code -6, which lands in the plain no-match branch.
                    if (mListView.getAdapter().getCount() <= headerNum + 2) {
                        if (emptyView != null) {
                            // 加载结果为空并且没有头
                            if (ListUtil.isEmpty(result.getHotel_list())) {
                                handleFailure("没有符合条件的酒店", false, -6L);
                            }
                        }
                    }
                    mSwipeLayout.setRefreshing(false);
                    mSwipeLayout.setEnabled(true);
                }
            }
        }, 200);
    }

    @Override
    public void handleFailure(String emptyMsg, boolean append, long errorCode) {
        // hideLoading is itself delayed by 200 ms, so its changes land after the rest of this
        // method has run.
        hideLoading();
        mSwipeLayout.setEnabled(true);
        mListView.setVisibility(View.GONE);
        if (orderType == 1 && !enterpriseSearch){
            lowerPriceView.setVisibility(View.GONE);
        }

        emptyView.setVisibility(View.VISIBLE);
        if (stateListener != null) {
            stateListener.onLoadingChanged(true);
        }
        // These early returns leave the empty view visible but skip the footer, text and retry
        // setup when the fragment is detached, the empty views were never found, or it has no
        // host.
        if (isDetached()) return;
        if (append) {
            mSwipeLayout.setRefreshing(false);
        } else {
            mLoadingFooter.setState(LoadingFooter.State.Idle, 500);
        }
        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd, 500);
        }
        if (emptyTextView == null
                || emptyImgView == null) return;

        if (getHost() == null) return;

        // Codes -1 and -5 make the empty view tap-to-retry through onRefresh, guarded by
        // ClickUtil.isRealClick. Code -2 is not clickable. Any other code, such as -6 from
        // showSearchResult, shows the no-match picture.
        if (errorCode == -1) {//加载失败
            emptyTextView.setText("加载失败");
            emptyTipView.setVisibility(View.VISIBLE);
            emptyTipView.setText("请轻触屏幕重试");
            emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure));
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isRealClick()) {
                        emptyView.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });
        } else if (errorCode == -2) {//网络错误
            emptyTextView.setText("网络异常");
            emptyTipView.setVisibility(View.VISIBLE);
            emptyTipView.setText("请检查您的网络");
            emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network));
            emptyView.setClickable(false);
        } else if (errorCode == -5) {//请求超时
            emptyTextView.setText("连接超时");
            emptyTipView.setVisibility(View.VISIBLE);
            emptyTipView.setText("请轻触屏幕重试");
            emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime));
            // Only the timeout branch also shows the passed message as a toast.
            ToastUtil.show(getActivity(), emptyMsg);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isRealClick()) {
                        emptyView.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });
        } else {
            // Reverses the loading-true sent above, because a no-match result is a finished load.
            if (stateListener != null) {
                stateListener.onLoadingChanged(false);
            }

            emptyTextView.setText("没有符合条件的酒店");

            emptyTipView.setVisibility(View.GONE);
            emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_hotel_empty));
            emptyView.setClickable(false);
        }

        stopRefresh();
    }

    /**
     * Hides the list, the empty view and the lower-price view, then starts the animation on
     * loaddingImg; hideLoading or showSearchResult stop it.
     */
    private void showLoading() {
        loaddingImg.setVisibility(View.VISIBLE);
        mSwipeLayout.setVisibility(View.GONE);
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        lowerPriceView.setVisibility(View.GONE);

        AnimUtil.startLoadingAnimation(loaddingImg, getContext());

    }

    private void hideLoading() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setEnabled(true);
                loaddingImg.setVisibility(View.GONE);
                mSwipeLayout.setVisibility(View.VISIBLE);
                AnimUtil.stopLoadingAnimation();
            }
        }, 200);

    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new HotelListAdapter(getActivity(), enterpriseSearch);
    }

    @Override
    protected Observable<HotelSearchResult> getObservable(String startPage) {
        if (!hasLoaded) {
            showLoading();
        }
        return enterpriseSearch
                ? BusinessApi.searchEnterpriseHotels(this, searchRequest, startPage)
                : BusinessApi.searchHotels(this, searchRequest, startPage);
    }

    /**
     * Parses start and total_page as ints. With start "1" and total_page "3", hasMore is true and
     * start becomes "2"; with start "3" it stays "3" and hasMore is false. When the flag is true
     * the adapter is cleared first, so the page replaces the list, and a null or empty hotel list
     * adds nothing.
     */
    protected void appendResults(HotelSearchResult result, boolean append) {
        int curStart = Integer.valueOf(start);
        int totalPages = Integer.valueOf(result.getTotal_page());
        hasMore = curStart < totalPages;
        if (hasMore) {
            start = String.valueOf(curStart + 1);//更新页数
        }
        if (append) {
            ((HotelListAdapter) getAdapter()).clear();
        }
        if (result.getHotel_list() != null && result.getHotel_list().size() > 0) {
            ((HotelListAdapter) getAdapter()).loadMore(result.getHotel_list());
        }
    }

    @Override
    protected void processResponse(HotelSearchResult data, boolean refresh) {
        // The refresh flag is passed on as the clearing flag, so a refresh removes the old rows
        // before adding the new page.
        appendResults(data, refresh);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long itemId) {
        HotelDetailRequest request = new HotelDetailRequest();

        // List positions include header rows, so headerNum is subtracted to index the adapter;
        // getHeaderView returns null here.
        HotelItem forwardItem = ((HotelListAdapter) getAdapter()).getItem(position - headerNum);
        request.setCode(forwardItem.getCode());
        request.setCity_name(searchRequest.getCity_name());
        request.setDistrict_code(searchRequest.getDistrict_code());
        request.setHotel_name(forwardItem.getName());
        Log.d("devtag", "HotelSearchResultFragment" + searchRequest.getCity_code());
        request.setCity_code(searchRequest.getCity_code());
        request.setBegin(searchRequest.getBegin());
        request.setQuery_flags(searchRequest.getQuery_flags());
        request.setEnd(searchRequest.getEnd());
        request.setDayCount(searchRequest.getDayCount());
        request.setHas_enterprise_price(forwardItem.isHas_enterprise_price());

        HotelRecommendRequest rRequest = new HotelRecommendRequest();
        rRequest.setCode(forwardItem.getCode());
        rRequest.setBegin_date(searchRequest.getBegin());
        rRequest.setEnd_date(searchRequest.getEnd());
        rRequest.setLat(forwardItem.getLat());
        rRequest.setLng(forwardItem.getLng());
        rRequest.setPrice("" + forwardItem.getMin_price());
        rRequest.setStar(forwardItem.getStar_rated());
        // A missing city code is reported to analytics, but the detail screen still opens.
        if (searchRequest.getCity_code() == null) {
            AnalyticsHelper.trackEventWithReason(getActivity(), "City_Code_Null", "点击酒店列表City_code为空", "121");
        }

        // passengers is whatever setPassengers last stored, or null if it was never called.
        startActivity(HotelDetailActivity.newIntentWithOrderType(getActivity(), request, rRequest, passengers, orderType));
    }

    /**
     * 使用新的搜索条件重新搜索
     */
    public void searchWith(HotelSearchRequest searchRequest) {
        this.searchRequest = searchRequest;
        loadFirstPage();
    }

    public void setPassengers(ArrayList<PassengerResponse> passengers) {
        this.passengers = passengers;
    }

    /**
     * Looks up the empty views inside contentView and only records the message and picture id;
     * nothing is shown here.
     */
    @Override
    public void setEmptyView(int errImg, String errMsg) {
        emptyView = contentView.findViewById(R.id.linear_emptyview);
        emptyTextView = (TextView) contentView.findViewById(R.id.text_emptyview);
        emptyImgView = (ImageView) contentView.findViewById(R.id.img_emptyview);
        this.emptyMsg = errMsg;
        imgResId = errImg;
    }

    public interface ResultListener {
    }
}
