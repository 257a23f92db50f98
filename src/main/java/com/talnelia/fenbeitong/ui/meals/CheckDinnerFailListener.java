/*
 * Singleton failure listener for the dinner-qualification check: it casts the error entity to
 * CheckDinnerEntity and hands it to MealInputAmountActivity's static checkDinnerQualifyBack.
 */
package com.talnelia.fenbeitong.ui.meals;

import com.talnelia.fenbeitong.network.ApiRequestFailEntityListener;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;

final class CheckDinnerFailListener implements ApiRequestFailEntityListener {
    private static final CheckDinnerFailListener INSTANCE = new CheckDinnerFailListener();

    private CheckDinnerFailListener() {
    }

    public static ApiRequestFailEntityListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void getFailEntity(Object errorEntity) {
        // An entity of any other type throws ClassCastException here.
        MealInputAmountActivity.checkDinnerQualifyBack((CheckDinnerEntity) errorEntity);
    }
}
