/*
 * Lists the stored rail accounts, marks the one that matches the account saved in UserPrefs, and
 * lets the user switch to or delete an account from its row. Tapping a name calls
 * ApiRequestFactory.loginMOR; on success the account is cached under "MOR_INFO". Deleting goes
 * through a confirmation dialog, then rewrites the cached "mor_info_list" from accountList.
 * OnAccountChangeListener reports false when the current account changes and true when the cached
 * list ends up empty.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.train.model.MORResult;
import com.talnelia.fenbeitong.ui.train.model.MORinfo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 *
 * Description:已记录的 12306 帐号列表
 */

public class TrainAccountAdapter extends BaseQuickAdapter {
    /**
     * Set in the constructor from the list passed to the base adapter. Removing from it here
     * changes the rows drawn after notifyDataSetChanged, and it is also what gets written back to
     * the cache.
     */
    private ArrayList<MORinfo> accountList;
    private Context context;
    private OnAccountChangeListener accountChangeListener;

    public void setAccountChangeListener(OnAccountChangeListener accountChangeListener) {
        this.accountChangeListener = accountChangeListener;
    }

    /**
     * The argument is true only after a deletion leaves the cached account list empty; a login or
     * the removal of the current account passes false.
     */
    public interface OnAccountChangeListener {
        void onAccountStateChanged(boolean isAllDelete);
    }

    /**
     * The list must be an ArrayList at runtime, or the cast into accountList throws
     * ClassCastException. The layoutResId argument is not read; the row layout is always
     * R.layout.item_account.
     */
    public TrainAccountAdapter(Context context, int layoutResId, List<MORinfo> list) {
        super(R.layout.item_account, list);
        this.context = context;
        this.accountList = (ArrayList<MORinfo>) list;
    }


    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        bindAccountItem(helper, (MORinfo)item);
    }

    protected void bindAccountItem(final BaseViewHolder helper, final MORinfo account) {
        // With no stored account the marker is hidden. Otherwise it is selected only when the
        // stored user name equals this row's name.
        if (!UserPrefs.getInstance().hasMorInfo()) {
            helper.getView(R.id.iv_train_account).setVisibility(View.GONE);
        } else {
            if (UserPrefs.getInstance().getMorInfo().getUser_name().equals(account.getUser_name())) {
                helper.getView(R.id.iv_train_account).setSelected(true);
            } else {
                helper.getView(R.id.iv_train_account).setSelected(false);
            }
        }

        helper.setText(R.id.tv_item_account_name, account.getUser_name());
        helper.getView(R.id.tv_item_account_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar replaces the delete control while the login request runs;
                // onFinish swaps them back after both success and failure.
                helper.getView(R.id.pbar_request).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_delete_account).setVisibility(View.GONE);
                ApiRequestFactory.loginMOR(this, account.getUser_name(), account.getUser_pwd(), new ApiRequestListener<MORResult>() {
                    @Override
                    public void onSuccess(MORResult response) {
                        handleLoginSuccess(response);
                    }

                    public void handleLoginSuccess(MORResult response) {
                        // The tapped account, including its stored password, becomes the cached
                        // current account. The listener is then told false so the screen can
                        // refresh the selection.
                        ACache.get(DeviceInfo.getContext()).put("MOR_INFO", account);
                        if (accountChangeListener != null)
                            accountChangeListener.onAccountStateChanged(false);
                    }

                    @Override
                    public void onFailure(long errorCode, String msg, @Nullable String solution) {
                        ToastUtil.show(context, msg);
                    }

                    @Override
                    public void onFinish() {
                        helper.getView(R.id.pbar_request).setVisibility(View.GONE);
                        helper.getView(R.id.ll_delete_account).setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        helper.getView(R.id.ll_delete_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's labels are cancel and delete. The removal runs in onNegativeClick,
                // and onPositiveClick does nothing.
                DialogUtil.build2BtnDialog(context, "确认删除已记录的12306帐号？", "取消", "删除", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View btn) {

                    }

                    @Override
                    public void onNegativeClick(View btn) {
                        accountList.remove(account);
                        // The cached list is removed and then written again from accountList, so
                        // the cache matches the list after the removal.
                        ACache.get(DeviceInfo.getContext()).remove("mor_info_list");
                        ACache.get(DeviceInfo.getContext()).put("mor_info_list", accountList);

                        // The cached current account is cleared only when it is the one being
                        // deleted, matched by user name.
                        if (UserPrefs.getInstance().hasMorInfo()
                                && UserPrefs.getInstance().getMorInfo().getUser_name().equals(account.getUser_name())) {
                            ACache.get(DeviceInfo.getContext()).remove("MOR_INFO");
                            if (accountChangeListener != null)
                                accountChangeListener.onAccountStateChanged(false);
                        }
                        // Emptiness is checked on the list read back from the cache, not on
                        // accountList. If the current account was also the last one, the listener
                        // fires twice: false, then true.
                        if (ListUtil.isEmpty((ArrayList) ACache.get(DeviceInfo.getContext()).getAsObject("mor_info_list")))
                        {
                            if (accountChangeListener != null)
                                accountChangeListener.onAccountStateChanged(true);
                        }
                        notifyDataSetChanged();
                    }
                }).show();
            }
        });

    }
}
