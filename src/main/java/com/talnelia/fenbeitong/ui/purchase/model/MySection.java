/*
 * Wraps a category row for SectionEntity-based lists. The three-argument constructor makes a
 * header row with a title and an isMore flag, and the one-argument constructor makes an item row
 * holding a third-level category bean.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<MallCategory.SubCategoriesBean.ThirdCategoryBean> {
    private boolean isMore;
    /**
     * Set only by the item constructor; header rows leave it null.
     */
    private MallCategory.SubCategoriesBean.ThirdCategoryBean thirdCategoryBean;

    public MallCategory.SubCategoriesBean.ThirdCategoryBean getThirdCategoryBean() {
        return thirdCategoryBean;
    }

    public MySection(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MySection(MallCategory.SubCategoriesBean.ThirdCategoryBean thirdCategoryBean) {
        super(thirdCategoryBean);
        this.thirdCategoryBean = thirdCategoryBean;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
