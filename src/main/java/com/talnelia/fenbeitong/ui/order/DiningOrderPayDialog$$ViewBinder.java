/*
 * Connects DiningOrderPayDialog to its layout. bind stores the picture, the pay text and the
 * cancel icon in the dialog's fields and sends clicks on the pay text and the cancel icon to
 * onViewClicked(View). unbind clears the three fields without removing the listeners.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class DiningOrderPayDialog$$ViewBinder<T extends DiningOrderPayDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The picture is looked up only to fill its field; it gets no listener.
        target.ivPayDiningOrderDialogPic = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.iv_pay_dining_order_dialog_pic, "field 'ivPayDiningOrderDialogPic'"),
                R.id.iv_pay_dining_order_dialog_pic, "field 'ivPayDiningOrderDialogPic'");
        // A required lookup fails with this description if the layout has no such id, and castView
        // fails if the view is not a TextView.
        view = (View) finder.findRequiredView(source, R.id.tv_go2pay_dining_order,
                "field 'tvGo2payDiningOrder' and method 'onViewClicked'");
        target.tvGo2payDiningOrder = (TextView) finder.castView(view, R.id.tv_go2pay_dining_order,
                "field 'tvGo2payDiningOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets the dialog choose pay or cancel by id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_cancle,
                "field 'ivCancle' and method 'onViewClicked'");
        target.ivCancle = (ImageView) finder.castView(view, R.id.iv_cancle,
                "field 'ivCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivPayDiningOrderDialogPic = null;
        target.tvGo2payDiningOrder = null;
        target.ivCancle = null;
    }
}
