/*
 * A single callback with no arguments, implemented by code that must react in onBlurComplete.
 */
package com.talnelia.fenbeitong.view.blurbehind;

public interface OnBlurCompleteListener {
    void onBlurComplete();
}
