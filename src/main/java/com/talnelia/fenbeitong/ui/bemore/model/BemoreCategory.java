/*
 * Holds an id, a first_classification and an image, all strings read and written through unchecked
 * getters and setters, so each stays null until set.
 */
package com.talnelia.fenbeitong.ui.bemore.model;

/**
 * One category of the be-more products.
 */
public class BemoreCategory {
    private String id;
    private String first_classification;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_classification() {
        return first_classification;
    }

    public void setFirst_classification(String first_classification) {
        this.first_classification = first_classification;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
