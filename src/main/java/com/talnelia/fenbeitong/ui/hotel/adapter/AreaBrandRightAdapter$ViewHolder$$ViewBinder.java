/*
 * ButterKnife binder for AreaBrandRightAdapter.ViewHolder: bind assigns the row's name text,
 * select icon and container layout to the holder, and unbind sets them back to null.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class AreaBrandRightAdapter$ViewHolder$$ViewBinder<T extends AreaBrandRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field name if the id is missing from the inflated row,
        // before the cast to the field's type.
        target.textFilterInfoName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_filter_info_name, "field 'textFilterInfoName'"), R.id.text_filter_info_name, "field 'textFilterInfoName'");
        target.ivHotelFilterSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hotel_filter_select, "field 'ivHotelFilterSelect'"), R.id.iv_hotel_filter_select, "field 'ivHotelFilterSelect'");
        target.llHotelAreaBrandFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hotel_area_brand_filter, "field 'llHotelAreaBrandFilter'"), R.id.ll_hotel_area_brand_filter, "field 'llHotelAreaBrandFilter'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to the row views.
        target.textFilterInfoName = null;
        target.ivHotelFilterSelect = null;
        target.llHotelAreaBrandFilter = null;
    }
}
