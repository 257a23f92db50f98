package com.talnelia.fenbeitong.ui.meals.model;

/**
 * The body of the dinner check (/order/check/dinner). Nothing reads its fields yet.
 */
public class CheckDinnerRequest {
}
