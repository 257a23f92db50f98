/*
 * Pairs a section title with a list of GoodsListBean. Both fields are stored and returned exactly
 * as they were set.
 */
package com.talnelia.fenbeitong.ui.newmall.model;

import java.util.List;

/**
 * One page of recommended goods with the section title.
 */
public class NewMallRecommendResult {
    private String title;
    /**
     * The setter keeps the list it is given, so getGoodList returns that same instance.
     */
    private List<GoodsListBean> goodList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GoodsListBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<GoodsListBean> goodList) {
        this.goodList = goodList;
    }
}
