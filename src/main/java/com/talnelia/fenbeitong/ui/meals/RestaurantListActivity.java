/*
 * Hosts RestaurantListFragment in the container view of its own layout, adding the fragment only
 * on first creation.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.os.Bundle;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class RestaurantListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set directly, and it must contain R.id.container for the transaction
        // below.
        setContentView(R.layout.activity_restaurant_list);

        // Runs only on first creation, so a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            // replace removes any fragment already in the container before adding the new list
            // fragment.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new RestaurantListFragment())
                    .commit();
        }
    }

}
