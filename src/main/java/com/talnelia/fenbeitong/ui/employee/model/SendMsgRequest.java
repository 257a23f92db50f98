package com.talnelia.fenbeitong.ui.employee.model;

import java.util.List;

/**
 * Phones to send the account-opened SMS to.
 */
public class SendMsgRequest {

    private List<String> phones;

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
