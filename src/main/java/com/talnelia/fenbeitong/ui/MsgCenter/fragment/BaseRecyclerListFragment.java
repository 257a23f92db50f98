/*
 * Runs a paged list inside a SwipeRefreshLayout. load, swipe refresh and scrolling near the bottom
 * all end in requestData, which hands a new listener to the subclass's fetchData. On success,
 * parseData parses the response off the main thread, and the rows then either replace the
 * adapter's data (refresh) or are appended to it (load more). The footer state, together with
 * hasMore and loadMoreEnabled, gates paging; its Loading state also keeps load from starting while
 * a page is in flight. When setEmptyView has been called, a refresh that leaves no rows shows an
 * empty view inflated on demand.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.TaskUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.List;

/**
 * 列表Fragment的基类，封装了RecyclerView的下拉刷新和上滑加载。
 * <p/>
 * 只要继承该类，并且实现了下面的抽象方法，就可以实现下面的一些效果：<BR>
 * 刷新后请求列表数据， 如果数据为空，则显示一个空View(ImageView+TextView的形式)；<BR>
 * 列表数据滑到底时，进行加载更多；<BR>
 *
 * @param <T> API请求回来的字段
 * @param <K> 需要显示到RecyclerView上的数据
 */
public abstract class BaseRecyclerListFragment<T, K> extends BaseFragment {
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Raw BaseQuickAdapter from createAdapter; it also carries the footer view.
     */
    protected BaseQuickAdapter adapter;
    protected LoadingFooter footer;

    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Image and text for the empty view. They are copied into it only when the stub is first
     * inflated.
     */
    private int emptyImageRes;
    private String emptyMessage;

    /**
     * Replaced on every requestData call; each instance remembers whether its request was a
     * refresh.
     */
    private ApiRequestListener<T> requestListener;
    /**
     * When true, the first load starts as soon as the view is created.
     */
    private boolean loadOnStart = true;
    private boolean resumed = false;
    /**
     * Off by default, so scroll paging stays off until a subclass calls setLoadMoreEnabled(true).
     */
    private boolean loadMoreEnabled = false;

    /**
     * This class sets it to true on every load or refresh and never clears it. Once it is false,
     * scrolling no longer triggers loadMore, and the footer shows TheEnd or Empty.
     */
    protected boolean hasMore = false;//是否还有更多数据
    /**
     * Reset to 1 on each load or refresh; this class never advances it.
     */
    protected int pageIndex = 1;

    /**
     * Set only by setEmptyView; while it is false, no empty view is ever inflated.
     */
    private boolean showEmptyView = false;

    protected abstract int getLayoutId();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract BaseQuickAdapter createAdapter();

    /**
     * 获取到返回数据后在子线程中解析返回结果
     *
     * @param data 请求返回对象
     * @return 能直接用于显示的对象列表，列表可能为空
     */
    protected abstract List<K> parseData(T data, boolean refresh);

    protected abstract void initViews(View view);

    /**
     * 请求列表数据
     *
     * @param isRefresh       是否为刷新
     * @param requestListener 网络请求返回回调
     */
    protected abstract void fetchData(boolean isRefresh,
                                      ApiRequestListener<T> requestListener);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        // The layout must contain R.id.swipelayout and R.id.recycler, since initRefresh and
        // initRecycler use both.
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipelayout);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler);
        // These run before initViews, so subclass setup already sees the adapter, layout manager
        // and footer.
        initRefresh();
        initRecycler();
        initViews(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load as soon as the view exists, when loadOnStart is set.
        if (!resumed && loadOnStart) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed && loadOnStart) {
            load();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 设置是否直接开始加载，默认直接加载网络数据
     */
    public void setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    private void initRefresh() {
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.white));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture calls refresh rather than load, so it neither restarts the
                // spinner nor checks the footer state.
                refresh();
            }
        });
    }

    private void initRecycler() {
        layoutManager = createLayoutManager();
        // A fresh layout manager and adapter are created each time the view is created.
        adapter = createAdapter();
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
        footer = new LoadingFooter(getActivity());
        footer.setState(LoadingFooter.State.Idle);
        // The footer is an adapter footer, so adapter.getItemCount counts it as one extra item.
        adapter.setFooterView(footer.getView());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging triggers only when no refresh is running, paging is enabled, more data
                // exists, the footer is neither Loading nor TheEnd, and at least one row is shown.
                if (!refreshLayout.isRefreshing() && loadMoreEnabled && hasMore &&
                        footer.getState() != LoadingFooter.State.Loading && footer.getState() != LoadingFooter.State.TheEnd
                        && adapter.getData().size() != 0) {
                    int visibleItemCount = BaseRecyclerListFragment.this.recyclerView.getChildCount();
                    int totalItemCount = adapter.getItemCount();
                    int firstVisibleItemPosition = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // For staggered grids, the first span's first visible position is used.
                        int[] into = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                        if (into.length > 0) {
                            firstVisibleItemPosition = into[0];
                        }
                    } else if (layoutManager instanceof GridLayoutManager) {
                        firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    // Example: 20 rows plus the footer give a totalItemCount of 21. With the first
                    // visible item at 15 and 6 children on screen, 15 + 6 = 21 reaches the total,
                    // so the next page loads.
                    if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                        // loadMore sets the footer to Loading at once, so further scroll events
                        // fail the guard until the response is handled.
                        loadMore();
                    }
                }
            }
        });
    }

    /**
     * Call this before data arrives; once the empty view has been inflated, new values no longer
     * reach it.
     */
    protected void setEmptyView(@DrawableRes int emptyImgRes, String emptyMessage){
        this.emptyImageRes = emptyImgRes;
        this.emptyMessage = emptyMessage;
        showEmptyView = true;
    }

    /**
     * @desc 首次加载或者数据最新
     */
    public void load() {
        // Skipped while a load-more page is in flight, which the footer's Loading state marks.
        if (footer.getState() != LoadingFooter.State.Loading) {
            pageIndex = 1;
            hasMore = true;
            // Shows the spinner by hand, because this call does not come from a swipe.
            startRefreshing();
            requestData(true);
        }
    }

    /**
     * @desc 加载更多
     */
    protected void loadMore() {
        // Setting Loading first blocks both the scroll trigger and load until the response is
        // handled.
        footer.setState(LoadingFooter.State.Loading);
        refreshLayout.setEnabled(false);//加载更多时不允许下拉刷新
        requestData(false);
    }

    protected void refresh() {
        pageIndex = 1;
        hasMore = true;
        requestData(true);
    }

    protected void requestData(final boolean isRefresh) {
        // A new listener per request captures isRefresh, which decides whether the response
        // replaces or appends rows.
        requestListener = new ApiRequestListener<T>() {
            @Override
            public void onSuccess(final T response) {
                //在异步任务中解析数据
                TaskUtil.executeAsyncTask(new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        // parseData runs on AsyncTask's background thread; onPostExecute then
                        // passes the list to showResult on the main thread.
                        return parseInBackground(params);
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        showResult((List<K>) result);
                    }

                    protected List<K> parseInBackground(Object... params) {
                        return parseData(response, isRefresh);
                    }

                    protected void showResult(List<K> result) {
                        // The fragment may have been removed while parsing ran; in that case no
                        // view is touched.
                        if (isAdded()) {
                            if (isRefresh) {
                                stopRefreshing();
                            } else {
                                // After a load-more, swipe refresh is re-enabled, undoing what
                                // loadMore disabled.
                                if (!refreshLayout.isEnabled()) {
                                    refreshLayout.setEnabled(true);
                                }
                            }
                            // A null parse result leaves the list, the footer and onDataLoaded
                            // untouched.
                            if (result != null) {
                                if (isRefresh) {
                                    adapter.setNewData(result);
                                    if (showEmptyView){
                                            // An empty refresh shows the empty view; a non-empty
                                            // one hides it if it is showing.
                                            if (adapter.getData().size() == 0) {
                                                if (emptyView == null) {
                                                    // The stub is looked up in the activity. A ViewStub
                                                    // can be inflated only once, so later empty results
                                                    // just make emptyView visible again.
                                                    ViewStub emptyViewStub = (ViewStub) getActivity().findViewById(R.id.emptyViewStub);
                                                    emptyView = emptyViewStub.inflate();
                                                    emptyImage = (ImageView) emptyView.findViewById(R.id.ivEmptyImg);
                                                    emptyText = (TextView) emptyView.findViewById(R.id.tvEmptyMsg);
                                                    emptyImage.setImageResource(emptyImageRes);
                                                    emptyText.setText(emptyMessage);
                                                } else {
                                                    emptyView.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                                                    emptyView.setVisibility(View.GONE);
                                                }
                                            }

                                    }

                                } else {
                                    // Load-more results are appended after the existing rows.
                                    adapter.addData(result);
                                }

                                // With no more data, the footer becomes TheEnd if rows exist and
                                // Empty if none do. Otherwise it becomes Idle, so the next scroll
                                // can page again.
                                if (!hasMore) {
                                    if (adapter.getData().size() > 0) {
                                        footer.setState(LoadingFooter.State.TheEnd);
                                    } else {
                                        footer.setState(LoadingFooter.State.Empty);
                                    }
                                } else {
                                    footer.setState(LoadingFooter.State.Idle);
                                }
                                adapter.notifyDataSetChanged();
                                // Hook for subclasses, called only after a non-null result has
                                // been applied.
                                onDataLoaded(isRefresh);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(long errCode, String errMsg, @javax.annotation.Nullable String rawErrMsg) {
                // The toast is shown even when the fragment is no longer added.
                ToastUtil.show(BaseRecyclerListFragment.this.getActivity(), errMsg);
                if (isAdded()) {
                    if (isRefresh) {
                        stopRefreshing();
                        // A failed refresh with no rows yet shows the same empty view as an empty
                        // result.
                        if (showEmptyView){
                            if (adapter.getData().size() == 0) {
                                if (emptyView == null) {
                                    ViewStub emptyViewStub = (ViewStub) getActivity().findViewById(R.id.emptyViewStub);
                                    emptyView = emptyViewStub.inflate();
                                    emptyImage = (ImageView) emptyView.findViewById(R.id.ivEmptyImg);
                                    emptyText = (TextView) emptyView.findViewById(R.id.tvEmptyMsg);
                                    emptyImage.setImageResource(emptyImageRes);
                                    emptyText.setText(emptyMessage);
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }

                        }

                    } else {
                        // A failed load-more restores swipe refresh and sets the footer back to
                        // Idle, so scrolling can retry.
                        if (!refreshLayout.isEnabled()) {
                            refreshLayout.setEnabled(true);
                            footer.setState(LoadingFooter.State.Idle);
                        }
                    }
                    onLoadFailed(isRefresh);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        // The subclass sends the request and must report back through this listener for the
        // spinner and footer to reset.
        fetchData(isRefresh, requestListener);
    }

    protected void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * 加载网络数据成功，已经解析到内存中
     *
     * @param refresh 是否为刷新数据
     */
    protected void onDataLoaded(boolean refresh) {
    }

    /**
     * 加载数据失败时的回调
     *
     * @param refresh 是否为刷新
     */
    protected void onLoadFailed(boolean refresh) {
    }

}
