/*
 * Lists tickets passed in through the fragment arguments and, in selection mode, lets the user
 * mark tickets until their balances reach a target amount. onCreateView sets up a disabled swipe
 * layout and calls setupList. setupList copies the argument list into tickets, gathers tickets
 * already marked selected into selectedTickets with their balance sum, and picks a read-only or a
 * selectable adapter by the type argument. onItemClick toggles a ticket's selectStatus and
 * recomputes selectedAmount, and onViewClicked posts the whole tickets list on the default
 * EventBus and finishes the host activity.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseRefreshFragment;
import com.talnelia.fenbeitong.ui.wallet.adapter.FenBeiEffectiveTicketAdapter;
import com.talnelia.fenbeitong.ui.wallet.adapter.FenBeiEffectiveChooseAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择分贝券
 */
public class ChooseFenBeiTIcketFragment extends  BaseRefreshFragment implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.img_emptyview)
    ImageView emptyImgView;
    @Bind(R.id.text_emptyview)
    TextView emptyTextView;
    @Bind(R.id.emptyview_tip)
    TextView emptyviewTip;
    @Bind(R.id.linear_emptyview)
    LinearLayout emptyView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.list_view)
    RecyclerView mListView;
    @Bind(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    /**
     * tickets is the list handed to whichever adapter setupList creates; selectedTickets holds the
     * tickets whose selectStatus is 1.
     */
    private List<FenBeiEffectiveTicketBean> tickets, selectedTickets;
    /**
     * selectedAmount is the balance sum of selectedTickets, rebuilt on each toggle; targetAmount
     * comes from the arguments and stops further selection once reached.
     */
    private BigDecimal selectedAmount, targetAmount;
    private FenBeiEffectiveChooseAdapter ticketAdapter;
    private FenBeiEffectiveTicketAdapter invalidTicketAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_choose, container, false);
        ButterKnife.bind(this, view);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
        // Pull-to-refresh stays off because the data comes only from the arguments and refresh()
        // does nothing.
        mSwipeLayout.setEnabled(false);
        setupList();
        return view;
    }

    @SuppressWarnings("unchecked")
    private void setupList() {
        Bundle argument = getArguments();
        String type =argument.getString("bundle_ticket_type");
        List<FenBeiEffectiveTicketBean> ticketBeanList = argument.getParcelableArrayList("bundle_key_list");
        // Must be present in selection mode, since onItemClick compares selectedAmount against it.
        targetAmount = (BigDecimal) argument.get("bundle_key_amount");
        selectedAmount = new BigDecimal(0);
        selectedTickets = new ArrayList<>();
        if (!ListUtil.isEmpty(ticketBeanList)) {
            // An existing tickets list is cleared and refilled rather than appended to, so a
            // second setup does not duplicate entries.
            if (ListUtil.isEmpty(tickets)) {
                tickets = new ArrayList<>();
                tickets.addAll(ticketBeanList);
            } else{
                tickets.clear();
                tickets.addAll(ticketBeanList);
            }
            // Preselected tickets seed the running total: two tickets marked 1 with balances 30
            // and 20 start selectedAmount at 50.
            for (FenBeiEffectiveTicketBean bean : ticketBeanList) {
                if (bean.getSelectStatus() == 1) {
                    selectedTickets.add(bean);
                    selectedAmount = selectedAmount.add(bean.getBalance());
                }
            }

        } else {
            // The empty state is posted 500 ms later on a Handler of the calling thread's looper.
            // Reason -6 matches none of the listed codes, so showEmptyState takes its last branch,
            // which also hides the confirm row.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEmptyState("", -6L);
                }
            }, 500);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Type "1" shows the tickets read-only with their rules and no confirm row; only the
        // selectable adapter registers this fragment for item clicks.
        if ("1".equals(type)) {
            if (!ListUtil.isEmpty(tickets)){
                for(FenBeiEffectiveTicketBean bean : tickets){
                    bean.setShowRule(true);
                }
            }
            rlConfirm.setVisibility(View.GONE);
            invalidTicketAdapter = new FenBeiEffectiveTicketAdapter(R.layout.item_invalid_ticket_list, tickets, true);
            mListView.setAdapter(invalidTicketAdapter);
        }else{
            rlConfirm.setVisibility(View.VISIBLE);
            ticketAdapter = new FenBeiEffectiveChooseAdapter(R.layout.item_ticket_list, tickets, true);
            ticketAdapter.setOnItemClickListener(this);
            mListView.setAdapter(ticketAdapter);
        }

        mListView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Swaps the list for the empty view. Reasons -1, -2 and -5 each pick their own text, image and
     * tap handling, and msg is shown only as the -5 toast.
     */
    public void showEmptyState(final String msg, final long reason) {
        // This check matters because the delayed call from setupList can arrive after the fragment
        // has been removed.
        if (!isAdded()) {
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        mSwipeLayout.setVisibility(View.GONE);

        if (reason == -1L) {
            emptyTextView.setText("加载失败");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请轻触屏幕重试");
            emptyImgView.setImageDrawable(getResources().getDrawable(
                    R.drawable.pic_failure_new));
            // A tap here only hides the empty view; nothing is reloaded.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyView.setVisibility(View.GONE);
                }
            });
        } else if (reason == -2L) {
            emptyTextView.setText("网络异常");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请检查您的网络");
            emptyImgView.setImageDrawable(getResources().getDrawable(
                    R.drawable.pic_no_network_new));
            emptyView.setClickable(false);
        } else if (reason == -5L) {
            emptyTextView.setText("连接超时");
            emptyviewTip.setVisibility(View.VISIBLE);
            emptyviewTip.setText("请轻触屏幕重试");
            emptyImgView.setImageDrawable(getResources().getDrawable(
                    R.drawable.pic_overtime_new));
            ToastUtil.show(getActivity(), msg);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is hidden only when ClickUtil.isRealClick returns true.
                    if(ClickUtil.isRealClick()) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            emptyTextView.setText("暂无分贝券");
            emptyImgView.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_fenbei_ticket_empty));
            emptyView.setClickable(false);
            rlConfirm.setVisibility(View.GONE);
        }

    }

    @Override
    public void refresh() {

    }

    /**
     * Toggles the tapped ticket, then rebuilds selectedAmount from selectedTickets.
     */
    @Override
    public void onItemClick ( BaseQuickAdapter adapter, View view, int position){
        FenBeiEffectiveTicketBean clickedTicket = (FenBeiEffectiveTicketBean) adapter.getData().get(position);
        int pos = tickets.indexOf(clickedTicket);
        // The toggle runs only when the tapped item sits at the same index in tickets. indexOf
        // matches by equals and returns the first match, so a different or an earlier equal entry
        // skips the toggle but still refreshes the list.
        if (pos == position){
            if (tickets.get(position).getSelectStatus() == 0 ){
                // Adding stops once the target is met, but is allowed below it even if the new
                // balance overshoots. With a target of 100 and 80 selected, a 50 ticket is
                // accepted and the sum becomes 130, after which further additions are refused.
                // Deselecting is never blocked.
                if(selectedAmount.compareTo(targetAmount) >= 0){
                    return;
                }
                tickets.get(position).setSelectStatus(1);
                selectedTickets.add(tickets.get(position));
            }else{
                tickets.get(position).setSelectStatus(0);
                // Removal goes through the index, so only the first equal entry is dropped, and a
                // ticket that is not in the list is ignored.
                if (selectedTickets.indexOf(tickets.get(position)) > -1) {
                    selectedTickets.remove(selectedTickets.indexOf(tickets.get(position)));
                }
            }
        }
        if(ticketAdapter !=null) {
            ticketAdapter.notifyDataSetChanged();
        }
        // Recounting from zero keeps the total matched to the list after a removal: deselecting
        // the 20 from 30 and 20 leaves 30.
        selectedAmount = new BigDecimal(0);
        if(!ListUtil.isEmpty(selectedTickets)){
            for(FenBeiEffectiveTicketBean bean : selectedTickets){
                selectedAmount = selectedAmount.add(bean.getBalance());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.rl_confirm)
    public void onViewClicked() {
        if(ListUtil.isEmpty(selectedTickets)){
            ToastUtil.show(getContext(),"请至少选择一张券");
        }else {
            // The receiver gets the whole tickets list, not just the selection, and reads each
            // ticket's selectStatus. With nothing selected, a toast asks for at least one ticket
            // and the screen stays open.
            if(!ListUtil.isEmpty(tickets)) {
                EventBus.getDefault().post(tickets);
            }
            getActivity().finish();
        }
    }
}
