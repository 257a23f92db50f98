/*
 * Fills the list row holder's eight view fields from a row view by id, and clears them again on
 * unbind. bind uses findRequiredView and castView for each field. A row layout missing any of the
 * eight ids, or giving one a different view type, fails at bind time.
 */
package com.talnelia.fenbeitong.ui.bemore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class BemoreListAdapter$ViewHolder$$ViewBinder<T extends BemoreListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The holder calls this through ButterKnife.bind(this, view), so source is the inflated row
     * view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
        target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
        target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_unit, "field 'textUnit'");
        target.textUnit = finder.castView(view, R.id.text_unit, "field 'textUnit'");
        view = finder.findRequiredView(source, R.id.text_tag1, "field 'textTag1'");
        target.textTag1 = finder.castView(view, R.id.text_tag1, "field 'textTag1'");
        view = finder.findRequiredView(source, R.id.text_tag2, "field 'textTag2'");
        target.textTag2 = finder.castView(view, R.id.text_tag2, "field 'textTag2'");
        view = finder.findRequiredView(source, R.id.text_tag3, "field 'textTag3'");
        target.textTag3 = finder.castView(view, R.id.text_tag3, "field 'textTag3'");
    }

    /**
     * Nulls the same eight fields that bind assigned. No listeners are registered here, so
     * clearing the fields is all there is to undo.
     */
    @Override public void unbind(T target) {
        target.imgPic = null;
        target.textTitle = null;
        target.textDesc = null;
        target.textPrice = null;
        target.textUnit = null;
        target.textTag1 = null;
        target.textTag2 = null;
        target.textTag3 = null;
    }
}
