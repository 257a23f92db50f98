package com.talnelia.fenbeitong.ui.airline.model;

/**
 * A named choice in a checkable list, with the id it stands for.
 */
public class Item {

    private String itemName;
    private String itemId;

    public Item(String itemName, String itemId) {
        this.itemName = itemName;
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemId() {
        return itemId;
    }
}
