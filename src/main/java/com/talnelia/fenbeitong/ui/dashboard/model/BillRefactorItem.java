/*
 * A row entry for the library's multi-type lists. It holds a title string, a stored item type and
 * a ChargeOffBean ItemsBean, and declares TITLE (7) and CONTENT (8) as its two type constants.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillRefactorItem implements MultiItemEntity {

    public static final int TITLE = 7;
    public static final int CONTENT = 8;
    private String title;
    private int itemType;
    private BillItem.ChargeOffBean.ItemsBean itemsBean;

    @Override
    public int getItemType() {
        return 0;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BillItem.ChargeOffBean.ItemsBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(BillItem.ChargeOffBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }
}
