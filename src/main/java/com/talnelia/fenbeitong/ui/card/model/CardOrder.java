package com.talnelia.fenbeitong.ui.card.model;

public class CardOrder {

    public static class ResultsBean {
    }
}
