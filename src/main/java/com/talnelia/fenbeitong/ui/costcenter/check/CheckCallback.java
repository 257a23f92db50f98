/*
 * Declares an empty callback type with no methods to implement.
 */
package com.talnelia.fenbeitong.ui.costcenter.check;

public interface CheckCallback {
}
