/*
 * Carries three plain text values for one dashboard summary entry: title, content and tag. No
 * setter checks its input, so each getter returns null until its setter has run.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

public class DashboardSummaryItem {

    private String title;
    private String content;
    private String tag;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
