/*
 * Wraps a RuleCity for a sectioned list adapter. A section is either a header row carrying a title
 * or an item row carrying a city in the inherited field t.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RuleCitySection extends SectionEntity<RuleCity> {

    /**
     * Set only by the city constructor, from the city's lev. It stays 0 for headers.
     */
    public int newLev;

    public RuleCitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RuleCitySection(RuleCity ruleCity) {
        super(ruleCity);
        this.newLev = ruleCity.getLev();
    }

    @Override
    public boolean equals(Object obj) {
        // A header has no city, so a header equals nothing, not even itself. Item rows match on
        // city id.
        if (this.t == null || ((RuleCitySection) obj).t == null) {
            return false;
        } else {
            return TextUtils.equals(this.t.getId(), ((RuleCitySection) obj).t.getId());
        }

    }
}
