package com.talnelia.fenbeitong.ui.Index.model;

/**
 * Event posted to the main tabs: index is the tab page whose data should reload.
 */
public class IndexRefresh {
    private int index;

    public IndexRefresh(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
