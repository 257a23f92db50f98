/*
 * Hosts a FilterAirTicketView in its own layout and binds it to airTicketView; it extends Activity
 * directly rather than BaseActivity and adds no further behavior.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.compound.FilterAirTicketView;

public class FilterAirResultActivity extends Activity {

    @Bind(R.id.filterAirTicketView)
    FilterAirTicketView airTicketView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_air_result);
        ButterKnife.bind(this);

    }
}
