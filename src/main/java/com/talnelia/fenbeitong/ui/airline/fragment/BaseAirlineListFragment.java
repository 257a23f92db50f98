/*
 * Abstract list screen base. onCreateView inflates the subclass layout, lets bindViews find views,
 * and wraps the subclass adapter with one header and a LoadingFooter footer. It calls loadMore
 * when the list is scrolled to its end. Loading starts at refresh, called from onResume, which
 * resets paging and calls requestData; that stores a new requestListener and then calls the
 * subclass's fetchData. The listener routes a reply to showResult, which calls bindData and then
 * sets the footer and empty view, or routes a failure to onRequestFailed. The fields page, cursor
 * and hasMore are shared paging state: refresh resets them, and showResult reads hasMore after
 * bindData.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.internationalairline.view.ListViewForScrollView;
import com.talnelia.fenbeitong.view.LoadingFooter;

public abstract class BaseAirlineListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener {
    public ListViewForScrollView listView;
    public TextView emptyText;
    public ImageView emptyImage;
    public String page = "1";
    public LoadingFooter loadingFooter;
    public boolean hasMore = true;
    public String cursor = "0";
    public BaseAdapter adapter;
    public View emptyView;
    public int headerCount;
    protected ApiRequestListener requestListener;
    public boolean loading;
    public View rootView;
    private boolean scrolling;
    public String emptyMessage;
    public int emptyImageResId;
    private boolean needRefresh = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        listView = (ListViewForScrollView) rootView.findViewById(R.id.list_view);
        // bindViews runs after rootView is set and before the emptyView check below, so an empty
        // view prepared during bindViews gets attached to the list.
        bindViews(rootView);
        View header = createHeaderView(inflater);
        // A null header is replaced by a blank View so that a header always exists, which is why
        // headerCount is fixed at 1.
        if (header == null) header = new View(getActivity());
        headerCount = 1;
        loadingFooter = new LoadingFooter(getActivity());
        listView.addHeaderView(header);
        listView.addFooterView(loadingFooter.getView());
        adapter = createAdapter();
        listView.setAdapter(adapter);
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }
        listView.setVisibility(View.VISIBLE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The subclass hook sees each new state before the scrolling flag is updated.
                onListScrolled(view, scrollState);

                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrolling = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrolling = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrolling = true;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load more only when the subclass allows it and the footer is neither loading nor
                // at the end. The inner test asks that the last visible row reach the last row and
                // that the list hold more than its header and footer: with 1 header, 1 footer and
                // no data, totalItemCount is 2 and nothing is requested.
                if (canLoadMore() && loadingFooter.getState() != LoadingFooter.State.Loading && loadingFooter.getState() != LoadingFooter.State.TheEnd) {
                    if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount
                            != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && listView.getCount() > 0) {
                        loadMore();
                    }
                }
            }
        });
        listView.setOnItemClickListener(this);
        loadingFooter.setState(LoadingFooter.State.Idle);
        return rootView;
    }

    protected boolean canLoadMore() {
        return true;
    }

    /**
     * 请求数据
     */
    protected void requestData(final String page, final boolean isRefresh) {
        if (isRefresh) {
            showLoading();
        }

        // A new listener replaces the old one before fetchData runs, and each callback keeps this
        // call's isRefresh, so a reply is bound either as a refresh or as an appended page.
        requestListener = new ApiRequestListener() {

            @Override
            public void onSuccess(Object response) {
                showResult((T) response, isRefresh);
            }

            @Override
            public void onFailure(long errorCode, String errorMessageId, String errorMessage) {
                onRequestFailed(errorMessageId, isRefresh, errorCode);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        };

        fetchData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is the subclass adapter, not the wrapper that adds header and footer, so a count
        // of 2 gives 2 - 1 = 1 and still refreshes; above that, only needRefresh triggers a
        // reload.
        if (adapter == null || adapter.getCount() - headerCount <= 1) {
            refresh();
        } else {
            if (needRefresh) {
                refresh();
            }
        }
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    protected void loadMore() {
    }

    /**
     * Resets paging to page 1 and cursor 0 before requesting data marked as a refresh.
     */
    protected void refresh() {
        showLoading();
        page = "1";
        cursor = "0";
        requestData(page, true);
    }

    public void showLoading() {
        loading = true;
    }

    public void hideLoading() {
        loading = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Cancels the footer animation before the views are torn down.
        loadingFooter.cancelAnimator();
        super.onDestroyView();
    }

    /**
     * 接收返回数据
     */
    public void showResult(T result, boolean isRefresh) {
        hideLoading();

        // A refresh assumes more pages until bindData says otherwise; the footer becomes TheEnd
        // only if hasMore is false after bindData.
        if (isRefresh)
            hasMore = true;
        bindData(result, isRefresh);
        // Stops before touching views once the fragment is no longer added.
        if (!isAdded()) return;
        loadingFooter.setState(LoadingFooter.State.Idle);
        if (!hasMore) {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        // listView.getAdapter() also counts the header and footer, so with one of each the empty
        // text and image are set when at most one data row exists (count 3 or less).
        if (listView.getAdapter().getCount() <= headerCount + 2 && emptyView != null) {
            emptyText.setText(emptyMessage);
            emptyImage.setImageDrawable(getResources().getDrawable(emptyImageResId));
        }

    }

    /**
     * @param isRefresh refresh/loadMore
     */
    public void onRequestFailed(String errorMessage, boolean isRefresh, long errorCode) {
        // Returns early once detached. Otherwise it shows the text passed in, which onFailure
        // fills from errorMessageId.
        if (isDetached()) return;

        // 显示错误
        ToastUtil.show(getActivity(), errorMessage);

        // Footer changes here are delayed by 500 ms. A failed load more puts the footer back to
        // Idle so scrolling can retry, and TheEnd wins when no pages remain.
        if (!isRefresh) {//load more error
            loadingFooter.setState(LoadingFooter.State.Idle, 500L);
        }
        if (!hasMore) {
            loadingFooter.setState(LoadingFooter.State.TheEnd, 500L);
        }
        // The empty view is chosen by network state: the configured message and image when
        // connected, a fixed no-network text and image otherwise.
        if (emptyText != null && emptyImage != null && getHost() != null) {
            if (PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
                emptyText.setText(emptyMessage);
                emptyImage.setImageDrawable(getResources().getDrawable(emptyImageResId));
            } else {
                emptyText.setText("请检查网络链接");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
            }
        }
    }

    /**
     * 返回ListView的头部View，如果没有头部View则返回null
     */
    protected abstract View createHeaderView(LayoutInflater inflater);

    /**
     * 控件绑定
     */
    protected abstract void bindViews(View rootView);

    /**
     * 数据加载
     */
    protected abstract void fetchData(String page);

    /**
     * 数据绑定
     */
    protected abstract void bindData(T result, boolean isRefresh);

    /**
     * 页面布局id
     */
    protected abstract int getLayoutId();

    /**
     * 根据业务bean类设置adapter
     */
    protected abstract BaseAdapter createAdapter();

    /**
     * 获取adapter
     */
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Looks these views up in rootView, so it must run after inflation; to be attached by
     * setEmptyView it has to run during bindViews.
     */
    public void initEmptyView(int emptyImageResId, String emptyMessage) {
        emptyView = rootView.findViewById(R.id.linear_emptyview);
        emptyText = (TextView) rootView.findViewById(R.id.text_emptyview);
        emptyImage = (ImageView) rootView.findViewById(R.id.img_emptyview);
        this.emptyMessage = emptyMessage;
        this.emptyImageResId = emptyImageResId;
    }

    /**
     * 列表滚动状态变化回调
     */
    protected void onListScrolled(AbsListView view, int newState) {
    }

}
