/*
 * Wraps one boolean, set at construction and changeable later through setChange.
 */
package com.talnelia.fenbeitong.ui.Index.model;

public class UserRefreshInfo {
    private boolean isChange;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs a
     * value.
     */
    public UserRefreshInfo(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
