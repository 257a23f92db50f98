/*
 * Bridges Observable.create to ApiObservable: each subscription calls dispatchCall with the stored
 * request and that subscriber's emitter. Observable.create routes anything thrown from subscribe
 * to onError.
 */
package com.talnelia.fenbeitong.api;

import com.zhy.http.okhttp.request.RequestCall;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CallOnSubscribe implements ObservableOnSubscribe {
    private final ApiObservable wrapper;
    private final RequestCall call;

    private CallOnSubscribe(ApiObservable wrapper, RequestCall call) {
        this.wrapper = wrapper;
        this.call = call;
    }

    public static ObservableOnSubscribe create(ApiObservable wrapper, RequestCall call) {
        return new CallOnSubscribe(wrapper, call);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        wrapper.dispatchCall(call, emitter);
    }
}
