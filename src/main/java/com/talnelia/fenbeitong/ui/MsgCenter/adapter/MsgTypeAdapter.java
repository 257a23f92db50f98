/*
 * Lists message categories, one row per MsgCenterActivity.MsgType, each drawn with its icon and
 * label, with the tick shown only on the item that is the same reference as selectedType.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MsgCenter.activity.MsgCenterActivity;

import java.util.List;

public class MsgTypeAdapter extends BaseQuickAdapter<MsgCenterActivity.MsgType, BaseViewHolder> {
    private MsgCenterActivity.MsgType selectedType;

    public MsgTypeAdapter(List<MsgCenterActivity.MsgType> data, MsgCenterActivity.MsgType selectedType) {
        super(R.layout.item_msg_type, data);
        this.selectedType = selectedType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgCenterActivity.MsgType item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, MsgCenterActivity.MsgType item) {
        //设置item选中或不选中
        helper.setImageResource(R.id.ivTypeIcon, item.getIconRes())
                .setText(R.id.tvTypeName, item.getLabel())
                .setVisible(R.id.ivTick, item == selectedType);
    }

    /**
     * Only stores the new reference; rows already drawn keep their old tick until the adapter is
     * notified to rebind them.
     */
    public void setSelectedType(MsgCenterActivity.MsgType selectedType) {
        this.selectedType = selectedType;
    }

}
