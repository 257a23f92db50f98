/*
 * RxJava Action that, when run, passes its stored AddEmployeeActivity$5$1 to
 * AddEmployeeActivity$5$1.access$6600. The private constructor means instances come only from
 * create.
 */
package com.talnelia.fenbeitong.ui.employee;

import io.reactivex.functions.Action;

final class CompleteAction implements Action {
    private final AddEmployeeActivity$5$1 target;

    private CompleteAction(AddEmployeeActivity$5$1 target) {
        this.target = target;
    }

    public static Action create(AddEmployeeActivity$5$1 target) {
        return new CompleteAction(target);
    }

    @Override
    public void run() throws Exception {
        AddEmployeeActivity$5$1.access$6600(this.target);
    }
}
