/*
 * Base activity for choosing travellers. It adds the user's own organization record as a passenger
 * through a single add-self row. A click on the row goes through onClick to addSelfPassenger,
 * which fetches the user's frequent-passenger list. It then picks the first organization entry and
 * runs validity and age checks. Only an entry that passes every check is sent to the subclass's
 * onPassengerSelected. The row shows either a spinner or an icon with text, and it stays disabled
 * while a request is running.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.CompanionUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 机票火车票同行人选择添加的基类
 */

public abstract class ServiceBaseActivity extends BaseRefreshActivity {
    @Bind(R.id.ivAddSelf)
    protected ImageView mIvAddSelf;
    @Bind(R.id.tvAddSelf)
    protected TextView mTvAddSelf;
    @Bind(R.id.pbarAddSelf)
    protected ProgressBar mPbarAddSelf;
    @Bind(R.id.clAddSelf)
    protected ConstraintLayout mClAddSelf;
    protected ArrayList<PassengerResponse> passengers;

    /**
     * Hiding the row also resets it to icon and text with no spinner. Showing it again therefore
     * never shows a leftover loading state.
     */
    protected void setAddSelfVisible(boolean visible) {
        if (visible) {
            mClAddSelf.setVisibility(View.VISIBLE);
        } else {
            mClAddSelf.setVisibility(View.GONE);
            mPbarAddSelf.setVisibility(View.GONE);
            mTvAddSelf.setVisibility(View.VISIBLE);
            mIvAddSelf.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches hide the container. The else branch also hides the spinner, text and icon
     * inside it. distPerson is not read here.
     */
    protected void hideAddSelfView(boolean visible, String distPerson) {
        if (visible) {
            mClAddSelf.setVisibility(View.GONE);
        } else {
            mClAddSelf.setVisibility(View.GONE);
            mPbarAddSelf.setVisibility(View.GONE);
            mTvAddSelf.setVisibility(View.GONE);
            mIvAddSelf.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps the spinner and the icon with text, so only one of the two is visible at a time.
     */
    protected void setAddSelfLoading(boolean isLoading) {
        if (isLoading) {
            mPbarAddSelf.setVisibility(View.VISIBLE);
            mTvAddSelf.setVisibility(View.GONE);
            mIvAddSelf.setVisibility(View.GONE);
        } else {
            mPbarAddSelf.setVisibility(View.GONE);
            mTvAddSelf.setVisibility(View.VISIBLE);
            mIvAddSelf.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.clAddSelf})
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs before this check, so it sees any change the base class makes to
        // isRealClick. A false value ends handling here.
        if (!isRealClick) {
            return;
        }
        switch (view.getId()) {
            case R.id.clAddSelf:
                addSelfPassenger();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the spinner and disables the row before the request starts. onFinish undoes both.
     */
    protected void addSelfPassenger() {
        setAddSelfLoading(true);
        mClAddSelf.setEnabled(false);
        // Requests the frequent-passenger list for the logged-in user, taken from UserPrefs.
        ApiRequestFactory.listFrequent(this, UserPrefs.getInstance().getUserId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Unchecked cast that assumes the response for this request is a List of
                // PassengerResponse.
                List<PassengerResponse> passengerResponses = (List<PassengerResponse>) response;
                handlePassengers(passengerResponses);
            }

            /**************************           机票、火车票选择出行人，需要过滤掉儿童           **************************/
            public void handlePassengers(List<PassengerResponse> passengerResponses) {
                // An empty or null list is routed to onFailure, which shows its message as a
                // toast.
                if (ListUtil.isEmpty(passengerResponses)) {
                    onFailure(-1L, "\u60a8\u7684\u5dee\u65c5\u4eba\u4fe1\u606f\u5217\u8868\u4e3a\u7a7a\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458", "");
                    return;
                }

                PassengerResponse passengerResponse = null;
                // Takes the first entry whose is_orgnazation flag is true. Any later organization
                // entries are ignored.
                for (PassengerResponse passenger : passengerResponses) {
                    if (passenger.is_orgnazation()) {
                        passengerResponse = passenger;
                        break;
                    }
                }
                // A list with no organization entry is also reported through onFailure as a toast.
                if (passengerResponse == null) {
                    onFailure(-1L, "\u60a8\u7684\u5dee\u65c5\u4eba\u4fe1\u606f\u5217\u8868\u4e2d\u7f3a\u5931\u6765\u81ea\u7ec4\u7ec7\u67b6\u6784\u7684\u4eba\u5458\u4fe1\u606f\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458", "");
                    return;
                }
                // The checks run in order. Invalid person info for this service type shows a
                // one-button dialog. If that passes, an age check follows. Only when both pass is
                // the passenger handed on.
                if (!CompanionUtil.isPersonInfoValid(getServiceType(), passengerResponse)) {
                    Dialog dialog = DialogUtil.build1BtnDialog(ServiceBaseActivity.this, "\u60a8\u5728\u7ec4\u7ec7\u67b6\u6784\u4e2d\u7684\u8bc1\u4ef6\u4fe1\u606f\u7f3a\u5931\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u8865\u5168", "\u77e5\u9053\u4e86", true, null);
                    dialog.show();
                } else if ((getServiceType() == Constants.TravelerRole.PLANE || getServiceType() == Constants.TravelerRole.TRAIN) && CompanionUtil.isPersonLessThan12(passengerResponse.getId_number())) {
                    Dialog dialog = DialogUtil.build1BtnDialog(ServiceBaseActivity.this, "\u6682\u4e0d\u652f\u6301\u589e\u52a0\u513f\u7ae5\u5dee\u65c5\u4eba", "\u77e5\u9053\u4e86", true, null);
                    dialog.show();
                } else {
                    // Hides the row once the passenger is accepted, so the same person cannot be
                    // added twice from it.
                    setAddSelfVisible(false);
                    onPassengerSelected(passengerResponse);
                }

            }

            @Override
            public void onFailure(long code, String msg, @Nullable String requestUrl) {
                ToastUtil.show(ServiceBaseActivity.this, msg);
            }

            @Override
            public void onFinish() {
                // Restores the icon with text and re-enables the row that addSelfPassenger
                // disabled.
                setAddSelfLoading(false);
                mClAddSelf.setEnabled(true);
            }
        });
    }

    /**
     * Decides which person-info rules apply and whether the child check runs.
     */
    protected abstract Constants.TravelerRole getServiceType();

    /**
     * Called only with the organization passenger that passed every check in handlePassengers.
     */
    protected abstract void onPassengerSelected(PassengerResponse passengerResponse);
}
