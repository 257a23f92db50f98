/*
 * Hosts the history trips list. onCreate sets the layout, binds the back button through
 * ButterKnife, sets the title and places a HistoryTravelFragment in frame_content, and the back
 * button finishes the activity.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.attention.fragment.HistoryTravelFragment;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class HistoryTravelActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_travel);
        ButterKnife.bind(this);
        initActionBar("历史行程", "");
        addHistoryFragment();
    }

    /**
     * Runs on every onCreate, including recreation, so any fragment already restored in
     * frame_content is replaced by a new one.
     */
    private void addHistoryFragment() {
        HistoryTravelFragment historyFragment = new HistoryTravelFragment();
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, historyFragment);
        fragmentTransaction.commit();
    }

    /**
     * Takes no view argument because only the back button is bound to it.
     */
    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
