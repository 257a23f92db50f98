/*
 * Turns each error from a retryWhen source into either a delayed resubscription or the final
 * error. Errors are counted in delayCount, which is only ever incremented, so the budget of one
 * instance is shared by all errors it sees.
 */
package com.talnelia.fenbeitong.api;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 用于网络请求，轮询的retryWhen , 此网络请求，只会返回错误或完成
 */
public class RetryWithDelay implements io.reactivex.functions.Function<Observable<? extends Throwable>, Observable<?>> {

    private final int delayTime;
    private final int pollCount;
    private int delayCount;

    public RetryWithDelay(int pollCount, int delayTime) {
        this.pollCount = pollCount;
        this.delayTime = delayTime;
        delayCount = 0;
    }

    public Observable<?> retryWhen(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new io.reactivex.functions.Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) throws Exception {
                return retryOrFail(throwable);
            }

            public Observable<?> retryOrFail(Throwable throwable) {
                // With pollCount 3, the first two errors raise the count to 1 and 2 and each waits
                // delayTime ms before resubscribing; the third reaches 3 and is rethrown. A
                // pollCount of 1 or less rethrows the first error.
                if (++delayCount < pollCount)
                    return Observable.timer(delayTime, TimeUnit.MILLISECONDS);
                else
                    return Observable.error(throwable);
            }

        });
    }
    @Override
    public Observable<?> apply(Observable<? extends Throwable> objectObservable) throws Exception {
        return retryWhen(objectObservable);
    }
}
