package com.talnelia.fenbeitong.ui.dashboard.model;

public class DashboardSectionItem {
}
