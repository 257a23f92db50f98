package com.talnelia.fenbeitong.ui.photo.entity;

/**
 * How many pictures the picker takes: one or several. toString gives the number the picker reads
 * (0 single, 1 multiple).
 */
public enum SelectModel {
    SINGLE(0),
    MULTI(1);

    private final int mode;

    SelectModel(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return String.valueOf(mode);
    }
}
