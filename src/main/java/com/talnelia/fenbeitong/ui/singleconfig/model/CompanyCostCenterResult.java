package com.talnelia.fenbeitong.ui.singleconfig.model;

/**
 * A page of the company's cost centres. Nothing reads its fields yet.
 */
public class CompanyCostCenterResult {
}
