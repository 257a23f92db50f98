/*
 * Assigns an InternationalRightOptionViewHolder's check image and name text from the source by id,
 * and nulls both fields on unbind. If either id is missing, or its view has the wrong class, bind
 * stops with an error naming that field.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class InternationalRightOptionViewHolder$$ViewBinder<T extends InternationalRightOptionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivCheck = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck'"), R.id.ivCheck, "field 'ivCheck'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    }

    /**
     * After this runs, ivCheck and tvName read as null until bind is called again.
     */
    @Override
    public void unbind(T target) {
        target.ivCheck = null;
        target.tvName = null;
    }
}
