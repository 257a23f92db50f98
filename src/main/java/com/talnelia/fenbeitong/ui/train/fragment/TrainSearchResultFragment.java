/*
 * Shows train timetable search results in a list, fetching them through BusinessApi and then
 * filtering and sorting them locally. search() stores the request and starts a refreshing load,
 * and getObservable picks the grab-ticket or the normal timetable call from the hosting
 * TrainSearchResultActivity, which getActivity() is always cast to. Results pass through
 * finishLoad or updateList, which cache the full response in items and call applyFilter to rebuild
 * the adapter's data from that cache, so changing a filter needs no new request. Failures and
 * empty results go through handleFailure, which fills the inherited empty view after a delay and
 * reports the state to the OnStateListener.
 */
package com.talnelia.fenbeitong.ui.train.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseRxListFragmentV2;
import com.talnelia.fenbeitong.ui.train.TrainDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainSearchResultActivity;
import com.talnelia.fenbeitong.ui.train.adapter.TrainSearchResultAdapter;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketInfo;
import com.talnelia.fenbeitong.ui.train.model.TrainDetailRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TrainSearchResultFragment extends BaseRxListFragmentV2 {
    /**
     * Current search criteria: it builds each timetable call, holds the filter and sort choices
     * read by applyFilter, and is passed on to the detail screen. It must be set by search or
     * setRequest before the first load, because getObservable reads it without a null check.
     */
    private SearchTrainRequest request;
    /**
     * Unfiltered copy of the latest response; applyFilter always rebuilds the adapter's data from
     * this list, so filters are undone and redone without a network call.
     */
    private List<TrainItem> items;
    private TrainChangeTicketInfo changeTicketInfo;

    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;
    @Bind(R.id.loaddingImg)
    ImageView loaddingImg;
    private OnStateListener listener;

    /**
     * Set once the first result reaches finishLoad; until then every getObservable call shows the
     * full-screen loading image.
     */
    boolean dataLoaded;
    private String emptyMessage;
    private ArrayList<PassengerResponse> passengers;

    @Bind(R.id.list_view)
    ListView listView;
    /**
     * Defaults to 1 and is only forwarded, into the TrainDetailRequest and the detail intent built
     * in onItemClick.
     */
    private int orderType = 1;

    /**
     * Both response paths cast the payload to List<TrainItem>. handleSuccess goes through
     * finishLoad, which also resets the footer, swipe and loading state, while processResponse
     * only updates the list.
     */
    @Override
    public void handleSuccess(Object object, boolean isRefresh) {
        finishLoad((List<TrainItem>) object, isRefresh);
    }

    @Override
    protected void processResponse(Object object, boolean isRefresh) {
        updateList((List<TrainItem>) object, isRefresh);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_train_search_result;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Receives true when handleFailure shows an error or empty state, and false when updateList
     * gets a non-empty result.
     */
    public interface OnStateListener {
        void onStateChanged(boolean isShow);
    }

    @Override
    protected void initContentView(View convertView) {
        items = new ArrayList<>();
        setEmptyView(R.drawable.icon_no_data_train, emptyMessage);
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    /**
     * The grab flag and whether change-ticket info is present are fixed when the adapter is built,
     * so setChangeTicketInfo only reaches the adapter if it is called before this runs.
     */
    @Override
    protected BaseAdapter newAdapter() {
        return new TrainSearchResultAdapter(getContext(), ((TrainSearchResultActivity) getActivity()).isGrabTrain(), changeTicketInfo != null);
    }

    @Override
    protected Observable<List<TrainItem>> getObservable(String parameter) {
        if (!dataLoaded) {
            showLoading();
        }
        Observable<List<TrainItem>> observable = null;

        // In grab-ticket mode the shared request is narrowed to the activity's single train by
        // copying its train code in, and that code stays on the request for later loads.
        if(((TrainSearchResultActivity) getActivity()).isGrabTrain()){
            request.setTrain_code(((TrainSearchResultActivity) getActivity()).getTrainItem().getTrain_code());
            observable = BusinessApi.grabTrainTimetable(this,request);
        }else{
            observable = BusinessApi.getTrainTimetable(this,request);
        }
        return observable;
    }

    public void finishLoad(final List<TrainItem> trainItems, final boolean isRefresh) {
        stopRefresh();
        dataLoaded = true;
        // The update runs 10 ms later on a Handler bound to the calling thread, by which time the
        // fragment may be detached, so all view work is guarded by isAdded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    mSwipeLayout.setEnabled(false);
                    mSwipeLayout.setVisibility(View.VISIBLE);
                    // Trace: a refresh sets hasMore to true, but updateList sets it back to false
                    // before returning, so the footer goes to Idle and then to TheEnd every time
                    // this block runs.
                    if (isRefresh) {
                        hasMore = true;
                    }
                    updateList(trainItems, isRefresh);
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    if (!hasMore) {
                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    }
                    if (mListView.getAdapter().getCount() <= headerNum + 2 && emptyView != null) {
                    }
                    // Swiping is off from the top of this block until here, so no new refresh can
                    // start while it runs.
                    mSwipeLayout.setRefreshing(false);
                    mSwipeLayout.setEnabled(true);
                    loaddingImg.setVisibility(View.GONE);
                    AnimUtil.stopLoadingAnimation();
                }
            }
        }, 10) ;
    }

    /**
     * The list work runs in a runnable posted to DeviceInfo.getHandler(), so it lands after this
     * method returns; isAdded is checked both before posting and inside the runnable.
     */
    protected void updateList(final List<TrainItem> trainItems, final boolean isRefresh){
        if(isAdded()){
            hasMore = false;
            DeviceInfo.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // A result that ListUtil.isEmpty reports as empty goes to handleFailure
                        // with code -6, which reaches its last branch and shows the
                        // no-matching-trains message.
                        if(ListUtil.isEmpty(trainItems)){
                            TrainSearchResultFragment.this.handleFailure("",isRefresh,-6L);
                        }else{
                            TrainSearchResultFragment.this.listener.onStateChanged(false);
                        }
                        if (isRefresh)
                            ((TrainSearchResultAdapter) getAdapter()).clear();
                        // mark trains the user has already chosen for ticket grabbing
                        if(!ListUtil.isEmpty(((TrainSearchResultActivity)getActivity()).getCheckedTrains())){
                            // Every result is compared with every checked train by train code, so
                            // the cost grows with both list sizes; a match sets the grab flag on
                            // the fresh item, so it shows as chosen again.
                            for(int i=0;i<trainItems.size();i++){
                                for(int j=0;j<((TrainSearchResultActivity)getActivity()).getCheckedTrains().size();j++){
                                    if(trainItems.get(i).getTrain_code().equals(((TrainSearchResultActivity)getActivity()).getCheckedTrains().get(j).getTrain_code())){
                                        trainItems.get(i).setGrab(true);
                                    }
                                }
                            }
                        }
                        ((TrainSearchResultAdapter) getAdapter()).loadMore(trainItems);
                        // The adapter first gets the raw list. Then items is replaced by this
                        // response, and applyFilter rebuilds the adapter's data from items alone,
                        // so after a non-refresh load the data holds only this response, filtered
                        // and sorted; the exception is when the empty view is showing, because
                        // applyFilter then returns at once.
                        items.clear();
                        items.addAll(trainItems);
                        applyFilter(request);
                    }
                }
            });
        }
    }

    @Override
    public void handleFailure(final String msg,final boolean isRefresh,final long code) {
        if(isAdded()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        hideLoading();
                        mSwipeLayout.setEnabled(true);
                        emptyView.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                        if(ClickUtil.isRealClick()){
                            if(listener!=null)
                                listener.onStateChanged(true);
                            // Code -1 shows "load failed" with a tap-to-retry prompt; a tap hides
                            // the empty view and calls onRefresh.
                            if (code == -1L) {
                                emptyTextView.setText("加载失败");
                                emptyviewTip.setVisibility(View.VISIBLE);
                                emptyviewTip.setText("请轻触屏幕重试");
                                emptyImgView.setImageDrawable(getResources().getDrawable(com.talnelia.fenbeitong.R.drawable.pic_failure));
                                emptyView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        emptyView.setVisibility(View.GONE);
                                        onRefresh();
                                    }
                                });
                            } else if (code == -2L) {
                                // Code -2 shows a network error that asks the user to check the
                                // connection, and turns off clicks on the empty view, so there is
                                // no tap-to-retry.
                                emptyTextView.setText("网络异常");
                                emptyviewTip.setVisibility(View.VISIBLE);
                                emptyviewTip.setText("请检查您的网络");
                                emptyImgView.setImageDrawable(getResources().getDrawable(com.talnelia.fenbeitong.R.drawable.pic_no_network));
                                emptyView.setClickable(false);
                            }else if (code == -5L) {
                                // Code -5 shows a connection timeout, toasts the given message and
                                // retries on tap; here the tap itself is also gated by
                                // ClickUtil.isRealClick().
                                emptyTextView.setText("连接超时");
                                emptyviewTip.setVisibility(View.VISIBLE);
                                emptyviewTip.setText("请轻触屏幕重试");
                                emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime));
                                ToastUtil.show(getActivity(),msg);
                                emptyView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ClickUtil.isRealClick()) {
                                            emptyView.setVisibility(View.GONE);
                                            onRefresh();
                                        }
                                    }
                                });
                            }else {
                                // Any other code, including the -6 used for empty results, shows
                                // that no trains match and turns off clicks on the empty view.
                                emptyTextView.setText("没有符合条件的车次");
                                emptyImgView.setImageDrawable(getResources().getDrawable(R.drawable.pic_train_empty));
                                emptyView.setClickable(false);
                            }
                        }
                    }
                }
            },300);
        }
        }

    /**
     * Orders by run_time_minute parsed as an integer; a value that is not a plain integer makes
     * Integer.parseInt throw NumberFormatException and stops the sort.
     */
    public class DurationComparator implements java.util.Comparator {// 按时长排序

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareDuration((TrainItem) lhs, (TrainItem) rhs);
        }

        public int compareDuration(TrainItem lhs, TrainItem rhs) {
            int l = Integer.parseInt(lhs.getRun_time_minute());
            int r = Integer.parseInt(rhs.getRun_time_minute());
            // The subtraction gives the order directly; for example, 150 and 90 minutes yield 60,
            // so the longer run sorts after.
            return l - r;
        }
    }

    public class DepartTimeComparator implements java.util.Comparator {// 按出发时间排序

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareDepartTime((TrainItem) lhs, (TrainItem) rhs);
        }

        public int compareDepartTime(TrainItem lhs, TrainItem rhs) {
            long l = lhs.getDepartureMillis();
            long r = rhs.getDepartureMillis();
            // The long difference is reduced to its sign (1000 and 400 give 1), because returning
            // the difference as an int would need a narrowing cast that can change the sign.
            return l - r == 0 ? 0 : (l - r > 0 ? 1 : -1);
        }
    }

    public class PriceComparator implements java.util.Comparator {// 按价格排序

        @Override
        public int compare(Object lhs, Object rhs) {
            return comparePrice((TrainItem) lhs, (TrainItem) rhs);
        }

        public int comparePrice(TrainItem lhs, TrainItem rhs) {
            double l = lhs.getSeat_price();
            double r = rhs.getSeat_price();
            return Double.compare(l, r);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Clicks open the detail screen only outside grab-ticket mode; in grab mode they do
        // nothing here.
        if(!((TrainSearchResultActivity) getActivity()).isGrabTrain()){
            AnalyticsHelper.trackEvent(getContext(), "Train_Line_Click");
            TrainDetailRequest request = new TrainDetailRequest();
            request.setTrain_date(this.request.getTrain_date());
            request.setFrom_station_chinese_name(this.request.getFrom_station_chinesename());
            request.setTo_station_chinese_name(this.request.getTo_station_chinesename());
            request.setOrder_type(orderType);
            // The data index is taken as position minus one, so list position 1 maps to the first
            // adapter item.
            request.setTrain_code(((TrainSearchResultAdapter) getAdapter()).getData().get(position - 1).getTrain_code());
            startActivity(TrainDetailActivity
                    .createIntent(getContext(),
                            request, ((TrainSearchResultAdapter) getAdapter())
                                    .getData().get(position - 1),
                            changeTicketInfo,passengers,this.request,orderType));
        }
    }

    public void setChangeTicketInfo(TrainChangeTicketInfo changeTicketInfo) {
        this.changeTicketInfo = changeTicketInfo;
    }

    public void setRequest(SearchTrainRequest request) {
        this.request = request;
    }

    /**
     * Starts a fresh query. It stores the request, shows the "querying" text, cancels OkHttp
     * requests tagged with this fragment, clears the adapter, and loads from start as a refresh.
     */
    public void search(SearchTrainRequest request) {
        this.request = request;
        setEmptyTextViewMessage("正在查询");
        OkHttpUtils.getInstance().cancelTag(this);
        if(getAdapter()!=null&&((TrainSearchResultAdapter)getAdapter()).getData()!=null){
            ((TrainSearchResultAdapter)getAdapter()).clear();
        }
        loadData(start, true);
        startRefresh();
    }

    /**
     * While the empty view is visible, nothing changes, not even the stored request.
     */
    public void applyFilter(SearchTrainRequest request) {
        if(mListView.getEmptyView().getVisibility()==View.VISIBLE)
            return;
        this.request = request;
        // The adapter's data list is cleared and refilled from items, so each call starts from the
        // full response and filters never pile up.
        List<TrainItem> trainItems = ((TrainSearchResultAdapter) getAdapter()).getData();
        trainItems.clear();
        trainItems.addAll(items);
        // trainType 1 drops trains of speed type 2, and trainType 2 drops speed type 1; any other
        // value keeps all trains.
        if (request.getTrainType() == 1) {
            Iterator iterator = trainItems.iterator();
            while (iterator.hasNext()) {
                if (((TrainItem) iterator.next()).getTrain_speed_type() == 2)
                    iterator.remove();
            }
        } else if (request.getTrainType() == 2) {
            Iterator iterator = trainItems.iterator();
            while (iterator.hasNext()) {
                if (((TrainItem) iterator.next()).getTrain_speed_type() == 1)
                    iterator.remove();
            }
        }
        // The three sorts run in sequence and Collections.sort is stable, so price order wins
        // while duration, then departure time, only break ties. For example, with all three
        // ascending, two trains of equal price appear shorter first.
        if(request.getDepartTimeSort()== 1){
            Collections.sort(trainItems,new DepartTimeComparator());
        }else if(request.getDepartTimeSort()== 2){
            Collections.sort(trainItems, Collections.reverseOrder(new DepartTimeComparator()));
        }
        if(request.getDurationSort()== 1){
            Collections.sort(trainItems,new DurationComparator());
        }else if(request.getDurationSort()== 2){
            Collections.sort(trainItems,Collections.reverseOrder(new DurationComparator()));
        }
        if(request.getDepartPriceSort()== 1){
            Collections.sort(trainItems,new PriceComparator());
        }else if(request.getDepartPriceSort()== 2){
            Collections.sort(trainItems,Collections.reverseOrder(new PriceComparator()));
        }
        getAdapter().notifyDataSetChanged();
        // If filtering left nothing and the ListView now shows its empty view, the
        // no-matching-trains state is requested with code -6.
        if(mListView.getEmptyView().getVisibility()==View.VISIBLE){
            handleFailure("",false,-6L);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Swiping stays off until finishLoad or handleFailure enables it.
        mSwipeLayout.setEnabled(false);
        // In grab-ticket mode, a header showing the activity's chosen train is added to the bound
        // ListView.
        if(((TrainSearchResultActivity) getActivity()).isGrabTrain()) {
            View headerView = inflater.inflate(R.layout.item_gerb_train_top, listView, false);
            fillTopHeader(headerView);
            listView.addHeaderView(headerView);
        }
        return rootView;
    }

    private void fillTopHeader(View headerView) {
        TextView tvDeTime = (TextView) headerView.findViewById(R.id.text_depart_time);
        TextView tvDePlace = (TextView) headerView.findViewById(R.id.text_depart_station);
        TextView tvTrainNumber = (TextView) headerView.findViewById(R.id.text_train_number);
        TextView tvDeration = (TextView) headerView.findViewById(R.id.text_deration);
        TextView tvArTime = (TextView) headerView.findViewById(R.id.text_arrival_time);
        TextView tvArPlace = (TextView) headerView.findViewById(R.id.text_arrival_station);
        TextView tvDateRange = (TextView) headerView.findViewById(R.id.tv_range_time);
        TextView tvTicketPrice = (TextView) headerView.findViewById(R.id.text_ticket_price);

        // 数据填充
        TrainItem trainItem=((TrainSearchResultActivity) getActivity()).getTrainItem();
        tvDeTime.setText(trainItem.getStart_time());
        tvArTime.setText(trainItem.getArrive_time());
        tvDePlace.setText(trainItem.getFrom_station_name());
        tvArPlace.setText(trainItem.getTo_station_name());
        tvTrainNumber.setText(trainItem.getTrain_code());
        tvTicketPrice.setText(PriceFormatUtil.oneDecimalPlaces(trainItem.getSeat_price()));

        // A run_time with a colon gets hour and minute unit characters, so 05:30 becomes 05时30分;
        // otherwise only the minute unit is appended, so 330 becomes 330分.
        if(!StringUtil.isEmpty(trainItem.getRun_time())){
            if(trainItem.getRun_time().contains(":")){
                tvDeration.setText(trainItem.getRun_time().replaceAll(":","时")+"分");
            }else{
                tvDeration.setText(trainItem.getRun_time() +"分");
            }
        }

        // arrive_days is parsed with Integer.valueOf. A non-zero value such as 1 shows "+1", zero
        // hides the label but keeps its space, and a non-numeric value throws
        // NumberFormatException.
        if(!StringUtil.isEmpty(trainItem.getArrive_days())){

            int days=Integer.valueOf(trainItem.getArrive_days());
            if(days!=0){
                tvDateRange.setText("+"+days);
                tvDateRange.setVisibility(View.VISIBLE);
            }else{
                tvDateRange.setVisibility(View.INVISIBLE);
            }

        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the delayed runnables check isAdded or
        // null before touching them.
        ButterKnife.unbind(this);
    }

    public void setPassengers(ArrayList<PassengerResponse> passengers) {
        this.passengers=passengers;
    }

    private void showLoading() {
        loaddingImg.setVisibility(View.VISIBLE);
        mSwipeLayout.setVisibility(View.GONE);
        if(emptyView!=null)
            emptyView.setVisibility(View.GONE);
        AnimUtil.startLoadingAnimation(loaddingImg, getContext());
    }

    private void hideLoading() {
        // Runs 200 ms later with no isAdded check, using the loaddingImg reference read at that
        // time; it is null once the view is destroyed and unbound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loaddingImg != null)
                    loaddingImg.setVisibility(View.GONE);
                AnimUtil.stopLoadingAnimation();
            }
        }, 200);
    }

    /**
     * Must be set before a non-empty result reaches updateList, which calls the listener without a
     * null check; handleFailure does check it.
     */
    public void setListener(OnStateListener listener){
        this.listener=listener;
    }

    public List<TrainItem> getItems() {
        return items;
    }

    public SwipeRefreshLayout getSwipeContainer() {
        return swipeContainer;
    }
}
