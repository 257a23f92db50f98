/*
 * Shows the dispatch-fee cap options fetched through ApiRequestFactory and marks the one passed in
 * by the caller. onCreate binds views and starts the request. On success each integer becomes a
 * TaxiTipModel: -1 turns into the "禁止使用" entry and any other value into its decimal text. The
 * entry whose message equals the caller's tip is then flagged as chosen before the adapter is
 * attached. A failure only shows the error message as a toast.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.model.TipsListModel;
import com.talnelia.fenbeitong.ui.rule.adapter.TaxiTipAdapter;
import com.talnelia.fenbeitong.ui.rule.model.TaxiTipModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CarTIpsActivity extends BaseActivity {
    @Bind(R.id.list_view)
    RecyclerView listView;

    /**
     * The tip must be non-null and spelled exactly like an entry's message, such as "20" or
     * "禁止使用", for it to be marked.
     */
    public static Intent newIntent(Context context, String tip) {
        Intent intent = new Intent(context, CarTIpsActivity.class);
        intent.putExtra("extra_key_tip", tip);
        return intent;
    }

    private TaxiTipAdapter adapter;

    private List<TaxiTipModel> tipModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_tips);
        ButterKnife.bind(this);
        initActionBar("选择调度费上限", "");
        loadTips();
        setupLayoutManager();
    }

    /**
     * Example: with tip "20" and loaded values -1, 10, 20, only the "20" model ends up chosen and
     * the other two are set unchosen.
     */
    private void markSelectedTip() {
        if (!ListUtil.isEmpty(tipModels)) {
            String selectedTip = getIntent().getExtras().getString("extra_key_tip");
            for (TaxiTipModel tipModel : tipModels) {
                if (selectedTip.equals(tipModel.getMessage())) {
                    tipModel.setChoose(true);
                } else {
                    tipModel.setChoose(false);
                }
            }
        }
    }

    private void loadTips() {
        ApiRequestFactory.getTipsListRule(this, new ApiRequestListener<TipsListModel>() {
            @Override
            public void onSuccess(TipsListModel response) {
                onTipsLoaded(response);
            }

            public void onTipsLoaded(TipsListModel response) {
                tipModels = new ArrayList<TaxiTipModel>();
                // An empty list leaves tipModels empty and sets no adapter, so the list stays
                // blank.
                if (!ListUtil.isEmpty(response.getList())) {
                    for (Integer tip : response.getList()) {
                        if (tip == -1) {
                            tipModels.add(new TaxiTipModel("禁止使用", true));
                        } else {
                            tipModels.add(new TaxiTipModel(String.valueOf(tip), false));
                        }
                    }
                    // Marking runs after tipModels is filled, since markSelectedTip reads that
                    // field.
                    markSelectedTip();
                    adapter = new TaxiTipAdapter(R.layout.item_tips_layout, tipModels);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String displayErrorMessage) {
                ToastUtil.show(CarTIpsActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void setupLayoutManager() {
        listView.setLayoutManager(new LinearLayoutManager(this));
    }
}
