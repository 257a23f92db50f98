/*
 * Paged, pull-to-refresh list screen built on a subclass layout that must hold swipe_container and
 * list_view. onCreateView adds exactly one header, using an empty placeholder when none is given,
 * plus a LoadingFooter, then installs the subclass adapter. A swipe, loadFirstPage or onResume
 * loads page "1", and scrolling to the end calls loadNextPage. loadData stores fresh callbacks in
 * mListener before calling the subclass's sendRequest with the page key. Success goes through
 * handleSuccess to processResponse, which owns start and hasMore, and the footer state then
 * follows hasMore.
 */
package com.talnelia.fenbeitong.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListViewUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.view.LoadingFooter;

/**
 * 列表基类Fragment
 *
 */
public abstract class BaseListFragment<T> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    public SwipeRefreshLayout mSwipeLayout;
    public ListView mListView;
    protected ApiRequestListener mListener;
    private BaseAdapter mAdapter;
    /**
     * True while the list is being touch-scrolled or flung, and false once it is idle.
     */
    private boolean isBusying;
    /**
     * Mirrors calls to startRefresh and stopRefresh, separately from the swipe layout's own
     * indicator state.
     */
    private boolean isRefreshing;
    /**
     * Reset to true on each successful top refresh. When false, the footer shows TheEnd and
     * loadNextPage does nothing.
     */
    public boolean hasMore = true;
    /**
     * Page key passed to sendRequest. It is reset to "1" for the first page, and only subclasses
     * advance it, so loadNextPage requests whatever value it holds.
     */
    public String start = "1";
    public String lastId = "0";
    /**
     * Always 1 after onCreateView, because a header view is always added.
     */
    public int headerNum;
    public LoadingFooter mLoadingFooter;
    public String emptyMsg;
    public int imgResId;
    public View contentView;
    public ImageView emptyImgView;
    public TextView emptyTextView;
    public View emptyView;
    /**
     * When true, onResume reloads the first page even if the list already has rows.
     */
    private boolean resumeGetData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getContentViewResId(), null);
        mSwipeLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_container);
        mListView = (ListView) contentView.findViewById(R.id.list_view);
        initContentView(contentView);
        View headerView = getHeaderView(inflater);
        // A placeholder header keeps headerNum at 1 and keeps the count arithmetic below the same
        // for all subclasses.
        if (null == headerView) {
            headerView = new View(getActivity());
        }
        headerNum = 1;
        mLoadingFooter = new LoadingFooter(getActivity());
        mListView.addHeaderView(headerView);
        // Header and footer are added before setAdapter so the ListView wraps the adapter with
        // them.
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter = newAdapter();
        mListView.setAdapter(mAdapter);
        // emptyView is non-null here only if the subclass called setEmptyView from
        // initContentView.
        if (null != emptyView) {
            mListView.setEmptyView(emptyView);
        }
        mListView.setVisibility(View.VISIBLE);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                onListViewScrollStateChanged(view, scrollState);
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        isBusying = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        isBusying = true;
                        break;
                    case SCROLL_STATE_FLING:
                        isBusying = true;
                        break;
                }
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                onListViewScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // No page is requested while the footer is already Loading or has reached TheEnd,
                // which prevents duplicate requests while one is in flight.
                if (hasPaged() && mLoadingFooter.getState() != LoadingFooter.State.Loading && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                    // Fires when the last visible position reaches the total and the list holds
                    // rows besides header and footer. Example: 1 header, 10 rows and 1 footer give
                    // a total of 12, and firstVisible 5 plus visible 7 equals 12, so a load
                    // starts. With no rows the total is 2, which equals header plus footer, so
                    // nothing loads.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                            && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mListView.getCount() > 0) {
                        loadNextPage();
                    }
                }
            }
        });
        mListView.setOnItemClickListener(this);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        return contentView;
    }

    protected boolean hasPaged() {
        return true;
    }

    protected void onListViewScrollStateChanged(AbsListView view, int scrollState) {

    }

    protected void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    protected abstract int getContentViewResId();

    protected abstract void initContentView(View contentView);

    protected abstract View getHeaderView(LayoutInflater inflater);

    protected abstract BaseAdapter newAdapter();

    protected void loadData(final String page, final boolean isRefreshFromTop) {
        if (isRefreshFromTop) {
            startRefresh();
        }
        // Each call replaces mListener. The callbacks capture isRefreshFromTop, so success and
        // failure know whether they finish a top refresh or a next-page load.
        mListener = new ApiRequestListener<T>() {

            @Override
            public void onSuccess(final T t) {
                handleSuccess(t, isRefreshFromTop);
            }

            @Override
            public void onFailure(final long statusCode, final String errorMsg, final String errorCode) {
                handleFailure(errorMsg, isRefreshFromTop, statusCode);
            }

            @Override
            public void onFinish() {
                // The refresh indicator is stopped whether the request succeeded or failed.
                stopRefresh();
            }
        };

        sendRequest(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter passed to the list excludes header and footer. With headerNum 1, a count of
        // 2 or fewer triggers a reload, and otherwise only resumeGetData does.
        if (mAdapter == null
                || mAdapter.getCount() - headerNum <= 1) {
            loadFirstPage();
        } else {
            if (resumeGetData) {
                loadFirstPage();
            }
        }
    }

    protected abstract void sendRequest(String page);

    @Override
    public void onDestroyView() {
        mLoadingFooter.cancelAnimator();
        super.onDestroyView();
    }

    //数据处理
    protected abstract void processResponse(T t, boolean isRefreshFromTop);

    public void handleSuccess(T t, boolean isRefreshFromTop) {
        stopRefresh();
        if (isRefreshFromTop) {
            // hasMore is reset before processResponse, so the subclass can set it false for a
            // final short page.
            hasMore = true;
        }
        processResponse(t, isRefreshFromTop);
        // Views are touched only while the fragment is still added, since the response may arrive
        // after it has left.
        if (isAdded()) {
            mLoadingFooter.setState(LoadingFooter.State.Idle);
            if (!hasMore) {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            // The list's adapter includes header and footer, so with headerNum 1 a wrapped count
            // of 3 or less means one data row or none. The empty text and image are then filled
            // in.
            if (mListView.getAdapter().getCount() <= headerNum + 2
                    && emptyView != null) {
                emptyTextView.setText(emptyMsg);
                emptyImgView.setImageDrawable(getResources().getDrawable(imgResId));
            }
        }
    }

    public void handleFailure(String errorMsg, boolean isRefreshFromTop, long statusCode) {
        if (isDetached()) {
            return;
        }
        ToastUtil.show(getActivity(), errorMsg);
        if (isRefreshFromTop) {
            mSwipeLayout.setRefreshing(false);
        } else {
            // Footer changes after a failure are delayed by 500 ms.
            mLoadingFooter.setState(LoadingFooter.State.Idle, 500L);
        }
        if (!hasMore) {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd, 500L);
        }
        if (emptyTextView != null && emptyImgView != null && getHost() != null) {
            // A connected device shows the configured empty message and image. Otherwise a
            // check-network message and ic_nopo are shown.
            if (PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
                emptyTextView.setText(emptyMsg);
                emptyImgView.setImageDrawable(getResources()
                        .getDrawable(imgResId));
            } else {
                emptyTextView.setText("请检查网络链接");
                emptyImgView.setImageDrawable(getResources()
                        .getDrawable(R.drawable.ic_nopo));
            }
        }
    }

    public void setResumeGetData(boolean resumeGetData) {
        this.resumeGetData = resumeGetData;
    }

    protected void loadNextPage() {
        // Next-page loads are skipped while the pull-down indicator is showing.
        if (hasMore && !mSwipeLayout.isRefreshing()) {
            mLoadingFooter.setState(LoadingFooter.State.Loading);
            loadData(start, false);
        }
    }

    protected boolean isRefresh() {
        return mSwipeLayout.isRefreshing();
    }

    public void loadFirstPage() {
        startRefresh();
        start = "1";
        lastId = "0";
        loadData(start, true);
    }

    public void loadFirstPageAndScrollToTop() {
        ListViewUtil.smoothScrollListViewToTop(mListView);
        loadFirstPage();
    }

    public void startRefresh() {
        isRefreshing = true;
        if (null != mSwipeLayout) {
            // Posted so the indicator is set once the layout can handle it, even when called
            // before the view is laid out.
            mSwipeLayout.post(() -> mSwipeLayout.setRefreshing(true));
        }
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }


    public void stopRefresh() {
        isRefreshing = false;
        DeviceInfo.getHandler().post(() -> mSwipeLayout.setRefreshing(false));
    }

    @Override
    public void onRefresh() {
        // Unlike loadFirstPage there is no explicit startRefresh here, but loadData still calls it
        // because isRefreshFromTop is true.
        start = "1";
        lastId = "0";
        loadData(start, true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Must run after contentView is inflated, such as from initContentView, so that onCreateView
     * can attach the empty view.
     */
    public void setEmptyView(int imgResId, String emptyMsg) {
        emptyView = contentView.findViewById(R.id.linear_emptyview);
        emptyTextView = (TextView) contentView.findViewById(R.id.text_emptyview);
        emptyImgView = (ImageView) contentView.findViewById(R.id.img_emptyview);
        this.emptyMsg = emptyMsg;
        this.imgResId = imgResId;
    }

    /**
     * Empty messages are ignored, and nothing happens until setEmptyView has found the text view.
     */
    public void setEmptyTextViewMessage(String message) {
        if (!TextUtils.isEmpty(message) && emptyTextView != null) {
            emptyTextView.setText(message);
        }
    }

}
