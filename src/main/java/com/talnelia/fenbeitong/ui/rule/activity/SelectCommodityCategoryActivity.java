/*
 * Commodity-category picker. createIntent passes any previously selected categories, which
 * onCreate hands to a SelectCommodityCategoryListFragment before adding it to the container. The
 * right-hand 完成 action puts the list returned by the fragment's initRefresh into the result under
 * the same extra key and finishes with RESULT_OK. Back finishes without setting a result.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.rule.fragment.SelectCommodityCategoryListFragment;
import com.talnelia.fenbeitong.ui.rule.model.L1CommodityCategory;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * 选择商品类别Activity
 */
public class SelectCommodityCategoryActivity extends RuleBaseActivity {

    private SelectCommodityCategoryListFragment listFragment;

    public static Intent createIntent(Context context,
                                      @Nullable ArrayList<L1CommodityCategory> selectedCategories) {
        Intent intent = new Intent(context, SelectCommodityCategoryActivity.class);
        intent.putParcelableArrayListExtra("extra_key_selected_categories", selectedCategories);
        return intent;
    }


    @Override
    protected int getlayoutResId() {
        return R.layout.activity_rule_employee_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(
                getResources().getString(R.string.rule_purchase_select_commodity_category_title),
                "完成");
        setRightClickHander(this);
        listFragment = new SelectCommodityCategoryListFragment();
        // The prior selection is handed to the fragment before the transaction, so it is in place
        // when the fragment attaches.
        listFragment.setSelectedCategories(getIntent().getParcelableArrayListExtra("extra_key_selected_categories"));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();

    }

    @Override
    public void onClick(View v) {
        if (!ClickUtil.isRealClick()) return;
        switch (v.getId()) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                Intent intent = new Intent();
                // The result uses the same key as the input, so a caller can pass the returned
                // list straight back into createIntent.
                intent.putParcelableArrayListExtra("extra_key_selected_categories",
                        (ArrayList) listFragment.initRefresh());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
