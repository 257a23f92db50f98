/*
 * Adapts a passenger to a sectioned list row. One constructor makes a header with a title and no
 * passenger; the other makes a row that wraps a passenger.
 */
package com.talnelia.fenbeitong.ui.companion.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

public class PassengerResponseSection extends SectionEntity<PassengerResponse> {
    public PassengerResponseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PassengerResponseSection(PassengerResponse t) {
        super(t);

    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both wrap the very same passenger instance.
        if(t == null || ((PassengerResponseSection)o).t == null){
            // A header row has no passenger, so it never equals any section.
            return false;
        }
        return t == ((PassengerResponseSection)o).t;
    }
}
