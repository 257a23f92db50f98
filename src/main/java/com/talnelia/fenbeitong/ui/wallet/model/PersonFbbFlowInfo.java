package com.talnelia.fenbeitong.ui.wallet.model;

public class PersonFbbFlowInfo {

    public static class CommonJsonBean {
    }
}
