/*
 * Looks up four child views by id under the source view and stores them in the TipView target's
 * package-visible fields, and unbind nulls the same four fields. TipView.init reaches bind through
 * ButterKnife.bind(this) right after inflating its layout, so the ids already exist when they are
 * looked up.
 */
package com.talnelia.fenbeitong.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TipView$$ViewBinder<T extends TipView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when an id is absent, and the quoted
        // field name appears in that error; castView then checks the view against the field's
        // type.
        view = finder.findRequiredView(source, R.id.tips_icon, "field 'tipsIcon'");
        target.tipsIcon = (ImageView) finder.castView(view, R.id.tips_icon, "field 'tipsIcon'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.iv_tip_contron, "field 'ivTipContron'");
        target.ivTipContron = (ImageView) finder.castView(view, R.id.iv_tip_contron, "field 'ivTipContron'");
        view = finder.findRequiredView(source, R.id.ll_tip_bg, "field 'llTipBg'");
        target.llTipBg = (LinearLayout) finder.castView(view, R.id.ll_tip_bg, "field 'llTipBg'");
    }

    @Override
    public void unbind(T target) {
        target.tipsIcon = null;
        target.content = null;
        target.ivTipContron = null;
        target.llTipBg = null;
    }
}
