/*
 * Connects the order-form activity's view fields to views found by id, and sends clicks on the
 * create-order button to the activity's onClick. bind finds each view with findRequiredView, casts
 * it to the field's type and assigns it. unbind sets those same seven fields back to null, so the
 * activity stops holding references to the views.
 */
package com.talnelia.fenbeitong.ui.bemore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BemoreWriteOrderActivity$$ViewBinder<T extends BemoreWriteOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing from source, so the layout must contain all
     * seven ids. Each description string names the field, and the method too for the button, in
     * that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
        target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
        target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
        target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
        // The button view is used twice: it is stored in btnBemoreCreateOrder and it also receives
        // the click listener below.
        view = finder.findRequiredView(source, R.id.btn_bemore_create_order, "field 'btnBemoreCreateOrder' and method 'onClick'");
        target.btnBemoreCreateOrder = finder.castView(view, R.id.btn_bemore_create_order, "field 'btnBemoreCreateOrder'");
        // The debouncing listener filters out rapid repeat clicks and forwards the rest to
        // target.onClick, which then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * unbind clears only the fields. The click listener set in bind stays attached to the button
     * view.
     */
    @Override public void unbind(T target) {
        target.imgPic = null;
        target.textTitle = null;
        target.textPrice = null;
        target.textCount = null;
        target.recyclerview = null;
        target.textTotalPrice = null;
        target.btnBemoreCreateOrder = null;
    }
}
