package com.talnelia.fenbeitong.ui.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.d.a.a.c;
import com.d.a.b_2;
import com.d.a.d;

import io.reactivex.d_2;
import io.reactivex.i.a;

/**
 * 让Rx参与管理生命周期的Activity，不想参与的话继承FragmentActvity即可
 */

public abstract class BaseRxActivity extends FragmentActivity {

    /**
     * Every lifecycle callback below pushes its event here. lifecycle() and the bind methods are
     * all built on this field.
     */
    private final a<com.d.a.a.a> lifecycleSubject = a.g();

    @CheckResult
    @NonNull
    public b_2 bindUntilEvent(@NonNull Object event) {
        // The event must be a com.d.a.a.a, or the cast throws ClassCastException.
        return bindUntilEvent((com.d.a.a.a) event);
    }

    @CheckResult
    @NonNull
    public final d_2<com.d.a.a.a> lifecycle() {
        return lifecycleSubject.d();
    }

    @CheckResult
    @NonNull
    public final <T> b_2<T> bindUntilEvent(@NonNull com.d.a.a.a event) {
        return d.a(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    public final <T> b_2<T> bindToLifecycle() {
        return c.a(lifecycleSubject);
    }

    /**
     * Subclasses that override these must call super, or the event is never sent.
     */
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Start-up events are sent after super, so bound work sees the activity already set up.
        super.onCreate(savedInstanceState);
        lifecycleSubject.a_(com.d.a.a.a.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.a_(com.d.a.a.a.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.a_(com.d.a.a.a.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Teardown events are sent before super, so bound work ends before the activity tears
        // down.
        lifecycleSubject.a_(com.d.a.a.a.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.a_(com.d.a.a.a.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.a_(com.d.a.a.a.DESTROY);
        super.onDestroy();
    }
}
