/*
 * Holds one channel's data: a background image source, a goods count and a list of GoodsListBean
 * items, each with a plain getter and setter. goodCount is stored on its own and is not derived
 * from the size of goodList.
 */
package com.talnelia.fenbeitong.ui.newmall.model;

import java.util.List;

public class ChannelDetail {
    private String imageBgSrc;
    private int goodCount;
    private List<GoodsListBean> goodList;

    public String getImageBgSrc() {
        return imageBgSrc;
    }

    public void setImageBgSrc(String imageBgSrc) {
        this.imageBgSrc = imageBgSrc;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public List<GoodsListBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<GoodsListBean> goodList) {
        this.goodList = goodList;
    }
}
