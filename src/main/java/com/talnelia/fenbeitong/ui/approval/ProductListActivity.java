/*
 * Displays the purchase products a caller passes in through createIntent as a parcelable list.
 * onCreate reads the list back and lays it out vertically. It adds a half-dip gap under every row
 * except the last, then hands the list to PurchaseProductAdapter.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.adapter.PurchaseProductAdapter;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.purchase.model.Product;

import java.util.ArrayList;

public class ProductListActivity extends BaseActivity {
    private static final String REQUEST_KEY_PRODUCTS = "REQUEST_KEY_PRODUCTS";
    @Bind(R.id.rvProducts)
    RecyclerView mRvProducts;

    public static Intent createIntent(Context context, ArrayList<Product> products) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putParcelableArrayListExtra(REQUEST_KEY_PRODUCTS, products);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        initActionBar("商品列表", "");
        // The list must be present, because the item decoration reads its size for every row.
        final ArrayList<Product> products = getIntent().getParcelableArrayListExtra(REQUEST_KEY_PRODUCTS);
        mRvProducts.setLayoutManager(new LinearLayoutManager(this));
        mRvProducts.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The last row gets no offset. Other rows get 0.5 dp converted to pixels and
                // truncated to an int, for example 1 px at density 2.0.
                if ((parent.getChildAdapterPosition(view)) == (products.size() - 1)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()));
                }
            }
        });
        mRvProducts.setAdapter(new PurchaseProductAdapter(R.layout.item_purchase_order_approval_product, products));
    }
}
