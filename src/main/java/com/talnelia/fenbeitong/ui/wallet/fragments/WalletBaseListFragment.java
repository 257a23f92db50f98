/*
 * Base for wallet screens that page data of type T into a sticky-header list, with pull-to-refresh
 * and load-on-scroll. Subclasses supply the layout, header, adapter and fetchData. requestData
 * sets a fresh requestListener and then calls fetchData. The listener sends results to
 * onDataLoaded or onRequestFailed, and onFinish to hideLoading. A pull or refresh() resets
 * pageIndex and lastId and requests with isRefresh true. Reaching the list end calls loadMore,
 * which holds the footer in Loading until a result or failure resets it.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.view.LoadingFooter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class WalletBaseListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    protected ApiRequestListener requestListener;

    public SwipeRefreshLayout swipeRefreshLayout;
    public StickyListHeadersListView listView;
    public TextView emptyTextView;
    public ImageView emptyImageView;
    public View emptyView;
    public View rootView;
    public String emptyText;
    public int emptyImageRes;
    public int page;
    public LoadingFooter loadingFooter;
    public boolean scrolling;
    public String pageIndex = "1";
    public boolean hasMore = true;
    public String lastId = "0";
    private boolean loading;
    private StickyListHeadersAdapter adapter;
    private boolean hasPendingState = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so container's layout params are not applied to the root.
        // The layout must contain R.id.swipe_container and R.id.stickyListHeadersListView.
        rootView = inflater.inflate(getLayoutId(), null);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        listView = (StickyListHeadersListView) rootView.findViewById(R.id.stickyListHeadersListView);
        // initViews runs before ButterKnife.bind, so bound fields are still unset inside it.
        // emptyView and its text and image views must be set by one of the two before setEmptyView
        // below.
        initViews(rootView);
        ButterKnife.bind(this, rootView);
        View headerView = createHeaderView(inflater);
        // A blank View stands in for a null header, so a header is always added.
        if (headerView == null) {
            headerView = new View(getActivity());
        }
        page = 1;
        loadingFooter = new LoadingFooter(getActivity());
        listView.addHeaderView(headerView);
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
                onListScroll(view, scrollState);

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
                if (!canLoadMore()) {
                    return;
                }

                // Loading means a page request is out and TheEnd means no more pages, so scroll
                // events in either state start nothing.
                if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
                    return;
                }

                // load the next page once the last item is visible and the list holds more than header and footer
                if (firstVisibleItem + visibleItemCount >= totalItemCount
                        && totalItemCount != 0
                        && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                        && listView.getCount() > 0) {
                    // Example: with one header and one footer, totalItemCount 12, firstVisibleItem
                    // 5 and 7 visible give 12 >= 12, so a page loads. A totalItemCount of 2 equals
                    // 1 + 1 and loads nothing.
                    loadMore();
                }
            }
        });
        listView.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));

        loadingFooter.setState(LoadingFooter.State.Idle);
        return rootView;
    }

    /**
     * Hook to switch off scroll paging; the default allows it.
     */
    protected boolean canLoadMore() {
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract View createHeaderView(LayoutInflater inflater);

    protected abstract void initViews(View rootView);

    /**
     * requestListener is assigned before fetchData, so a subclass reading it there gets this
     * request's callbacks; each call replaces it. The (T) cast is unchecked, so a wrong result
     * type fails later, where showData uses it as T.
     */
    protected void requestData(String pageIndex, final boolean isRefresh) {
        if (isRefresh) {
            showLoading();
        }

        requestListener = new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                onDataLoaded((T) result, isRefresh);
            }

            @Override
            public void onFailure(long errorCode, String errorString, String requestId) {
                onRequestFailed(errorString, isRefresh, errorCode);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        };

        fetchData(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        loadingFooter.cancelAnimator();
        super.onDestroyView();
    }

    protected void onListScroll(AbsListView view, int scrollState) {

    }

    protected abstract void showData(T data, boolean isRefresh);

    public void onDataLoaded(final T data, final boolean isRefresh) {
        hideLoading();
        if (isRefresh) {
            // Reset before showData so showData can clear it to mark the last page, which turns
            // the footer to TheEnd below.
            hasMore = true;
        }
        showData(data, isRefresh);
        // showData runs even when detached; footer and empty-state updates wait for isAdded.
        if (isAdded()) {
            loadingFooter.setState(LoadingFooter.State.Idle);
            if (!hasMore) {
                loadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            // page is 1 from onCreateView, so a count of 3 or less fills the empty view.
            // emptyTextView and emptyImageView must be non-null whenever emptyView is.
            if (listView.getAdapter().getCount() <= page + 2 && emptyView != null) {
                emptyTextView.setText(emptyText);
                emptyImageView.setImageDrawable(getResources().getDrawable(emptyImageRes));
            }
        }
    }

    public void onRequestFailed(String errorString, boolean isRefresh, long errorCode) {
        if (isDetached() || !isAdded()) {
            return;
        }
        ToastUtil.show(getActivity(), errorString);
        // A failed refresh only stops the spinner. A failed page load sets the footer back to
        // Idle, passing 500L, so a later scroll to the end can retry.
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            loadingFooter.setState(LoadingFooter.State.Idle, 500L);
        }
        if (!hasMore) {
            loadingFooter.setState(LoadingFooter.State.TheEnd, 500L);
        }

        if (emptyTextView == null || emptyImageView == null || getHost() == null) {
            return;
        }
        // Online, the subclass's empty text and image are shown; offline, a fixed message and
        // R.drawable.ic_nopo.
        if (PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
            emptyTextView.setText(emptyText);
            emptyImageView.setImageDrawable(getResources().getDrawable(emptyImageRes));
        } else {
            emptyTextView.setText("请检查网络链接");
            emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
        }
    }

    protected void loadMore() {
        // Skipped while the refresh spinner shows, so no page load starts during a reload from
        // page 1.
        if (hasMore && !swipeRefreshLayout.isRefreshing()) {
            loadingFooter.setState(LoadingFooter.State.Loading);
            requestData(pageIndex, false);
        }
    }

    public void refresh() {
        // Unlike onRefresh this shows the spinner first; requestData then posts the same show
        // request again.
        showLoading();
        pageIndex = "1";
        lastId = "0";
        requestData(pageIndex, true);
    }

    public void showLoading() {
        loading = true;
        // swipeRefreshLayout is null before onCreateView, and then only the flag changes.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(ShowRefreshRunnable.create(this));
        }
    }

    public void hideLoading() {
        loading = false;
        // No null check here: the runnable reads swipeRefreshLayout when it runs. After a success
        // this is reached from onDataLoaded and again from onFinish if the listener calls it.
        DeviceInfo.getHandler().post(HideRefreshRunnable.create(this));
    }

    @Override
    public void onRefresh() {
        pageIndex = "1";
        lastId = "0";
        requestData(pageIndex, true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract void fetchData(String pageIndex);

    protected abstract StickyListHeadersAdapter createAdapter();

}
