/*
 * Attaches the purchase screen's views to a PurchaseActivity instance and detaches them again.
 * bind looks up each view by id in the source through the finder, casts it where the field has a
 * narrower type, and stores it on the target. Five clickable views (ivAllCategory,
 * tvLoadingFailure, ibBack, ibShoppingCart and llSearchBar) each get a debouncing listener that
 * forwards to target.onClick. unbind nulls the twelve view fields but leaves the listeners in
 * place on the views.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Used by ButterKnife.bind(this) in PurchaseActivity, so the target's fields are only valid
 * between bind and unbind.
 */
public class PurchaseActivity$$ViewBinder<T extends PurchaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup; each lookup overwrites it before it is
        // stored or given a listener.
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so every id here must exist in activity_purchase.
        view = finder.findRequiredView(source, R.id.topShrinkLayout, "field 'mTopShrinkLayout'");
        target.mTopShrinkLayout = finder.castView(view, R.id.topShrinkLayout, "field 'mTopShrinkLayout'");
        view = finder.findRequiredView(source, R.id.rvCategory, "field 'mRvCategory'");
        target.mRvCategory = finder.castView(view, R.id.rvCategory, "field 'mRvCategory'");
        view = finder.findRequiredView(source, R.id.lineRightToCategory, "field 'mLineRightToCategory'");
        // Fields typed as plain View need no cast, so the found view is stored directly.
        target.mLineRightToCategory = view;
        view = finder.findRequiredView(source, R.id.ivAllCategory, "field 'mIvAllCategory' and method 'onClick'");
        target.mIvAllCategory = finder.castView(view, R.id.ivAllCategory, "field 'mIvAllCategory'");
        // ButterKnife's DebouncingOnClickListener drops further clicks until its posted reset
        // runs, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lineBelowCategory, "field 'mLineBelowCategory'");
        target.mLineBelowCategory = view;
        view = finder.findRequiredView(source, R.id.rvProduct, "field 'mRvProduct'");
        target.mRvProduct = finder.castView(view, R.id.rvProduct, "field 'mRvProduct'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.tvLoadingFailure, "field 'mTvLoadingFailure' and method 'onClick'");
        target.mTvLoadingFailure = finder.castView(view, R.id.tvLoadingFailure, "field 'mTvLoadingFailure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mask, "field 'mMask'");
        target.mMask = view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.text_shoppingcart_count, "field 'textShoppingcartCount'");
        target.textShoppingcartCount = finder.castView(view, R.id.text_shoppingcart_count, "field 'textShoppingcartCount'");
        view = finder.findRequiredView(source, R.id.frame_shoppingcart, "field 'frameShoppingcart'");
        target.frameShoppingcart = finder.castView(view, R.id.frame_shoppingcart, "field 'frameShoppingcart'");
        // This view has only a click handler and no field, so it is found but never stored on the
        // target.
        view = finder.findRequiredView(source, R.id.ibBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ibShoppingCart, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llSearchBar, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(final T target) {
        target.mTopShrinkLayout = null;
        target.mRvCategory = null;
        target.mLineRightToCategory = null;
        target.mIvAllCategory = null;
        target.mLineBelowCategory = null;
        target.mRvProduct = null;
        target.mLoadingView = null;
        target.mTvLoadingFailure = null;
        target.mMask = null;
        target.tvTitle = null;
        target.textShoppingcartCount = null;
        target.frameShoppingcart = null;
    }
}
