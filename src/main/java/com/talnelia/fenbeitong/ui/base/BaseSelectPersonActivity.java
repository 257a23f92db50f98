/*
 * Base activity that can attach a selected-persons bar and keeps a reference to the shared
 * passenger selection cache. onCreate fetches the cache, restores it from saved state when the
 * activity is recreated, and attaches the bar only when a subclass returns true from
 * isAddSelectPersonView. The bar's complete and select taps go to the abstract onCompleteClick and
 * onSelectClick.
 */
package com.talnelia.fenbeitong.ui.base;

import android.os.Bundle;

import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.companion.passenger.PassengerSelectionCache;
import com.talnelia.fenbeitong.ui.organization.selectedperson.SelectedPersonView;

import java.util.ArrayList;

/**
 * 可附加已选人员栏的页面基类
 */

public abstract class BaseSelectPersonActivity extends BaseRefreshActivity {

    protected PassengerSelectionCache mSelectCompanionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectCompanionManager = PassengerSelectionCache.getInstance();
        // On recreation, the cache contents are restored from the bundle before the bar is built.
        if (savedInstanceState != null) {
            if (mSelectCompanionManager == null)
                mSelectCompanionManager = PassengerSelectionCache.getInstance();
            mSelectCompanionManager.restoreState(savedInstanceState);
        }
        if (isAddSelectPersonView()) {
            initSelectPersonView();
        }
    }

    private SelectedPersonView.SelectedPersonAttacher selectPersonViewManager;

    protected void initSelectPersonView() {
        selectPersonViewManager = new SelectedPersonView.SelectedPersonAttacher(this);
        selectPersonViewManager.attachToActivity();
        selectPersonViewManager.setCompleteListener(() -> {
            onCompleteClick();
        });
        selectPersonViewManager.setSelectedListener(() -> {
            onSelectClick();
        });
    }

    /**
     * Defaults to false, so the bar is not attached and setDataSource does nothing unless a
     * subclass overrides this.
     */
    protected boolean isAddSelectPersonView() {
        return false;
    }

    /**
     * Does nothing when the bar was not attached.
     */
    protected void setDataSource(ArrayList<PassengerResponse> passengers) {
        if (selectPersonViewManager != null) {
            selectPersonViewManager.setSelectedPersons(passengers);
        }
    }

    protected abstract void onCompleteClick();

    protected abstract void onSelectClick();
}
