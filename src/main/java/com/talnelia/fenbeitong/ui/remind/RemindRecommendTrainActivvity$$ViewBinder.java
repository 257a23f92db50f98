/*
 * Assigns the switch_nightcar view to the train recommendation activity's field and makes the
 * action bar's right button call onViewClicked, with repeated clicks debounced. unbind clears the
 * switch reference again.
 */
package com.talnelia.fenbeitong.ui.remind;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RemindRecommendTrainActivvity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.remind.RemindRecommendTrainActivvity>
        implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.switchNightcar = ((SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_nightcar, "field 'switchNightcar'"), R.id.switch_nightcar, "field 'switchNightcar'"));
        ((View) finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View paramAnonymousView)
            {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the switch is cleared, since the button listener has no field to release.
     */
    public void unbind(T target) {
        target.switchNightcar = null;
    }
}
