/*
 * Hosts a product list for one category. createIntent packs a title and a category id into extras,
 * and onCreate reads them back, sets the title on the action bar and hands the id to a new
 * BemoreListFragment placed into frame_content.
 */
package com.talnelia.fenbeitong.ui.bemore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class BemoreListActivity extends BaseActivity {
    private BemoreListFragment listFragment;
    private String categoryId;

    /**
     * The extra keys written here must match those read in readIntentExtras.
     */
    public static Intent createIntent(Context context, String bemoreTitle, String categoryId) {
        Intent intent = new Intent(context, BemoreListActivity.class);
        intent.putExtra("bemore_title", bemoreTitle);
        intent.putExtra("bemore_category_id", categoryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bemore_list);
        ButterKnife.bind(this);
        readIntentExtras();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        listFragment = new BemoreListFragment();
        // The id is set before the transaction commits, so the fragment already has it when it
        // later builds its request.
        listFragment.setCategoryId(categoryId);
        transaction.replace(R.id.frame_content, listFragment);
        transaction.commit();

        stub();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        initActionBar(intent.getStringExtra("bemore_title"), "");
        categoryId = intent.getStringExtra("bemore_category_id");
    }

    private void stub() {

    }
}
