package com.talnelia.fenbeitong.ui.attention.model;

public class AttentionApprovalResult {

    public static class ApplyInfoBean {
    }
}
