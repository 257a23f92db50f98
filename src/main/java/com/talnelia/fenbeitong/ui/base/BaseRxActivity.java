/*
 * Activity base class that sends each lifecycle callback as an ActivityEvent on a BehaviorSubject,
 * so Rx streams can be stopped at a chosen event. Subclasses read the events through lifecycle()
 * or wrap streams with bindUntilEvent or bindToLifecycle. Overrides of the callbacks must call
 * super, as CallSuper requires, or the matching events are never sent.
 */
package com.talnelia.fenbeitong.ui.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 让Rx参与管理生命周期的Activity，不想参与的话继承FragmentActvity即可
 */

public abstract class BaseRxActivity extends FragmentActivity {

    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a binding made after
     * onResume still sees that the activity is resumed.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @CheckResult
    @NonNull
    public LifecycleTransformer bindUntilEvent(@NonNull Object event) {
        // The event must be an ActivityEvent, or the cast throws ClassCastException.
        return bindUntilEvent((ActivityEvent) event);
    }

    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events as a plain Observable, so callers cannot cast it back to the
        // subject and push their own events.
        return lifecycleSubject.hide();
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // The stream ends at the event that closes the current one. Bound during RESUME it ends at
        // PAUSE, and bound during START it ends at STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Teardown events are sent before super, so bound streams are disposed before the
        // framework tears the activity down. Setup events are sent after super, once that step has
        // finished.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
