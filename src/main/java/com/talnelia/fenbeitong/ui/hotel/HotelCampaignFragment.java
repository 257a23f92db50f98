/*
 * Shows a hotel campaign page: a list header with the campaign description, countdown, banner
 * image and a grid of campaign cities, above a paged hotel list loaded through
 * BusinessApi.searchHotels. initContentView reads the arguments set by putArguments, builds the
 * header and requests the campaign info. That callback fills the header, starts the countdown and
 * wires city taps, which rewrite the city in searchRequest and reload the first page. Results are
 * appended by the page number held in start, and list scroll offsets drive the fade-in of the
 * title bar over the banner.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRxListFragmentV2;
import com.talnelia.fenbeitong.ui.hotel.adapter.CampaignCityAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaignInfo;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchResult;
import com.talnelia.fenbeitong.view.LoadingFooter;

import io.reactivex.Observable;

import java.util.List;

/**
 * The base list fragment loads one HotelSearchResult per page, and its start field holds the page
 * number as a numeric string.
 */
public class HotelCampaignFragment extends BaseRxListFragmentV2<HotelSearchResult> {


    /**
     * Second line of the empty view: shown with a hint for error codes and hidden for the
     * no-results state.
     */
    private TextView emptyTipView;

    /**
     * Becomes true once the first result arrives; until then getObservable calls prepareRequest
     * before each search.
     */
    boolean dataLoaded;
    HotelSearchRequest searchRequest;

    TextView campaignDescView;
    TextView campaignTimeView;
    ImageView campaignBgView;
    /**
     * Four-column grid of campaign cities inside the list header.
     */
    private RecyclerView historyRecyclerView;

    /**
     * Campaign id taken from the hotel_campaigninfo argument and sent with the campaign info
     * request.
     */
    String campaignInfoId;
    /**
     * Kept after a successful load so the 全部 entry can swap the grid back to the complete city
     * list.
     */
    HotelCampaignInfo campaignInfo;
    CampaignCityAdapter cityAdapter;
    /**
     * Passed on to HotelDetailActivity on item click; falls back to 1 when the argument is absent.
     */
    private int orderType = 1;
    /**
     * Created only after campaign info with at least one city arrives; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.view_actionbar_bg)
    View viewActionbarBg;
    @Bind(R.id.titlebar_line)
    View titlebar_line;
    @Bind(R.id.tvBarHotelName)
    TextView tvBarHotelName;

    /**
     * Latest first visible adapter position from onListViewScroll, read by computeScrollY.
     */
    private int firstVisiblePosition;
    /**
     * Scroll distance in pixels over which the title bar fades in: banner height minus top bar
     * height, set by initImageHeight.
     */
    private int headerMaxHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Closes the whole host activity.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * Reports load outcomes: handleFailure passes true, while a successful load and the
     * empty-result branch pass false.
     */
    public interface LoadingCallback {
        public void onLoading(boolean error);
    }

    /**
     * Stores the search request, campaign id and order type under the keys that initContentView
     * reads back. It must be called before the view is created, because initContentView
     * dereferences the request.
     */
    public void putArguments(HotelSearchRequest searchRequest,String hotel_campaigninfo, int orderType) {
        Bundle args = new Bundle();
        args.putSerializable("hotel_search_request", searchRequest);
        args.putInt("order_type", orderType);
        args.putString("hotel_campaigninfo", hotel_campaigninfo);
        setArguments(args);
    }
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected int getContentViewResId() {
        return R.layout.fragment_hotel_campaign;
    }

    /**
     * Reads the arguments, fixes the page size at 30, and adds the campaign header as a list
     * header before starting the campaign info request. Swipe-to-refresh stays off until
     * onResultLoaded or handleFailure turns it back on.
     */
    @Override
    protected void initContentView(View contentView) {
        ButterKnife.bind(this, contentView);
        mSwipeLayout.setEnabled(false);
        initImageHeight();
        emptyTipView = (TextView) contentView.findViewById(R.id.emptyview_tip);
        searchRequest = (HotelSearchRequest) getArguments().getSerializable("hotel_search_request");
        campaignInfoId = getArguments().getString("hotel_campaigninfo");
        orderType = getArguments().getInt("order_type", 1);
        searchRequest.setPage_size(30);
        mListView.setOnTouchListener(touchListener);


        View headerView = View.inflate(getContext(), R.layout.view_hotel_campaign_header, null);
        campaignDescView = (TextView) headerView.findViewById(R.id.tv_campaign_desc);
        campaignTimeView = (TextView) headerView.findViewById(R.id.tv_campaign_time);
        campaignBgView = (ImageView) headerView.findViewById(R.id.iv_campaign_bg);
        historyRecyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerView_history);
        // Four columns, so a city list trimmed to 8 entries fills exactly two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        historyRecyclerView.setLayoutManager(manager);
        mListView.addHeaderView(headerView);
        loadCampaignInfo();
    }

    private LoadingCallback loadingCallback;


    private View.OnTouchListener touchListener;

    /**
     * Marks data as loaded, then waits 200 ms on a Handler tied to the calling thread. After that
     * it hides the loading animation and empty view, appends the page and sets the footer. The
     * isAdded check keeps the delayed work from touching a fragment that has since been removed.
     */
    public void onResultLoaded(final HotelSearchResult result, final boolean toTop) {
        stopRefresh();
        dataLoaded = true;
        final Handler mHandler = new Handler();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.stopLoadingAnimation();
                mSwipeLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (loadingCallback != null) {
                    loadingCallback.onLoading(false);
                }
                // A fresh first page resets hasMore before appendHotels recomputes it from
                // total_page.
                if (toTop) {
                    hasMore = true;
                }
                appendHotels(result, toTop);

                if (isAdded()) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    if (!hasMore) {
                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    }
                    // If the adapter holds only header rows and the page brought no hotels,
                    // handleFailure's default branch renders the no-matching-hotels state.
                    if (mListView.getAdapter().getCount() <= headerNum + 2 && emptyView != null && ListUtil.isEmpty(result.getHotel_list())) {
                        handleFailure("没有符合条件的酒店", false, -6);
                    }
                    mSwipeLayout.setRefreshing(false);
                    mSwipeLayout.setEnabled(true);

                }
            }
        }, 200);
    }


    /**
     * Shows the list and empty view, tells the callback an error occurred, then settles the
     * refresh spinner or the footer. It picks the empty-view text and image by errorCode: -1 and
     * -5 make the empty view retry through onRefresh when tapped, -2 makes it unclickable, and any
     * other code shows the no-results state.
     */
    @Override
    public void handleFailure(String error, boolean toTop, final long errorCode) {
        showContent();
        mSwipeLayout.setEnabled(true);
        mListView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        if (loadingCallback != null) {
            loadingCallback.onLoading(true);
        }
        if (!isDetached()) {
            if (toTop) {
                mSwipeLayout.setRefreshing(false);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.Idle, 500);
            }

            // Even after a load error, the footer shows the end state once the last page has been
            // reached.
            if (!hasMore) {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd, 500);
            }

            // getHost guards the getResources calls below, which need the fragment to be attached.
            if (emptyTextView != null && emptyImgView != null && getHost() != null) {
                if (errorCode == -1) {
                    emptyTextView.setText("加载失败");
                    emptyTipView.setVisibility(View.VISIBLE);
                    emptyTipView.setText("请轻触屏幕重试");
                    emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure));
                    emptyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isRealClick()) {
                                emptyView.setVisibility(View.GONE);
                                onRefresh();
                            }
                        }
                    });
                } else if (errorCode == -2) {
                    emptyTextView.setText("网络异常");
                    emptyTipView.setVisibility(View.VISIBLE);
                    emptyTipView.setText("请检查您的网络");
                    emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network));
                    emptyView.setClickable(false);
                } else if (errorCode == -5) {
                    emptyTextView.setText("连接超时");
                    emptyTipView.setVisibility(View.VISIBLE);
                    emptyTipView.setText("请轻触屏幕重试");
                    emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime));
                    // Only the timeout branch also shows the error message as a toast.
                    ToastUtil.show(getActivity(), error);
                    emptyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isRealClick()) {
                                emptyView.setVisibility(View.GONE);
                                onRefresh();
                            }
                        }
                    });
                } else {
                    // The earlier onLoading(true) is followed here by onLoading(false), so the
                    // callback sees an empty result as a non-error.
                    if (loadingCallback != null) {
                        loadingCallback.onLoading(false);
                    }
                    emptyTextView.setText("没有符合条件的酒店");
                    emptyTipView.setVisibility(View.GONE);
                    emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_hotel_empty));
                    emptyView.setClickable(false);
                }

                stopRefresh();
            }
        }
    }


    /**
     * Routes a successful response through the delayed UI update in onResultLoaded; refreshing
     * decides whether the list is cleared first.
     */
    @Override
    public void handleSuccess(HotelSearchResult result, boolean refreshing) {
        onResultLoaded(result, refreshing);
    }

    /**
     * Appends right away, without the view-state updates of onResultLoaded.
     */
    @Override
    protected void processResponse(HotelSearchResult result, boolean refreshing) {
        appendHotels(result, refreshing);
    }


    private void prepareRequest() {

    }

    /**
     * Re-enables and shows the swipe layout and stops the loading animation, after the same 200 ms
     * delay that onResultLoaded uses.
     */
    private void showContent() {
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setEnabled(true);
                mSwipeLayout.setVisibility(View.VISIBLE);
                AnimUtil.stopLoadingAnimation();
            }
        }, 200);
    }


    /**
     * No header comes from the base class; the campaign header is added in initContentView
     * instead.
     */
    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new HotelListAdapter(getActivity(),false);
    }

    /**
     * start is the page number as a string, advanced by appendHotels after each page.
     */
    @Override
    protected Observable<HotelSearchResult> getObservable(String start) {
        if (!dataLoaded) {
            prepareRequest();
        }
        return BusinessApi.searchHotels(this,searchRequest,start);
    }

    /**
     * Pages are counted from start. For start 1 and total_page 3, hasMore becomes true and start
     * moves to 2; on page 3 hasMore is false and start stays at 3. Both values must be numeric
     * strings, or Integer.valueOf throws NumberFormatException. A first page (toTop) clears the
     * adapter before adding hotels, and a null or empty list adds nothing.
     */
    protected void appendHotels(HotelSearchResult result, boolean toTop) {
        int currentPage = Integer.valueOf(start);
        hasMore = currentPage < Integer.valueOf(result.getTotal_page());
        if (hasMore) {
            start = String.valueOf(currentPage + 1);
        }
        if (toTop) {
            ((HotelListAdapter) getAdapter()).clear();
        }
        if (result.getHotel_list() != null && result.getHotel_list().size() > 0) {
            ((HotelListAdapter) getAdapter()).loadMore(result.getHotel_list());
        }
    }

    /**
     * Builds a detail request from the tapped hotel plus the city, district, dates and flags of
     * the current search. It also builds a recommendation request from the hotel's location,
     * minimum price and star rating, then opens HotelDetailActivity with orderType.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        HotelDetailRequest detailRequest = new HotelDetailRequest();
        // Positions up to headerNum give a negative index and are ignored; for example, a position
        // equal to headerNum gives -1.
        int index = position - headerNum - 1;
        if (index < 0) {
            return;
        }
        HotelItem item = ((HotelListAdapter) getAdapter()).getItem(index);
        detailRequest.setCode(item.getCode());
        detailRequest.setCity_name(searchRequest.getCity_name());
        detailRequest.setDistrict_code(searchRequest.getDistrict_code());
        detailRequest.setHotel_name(item.getName());
        Log.d("devlog", "HotelSearchResultFragment" + searchRequest.getCity_code());
        detailRequest.setCity_code(searchRequest.getCity_code());
        detailRequest.setBegin(searchRequest.getBegin());
        detailRequest.setQuery_flags(searchRequest.getQuery_flags());
        detailRequest.setEnd(searchRequest.getEnd());
        detailRequest.setDayCount(searchRequest.getDayCount());
        detailRequest.setHas_enterprise_price(item.isHas_enterprise_price());

        HotelRecommendRequest hotelRecommendRequest = new HotelRecommendRequest();
        hotelRecommendRequest.setCode(item.getCode());
        hotelRecommendRequest.setBegin_date(searchRequest.getBegin());
        hotelRecommendRequest.setEnd_date(searchRequest.getEnd());
        hotelRecommendRequest.setLat(item.getLat());
        hotelRecommendRequest.setLng(item.getLng());
        hotelRecommendRequest.setPrice(String.valueOf(item.getMin_price()));
        hotelRecommendRequest.setStar(item.getStar_rated());

        // A missing city code is only reported to analytics; the detail screen still opens.
        if (searchRequest.getCity_code() == null) {
            AnalyticsHelper.trackEventWithReason(getActivity(), "City_Code_Null", "点击酒店列表City_code为空", "121");
        }

        startActivity(HotelDetailActivity.newIntentWithOrderType(getActivity(), detailRequest, hotelRecommendRequest, null, orderType));

    }


    /**
     * Only looks up the empty-state views in this layout and stores the message and image id;
     * handleFailure fills in the text and image later.
     */
    @Override
    public void setEmptyView(int image, String emptyMsg) {
        emptyView = contentView.findViewById(R.id.linear_emptyview);
        emptyTextView = (TextView) contentView.findViewById(R.id.text_emptyview);
        emptyImgView = (ImageView) contentView.findViewById(R.id.img_emptyview);
        this.emptyMsg = emptyMsg;
        imgResId = image;
    }

    /**
     * Fetches the campaign info for campaignInfoId and fills the header on success.
     */
    private void loadCampaignInfo() {
        ApiRequestFactory.getHotelCampaignInfo(getContext(), campaignInfoId + "", 123L, new ApiRequestListener<HotelCampaignInfo>() {

            @Override
            public void onSuccess(HotelCampaignInfo response) {
                showCampaignInfo(response);
            }

            @Override
            public void onFailure(long errorCode, String message, String detailMessage) {

            }

            @Override
            public void onFinish() {

            }

            // Skips a null response or a fragment that is no longer added. The remaining time
            // arrives in milliseconds and is divided by 1000, because formatRemainingTime takes
            // seconds. The first city starts selected. A list of more than 8 cities is cut to its
            // first 7 plus a 全部 entry with id -1, so 12 cities show as 8 cells.
            private void showCampaignInfo(HotelCampaignInfo campaignInfo) {
                if (campaignInfo != null && isAdded()) {
                    HotelCampaignFragment.this.campaignInfo = campaignInfo;
                    campaignDescView.setText(campaignInfo.getCampaign_desc());
                    tvBarHotelName.setText(campaignInfo.getCampaign_title());
                    campaignTimeView.setText(formatRemainingTime(campaignInfo.getCampaign_last_millis()/1000));
                    Glide.with(getContext().getApplicationContext()).load(campaignInfo.getCampaign_image()).placeholder(R.drawable.holder_banner).into(campaignBgView);
                    if (!ListUtil.isEmpty(campaignInfo.getCampaign_citys())) {
                        (campaignInfo.getCampaign_citys().get(0)).setSelect(true);
                        //添加全部
                        if (campaignInfo.getCampaign_citys().size() > 8) {
                            List<HotelCampaignInfo.CampaignCitysBean> citysBeans = campaignInfo.getCampaign_citys().subList(0, 7);
                            HotelCampaignInfo.CampaignCitysBean citysBean = new HotelCampaignInfo.CampaignCitysBean();
                            citysBean.setName("全部");
                            citysBean.setId("-1");
                            citysBeans.add(citysBean);
                            cityAdapter = new CampaignCityAdapter(citysBeans);
                        } else {
                            cityAdapter = new CampaignCityAdapter(campaignInfo.getCampaign_citys());
                        }
                        historyRecyclerView.setAdapter(cityAdapter);
                        bindCityClick();

                        // Ticks every 6000 ms, so the minute-level text refreshes about ten times
                        // a minute; onTick skips updates once the activity is finishing.
                        countDownTimer = new CountDownTimer(campaignInfo.getCampaign_last_millis(), 6000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (!getActivity().isFinishing()) {
                                    campaignTimeView.setText(formatRemainingTime(millisUntilFinished/1000));
                                }
                            }

                            @Override
                            public void onFinish() {
                                campaignTimeView.setText("已结束");
                            }
                        };

                        countDownTimer.start();
                    }
                }
            }
        });
    }

    /**
     * Cancels the countdown so it stops writing to the header views after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Tapping an unselected city moves the selection flag to it, copies its id and name into
     * searchRequest as the city code and name, and reloads from the first page. Tapping the
     * selected city does nothing, and 全部 changes only the grid, without a new search.
     */
    private void bindCityClick() {
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // "全部" expands the list to all campaign cities
            if ("全部".equals(cityAdapter.getData().get(position).getName())) {
                cityAdapter.getData().remove(position);
                cityAdapter.setNewData(campaignInfo.getCampaign_citys());
            } else if (!cityAdapter.getData().get(position).isSelect()) {
                for (HotelCampaignInfo.CampaignCitysBean citysBean : cityAdapter.getData()) {
                    citysBean.setSelect(false);
                }
                cityAdapter.getData().get(position).setSelect(true);
                cityAdapter.notifyDataSetChanged();
                searchRequest.setCity_code(cityAdapter.getData().get(position).getId());
                searchRequest.setCity_name(cityAdapter.getData().get(position).getName());
                loadFirstPage();
            }
        });
    }


    private void initImageHeight() {
        headerMaxHeight = getResources().getDimensionPixelSize(R.dimen.hotel_detail_img_height_170)
                - getResources().getDimensionPixelSize(R.dimen.pickerview_topbar_height);
    }

    /**
     * Per adapter position, the height and top recorded when that position was the first visible
     * row; computeScrollY sums these to estimate the total scroll.
     */
    private SparseArray itemOffsets = new SparseArray(0);

    private class ItemOffset {
        int height = 0;
        int top = 0;
    }

    /**
     * Records the first visible row's height and top, then maps the estimated scroll onto the
     * title bar. Up to headerMaxHeight, the bar background and title fade in proportionally with
     * the icon_hotel_back icon and no divider; for example, 170 px of 340 gives alpha 0.5. Beyond
     * it, they are fully opaque with the back_black icon and the divider shown.
     */
    @Override
    protected void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onListViewScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        this.firstVisiblePosition = firstVisibleItem;
        View scrollingView = view.getChildAt(0);
        if (scrollingView != null) {
            ItemOffset itemOffset = (ItemOffset) itemOffsets.get(firstVisibleItem);
            if (itemOffset == null) {
                itemOffset = new ItemOffset();
            }
            itemOffset.height = scrollingView.getHeight();
            itemOffset.top = scrollingView.getTop();
            // append replaces an existing key, so each position keeps its latest measurement.
            itemOffsets.append(firstVisibleItem, itemOffset);

            int computedY = this.computeScrollY();
            if (computedY <= headerMaxHeight) {
                float percent = computedY / (float) headerMaxHeight;
                viewActionbarBg.setAlpha(percent);
                tvBarHotelName.setAlpha(percent);
                imgBack.setImageResource(R.drawable.icon_hotel_back);
                titlebar_line.setVisibility(View.GONE);
            } else if (computedY > headerMaxHeight) {
                viewActionbarBg.setAlpha(1f);
                tvBarHotelName.setAlpha(1f);
                imgBack.setImageResource(R.drawable.back_black);
                titlebar_line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds the recorded heights of all positions above the first visible one and subtracts that
     * row's top, which is zero or negative once scrolled. For example, heights 300 and 100 with a
     * top of -40 give 440. Positions never recorded count as 0.
     */
    private int computeScrollY() {
        int scrollY = 0;
        for (int i = 0; i < firstVisiblePosition; ++i) {
            ItemOffset itemOffset = (ItemOffset) itemOffsets.get(i);
            if (itemOffset != null) {
                scrollY += itemOffset.height;
            }
        }
        ItemOffset itemOffset = (ItemOffset) itemOffsets.get(firstVisiblePosition);
        if (itemOffset == null) {
            itemOffset = new ItemOffset();
        }
        return scrollY - itemOffset.top;
    }



    /**
     * Splits a count of seconds into days, hours and minutes for the text. For example, 90061
     * seconds gives day 1, hour 25 - 24 = 1 and minute 1501 - 1440 - 60 = 1.
     */
    public   String formatRemainingTime(Long campaign_last_millis_seconds){
        long day = campaign_last_millis_seconds / (24 * 3600);
        long hour = campaign_last_millis_seconds / 3600 - day * 24;
        long min = campaign_last_millis_seconds / 60 - day * 24 * 60 - hour * 60;
        long sec = campaign_last_millis_seconds - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
         return "距活动结束还有：" + day + "天" + hour + "小时" + min+"分";
    }
}
