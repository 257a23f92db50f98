/*
 * Message posted on the default EventBus by the search adapters, carrying the select type. The
 * adapters here attach an item only for TRAVEL_ON_BUSINESS taps.
 */
package com.talnelia.fenbeitong.ui.organization.select;

import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

public class OrganizationSelectEvent {
    OrganizationActivity.SelectType type;
    /**
     * Stays null when built with the type-only constructor.
     */
    OrgItem item;

    public OrganizationSelectEvent(OrganizationActivity.SelectType type) {
        this.type = type;
    }

    public OrganizationSelectEvent(OrganizationActivity.SelectType type, OrgItem item) {
        this.type = type;
        this.item = item;
    }

    public OrganizationActivity.SelectType getType() {
        return type;
    }

    public OrgItem getItem() {
        return item;
    }
}
