/*
 * Forwards the three strings chosen in a TimePickerUtil options picker, in the same order, to
 * MealInputAmountActivity.showTitlePeoples. The private constructor makes create the only way to
 * build one, and each instance is bound to a single activity.
 */
package com.talnelia.fenbeitong.ui.meals;

import com.talnelia.fenbeitong.Utils.TimePickerUtil;

final class InputAmountOptionsCallback implements TimePickerUtil.OnOptionsSelectListener {
    private final MealInputAmountActivity activity;

    private InputAmountOptionsCallback(MealInputAmountActivity activity) {
        this.activity = activity;
    }

    public static TimePickerUtil.OnOptionsSelectListener create(MealInputAmountActivity activity) {
        return new InputAmountOptionsCallback(activity);
    }

    @Override
    public void onOptionsSelected(String option1, String option2, String option3) {
        activity.showTitlePeoples(option1, option2, option3);
    }
}
