/*
 * Passes the three strings from a TimePickerUtil time picker, unchanged and in order, to
 * MealInputAmountActivity.showTitleTime. The private constructor leaves create as the only
 * factory, and each instance is bound to one activity.
 */
package com.talnelia.fenbeitong.ui.meals;

import com.talnelia.fenbeitong.Utils.TimePickerUtil;

final class InputAmountTimeCallback implements TimePickerUtil.OnTimeSelectListener {
    private final MealInputAmountActivity activity;

    private InputAmountTimeCallback(MealInputAmountActivity activity) {
        this.activity = activity;
    }

    public static TimePickerUtil.OnTimeSelectListener create(MealInputAmountActivity activity) {
        return new InputAmountTimeCallback(activity);
    }

    @Override
    public void onTimeSelect(String option1, String option2, String option3) {
        activity.showTitleTime(option1, option2, option3);
    }
}
