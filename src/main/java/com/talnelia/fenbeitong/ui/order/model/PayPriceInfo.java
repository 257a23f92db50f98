/*
 * Holds two Strings, left_txt and right_txt, with only getters and setters. Nothing here formats,
 * checks or combines them.
 */
package com.talnelia.fenbeitong.ui.order.model;

public class PayPriceInfo {
    private String left_txt;
    private String right_txt;

    public String getLeft_txt() {
        return left_txt;
    }

    public void setLeft_txt(String left_txt) {
        this.left_txt = left_txt;
    }

    public String getRight_txt() {
        return right_txt;
    }

    public void setRight_txt(String right_txt) {
        this.right_txt = right_txt;
    }
}
