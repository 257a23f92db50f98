/*
 * Base fragment that cancels each OkHttpUtils request tagged with this fragment when it pauses.
 */
package com.talnelia.fenbeitong.ui.base;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * BaseFragment
 *
 */
public abstract class BaseFragment extends BaseRxFragment {

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
