/*
 * ButterKnife binder for AreaBrandLeftAdapter.ViewHolder: bind looks up three views in the row
 * layout and assigns them to the holder's fields, and unbind clears them again.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class AreaBrandLeftAdapter$ViewHolder$$ViewBinder<T extends AreaBrandLeftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is missing from the
        // layout, and castView checks the found view against the field's type.
        target.textFilterItemName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_filter_item_name, "field 'textFilterItemName'"), R.id.text_filter_item_name, "field 'textFilterItemName'");
        target.relativeBrandLeftItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_brand_left_item, "field 'relativeBrandLeftItem'"), R.id.relative_brand_left_item, "field 'relativeBrandLeftItem'");
        target.imageRedCircle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_red_circle, "field 'imageRedCircle'"), R.id.image_red_circle, "field 'imageRedCircle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the row views.
        target.textFilterItemName = null;
        target.relativeBrandLeftItem = null;
        target.imageRedCircle = null;
    }
}
