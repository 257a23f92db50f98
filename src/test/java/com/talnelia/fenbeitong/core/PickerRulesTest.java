/*
 * Exercises the option pickers TimePickerUtil builds without touching the screen. Each test sets
 * wheel positions with setSelectOptions and calls returnData, which hands the chosen values to the
 * listener the test supplied. Expected values that depend on the present time are computed from
 * DateUtil's GMT+8 calendar, so the test and the pickers use the same clock.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The time pickers of car appointments, airport pick-up delay and meals (Utils/TimePickerUtil). */
@RunWith(RobolectricTestRunner.class)
public class PickerRulesTest {

    /**
     * A bare activity is enough to host a picker.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void carAppointmentOnALaterDayGivesThatDateAndTime() {
        List<String> picked = new ArrayList<>();
        OptionsPickerView picker = TimePickerUtil.buildCarAppointTimePicker(screen(), 39,
                (date, time, text) -> picked.addAll(Arrays.asList(date, time, text)));
        // Wheel positions 1, 9 and 6 are expected to give the second date shown, hour 09 and
        // minute 30.
        picker.setSelectOptions(1, 9, 6);
        picker.returnData();

        Calendar tomorrow = DateUtil.getGMT8CalenderInstance();
        // from 23:21 today has no slot left, so the first date shown is tomorrow and the second the day after
        if (tomorrow.get(Calendar.HOUR_OF_DAY) == 23 && tomorrow.get(Calendar.MINUTE) >= 21) {
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        }
        // In both cases the second date shown is one day after the first.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(DateUtil.getYYYY_MM_ddString(tomorrow), picked.get(0));
        assertEquals("09:30:00", picked.get(1));
        // Only the part of the label after its first space is compared, leaving out the date part.
        assertEquals("09点30分", picked.get(2).substring(picked.get(2).indexOf(' ') + 1));
    }

    @Test
    public void pickUpDelayIsInStepsOfTenMinutes() {
        List<Integer> picked = new ArrayList<>();
        OptionsPickerView picker = TimePickerUtil.createPickupDelayTimePickerBuilder(screen(), picked::add).build();
        // returnData before any selection still reports a value, 30, so the picker starts on a
        // preset option; index 8 then gives 90.
        picker.setPicker(TimePickerUtil.getDelayTimeOptionsList());
        picker.returnData();
        picker.setSelectOptions(8);
        picker.returnData();
        assertEquals(Arrays.asList(30, 90), picked);
    }

    @Test
    public void mealTimeRangesStartAtTheCurrentHourToday() {
        List<String> picked = new ArrayList<>();
        OptionsPickerView otherDay = TimePickerUtil.buildMealTimePicker(screen(), false,
                (start, end, unused) -> picked.addAll(Arrays.asList(start, end)));
        // On a day other than today, start index 0 is 不限 and brings an empty end whatever end is
        // picked; start index 3 with end index 5 gives 2:00 to 5:00.
        otherDay.setSelectOptions(0, 5, 0);
        otherDay.returnData();
        otherDay.setSelectOptions(3, 5, 0);
        otherDay.returnData();
        assertEquals(Arrays.asList("不限", "", "2:00", "5:00"), picked);

        picked.clear();
        int hour = DateUtil.getGMT8CalenderInstance().get(Calendar.HOUR_OF_DAY);
        OptionsPickerView today = TimePickerUtil.buildMealTimePicker(screen(), true,
                (start, end, unused) -> picked.addAll(Arrays.asList(start, end)));
        // For today, start index 1 is the current hour and end index 0 the hour after it.
        today.setSelectOptions(1, 0, 0);
        today.returnData();
        assertEquals(Arrays.asList(hour + ":00", (hour + 1) + ":00"), picked);
    }
}
