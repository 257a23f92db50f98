/*
 * Binds ProductAmountView's minus, plus and count views by id from source into its fields, failing
 * if any id is missing; unbind sets the three fields back to null. No click listeners are set
 * here, because ProductAmountView attaches them itself.
 */
package com.talnelia.fenbeitong.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ProductAmountView$$ViewBinder<T extends ProductAmountView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_reduce, "field 'imgReduce'");
    target.imgReduce = finder.castView(view, R.id.img_reduce, "field 'imgReduce'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.imgReduce = null;
    target.imgAdd = null;
    target.tvCount = null;
  }
}
