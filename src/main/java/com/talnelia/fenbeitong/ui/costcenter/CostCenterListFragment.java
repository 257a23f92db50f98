/*
 * Pages through cost-center projects of one state, optionally filtered by a keyword, on top of the
 * paging in BaseListFragment. sendRequest asks for a page of ten. processResponse hands the list
 * to showResults, which sets hasMore, advances the page counter and appends the rows on the main
 * thread. Tapping a row opens the editor for that project. setState must be called before the
 * first load, since the state is read on every request.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.costcenter.adapter.CostCenterListAdapter;
import com.talnelia.fenbeitong.ui.costcenter.check.CheckCallback;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListRequest;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListResult;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

public class CostCenterListFragment extends BaseListFragment {

    /**
     * Sent with each request and also used to highlight matches in the adapter.
     */
    private String keyword;
    private int state;

    private CheckCallback listener;
    private CostCenterListRequest request;
    private RequestCall call;
    private CostCenterListAdapter listAdapter;

    @Override
    protected void processResponse(final Object response, final boolean reset) {
        showResults((List<CostCenterListResult>) response, reset);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListener(final CheckCallback listener) {
        this.listener = listener;
    }

    public void setState(final int state) {
        this.state = state;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_cost_center_list;
    }

    @Override
    protected void initContentView(View contentView) {
        setEmptyView(R.drawable.pic_search_pro_empty, "无匹配结果");
        setResumeGetData(true);
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        listAdapter = new CostCenterListAdapter(getActivity());
        return listAdapter;
    }

    @Override
    protected void sendRequest(String page) {
        // The request object is reused across pages, but every field is overwritten here, so no
        // value from an older page carries over.
        if (request == null) {
            request = new CostCenterListRequest();
        }
        request.setPage_size(10);
        // page must be numeric text or parseInt throws NumberFormatException; the page size of 10
        // is the same threshold showResults uses for hasMore.
        request.setPage_index(Integer.parseInt(page));
        request.setState(state);
        request.setUnknown(keyword);
        call = ApiRequestFactory.getCostCenterProjectList(this, request, mListener);
    }

    public void refresh() {
        loadFirstPage();
    }

    protected void showResults(final List<CostCenterListResult> items, final boolean reset) {
        //有网络，无数据，hasMore==false，如果有数据，hasMore根据分页规则定
        if (items == null) {
            hasMore = false;
        } else {
            // After all the checks down to the size test, hasMore is true only for ten or more
            // items: 10 gives true, while 7 or 0 give false.
            if (items == null || items.size() == 0 || items.size() % 10 == 0) {
                hasMore = true;
            }

            final List<CostCenterListResult> result = items == null ? new ArrayList<CostCenterListResult>() : items;
            if (items == null) {
                hasMore = false;
            } else if (items.size() == 0){
                hasMore = false;
            } else {
                hasMore = true;
            }

            // start is text and goes up by one for every non-null response, including an empty
            // one: "2" becomes "3".
            start = (Integer.valueOf(start) + 1) + "";

            if (items.size() < 10) {
                hasMore = false;
            }

            // Adapter changes are posted to the main thread; with reset, old rows are cleared
            // first, so a first-page reload replaces the list instead of adding to it.
            DeviceInfo.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                    if (reset) {
                        adapter.clear();
                    }
                    adapter.loadMore(result);
                    // The highlight uses the keyword as it is when the post runs, not as it was
                    // when the request was sent.
                    listAdapter.setHighlightKeyword(keyword);
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list position is one past the adapter index, so position 1 opens item 0; the item's
        // id tells the editor which project to load.
        CostCenterListResult item = (CostCenterListResult) getAdapter().getItem(position - 1);
        startActivity(CostCenterEditActivity.newIntent(getActivity(), item.getId()));
    }
}
