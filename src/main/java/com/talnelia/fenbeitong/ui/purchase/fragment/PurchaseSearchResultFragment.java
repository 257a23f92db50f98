/*
 * Shows paged purchase search results in a list, for a host activity that must implement
 * ResultCallback. startSearch stores a SearchPurchaseRequest and calls loadFirstPage. sendRequest
 * sends each page index to the public or private search endpoint, depending on searchType. Answers
 * come back through processResponse into handleResponse. handleResponse updates the paging fields
 * hasMore and start at once, then posts the adapter and indicator updates through the shared
 * handler, and notifies the callback last. Scroll-state changes toggle the page indicator and the
 * back-to-top button.
 */
package com.talnelia.fenbeitong.ui.purchase.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.PurchaseListAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseItem;
import com.talnelia.fenbeitong.ui.purchase.model.SearchPurchaseRequest;

import java.util.ArrayList;
import java.util.List;

public class PurchaseSearchResultFragment extends BaseListFragment {
    @Bind(R.id.purchase_listview) RelativeLayout purchaseListview;
    @Bind(R.id.show_page) TextView showPage;
    @Bind(R.id.back2top) LinearLayout back2top;
    @Bind(R.id.pb_search_progress) ProgressBar pbSearchProgress;
    @Bind(R.id.swipe_container) SwipeRefreshLayout swipeContainer;
    @Bind(R.id.first_blank) LinearLayout firstBlank;

    /**
     * While true, onViewCreated skips the base class setup; startSearch clears it.
     */
    private boolean suppressInitialLoad = false;
    /**
     * Null means no search has been given yet; sendRequest then only shows the blank placeholder.
     */
    private SearchPurchaseRequest searchRequest;
    private int searchType = 1;//1 为公共查询，2为私有查询
    /**
     * Taken from the host activity in onAttach and called after every posted page update,
     * including empty pages.
     */
    private ResultCallback callback;
    private boolean scrolling = false;

    @Override
    protected void processResponse(Object responce, boolean refresh) {
        // Assumes every response for this list is a PurchaseItem; any other type throws
        // ClassCastException here.
        PurchaseItem item = (PurchaseItem) responce;
        handleResponse(item, refresh);
    }

    public void setSuppressInitialLoad(boolean suppressInitialLoad) {
        this.suppressInitialLoad = suppressInitialLoad;
    }

    public void setSearchType(int search_type) {
        this.searchType = search_type;
    }

    public void setSearchRequest(SearchPurchaseRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_purchase_search_reasult;
    }

    /**
     * Smooth scroll on API 8 and later, otherwise an instant jump; afterwards the current search
     * is rerun from its first page, so the list reloads.
     */
    private void scrollToPosition(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            mListView.smoothScrollToPosition(position);
        } else {
            mListView.setSelection(position);
        }
        startSearch(searchRequest);
    }

    @Override
    protected void initContentView(View contentView) {
        ButterKnife.bind(this, contentView);
        back2top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back2top:
                        scrollToPosition(0);
                        break;
                    default:
                        break;
                }
            }
        });
        setEmptyView(R.drawable.ic_no_suit_purchase, "暂无搜索结果");
    }

    @Override
    protected void onListViewScrollStateChanged(AbsListView absListView, int i) {
        super.onListViewScrollStateChanged(absListView, i);
        switch (i) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // Touch scrolling shows the button only when more than nine rows have scrolled
                // past, e.g. first visible position 10.
                if (mListView.getFirstVisiblePosition() > 9) {
                    back2top.setVisibility(View.VISIBLE);
                }
                showPage.setVisibility(View.VISIBLE);
                scrolling = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                showPage.setVisibility(View.GONE);
                scrolling = false;
                if (mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
                    back2top.setVisibility(View.VISIBLE);
                }
                // Runs after the end-of-list check, so a short list never keeps the button: with 8
                // rows the last row is visible, but the first visible position 0 hides it again.
                // At exactly 9 neither branch changes it.
                if (mListView.getFirstVisiblePosition() == 0 || mListView.getFirstVisiblePosition() < 9) {
                    back2top.setVisibility(View.GONE);
                }
                break;
            // A fling shows the page indicator but leaves scrolling false; only touch scrolling
            // sets it.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                showPage.setVisibility(View.VISIBLE);
                scrolling = false;
                break;
        }
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        return new PurchaseListAdapter(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // When suppressed, the base class's onViewCreated is skipped entirely for this view.
        if (!suppressInitialLoad) {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    protected void sendRequest(String pageIndex) {
        if (searchRequest == null) {
            // Without a request no network call is made; the placeholder stands in for results.
            firstBlank.setVisibility(View.VISIBLE);
        } else {
            firstBlank.setVisibility(View.GONE);
            // Only 2 selects the private search; 1 and any other value use the public one.
            if (searchType == 2) {
                ApiRequestFactory.searchPrivatePurchase(this, searchRequest, pageIndex, mListener);
            } else {
                ApiRequestFactory.searchPurchase(this, searchRequest, pageIndex, mListener);
            }
        }
    }

    public void startSearch(SearchPurchaseRequest searchRequest) {
        // Clears the flag so a view created later is set up normally, then reloads from the first
        // page with the new request.
        suppressInitialLoad = false;
        this.searchRequest = searchRequest;
        loadFirstPage();
    }

    protected void handleResponse(final PurchaseItem item, final boolean refresh) {
        final List items;
        // A null sku list becomes an empty list, so the size check and loadMore below never see
        // null.
        if(item.getSkus() == null){
            hasMore = false;
            items = new ArrayList<>();
        } else if(item.getSkus().size() == 0){
            hasMore = false;
            items = item.getSkus();
        } else {
            hasMore = true;
            items = item.getSkus();
        }
        // start holds the next page number as text, e.g. "1" becomes "2"; text that is not a
        // number makes Integer.valueOf throw.
        start = (Integer.valueOf(start) + 1) + "";
        // The page size is taken to be 10, so e.g. 7 items end paging even when hasMore was set
        // true above.
        if(items.size() < 10){ //一页不足10条,说明这一页是最后一页
            hasMore = false;
        }

        // Adds a partial last page, e.g. total 25 gives 25 % 10 = 5, so extraPage is 1 and the
        // indicator shows cur_page/3.
        final int extraPage = item.getTotal() % 10 == 0 ? 0 : 1;
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                if(refresh){
                    // A refresh replaces the list; otherwise the new page is appended to what is
                    // already shown.
                    adapter.clear();
                }
                adapter.loadMore(items);
                if(item.getSkus() != null && item.getSkus().size() > 0) {
                    // Only pages with items update the indicator, so an empty page leaves the
                    // previous text.
                    showPage.setText(item.getCur_page() + "/" + (item.getTotal() / 10 + extraPage));
                }
                if(item.getCur_page() > 1){
                    back2top.setVisibility(View.VISIBLE);
                } else {
                    back2top.setVisibility(View.GONE);
                }
                callback.onItemLoaded(item);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        AnalyticsHelper.trackEvent(getContext(), "Purchase_Product_Click");
        // Taps on an empty list are ignored.
        if (getAdapter().getCount() == 0) {
            return;
        }
        // The adapter index is the list position minus one; the sku id goes on as text together
        // with searchType, so the detail screen uses the same public or private mode.
        PurchaseItem.SkusBean item = (PurchaseItem.SkusBean) getAdapter().getItem(i - 1);
        startActivity(PurchaseProductDetailActivity.newIntent(getActivity(), item.getSku_id() + "", searchType));
    }

    public interface ResultCallback{
        void onItemLoaded(PurchaseItem item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so nothing here may touch them once the
        // view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that does not implement ResultCallback fails at once, rather
        // than later at the first callback.
        if (!(activity instanceof ResultCallback)) {
            throw new IllegalStateException("TitlesListFragment所在的Activity必须实现TitlesListFragmentCallBack接口");
        } else {
            callback = (ResultCallback) activity;
        }
    }
}
