/*
 * Base fragment that shows a list of K items, built from a request whose response is of type T,
 * inside a pull-to-refresh layout that wraps a nested scroll view, with a footer that shows the
 * load state. Subclasses supply the layout, adapter, layout manager, request and response parsing.
 * loadData sends the request, processResponse turns the response into items on a background
 * thread, and the main-thread callback then replaces or appends the adapter data and updates the
 * footer and the optional empty view. First-page loads come from entering, resuming or swiping
 * down, and later pages come from scrolling to the bottom when paging is on. mPageNum and mHasMore
 * are protected; the base resets them to 1 and true on each first-page load and reads mHasMore to
 * choose the footer state.
 */
package com.talnelia.fenbeitong.ui.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.talnelia.fenbeitong.db.util.LogUtils;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.List;

public abstract class BaseScrollRecyclerListFragment<T, K> extends BaseFragment {

    protected SwipeRefreshLayout mSwipeLayout;
    protected RecyclerView mRecyclerView;
    protected NestedScrollView mScrollView;

    /**
     * Added as the adapter's footer. Its state also marks a next-page load in flight: Loading
     * blocks both scroll-triggered loads and loadFirstPage.
     */
    protected LoadingFooter mLoadingFooter;

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;

    /**
     * Rebuilt on every loadData call, so each listener captures that call's isRefreshFromTop.
     */
    private ApiRequestListener<T> mRequestListener;//查询回调接口

    private boolean mEnterLoadData = true;//是否需要进入页面就自动加载数据，默认是
    private boolean mResumeLoadData = false;//是否在onResume时加载数据，从子界面返回时是否刷新，默认不刷新

    private boolean mIsPaged = false;//是否分页加载
    /**
     * Set to true on every first-page load and read after processResponse returns, so clearing it
     * during parsing switches the footer to TheEnd or Empty.
     */
    protected boolean mHasMore = false;//是否还有更多数据
    /**
     * Reset to 1 on first-page loads; nothing in this class increments it.
     */
    protected int mPageNum = 1;//当前加载更多数据的页数
    /**
     * Set by either setEmptyView overload. While it is false, the empty-view stub is never
     * touched.
     */
    private boolean mUseEmptyView = false;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    /**
     * Inflated from the stub the first time a first-page load leaves the list empty; after that it
     * is only shown or hidden.
     */
    private View mEmptyView;
    private int mEmptyImgResId;
    private String mEmptyString;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the swipelayout, recycler and scrollview ids. The lookups are
        // not null-checked, so a missing view fails in the init calls below.
        View contentView = inflater.inflate(getContentViewResId(), container, false);
        ButterKnife.bind(this, contentView);

        mSwipeLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipelayout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler);
        mScrollView = (NestedScrollView) contentView.findViewById(R.id.scrollview);
        // Both init steps run before initOtherOnCreateView, so subclass setup already sees the
        // adapter, layout manager and refresh listener in place.
        initSwipeLayout();

        initRecyclerView();

        initOtherOnCreateView(contentView);

        return contentView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With resume-loading on, onResume does the loading, and it also runs on first display, so
        // skipping here avoids two requests on entry.
        if (!mResumeLoadData && mEnterLoadData) {
            loadFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //是否在onResume时加载数据，从子界面返回时是否刷新，默认不刷新
        if (mResumeLoadData && mEnterLoadData) {
            // Runs on every resume, including a return from another screen, so each return reloads
            // from page 1.
            loadFirstPage();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Both flags are read only in onViewCreated and onResume, so they take effect only if set
     * before those run.
     */
    public void setEnterLoadData(boolean enterLoadData) {
        mEnterLoadData = enterLoadData;
    }

    public void setResumeLoadData(boolean resumeLoadData) {
        mResumeLoadData = resumeLoadData;
    }


    private void initSwipeLayout() {
        mSwipeLayout.setNestedScrollingEnabled(true);
        mSwipeLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.white));
        mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
        // A swipe goes to the overridable onRefresh rather than to loadFirstPage, because the
        // layout already shows its own spinner during the gesture.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseScrollRecyclerListFragment.this.onRefresh();
            }
        });
    }


    private void initRecyclerView() {
        //布局管理
        mLayoutManager = getLayoutManager();
        //适配器
        mAdapter = getAdapter();

        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mLoadingFooter = new LoadingFooter(getActivity());
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mAdapter.setFooterView(mLoadingFooter.getView());

        // Bottom detection listens to the outer NestedScrollView rather than to the RecyclerView,
        // which scrolls inside it.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 未在刷新、分页加载且还有更多数据
                if (!mSwipeLayout.isRefreshing() && mIsPaged && mHasMore) {
                    // Loading means a next page is already in flight, TheEnd means there are no
                    // more pages, and an empty list has no first page to continue from.
                    if ((mLoadingFooter.getState() == LoadingFooter.State.Loading)
                            || (mLoadingFooter.getState() == LoadingFooter.State.TheEnd)
                            || (mAdapter.getData().size() == 0))
                        return;

                    //判断滑到底部
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        LogUtils.e("BOTTOM SCROLL");
                        loadNextPage();
                    }
                }

            }
        });
    }

    /**
     * Resolves the string resource and delegates; the other overload already sets the flag.
     */
    protected void setEmptyView(@DrawableRes int imgResId, int string){
        setEmptyView(imgResId, getText(string).toString());
        mUseEmptyView = true;
    }

    /**
     * The values are only stored and are applied when the stub is first inflated, so changing them
     * after the empty view exists does not update it.
     */
    protected void setEmptyView(@DrawableRes int imgResId, String string){
        mEmptyImgResId = imgResId;
        mEmptyString = string;
        mUseEmptyView = true;
    }

    public void loadFirstPage() {
        // A next-page load in flight sets the footer to Loading, so a first-page request is
        // dropped until that load ends.
        if (mLoadingFooter.getState() != LoadingFooter.State.Loading) {//加载中不重复请求
            mPageNum = 1;
            mHasMore = true;
            // Shows the spinner in code, because entry and resume loads have no swipe gesture to
            // show it.
            startRefresh();
            loadData(true);
        }
    }

    /**
     * Swipe is disabled so pull-to-refresh cannot start while a page is being appended; both
     * callbacks re-enable it.
     */
    protected void loadNextPage() {
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        mSwipeLayout.setEnabled(false);
        loadData(false);
    }

    /**
     * Resets paging the same way as loadFirstPage, but has no Loading-state guard and does not
     * call startRefresh.
     */
    protected void onRefresh() {
        mPageNum = 1;
        mHasMore = true;
        loadData(true);
    }

    /**
     * sendRequest gets a fresh listener. On success, the response is parsed in an AsyncTask run
     * through TaskUtil and applied on the main thread. Failure is handled directly in the
     * callback.
     */
    protected void loadData(final boolean isRefreshFromTop) {
        mRequestListener = new ApiRequestListener<T>() {
            @Override
            public void onSuccess(final T result) {

                TaskUtil.executeAsyncTask(new AsyncTask<Object, Object, List<K>>() {
                    @Override
                    protected List<K> doInBackground(Object... params) {
                        // Runs off the main thread, so processResponse must not touch views; any
                        // change it makes to mHasMore is seen in onPostExecute.
                        return processResponse(result, isRefreshFromTop);
                    }

                    @Override
                    protected void onPostExecute(List<K> ks) {
                        //fragment还挂载在activity上时执行回调函数
                        if (isAdded()) {
                            if (isRefreshFromTop)
                                stopRefresh();
                            else if (!mSwipeLayout.isEnabled()) {
                                mSwipeLayout.setEnabled(true);
                            }

                            // A null result leaves the adapter, footer and empty view untouched
                            // and skips processFinishOnSuccess, while the spinner and swipe have
                            // already been restored above.
                            if (ks != null) {
                                if (isRefreshFromTop) {
                                    mAdapter.setNewData(ks);
                                    if (mUseEmptyView) {
                                        if (mAdapter.getData().size() == 0) {
                                            if (mEmptyView == null) {
                                                // The stub is looked up in the activity's view tree,
                                                // not the fragment's, so the hosting activity layout
                                                // must provide emptyViewStub.
                                                ViewStub stub = (ViewStub) (getActivity().findViewById(R.id.emptyViewStub));
                                                mEmptyView = stub.inflate();
                                                mEmptyImage = (ImageView) mEmptyView.findViewById(R.id.ivEmptyImg);
                                                mEmptyText = (TextView) mEmptyView.findViewById(R.id.tvEmptyMsg);
                                                mEmptyImage.setImageResource(mEmptyImgResId);
                                                mEmptyText.setText(mEmptyString);
                                            } else {
                                                mEmptyView.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE)
                                                mEmptyView.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    mAdapter.addData(ks);
                                }

                                // With mHasMore false, 12 items give TheEnd and 0 items give
                                // Empty. With mHasMore true the footer returns to Idle, so the
                                // next scroll can fetch more.
                                if (!mHasMore) {
                                    if (mAdapter.getData().size() > 0) {
                                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                                    } else {
                                        mLoadingFooter.setState(LoadingFooter.State.Empty);
                                    }
                                } else {
                                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                                }
                                mAdapter.notifyDataSetChanged();

                                // The hook runs only after the data and footer have been applied.
                                processFinishOnSuccess(isRefreshFromTop);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(long errorCode, String message, @javax.annotation.Nullable String extra) {
                //fragment还挂载在activity上时执行回调函数,没有异步操作，不需要TaskUtil
                ToastUtil.show(getActivity(), message);
                if (isAdded()) {
                    if (isRefreshFromTop) {
                        stopRefresh();
                        if (mUseEmptyView) {
                            if (mAdapter.getData().size() == 0) {
                                if (mEmptyView == null) {
                                    ViewStub stub = (ViewStub) (getActivity().findViewById(R.id.emptyViewStub));
                                    mEmptyView = stub.inflate();
                                    mEmptyImage = (ImageView) mEmptyView.findViewById(R.id.ivEmptyImg);
                                    mEmptyText = (TextView) mEmptyView.findViewById(R.id.tvEmptyMsg);
                                    mEmptyImage.setImageResource(mEmptyImgResId);
                                    mEmptyText.setText(mEmptyString);
                                } else {
                                    mEmptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE)
                                    mEmptyView.setVisibility(View.GONE);
                            }
                        }
                    } else if (!mSwipeLayout.isEnabled()) {
                        // On a next-page failure, swipe is re-enabled and the footer returns to
                        // Idle, so the next scroll to the bottom retries with mPageNum unchanged
                        // here.
                        mSwipeLayout.setEnabled(true);
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    // The failure hook runs for both kinds of load, after the view state has been
                    // restored.
                    processFinishOnFailure(isRefreshFromTop);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        sendRequest(isRefreshFromTop, mRequestListener);
    }


    /**
     * Paging is off by default, so scrolling to the bottom never loads more unless the subclass
     * calls setPaged(true).
     */
    protected void setPaged(boolean paged) {
        mIsPaged = paged;
    }

    public void startRefresh() {
        mSwipeLayout.setRefreshing(true);
    }

    public void stopRefresh() {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * The scroll listener uses this spinner state to skip next-page loads while a refresh runs.
     */
    public boolean isRefreshing() {
        return mSwipeLayout.isRefreshing();
    }

    /**
     * isRefreshFromTop tells the override whether a first-page load or an appended page just
     * finished.
     */
    protected void processFinishOnSuccess(boolean isRefreshFromTop) {
        // do nothing;
    }

    protected void processFinishOnFailure(boolean isRefreshFromTop) {
        // do nothing;
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void initOtherOnCreateView(View contentView);

    protected abstract int getContentViewResId();

    /**
     * The request must end in onSuccess or onFailure on the given listener; otherwise the spinner,
     * disabled swipe or Loading footer stays as it is.
     */
    protected abstract void sendRequest(boolean isRefreshFromTop, ApiRequestListener<T> requestListener);

    /**
     * Called on a background thread. The returned list replaces the data on a refresh or is
     * appended for a next page, and null makes the callback ignore the response.
     */
    protected abstract List<K> processResponse(final T entity, boolean isRefreshFromTop);
}
