/*
 * Wires the views of PurchaseSearchResultFragment's layout into its six annotated fields. bind
 * looks up each view by id under source, then casts it to the field's type. The quoted field name
 * labels the error ButterKnife raises when a required view is missing. unbind nulls the same six
 * fields, so the fragment stops holding views once they are torn down.
 */
package com.talnelia.fenbeitong.ui.purchase.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PurchaseSearchResultFragment$$ViewBinder<T extends PurchaseSearchResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup; every id follows the same find-then-cast
        // pair.
        View view;
        view = finder.findRequiredView(source, R.id.purchase_listview, "field 'purchaseListview'");
        target.purchaseListview = finder.castView(view, R.id.purchase_listview, "field 'purchaseListview'");
        view = finder.findRequiredView(source, R.id.show_page, "field 'showPage'");
        target.showPage = finder.castView(view, R.id.show_page, "field 'showPage'");
        view = finder.findRequiredView(source, R.id.back2top, "field 'back2top'");
        target.back2top = finder.castView(view, R.id.back2top, "field 'back2top'");
        view = finder.findRequiredView(source, R.id.pb_search_progress, "field 'pbSearchProgress'");
        target.pbSearchProgress = finder.castView(view, R.id.pb_search_progress, "field 'pbSearchProgress'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.first_blank, "field 'firstBlank'");
        target.firstBlank = finder.castView(view, R.id.first_blank, "field 'firstBlank'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, in the same order.
        target.purchaseListview = null;
        target.showPage = null;
        target.back2top = null;
        target.pbSearchProgress = null;
        target.swipeContainer = null;
        target.firstBlank = null;
    }
}
