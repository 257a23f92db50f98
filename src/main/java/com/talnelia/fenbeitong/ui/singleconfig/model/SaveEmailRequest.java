/*
 * Pairs one item_code String with the list of addresses to save for it; the list is kept as given,
 * unchecked, and stays null until set.
 */
package com.talnelia.fenbeitong.ui.singleconfig.model;

import java.util.ArrayList;

/**
 * The email addresses one kind of message (item_code) is sent to.
 */
public class SaveEmailRequest {

    private String item_code;
    private ArrayList<String> email_list;

    public String getItem_code() {
        return item_code;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public ArrayList<String> getEmail_list() {
        return email_list;
    }

    public void setEmail_list(ArrayList<String> email_list) {
        this.email_list = email_list;
    }
}
