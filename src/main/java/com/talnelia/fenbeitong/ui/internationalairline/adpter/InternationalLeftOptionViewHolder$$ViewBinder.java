/*
 * Assigns an InternationalLeftOptionViewHolder's icon and title from the source by id, and nulls
 * both fields on unbind. If either id is missing, or its view has the wrong class, bind stops with
 * an error naming that field.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class InternationalLeftOptionViewHolder$$ViewBinder<T extends InternationalLeftOptionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    }

    /**
     * Clearing both fields drops the holder's references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
    }
}
