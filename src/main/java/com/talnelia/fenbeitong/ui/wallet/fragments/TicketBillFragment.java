/*
 * Shows a ticket-bill screen on top of BaseListFragment, using the fragment_ticket_bill layout and
 * a TicketListAdapter over the tickets field. The base class's onCreateView builds the view, then
 * ButterKnife binds the four empty-state fields, and onDestroyView unbinds them. Loading only
 * stops the refresh indicator, and whenever the visible hint changes while tickets is empty,
 * handleFailure runs with -6 to show the no-records panel in place of the list.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.wallet.adapter.TicketListAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.TicketBean;

import java.util.List;

public class TicketBillFragment extends BaseListFragment {
    @Bind(R.id.img_emptyview)
    ImageView emptyImgView;
    @Bind(R.id.text_emptyview)
    TextView emptyTextView;
    @Bind(R.id.linear_emptyview)
    LinearLayout emptyView;
    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;

    private List<TicketBean> tickets;
    private TicketListAdapter adapter;

    private void readArguments(){
        getArguments();
    }

    private void setupViews(){

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_ticket_bill;
    }

    @Override
    protected void initContentView(View rootView) {
        setupViews();
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {
        // The adapter is kept in a field as well as returned to the base class.
        adapter = new TicketListAdapter(getContext(), tickets);
        return adapter;
    }

    @Override
    protected void loadData(String accessToken, final boolean loadMore) {
        // This override calls neither super nor sendRequest, so no request is made; it only stops
        // the refresh indicator.
        stopRefresh();
    }

    @Override
    protected void sendRequest(String accessToken) {
    }

    @Override
    protected void processResponse(Object response, boolean loadMore) {
        // The cast assumes the base class passes a TicketBean as the response.
        onTicketLoaded((TicketBean)response, loadMore);
    }

    protected void onTicketLoaded(TicketBean ticket, boolean loadMore){

    }

    @Override
    public void handleFailure(final String message, final boolean loadMore, final long error_code) {
        // Once the fragment is added, the panel replaces the list and refresh layout at once; the
        // text, image, listener and stopRefresh below run only when ClickUtil.isRealClick()
        // returns true.
        if (isAdded()) {
                    emptyView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    mSwipeLayout.setVisibility(View.GONE);
                    if (ClickUtil.isRealClick()) {
                        // -1 and -5 make the panel retry through onRefresh, while -2 and any other
                        // code, such as -6, make it not clickable.
                        if (error_code == -1L) {
                            // 加载失败
                            emptyTextView.setText("加载失败");
                            emptyviewTip.setVisibility(View.VISIBLE);
                            emptyviewTip.setText("请轻触屏幕重试");

                            emptyImgView.setImageDrawable(getResources().getDrawable(
                                    R.drawable.pic_failure));

                            emptyView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    emptyView.setVisibility(View.GONE);
                                    onRefresh();
                                }
                            });
                        } else if (error_code == -2L) {
                            // 网络异常
                            emptyTextView.setText("网络异常");
                            emptyviewTip.setVisibility(View.VISIBLE);
                            emptyviewTip.setText("请检查您的网络");
                            emptyImgView.setImageDrawable(getResources().getDrawable(
                                    R.drawable.pic_no_network));
                            emptyView.setClickable(false);
                        } else if (error_code == -5L) {
                            // 网络请求超时
                            emptyTextView.setText("连接超时");
                            emptyviewTip.setVisibility(View.VISIBLE);
                            emptyviewTip.setText("请轻触屏幕重试");
                            emptyImgView.setImageDrawable(getResources().getDrawable(
                                    R.drawable.pic_overtime));
                            // Only the timeout case shows the message as a toast.
                            ToastUtil.show(getActivity(), message);

                            emptyView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtil.isRealClick()) {

                                        emptyView.setVisibility(View.GONE);
                                        onRefresh();
                                    }
                                }
                            });
                        } else {

                            // emptyviewTip is left unchanged, so it keeps any text from an earlier
                            // error state.
                            emptyTextView.setText("暂无流水记录");
                            emptyImgView.setImageDrawable(getResources().getDrawable(
                                    R.drawable.non_spent_empty));
                            emptyView.setClickable(false);
                        }
                        // Runs for every code, but only inside the isRealClick branch.
                        stopRefresh();
                    }
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the four bound fields so the fragment keeps no references to
        // the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            readArguments();
        }
        // Runs on both show and hide; with no tickets, handleFailure gets -6, which falls to the
        // final no-records branch.
        if (ListUtil.isEmpty(tickets)){
            handleFailure("", false, -6L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class returned, so that layout must contain all four
        // empty-state ids.
        ButterKnife.bind(this, view);
        return view;
    }
}
