/*
 * Lists purchasable cards grouped by category in a two-column grid and opens a card's detail page
 * on tap. loadCards starts the refresh indicator, fetches the card list, stores it in cardResults
 * and calls showCards. showCards uses buildSections to flatten the categories into header and item
 * entries for a CardSectionAdapter. The initial load in onCreate and refresh() both go through
 * loadCards. The action bar's right-hand button opens the card order list.
 */
package com.talnelia.fenbeitong.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.card.adapter.CardSectionAdapter;
import com.talnelia.fenbeitong.ui.card.model.CardResult;
import com.talnelia.fenbeitong.ui.card.model.CardSection;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ElectronicCardActivity extends BaseRefreshActivity {
    @Bind(R.id.recycler_card)
    RecyclerView recyclerCard;

    /**
     * Holds the last successful response and stays null until the first load succeeds.
     * buildSections reads it without a null check, so it is only called from showCards after that
     * check.
     */
    private List<CardResult> cardResults;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_card);
        // Binding must follow setContentView so that recyclerCard can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initActionBar("卡券专区", "订单");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        setRightClickHander(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ElectronicCardActivity.this, CardOrderListActivity.class);
                startActivity(intent);
            }
        });

        loadCards();
    }

    @Override
    protected void refresh() {
        loadCards();
    }

    private void loadCards() {
        // The indicator started here is stopped in the listener's onFinish.
        startRefresh();
        ApiRequestFactory.getCardList(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The element type is unchecked; a response that is not a List throws
                // ClassCastException here.
                setCards((List<CardResult>) response);
            }


            public void setCards(List<CardResult> data) {
                cardResults = data;
                showCards();
            }

            @Override
            public void onFailure(long code, String errorMessage, @Nullable String detailMessage) {
                // On failure only a toast is shown, and cardResults and the current grid are left
                // as they were.
                ToastUtil.show(ElectronicCardActivity.this.getBaseContext(), errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Flattens the categories in order into one list: a header entry with the category name, then
     * one entry per SPU. Example: category A with three SPUs and category B with a null spu_list
     * give five entries: A, a1, a2, a3, B.
     */
    private List<CardSection> buildSections() {
        List<CardSection> sections = new ArrayList<>();
        for (int i = 0; i < cardResults.size(); i++) {
            sections.add(new CardSection(true, cardResults.get(i).getCategory_name()));
            if (cardResults.get(i).getSpu_list() != null) {
                for (CardResult.SpuInfoBean infoBean : cardResults.get(i).getSpu_list()) {
                    sections.add(new CardSection(infoBean));
                }
            }
        }
        return sections;
    }

    private void showCards() {
        if (cardResults == null) {
            return;
        }
        // A new layout manager and adapter are created on every call, so each successful load
        // replaces the grid wholesale rather than updating it.
        recyclerCard.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        CardSectionAdapter adapter = new CardSectionAdapter(R.layout.item_card, R.layout.item_card_head, buildSections());
        recyclerCard.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CardSection cardSection = (CardSection) adapter.getItem(position);
                CardResult.SpuInfoBean spuInfoBean = cardSection.t;
                // Entries whose t holds no SPU return here and open nothing; the others start
                // CardDetailActivity with the SPU's id and name.
                if (spuInfoBean == null) {
                    return;
                }

                Intent intent = CardDetailActivity.newIntent(ElectronicCardActivity.this, spuInfoBean.getId(), spuInfoBean.getSpu_name());
                startActivity(intent);
            }
        });

    }
}
