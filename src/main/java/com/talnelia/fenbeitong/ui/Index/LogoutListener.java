/*
 * Handles the reply to the logout request that MineFragment.logout starts. On success it clears
 * the stored user, blanks the fragment's profile, drops the push alias, posts a "logOut" event and
 * opens the login screen. On failure it shows the message as a toast. Whichever way the request
 * ends, onFinish stops the fragment's refresh spinner.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.content.Intent;

import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

class LogoutListener implements ApiRequestListener {
    final MineFragment fragment;

    LogoutListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleLogout((BaseBean) response);
    }

    @Override
    public void onFailure(long reason, String message, String response) {
        ToastUtil.show(fragment.getActivity(), message);
    }

    @Override
    public void onFinish() {
        fragment.stopRefresh();
    }

    public void handleLogout(BaseBean bean) {
        // A null reply does nothing at all, so the user stays signed in.
        if (bean != null) {
            // The id is read before clear() because clear() empties UserPrefs, and this id is the
            // alias that must be removed.
            String alia = UserPrefs.getInstance().getUserId();
            UserPrefs.getInstance().clear();
            fragment.updateUserInfo(null);
            PushAgent mPushAgent = PushAgent.getInstance(DeviceInfo.getContext());
            try {
                mPushAgent.deleteAlias(alia, "FBUser", (isSuccess, message) -> {
                });
            } catch (Exception e) {
                // removing the push alias is best effort
            }
            EventBus.getDefault().post("logOut");
            fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
