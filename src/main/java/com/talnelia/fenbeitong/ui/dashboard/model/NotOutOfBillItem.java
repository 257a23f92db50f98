/*
 * Holds one entry with an int category and three text fields: title, content and sub_content.
 * category defaults to 0 and the strings to null, and the setters store values unchecked.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

public class NotOutOfBillItem {

    private int category;
    private String title;
    private String content;
    private String sub_content;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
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

    public String getSub_content() {
        return sub_content;
    }

    public void setSub_content(String sub_content) {
        this.sub_content = sub_content;
    }
}
