/*
 * Holds the display data of one item: name, content and tip strings, an int kept in icon_url, and
 * a boolean flag. The constructor sets all of them together, and setters can change them
 * afterward.
 */
package com.talnelia.fenbeitong.ui.approval.model;

public class ApprovalManagerItemModel {
    private String name;
    private String content;
    private String tip;
    /**
     * This field is typed int, so it holds a number rather than text, and getIcon_url and
     * setIcon_url use the same type.
     */
    private int icon_url;
    private boolean hasUnnormalApprovalFlow;

    /**
     * There is no no-argument constructor, so every instance must be built with all five values at
     * once.
     */
    public ApprovalManagerItemModel(String name, String content, String tip, int icon_url,boolean hasUnnormalApprovalFlow) {
        this.name = name;
        this.content = content;
        this.tip = tip;
        this.icon_url = icon_url;
        this.hasUnnormalApprovalFlow = hasUnnormalApprovalFlow;
    }

    public boolean isHasUnnormalApprovalFlow() {
        return hasUnnormalApprovalFlow;
    }

    public void setHasUnnormalApprovalFlow(boolean hasUnnormalApprovalFlow) {
        this.hasUnnormalApprovalFlow = hasUnnormalApprovalFlow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTip() {
        return tip;
    }

    public int getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(int icon_url) {
        this.icon_url = icon_url;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
