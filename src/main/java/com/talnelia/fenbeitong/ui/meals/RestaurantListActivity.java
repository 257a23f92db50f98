package com.talnelia.fenbeitong.ui.meals;

import android.os.Bundle;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class RestaurantListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_restaurant_list);

        // Runs on every onCreate, so a recreated activity replaces any restored fragment with a
        // new one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new RestaurantListFragment())
                .commit();
    }

}
