/*
 * Looks up an item's parent in a list by comparing each id with the item's father id.
 */
package com.talnelia.fenbeitong.ui.organization.select;

import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;
import java.util.List;

public class OrgItemFinder {
    private static List<OrgItem> items = new ArrayList<>();
    private static List<OrgItem> selectedItems = new ArrayList<>();

    //    查找parent
    public static OrgItem findParent(List<OrgItem> items, OrgItem item) {
        OrgItem result = null;
        // There is no break, so the last match wins. Null comes back when no id matches.
        for (OrgItem i : items) {
            if (i.getId().equals(item.getFatherId())) {
                result = i;
            }
        }

        return result;
    }
}
