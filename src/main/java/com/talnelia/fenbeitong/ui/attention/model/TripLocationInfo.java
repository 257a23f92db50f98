package com.talnelia.fenbeitong.ui.attention.model;

public class TripLocationInfo {
}
