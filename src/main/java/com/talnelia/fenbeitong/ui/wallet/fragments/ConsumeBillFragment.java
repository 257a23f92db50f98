/*
 * Shows a paged list of account flow records for one bill type, using the inherited list, loading
 * footer, swipe layout and request listener. Each time the tab becomes visible, it rereads the
 * type argument and refreshes. fetchData queries one page, and showData merges that page into
 * flowInfos, advances pageIndex, decides whether more pages remain and then pushes flowInfos to
 * the FlowBillAdapter through the DeviceInfo handler. An empty result or a failure hides the list
 * behind an empty view chosen by a reason code.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.wallet.adapter.FlowBillAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.ConsumeBillBean;
import com.talnelia.fenbeitong.ui.wallet.model.PersonFbbFlowInfo;
import com.talnelia.fenbeitong.ui.wallet.model.WalleatBaseBean;
import com.talnelia.fenbeitong.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 消费标签页
 */
public class ConsumeBillFragment extends WalletBaseListFragment<WalleatBaseBean> {

    @Bind(R.id.img_emptyview)
    ImageView emptyImgView;
    @Bind(R.id.text_emptyview)
    TextView emptyTextView;
    @Bind(R.id.linear_emptyview)
    LinearLayout emptyView;
    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;

    private List<ConsumeBillBean> bills;
    /**
     * Holds every record loaded so far; after each page, showData replaces the adapter's data with
     * this list.
     */
    private List<PersonFbbFlowInfo> flowInfos;
    /**
     * Read from the "type" argument, defaulting to "0", and sent with every page query.
     */
    private String billType;
    private StickyListHeadersAdapter adapter3;
    private int pageIndex2 = 0, pageSize = 0;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The type is reloaded before refresh so the query for this tab uses the current argument.
        if(isVisibleToUser){
            loadBillType();
            refresh();
        }
    }

    private void loadBillType() {
            this.billType = this.getArguments().getString("type", "0");
    }

    private void initLists() {

        this.bills = new ArrayList<>();
        this.flowInfos = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_bill;
    }

    @Override
    protected void initViews(View rootView) {
        // The lists are created here so that showData has a flowInfos to clear and append to.
        initLists();

    }

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected StickyListHeadersAdapter createAdapter() {
        // The adapter starts empty; rows arrive later through replaceData in showData.
        adapter3 = new FlowBillAdapter(getContext(), new ArrayList<PersonFbbFlowInfo>());
        return adapter3;
    }

    @Override
    protected void fetchData(String pageIndex) {
            // pageIndex is passed as given, and the reply comes back through the inherited
            // requestListener.
            ApiRequestFactory.queryPersonAccountInfo(this, billType, pageIndex, requestListener);
    }

    @Override
    protected void showData(WalleatBaseBean data, final boolean clear) {

        // A null or empty page ends paging and leaves flowInfos untouched.
        if (data.getPersonFbbFlowList() == null) {
            hasMore = false;
        } else if (data.getPersonFbbFlowList().size() == 0) {
            hasMore = false;
        } else {
            hasMore = true;
            // With clear set, earlier records are dropped before the new page is added.
            if (clear) {
                flowInfos.clear();
            }
            if(ListUtil.isEmpty(data.getPersonFbbFlowList())){
                flowInfos = data.getPersonFbbFlowList();
            }else{
                flowInfos.addAll(data.getPersonFbbFlowList());
            }
        }

        // The page counter advances even when the page was empty, and it must hold a decimal
        // number: "1" becomes "2".
        pageIndex = (Integer.valueOf(pageIndex) + 1) + "";
        // A page shorter than 20 is taken as the last one: 15 records end paging, while exactly 20
        // leave hasMore true and the next, empty page ends it.
        if(data.getPersonFbbFlowList() != null && data.getPersonFbbFlowList().size() < 20){
            hasMore =false;
        }
        // If no records were loaded at all, the empty view is shown. -6 is none of the listed
        // codes, so onRequestFailed takes its last branch.
        if(ListUtil.isEmpty(flowInfos)){
            onRequestFailed("", clear, -6L);
        }
        // The footer is reset to Idle on every page and moved to TheEnd once paging is over.
        loadingFooter.setState(LoadingFooter.State.Idle);
        if(!hasMore){
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }

        loadingFooter.setLoadingText("没有更多了");
        // The adapter update is posted through DeviceInfo.getHandler(), so it runs after showData
        // returns. With clear set, the adapter is emptied before the merged list is handed over.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (clear) {
                    ((FlowBillAdapter) adapter3).clear();
                }
                ((FlowBillAdapter) adapter3).replaceData(flowInfos);
            }
        });

    }

    /**
     * The empty view always replaces the list. The reason-specific text, image and tap handling
     * are set every time.
     */
    @Override
    public void onRequestFailed(final String msg, final boolean clear, final long reason) {
        // Skips all view work when the fragment is no longer attached.
        if(!isAdded()){

            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        {
            if (reason == -1L) {
                emptyTextView.setText("加载失败");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请轻触屏幕重试");
                emptyImgView.setImageDrawable(getResources().getDrawable(
                        R.drawable.pic_failure));
                // Tapping the failure view hides it and reloads through onRefresh.
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyView.setVisibility(View.GONE);
                        onRefresh();
                    }
                });
            } else if (reason == -2L) {
                emptyTextView.setText("网络异常");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请检查您的网络");
                emptyImgView.setImageDrawable(getResources().getDrawable(
                        R.drawable.pic_no_network));
                emptyView.setClickable(false);
            } else if (reason == -5L) {
                emptyTextView.setText("连接超时");
                emptyviewTip.setVisibility(View.VISIBLE);
                emptyviewTip.setText("请轻触屏幕重试");
                emptyImgView.setImageDrawable(getResources().getDrawable(
                        R.drawable.pic_overtime));
                // msg is shown only in this branch, as a toast.
                ToastUtil.show(getActivity(), msg);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry runs only when ClickUtil.isRealClick returns true.
                        if (ClickUtil.isRealClick()) {
                            emptyView.setVisibility(View.GONE);
                            onRefresh();
                        }
                    }
                });
            } else {

                emptyTextView.setText("暂无流水记录");
                emptyImgView.setImageDrawable(getResources().getDrawable(
                        R.drawable.non_spent_empty));
                emptyView.setClickable(false);

            }
            // hideLoading runs for every reason, after the empty view is set up.
            hideLoading();
        }
    }

    /**
     * Taps on flow records do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
