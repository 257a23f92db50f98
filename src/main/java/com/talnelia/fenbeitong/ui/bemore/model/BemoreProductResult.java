package com.talnelia.fenbeitong.ui.bemore.model;

import java.util.List;

/**
 * One page of be-more products of a category.
 */
public class BemoreProductResult {
    private List<BemoreItem> products;

    public List<BemoreItem> getProducts() {
        return products;
    }

    public void setProducts(List<BemoreItem> products) {
        this.products = products;
    }
}
