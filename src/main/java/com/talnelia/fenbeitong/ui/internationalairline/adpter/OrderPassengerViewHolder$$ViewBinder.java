/*
 * Fills an OrderPassengerViewHolder's nine text fields from a passenger row, and clears them on
 * unbind. Every id is required: a view that is missing, or that is not a TextView, stops bind with
 * an error naming the field. Several fields have names that differ from their ids, so the quoted
 * field text, not the id, identifies the holder member.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class OrderPassengerViewHolder$$ViewBinder<T extends OrderPassengerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.cardNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cardNum, "field 'cardNum'"), R.id.cardNum, "field 'cardNum'");
        // certValidDate is bound from the id cert_valid_date. Because the two names differ in
        // form, renaming either one means updating both the holder's annotation and this line.
        target.certValidDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cert_valid_date, "field 'certValidDate'"), R.id.cert_valid_date, "field 'certValidDate'");
        target.birthDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.birth_date, "field 'birthDate'"), R.id.birth_date, "field 'birthDate'");
        target.nationality = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nationality, "field 'nationality'"), R.id.nationality, "field 'nationality'");
        target.gender = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'");
        target.phoneNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'"), R.id.phone_num, "field 'phoneNum'");
        target.passenger = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.passenger, "field 'passenger'"), R.id.passenger, "field 'passenger'");
        // cardType is read from the id cardtype, written in lowercase unlike the field name.
        target.cardType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cardtype, "field 'cardType'"), R.id.cardtype, "field 'cardType'");
    }

    /**
     * unbind nulls the same nine fields that bind set, leaving the holder with no references to
     * the row's views.
     */
    @Override
    public void unbind(T target) {
        target.name = null;
        target.cardNum = null;
        target.certValidDate = null;
        target.birthDate = null;
        target.nationality = null;
        target.gender = null;
        target.phoneNum = null;
        target.passenger = null;
        target.cardType = null;
    }
}
