package com.talnelia.fenbeitong.ui.car.model;

/**
 * Body of the ongoing-order poll; the answer is read as TakenInfo.
 */
public class OnGoingInfo {
}
