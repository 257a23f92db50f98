/*
 * Lists after-sale purchase orders and leads into order search. onCreate sets the layout, binds
 * the views and calls initContent, which hides the spinner and divider, reads the search category
 * and puts a PurchaseAftermarketFragment into frame_content. Tapping the keyword box or the search
 * text opens OrderSearchActivity with that category; the back button finishes the screen.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.fragment.PurchaseAftermarketFragment;

public class PurchaseAftermarketOrderListActivity extends BaseActivity {

    /**
     * Read from the order_search_category extra with a default of 1 and forwarded to
     * OrderSearchActivity.
     */
    private int searchCategory;

    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.edit_keyword)
    EditText editKeyword;
    @Bind(R.id.tv_search_purchase)
    TextView tvSearchPurchase;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;

    private PurchaseAftermarketFragment fragment;

    public void setSearchCategory(int searchCategory) {
        this.searchCategory = searchCategory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_after_sale_order_list);
        // Views must be bound before initContent, which uses spinner and viewLine right away.
        ButterKnife.bind(this);
        initContent();
    }

    private void initContent() {
        KeyboardUtil.hideInput(this);
        spinner.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        searchCategory = getIntent().getIntExtra("order_search_category", 1);
        setSearchCategory(searchCategory);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = new PurchaseAftermarketFragment();
        // replace removes any fragment already in frame_content before adding the new one, so only
        // one list fragment sits in the container.
        transaction.replace(R.id.frame_content, fragment);
        transaction.commit();
    }

    @OnClick({R.id.edit_keyword, R.id.tv_search_purchase, R.id.search_actionbar_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_keyword:
            // The keyword box and the search text fall through to the same case, so both open the
            // search screen.
            case R.id.tv_search_purchase:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                intent.putExtra("order_search_category", searchCategory);
                intent.putExtra("order_type", "purchase_after_market");
                startActivity(intent);
                break;
            case R.id.search_actionbar_back:
                finish();
                break;
        }
    }
}
