/*
 * Shows a list of categories fetched from the server, refreshable by swipe, and opens a
 * per-category list screen on tap. onCreate binds views, sets up refresh and the action bar, then
 * setupList wires an adapter to the shared categories list and makes the first load. refresh()
 * reloads through the same loadCategories path. The adapter and the click handler both read the
 * one categories list, which loadCategories empties and the request callback refills.
 */
package com.talnelia.fenbeitong.ui.bemore;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.bemore.adapter.BemoreCategoryAdapter;
import com.talnelia.fenbeitong.ui.bemore.model.BemoreCategory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BemoreCategoryActivity extends BaseRefreshActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BemoreCategoryAdapter categoryAdapter;
    /**
     * The adapter displays this list. It is only ever cleared and appended to, never replaced, so
     * the adapter keeps seeing the same instance.
     */
    private List<BemoreCategory> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bemore_category);
        ButterKnife.bind(this);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("服务列表", "");
        setupList();
    }

    private void setupList() {
        categories = new ArrayList<>();
        categoryAdapter = new BemoreCategoryAdapter(categories);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(categoryAdapter);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped category's first classification as the title and its id to the
                // list screen. The position indexes categories directly, so the third row opens
                // categories.get(2).
                startActivity(BemoreListActivity.createIntent(getBaseContext(),categories.get(position).getFirst_classification(),categories.get(position).getId()));
            }
        });
        loadCategories();
    }

    private void loadCategories() {
        startRefresh();
        // Emptying before the request keeps a refresh from appending the server's list on top of
        // the old rows.
        if (categories.size()!=0) {
            categories.clear();
            categoryAdapter.notifyDataSetChanged();
        }
        ApiRequestFactory.getBemoreCategoryList(BemoreCategoryActivity.this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                addCategories((List<BemoreCategory>)response);
            }

            // The parameter shadows the field, hence the qualified
            // BemoreCategoryActivity.this.categories.
            void addCategories(List<BemoreCategory> categories) {
                BemoreCategoryActivity.this.categories.addAll(categories);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String errorValue) {
                ToastUtil.show(getBaseContext(),message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    public void refresh() {
        loadCategories();
    }
}
