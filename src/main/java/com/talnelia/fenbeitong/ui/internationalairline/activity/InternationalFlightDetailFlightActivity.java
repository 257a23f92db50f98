/*
 * Shows the details of one international flight: its outbound segments, its return segments when
 * the trip is not one-way, and its prices. The chosen flight arrives as a Parcelable intent extra.
 * Dates, cities and trip mode come from the shared InternationalBookingHolder singleton, and
 * onCreate combines them into one parameter map that every load reuses. loadDetail sends that map
 * to the flight-detail API; showResult fills the timelines and price list and stores the segments
 * back into the holder. showError swaps in an empty view whose taps, like the swipe gesture, go
 * through onRefresh back to loadDetail.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.InternationalAirlineDetailAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.PriceAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlineResults;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.ui.internationalairline.view.WrapContentListView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Implements OnRefreshListener so the swipe layout can call onRefresh directly. The view fields
 * below are filled by ButterKnife.bind in onCreate and are not usable before it.
 */
public class InternationalFlightDetailFlightActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.priceList)
    WrapContentListView priceList;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.goTimeLine)
    WrapContentListView goTimeLine;
    @Bind(R.id.backTimeLine)
    WrapContentListView backTimeLine;
    @Bind(R.id.tvOutOrIn)
    TextView tvOutOrIn;
    @Bind(R.id.depAndArrCity)
    TextView depAndArrCity;
    @Bind(R.id.all_duration)
    TextView allDuration;
    @Bind(R.id.back_tvOutOrIn)
    TextView backTvOutOrIn;
    @Bind(R.id.back_depAndArrCity)
    TextView backDepAndArrCity;
    @Bind(R.id.back_all_duration)
    TextView backAllDuration;
    @Bind(R.id.back_layout)
    LinearLayout backLayout;
    @Bind(R.id.go_layout)
    LinearLayout goLayout;
    @Bind(R.id.all_layout)
    LinearLayout allLayout;
    @Bind(R.id.tip_layout)
    LinearLayout tipLayout;

    @Bind(R.id.linear_emptyview)
    LinearLayout mLinearLayout;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptview;
    @Bind(R.id.emptyview_tip)
    TextView emptyViewTip;

    @Bind(R.id.view_dash_line)
    View view_back_dash_line;
    @Bind(R.id.back_line)
    View backLine;

    @Bind(R.id.corner_img)
    ImageView cornerImg;
    @Bind(R.id.go_line)
    View goLine;

    /**
     * Builds the only kind of intent readIntent understands. The flight is stored under the key
     * extra_data, and both places must use the same key; otherwise flight stays null and
     * bindRequestParams fails on getFlight_code.
     */
    public static Intent createIntent(Context context, InternationalAirlineResults.FlightsBeanX flights) {
        Intent intent = new Intent(context, InternationalFlightDetailFlightActivity.class);
        intent.putExtra("extra_data", flights);

        return intent;
    }

    //数据
    private InternationalBookingHolder bookingHolder;
    /**
     * Built once in bindRequestParams and passed unchanged to every request, so pull-to-refresh
     * and retry taps repeat exactly the same query.
     */
    private Map<String, String> requestParams;

    /**
     * Copied from the booking holder in onCreate after any saved state was restored. Both dates
     * are formatted into the request; returnDate is sent even for one-way trips.
     */
    private Calendar departDate;
    private Calendar returnDate;

    //适配器
    private InternationalAirlineDetailAdapter goAdapter;
    private InternationalAirlineDetailAdapter backAdapter;

    private PriceAdapter priceAdapter;
    @Bind(R.id.dep_ArrCity)
    TextView depArrCity;
    @Bind(R.id.back_ArrCity)
    TextView back_ArrCity;
    @Bind(R.id.go_layout_linear_list)
    LinearLayout goLayoutLinearList;

    /**
     * The flight read from the intent extra. Only its flight code is used here, to name the flight
     * in the request.
     */
    private InternationalAirlineResults.FlightsBeanX flight;
    @Bind(R.id.loaddingImg)
    ImageView loaddingImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout and fails for any it cannot find.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_flight_detail);
        ButterKnife.bind(this);

        bookingHolder = InternationalBookingHolder.getInstance();
        // When the activity is recreated, the holder is refilled from the saved bundle first, so
        // the dates read next come from the restored state.
        if (savedInstanceState != null) {
            bookingHolder.restoreState(savedInstanceState);
        }
        departDate = bookingHolder.getDepartDate();
        returnDate = bookingHolder.getReturnDate();

        //数据
        readIntent();
        // The order matters. readIntent must set flight before bindRequestParams reads its code.
        // initViews must create the refresh listener and the adapters before loadDetail uses them
        // and the response fills them.
        initViews();
        bindRequestParams();
        loadDetail();
    }

    /**
     * Fills the request map with five string entries: both dates in the
     * DateUtil.getYYYY_MM_ddString form, the departure and arrival city port codes from the
     * holder, and the flight code from the intent. Calling it again replaces the whole map.
     */
    public void bindRequestParams() {

        requestParams = new HashMap<String, String>();

        requestParams.put("dep_date", DateUtil.getYYYY_MM_ddString(departDate));
        requestParams.put("ret_date", DateUtil.getYYYY_MM_ddString(returnDate));
        requestParams.put("dep_city", bookingHolder.getDepartCity().getCity_port_code());
        requestParams.put("arr_city", bookingHolder.getArrivalCity().getCity_port_code());
        requestParams.put("flight_code", flight.getFlight_code());
    }

    private void readIntent() {

        //数据
        flight = getIntent().getParcelableExtra("extra_data");
    }

    private void initViews() {
        setupActionBar();
        // The detail area stays hidden until showResult makes it visible, so no empty timeline
        // shows while the first request runs.
        allLayout.setVisibility(View.GONE);
        // Looks up the same swipe_container id that ButterKnife already bound, so the field keeps
        // pointing at the same view.
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // Pulling down calls onRefresh, which reloads with the unchanged request parameters.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(this.getResources().getColor(R.color.white));
        mSwipeLayout.setProgressBackgroundColorSchemeColor(this.getResources().getColor
                (R.color.c002));

        //适配器
        goAdapter = new InternationalAirlineDetailAdapter(this);
        backAdapter = new InternationalAirlineDetailAdapter(this);
        priceAdapter = new PriceAdapter(this);
        goTimeLine.setAdapter(goAdapter);
        backTimeLine.setAdapter(backAdapter);
        priceList.setAdapter(priceAdapter);

    }

    /**
     * Sets the centered title to the departure date in the DateUtil week-date format, and
     * registers this activity as the back button's click listener.
     */
    private void setupActionBar() {

        textViewTitle = (TextView) findViewById(R.id.actionbar_title);
        bookingHolder.getDepartDate();
        setCenterTitle(DateUtil.getDisplayWeekDate(bookingHolder.getDepartDate()));
        actionbarBack.setOnClickListener(this);
    }


    /**
     * showLoading and hideLoading form a pair. The loading image and the swipe layout are shown
     * alternately, and hideLoading also stops the animation started here.
     */
    private void showLoading() {
        loaddingImg.setVisibility(View.VISIBLE);
        AnimUtil.startLoadingAnimation(loaddingImg, this);
        mSwipeLayout.setVisibility(View.GONE);
    }

    private void hideLoading() {
        loaddingImg.setVisibility(View.GONE);
        AnimUtil.stopLoadingAnimation();
        mSwipeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the swipe layout as refreshing and shows the loading image before sending the request.
     * onFinish undoes both, and the outcome goes to showResult or showError.
     */
    private void loadDetail() {
        mSwipeLayout.setRefreshing(true);
        showLoading();
        ApiRequestFactory.getInternationalFlightDetail(InternationalFlightDetailFlightActivity.this, requestParams,
                new ApiRequestListener() {

                    @Override
                    public void onSuccess(Object response) {
                        // The response is cast without a check, so getInternationalFlightDetail
                        // must deliver an InternationalFlightDetailResult.
                        handleResult((InternationalFlightDetailResult) response);
                    }

                    public void handleResult(InternationalFlightDetailResult result) {
                        if (result != null) {
                            // Hides any empty view that an earlier failure left visible before
                            // filling in the new result.
                            mLinearLayout.setVisibility(View.GONE);
                            showResult(result);
                        } else {
                            // A null result is reported with code -6, which showError handles in
                            // its final branch: the no-price screen with tap to retry.
                            showError(-6, "暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(long preEntCode, String msg, @Nullable String hint) {
                        // The failure code picks the empty-view variant in showError. Any code
                        // other than -1, -2 and -5 ends up as the no-price screen.
                        showError(preEntCode, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Reverses the two loading states that loadDetail set before sending the
                        // request.
                        hideLoading();
                        mSwipeLayout.setRefreshing(false);
                    }
                });

    }

    /**
     * Writes the go and back segments into the shared booking holder before updating the views.
     * The go section is always filled. The back section is filled only when the booking mode is
     * not one-way, and in that case getBack_segments must be non-null.
     */
    public void showResult(InternationalFlightDetailResult result) {

        bookingHolder.setGoSegment(result.getGo_segments());
        bookingHolder.setBackSegment(result.getBack_segments());

        depAndArrCity.setText(result.getGo_segments().getDep_city_name());
        depArrCity.setText(result.getGo_segments().getArr_city_name());
        allDuration.setText(result.getGo_segments().getDuration());
        goAdapter.update(result.getGo_segments().getSegments());
        priceAdapter.update(result.getPrice_info());
        // Runs after goAdapter.update so the height is measured from the new segment rows.
        fitListHeight(goTimeLine, result.getGo_segments().getSegments());


        allLayout.setVisibility(View.VISIBLE);
        // One-way hides the back timeline, tvOutOrIn, the tip, the back header, the dash line and
        // both connecting lines, and shows the corner image. Every other mode shows those views
        // and hides the corner image.
        if (bookingHolder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
            backTimeLine.setVisibility(View.GONE);
            tvOutOrIn.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
            backLayout.setVisibility(View.GONE);
            backLine.setVisibility(View.GONE);
            goLine.setVisibility(View.GONE);
            cornerImg.setVisibility(View.VISIBLE);
            view_back_dash_line.setVisibility(View.GONE);
        } else {
            backTimeLine.setVisibility(View.VISIBLE);
            tvOutOrIn.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            view_back_dash_line.setVisibility(View.VISIBLE);
            backLine.setVisibility(View.VISIBLE);
            goLine.setVisibility(View.VISIBLE);
            cornerImg.setVisibility(View.GONE);

            // The back segments are read only in this branch, so a one-way result without them
            // never reaches these calls.
            backDepAndArrCity.setText(result.getBack_segments().getDep_city_name());
            back_ArrCity.setText(result.getBack_segments().getArr_city_name());
            backAllDuration.setText(result.getBack_segments().getDuration());
            backAdapter.update(result.getBack_segments().getSegments());
            fitListHeight(backTimeLine, result.getBack_segments().getSegments());
        }

    }

    /**
     * Replaces the content with the empty view and picks its image, title and subtitle by code: -1
     * load failed, -2 network error, -5 connection timeout, and anything else no price found.
     * Every branch except -2 turns the empty view into a retry button.
     */
    public void showError(long code, String msg) {
        mSwipeLayout.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.VISIBLE);
        if (code == -1) {
            textEmptview.setText("加载失败");
            emptyViewTip.setVisibility(View.VISIBLE);
            emptyViewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(this.getResources().getDrawable(R.drawable.pic_failure_new));
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A retry runs only when ClickUtil.isRealClick returns true. It restores the
                    // swipe layout, hides the empty view and calls onRefresh to send the same
                    // request again.
                    if (ClickUtil.isRealClick()) {
                        mSwipeLayout.setVisibility(View.VISIBLE);
                        mLinearLayout.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });

        } else if (code == -2) {
            textEmptview.setText("网络异常");
            emptyViewTip.setVisibility(View.VISIBLE);
            emptyViewTip.setText("请检查您的网络");
            imgEmptyview.setImageDrawable(this.getResources().getDrawable(R.drawable.pic_no_network_new));
            // Tapping is turned off for the network error, whose subtitle asks the user to check
            // the network rather than tap. This also keeps a retry listener set by an earlier
            // error from firing.
            mLinearLayout.setClickable(false);
        } else if (code == -5) {
            textEmptview.setText("连接超时");
            emptyViewTip.setVisibility(View.VISIBLE);
            emptyViewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(this.getResources().getDrawable(R.drawable.pic_overtime_new));
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (ClickUtil.isRealClick()) {
                        mSwipeLayout.setVisibility(View.VISIBLE);
                        mLinearLayout.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });
        } else {
            // Also reached for -6 from a null result and for any other failure code, so all of
            // them show the same no-price screen.
            textEmptview.setText("未查询到价格");
            emptyViewTip.setVisibility(View.VISIBLE);
            emptyViewTip.setText("请轻触屏幕重试");
            imgEmptyview.setImageDrawable(this.getResources().getDrawable(R.drawable.pic_search_empty_new));
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (ClickUtil.isRealClick()) {
                        mSwipeLayout.setVisibility(View.VISIBLE);
                        mLinearLayout.setVisibility(View.GONE);
                        onRefresh();
                    }
                }
            });
        }
    }

    /**
     * The single reload entry point for both the swipe gesture and retry taps.
     */
    @Override
    public void onRefresh() {
        loadDetail();
    }

    //根据子项高度设置列表高度
    private void fitListHeight(ListView lv, List<SegmentsBean> list) {
        // Sums the measured height of every adapter row and sets it as the list's fixed height, so
        // all rows are laid out at once. Nothing changes when the list has no adapter.
        ListAdapter adapter = lv.getAdapter();
        if (adapter != null) {
            int totalHalfHeight = 0;
            for (int index = 0; index < adapter.getCount(); index++) {
                // Each row is built fresh from the adapter with no recycled view. It is measured
                // with both specs 0, which is UNSPECIFIED, so rows take their natural height.
                View view = adapter.getView(index, null, lv);
                view.measure(0, 0);
                totalHalfHeight += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
            // Adds one divider between each pair of rows. Example: three rows of 120 px with a 2
            // px divider give 360 + 2 × 2 = 364 px. With zero rows the result is minus one divider
            // height.
            layoutParams.height = totalHalfHeight + lv.getDividerHeight() * (adapter.getCount() -
                    1);
            lv.setLayoutParams(layoutParams);
        }
    }

}
