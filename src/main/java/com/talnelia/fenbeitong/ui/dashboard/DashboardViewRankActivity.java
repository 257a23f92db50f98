/*
 * Shows a ranking screen built from a single DashboardFormLongItem passed in through the launching
 * Intent. createIntent packs the item under a fixed extra key. onCreate binds the views, reads the
 * item back with loadItem and then fills the header texts, title and list in setupViews. loadItem
 * must run before setupViews because setupViews reads the item field.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.dashboard.adapter.DashboardRankAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormLongItem;

public class DashboardViewRankActivity extends BaseActivity {

    @Bind(R.id.recycler_rank)
    RecyclerView recyclerRank;

    @Bind(R.id.text_header1)
    TextView textHeader1;
    @Bind(R.id.text_header2)
    TextView textHeader2;

    private DashboardFormLongItem item;

    /**
     * Start the activity through this Intent, since loadItem reads the item back only under this
     * same extra key.
     */
    public static Intent createIntent(Context context, DashboardFormLongItem item) {
        Intent intent = new Intent(context, DashboardViewRankActivity.class);
        intent.putExtra("dashboard_form_long_item", item);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_view_rank);
        ButterKnife.bind(this);
        // The action bar starts with empty text and is retitled in setupViews once the item is
        // known.
        initActionBar("", "");
        loadItem();
        setupViews();
    }

    private void loadItem() {
        item = getIntent().getParcelableExtra("dashboard_form_long_item");
    }

    /**
     * Requires item and its head to be non-null, so the Intent must carry the extra. The rank rows
     * come from item.getData() and are shown in a vertical linear list.
     */
    private void setupViews() {
        textHeader1.setText(item.getHead().getName());
        textHeader2.setText(item.getHead().getCount());
        initActionBar(item.getTitle(), "");
        recyclerRank.setLayoutManager(new LinearLayoutManager(this));
        recyclerRank.setAdapter(new DashboardRankAdapter(item.getData()));
    }
}
