package com.talnelia.fenbeitong.ui.food.model;

/**
 * Reply to adding or updating a takeaway address: the id of the saved address.
 */
public class SaveResullt {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
