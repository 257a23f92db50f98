/*
 * RxJava Consumer that holds an AddEmployeeActivity$5$1 and an OrgItem, both fixed by create. Each
 * accepted value is cast to BaseBean and passed with both held objects to access$7300, so the same
 * OrgItem goes with every result this instance receives. A value of another type throws
 * ClassCastException.
 */
package com.talnelia.fenbeitong.ui.employee;

import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import io.reactivex.functions.Consumer;

final class ItemResultConsumer implements Consumer {
    private final AddEmployeeActivity$5$1 target;
    private final OrgItem orgItem;

    private ItemResultConsumer(AddEmployeeActivity$5$1 target, OrgItem orgItem) {
        this.target = target;
        this.orgItem = orgItem;
    }

    public static Consumer create(AddEmployeeActivity$5$1 target, OrgItem orgItem) {
        return new ItemResultConsumer(target, orgItem);
    }

    @Override
    public void accept(Object obj) throws Exception {
        AddEmployeeActivity$5$1.access$7300(this.target, this.orgItem, (BaseBean) obj);
    }
}
