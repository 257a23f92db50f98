/*
 * RxJava Consumer that casts each accepted object to Disposable and hands it, with the stored
 * AddEmployeeActivity$5$1, to access$3300. Instances come only from create, since the constructor
 * is private.
 */
package com.talnelia.fenbeitong.ui.employee;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class SubscribeConsumer implements Consumer {
    private final AddEmployeeActivity$5$1 target;

    private SubscribeConsumer(AddEmployeeActivity$5$1 target) {
        this.target = target;
    }

    public static Consumer create(AddEmployeeActivity$5$1 target) {
        return new SubscribeConsumer(target);
    }

    @Override
    public void accept(Object obj) throws Exception {
        AddEmployeeActivity$5$1.access$3300(this.target, (Disposable) obj);
    }
}
