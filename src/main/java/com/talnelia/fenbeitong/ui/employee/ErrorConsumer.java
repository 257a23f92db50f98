/*
 * RxJava Consumer that casts each accepted object to Throwable and forwards it, with the stored
 * AddEmployeeActivity$5$1, to access$8500. An argument of any other type fails with
 * ClassCastException.
 */
package com.talnelia.fenbeitong.ui.employee;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {
    private final AddEmployeeActivity$5$1 target;

    private ErrorConsumer(AddEmployeeActivity$5$1 target) {
        this.target = target;
    }

    public static Consumer create(AddEmployeeActivity$5$1 target) {
        return new ErrorConsumer(target);
    }

    @Override
    public void accept(Object obj) throws Exception {
        AddEmployeeActivity$5$1.access$8500(this.target, (Throwable) obj);
    }
}
