package com.talnelia.fenbeitong.ui.train.model;

public class FilterItem {
}
