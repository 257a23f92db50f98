package com.talnelia.fenbeitong.ui.MsgCenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.c_2;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MsgCenter.activity.MsgCenterActivity;

import java.util.List;

public class MsgTypeAdapter extends BaseQuickAdapter<MsgCenterActivity.MsgType, c_2> {
    private MsgCenterActivity.MsgType selectedType;

    public MsgTypeAdapter(List<MsgCenterActivity.MsgType> data, MsgCenterActivity.MsgType selectedType) {
        super(R.layout.item_msg_type, data);
        this.selectedType = selectedType;
    }

    @Override
    protected void convert(c_2 helper, MsgCenterActivity.MsgType item) {
        bindItem(helper, item);
    }

    /**
     * The tick shows only for the item that is == selectedType, which is an identity check.
     */
    protected void bindItem(c_2 helper, MsgCenterActivity.MsgType item) {
        //设置item选中或不选中
        helper.b(R.id.ivTypeIcon, item.getIconRes())
                .a(R.id.tvTypeName, item.getLabel())
                .a(R.id.ivTick, item == selectedType);
    }

    /**
     * Only bindItem reads selectedType, so the new value shows once rows are bound again. This
     * setter rebinds nothing.
     */
    public void setSelectedType(MsgCenterActivity.MsgType selectedType) {
        this.selectedType = selectedType;
    }

}
