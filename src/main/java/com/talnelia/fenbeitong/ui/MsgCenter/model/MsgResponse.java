/*
 * Wraps one page's message list; getList returns null until setList has run.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.model;

import java.util.List;

/**
 * One page of messages.
 */
public class MsgResponse {
    private List<Message> list;

    public List<Message> getList() {
        return list;
    }

    public void setList(List<Message> list) {
        this.list = list;
    }
}
