/*
 * Fills WebAtivity's webview and progressBar fields by looking up R.id.webview and
 * R.id.progress_bar in the source and casting them. unbind nulls both, so the activity drops its
 * view references.
 */
package com.talnelia.fenbeitong.ui.web;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class WebAtivity$$ViewBinder<T extends WebAtivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // These are required lookups, and the quoted field description is used to name the field
        // when the id is missing.
        target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
        target.progressBar = null;
    }

    
}
