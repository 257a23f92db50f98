/*
 * Wraps a list of recommended TrainItem entries in the single field recommend; the list is held by
 * reference and is null until set.
 */
package com.talnelia.fenbeitong.ui.train.model;

import java.util.List;

public class TrainRecommend {
    private List<TrainItem> recommend;

    public List<TrainItem> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<TrainItem> recommend) {
        this.recommend = recommend;
    }
}
