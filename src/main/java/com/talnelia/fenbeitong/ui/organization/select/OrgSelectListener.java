/*
 * Callback contract with three notifications, each carrying one OrgItem: selected, deselected and
 * clicked.
 */
package com.talnelia.fenbeitong.ui.organization.select;

import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

/**
 * 选择结构item监听
 */

public interface OrgSelectListener {
    void onItemSelected(OrgItem selectOrgItem);

    void onItemDeselected(OrgItem selectOrgItem);

    void onItemClicked(OrgItem selectOrgItem);
}
