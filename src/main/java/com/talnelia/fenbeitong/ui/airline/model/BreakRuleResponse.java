package com.talnelia.fenbeitong.ui.airline.model;

import java.util.List;

/**
 * The rules a booking breaks, parsed from the error detail: one entry per rule, its text and icon
 * type.
 */
public class BreakRuleResponse {

    private List<CodeListBean> codeList;

    public List<CodeListBean> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<CodeListBean> codeList) {
        this.codeList = codeList;
    }

    public static class CodeListBean {
        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
