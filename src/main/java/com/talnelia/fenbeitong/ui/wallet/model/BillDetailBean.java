/*
 * Holds one title and content pair, set together by the two-argument constructor and changeable
 * later through setters. With no no-argument constructor, code must supply both values when
 * creating one.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

public class BillDetailBean {

    private String title;
    private String content;

    public BillDetailBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
