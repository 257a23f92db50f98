/*
 * Connects the plane recommendation screen's views to the activity's fields and sends clicks to
 * its handlers. bind looks up each required view by id in source, casts it to the field's type and
 * assigns it to target. For the two option rows and the action bar's right button, bind also
 * installs a click listener that calls onLinearPriceClicked, onLinearTrainClicked or
 * onViewClicked. unbind later clears the same eleven field references.
 */
package com.talnelia.fenbeitong.ui.remind;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RemindRecommendPlaneActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.remind.RemindRecommendPlaneActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because the anonymous listeners capture it. Each lookup passes a description
     * naming the field or method, so a missing or wrongly typed view can be reported by that name.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.switchPrice = ((SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_price, "field 'switchPrice'"), R.id.switch_price, "field 'switchPrice'"));
        target.textPrice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'"));
        // The price row is looked up once. That same view is cast into the field and also given
        // the click listener, so its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.linear_price, "field 'linearPrice' and method 'onLinearPriceClicked'");
        target.linearPrice = ((LinearLayout) finder.castView(view, R.id.linear_price, "field 'linearPrice'"));
        // ButterKnife's debouncing listener ignores a second click until the first has been
        // handled, so a quick double tap does not open the options dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View paramAnonymousView)
            {
                target.onLinearPriceClicked();
            }
        });
        target.editPrice = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'"), R.id.edit_price, "field 'editPrice'"));
        target.linearDoublePrice = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_double_price, "field 'linearDoublePrice'"), R.id.linear_double_price, "field 'linearDoublePrice'"));
        target.switchTrain = ((SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_train, "field 'switchTrain'"), R.id.switch_train, "field 'switchTrain'"));
        target.textTrain = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_train, "field 'textTrain'"), R.id.text_train, "field 'textTrain'"));
        // The view variable is reused for the train row, which gets the same field-plus-listener
        // treatment as the price row.
        view = (View) finder.findRequiredView(source, R.id.linear_train, "field 'linearTrain' and method 'onLinearTrainClicked'");
        target.linearTrain = ((LinearLayout) finder.castView(view, R.id.linear_train, "field 'linearTrain'"));
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View paramAnonymousView)
            {
                target.onLinearTrainClicked();
            }
        });
        target.editTrain = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_train, "field 'editTrain'"), R.id.edit_train, "field 'editTrain'"));
        target.linearDoubleTrain = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_double_train, "field 'linearDoubleTrain'"), R.id.linear_double_train, "field 'linearDoubleTrain'"));
        target.swipeRefreshLayout = ((SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"));
        ((View) finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
        {
            // The action bar's right button has no field. It is only looked up to attach this
            // listener, which is why unbind has nothing to clear for it.
            public void doClick(View paramAnonymousView)
            {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the field references are nulled. The listeners set in bind stay on the views.
     */
    public void unbind(T target) {
        target.switchPrice = null;
        target.textPrice = null;
        target.linearPrice = null;
        target.editPrice = null;
        target.linearDoublePrice = null;
        target.switchTrain = null;
        target.textTrain = null;
        target.linearTrain = null;
        target.editTrain = null;
        target.linearDoubleTrain = null;
        target.swipeRefreshLayout = null;
    }
}
