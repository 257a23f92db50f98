/*
 * Handles errors that RxJava routes to its global handler and turns them into toasts.
 */
package com.talnelia.fenbeitong.app;

import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.ApiException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

final class RxErrorConsumer implements Consumer {

    private final FenbeitongApplication application;

    private RxErrorConsumer(FenbeitongApplication application) {
        this.application = application;
    }

    public static Consumer create(FenbeitongApplication application) {
        return new RxErrorConsumer(application);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // The cast throws ClassCastException if the value is not a Throwable.
        Throwable e = (Throwable) throwable;
        // 由于reactivex机制，导致的异常
        if (e instanceof UndeliverableException) {
            if (FenbeitongApplication.debugMode) {
                ToastUtil.show(application, "(debug) undeliverableException handled !");
            }
        } else if (e instanceof ApiException) {
            ToastUtil.show(application, e.getMessage());
        } else {
            if (FenbeitongApplication.debugMode) {
                ToastUtil.show(application, "(debug) " + e.getMessage());
            }
        }
    }
}
