package com.talnelia.fenbeitong.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.d.a.a.b;
import com.d.a.a.c;
import com.d.a.b_2;
import com.d.a.d;

import io.reactivex.d_2;
import io.reactivex.i.a;

/**
 * Rx参与管理生命周期的fragment
 */
public abstract class BaseRxFragment extends Fragment {

    /**
     * Every fragment callback below pushes its event here, from ATTACH through DETACH.
     */
    private final a<b> lifecycleSubject = a.g();

    @CheckResult
    @NonNull
    public b_2 bindUntilEvent(@NonNull Object event) {
        // The event must be a b, or the cast throws ClassCastException.
        return bindUntilEvent((b) event);
    }

    @CheckResult
    @NonNull
    public final d_2<b> lifecycle() {
        return lifecycleSubject.d();
    }

    @CheckResult
    @NonNull
    public final <T> b_2<T> bindUntilEvent(@NonNull b event) {
        return d.a(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    public final <T> b_2<T> bindToLifecycle() {
        return c.b(lifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.a_(b.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.a_(b.CREATE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is sent from onViewCreated, so it comes only once the view exists.
        lifecycleSubject.a_(b.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.a_(b.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.a_(b.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events go out before super; start-up events go out after it.
        lifecycleSubject.a_(b.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.a_(b.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW is sent before super, so view-bound work stops while the views still exist.
        lifecycleSubject.a_(b.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.a_(b.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.a_(b.DETACH);
        super.onDetach();
    }
}
