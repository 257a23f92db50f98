package com.talnelia.fenbeitong.ui.airline.model;

/**
 * Marker for the airline data models that list adapters hold.
 */
public interface Model {
}
