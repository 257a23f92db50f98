package com.talnelia.fenbeitong.ui.train.model;

public class TrainChangeOrderDetail {

    public static class ChunksBean {

        public static class TicketsBean {

            public static class EndorseInfoBean {
            }
        }
    }
}
