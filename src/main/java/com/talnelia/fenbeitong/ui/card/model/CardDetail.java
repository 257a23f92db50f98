package com.talnelia.fenbeitong.ui.card.model;

public class CardDetail {

    public static class ResultsBean {
    }
}
