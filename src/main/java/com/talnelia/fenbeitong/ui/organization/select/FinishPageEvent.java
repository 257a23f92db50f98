package com.talnelia.fenbeitong.ui.organization.select;

/**
 * Posted to close the pre-order screens once an order flow is done.
 */
public class FinishPageEvent {
}
