/*
 * Connects DiningInvoiceImageListActivity to its layout. bind finds the swipe layout, photo picker
 * view, upload button and loading overlay by id and stores them in the activity's fields. It also
 * hooks the upload button and the two action-bar views to the activity's single
 * onViewClicked(View) handler. unbind clears the four stored fields but leaves the click listeners
 * in place.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.photo.view.UploadPhotoView;

public class DiningInvoiceImageListActivity$$ViewBinder<T extends DiningInvoiceImageListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, so one lookup supplies both the field value and the view
        // that gets the listener.
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, and
        // castView fails when the found view is not the field's type, so a layout change that
        // breaks this screen shows up at bind time.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"),
                R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.diningOrderPic = (UploadPhotoView) finder.castView((View) finder.findRequiredView(source,
                R.id.dining_order_pic, "field 'diningOrderPic'"),
                R.id.dining_order_pic, "field 'diningOrderPic'");
        view = (View) finder.findRequiredView(source, R.id.btn_upload_image,
                "field 'btnUploadImage' and method 'onViewClicked'");
        target.btnUploadImage = (Button) finder.castView(view, R.id.btn_upload_image,
                "field 'btnUploadImage'");
        // Each click passes on the clicked view, so onViewClicked tells the three sources apart by
        // id; the debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flLoading = (FrameLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.fl_loading, "field 'flLoading'"),
                R.id.fl_loading, "field 'flLoading'");
        // The back and right action-bar views get a listener but no field, so unbind has nothing
        // to clear for them.
        view = (View) finder.findRequiredView(source, R.id.actionbar_back,
                "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.actionbar_right,
                "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.diningOrderPic = null;
        target.btnUploadImage = null;
        target.flLoading = null;
    }
}
