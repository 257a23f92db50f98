/*
 * Pairs a text value with a selection flag; both are plain fields with no checks, and the flag
 * starts false.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

public class InternationalLetterModel {
    private String letterstr;
    private boolean isSelected;

    public String getLetterstr() {
        return letterstr;
    }

    public void setLetterstr(String letterstr) {
        this.letterstr = letterstr;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
