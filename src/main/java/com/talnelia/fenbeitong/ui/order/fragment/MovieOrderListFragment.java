/*
 * Shows a paged list of movie orders. The base list fragment calls sendRequest with the current
 * page number and passes the parsed reply to processResponse. showOrders then appends that page to
 * the adapter and decides whether more pages remain. The state field selects which orders are
 * requested and must be set through setState before the first load. ButterKnife fills the view
 * fields in onCreateView and clears them in onDestroyView, and tapping a row opens that order's
 * detail screen.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.order.MovieOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;
import com.talnelia.fenbeitong.ui.order.adapter.MovieOrderAdapter;
import com.talnelia.fenbeitong.ui.order.model.MovieOrder;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class MovieOrderListFragment extends BaseListFragment {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.iv_order_filter)
    ImageView ivOrderFilter;
    @Bind(R.id.ll_order_filter)
    LinearLayout llOrderFilter;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    @Bind(R.id.order_filter_view)
    OrderFilterView orderFilterView;
    /**
     * Order status value sent with every list request; it stays 0 until setState is called.
     */
    private int state;

    @Override
    protected void processResponse(Object object, boolean isFirstPage) {
        showOrders((MovieOrder) object, isFirstPage);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_movie_order_list;
    }

    @Override
    protected void initContentView(View view) {
        setEmptyView(R.drawable.icon_order_empty_list, "暂无此类订单");
        setResumeGetData(true);
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new MovieOrderAdapter(getActivity());
    }

    @Override
    protected void sendRequest(String start) {
        // Requests a page of "20" items at page number start for the current state, and the reply
        // comes back through mListener.
        ApiRequestFactory.getMovieorderList(this, "20", start, state, mListener);
    }

    protected void showOrders(MovieOrder orders, boolean isFirstPage) {
        // A null reply leaves start, hasMore, the footer and the list untouched.
        if (orders == null){
            return;
        }

        List<MovieOrder.ContentBean> newItems = null;
        if (orders.getContent() == null) {
            hasMore = false;
            newItems = new ArrayList<>();
        } else if (orders.getContent().size() == 0) {//网络返回无数据
            hasMore = false;
            newItems = orders.getContent();
        } else {//网络有数据
            hasMore = true;
            newItems = orders.getContent();
        }
        // The page counter advances on every reply, empty or not, so "1" becomes "2". start must
        // hold a decimal integer, or Integer.valueOf throws NumberFormatException.
        start = String.valueOf(Integer.valueOf(start) + 1);
        // A page with fewer than 10 items ends paging even when the branch above set hasMore to
        // true. For example, 7 items gives hasMore false and the footer switches to TheEnd.
        if (newItems.size() < 10) {
            hasMore = false;
        }
        mLoadingFooter.setState(LoadingFooter.State.Idle);

        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        mLoadingFooter.setLoadingText("没有更多订单了");
        // newItems is reassigned after its null initializer, so it is not effectively final and
        // the Runnable cannot capture it; this copy can be captured.
        final List<MovieOrder.ContentBean> finalNewItems = newItems;
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                // A first page replaces the current rows, while later pages are appended after
                // them.
                if (isFirstPage) {
                    adapter.clear();
                }
                adapter.loadMore(finalNewItems);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is taken as one less than the clicked position, so the row at position
        // 1 maps to item 0.
        MovieOrder.ContentBean order= (MovieOrder.ContentBean) getAdapter().getItem(position - 1);
        Intent intent = new Intent(getActivity(), MovieOrderDetailActivity.class);
        intent.putExtra("order_id",order.getOrderId());
        startActivity(intent);

    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // The filter row from the layout is hidden for this list, and this only works after bind
        // has filled the field.
        llOrderFilter.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
