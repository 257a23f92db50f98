/*
 * Pairs each break-rule icon type code, 1 through 11, with the drawable shown for it;
 * BreakRuleAdapter compares an entry's type with type and uses iconResId on a match.
 */
package com.talnelia.fenbeitong.ui.dialog.model;

import com.talnelia.fenbeitong.R;

public interface BreakRuleConstants {

    enum BreakRuleIcon {
        ICON_SEAT(1, R.drawable.br_cabin),
        ICON_WALLET(2, R.drawable.br_discount),
        ICON_ALARM(3, R.drawable.br_pre_book),
        ICON_TIMER(4, R.drawable.br_time_range),
        ICON_STAR(5, R.drawable.br_hotel_type),
        ICON_MORNING(6, R.drawable.br_morning),
        ICON_CAR(7, R.drawable.br_car_type),
        ICON_LOCATION(8, R.drawable.br_get_on_pos),
        ICON_CITY(9, R.drawable.br_same_city),
        ICON_OTHER(10, R.drawable.br_call_for_other),
        ICON_BAG(11, R.drawable.br_purchase_ctg);

        /**
         * The codes are unique, so at most one constant matches a given type.
         */
        public int type;
        public int iconResId;

        BreakRuleIcon(int type, int iconResId) {
            this.type = type;
            this.iconResId = iconResId;
        }
    }
}
