/*
 * Binds the after-sale application screen to its layout. bind looks up each required view in the
 * source by resource id, casts it to the field's type and stores it on the target activity, then
 * sends commit-button clicks to the activity's onClick. unbind clears the same twelve fields so
 * the activity stops holding the views. bind must run after the layout is inflated.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ApplyAfterSaleActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.purchase.ApplyAfterSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the described field when the id is absent from
    // the layout, so a removed view is reported at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'");
    target.textProductName = finder.castView(view, R.id.text_product_name, "field 'textProductName'");
    view = finder.findRequiredView(source, R.id.text_product_price, "field 'textProductPrice'");
    target.textProductPrice = finder.castView(view, R.id.text_product_price, "field 'textProductPrice'");
    view = finder.findRequiredView(source, R.id.text_product_count, "field 'textProductCount'");
    target.textProductCount = finder.castView(view, R.id.text_product_count, "field 'textProductCount'");
    view = finder.findRequiredView(source, R.id.text_repair, "field 'textRepair'");
    target.textRepair = finder.castView(view, R.id.text_repair, "field 'textRepair'");
    view = finder.findRequiredView(source, R.id.text_change, "field 'textChange'");
    target.textChange = finder.castView(view, R.id.text_change, "field 'textChange'");
    view = finder.findRequiredView(source, R.id.text_return, "field 'textReturn'");
    target.textReturn = finder.castView(view, R.id.text_return, "field 'textReturn'");
    view = finder.findRequiredView(source, R.id.edit_question_desc, "field 'editQuestionDesc'");
    target.editQuestionDesc = finder.castView(view, R.id.edit_question_desc, "field 'editQuestionDesc'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.progressbar_loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar_loading, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rvPhoto, "field 'mUploadPhotoView'");
    target.mUploadPhotoView = finder.castView(view, R.id.rvPhoto, "field 'mUploadPhotoView'");
    // The commit button is both stored in a field and given a click listener, so its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The debouncing listener drops repeated taps that arrive before it re-enables, which cuts
    // duplicate submissions. It passes the view to target.onClick, which dispatches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is reset to null here, so a field added to bind needs a matching
    // line in this method.
    target.imgPic = null;
    target.textProductName = null;
    target.textProductPrice = null;
    target.textProductCount = null;
    target.textRepair = null;
    target.textChange = null;
    target.textReturn = null;
    target.editQuestionDesc = null;
    target.amountView = null;
    target.progressBar = null;
    target.mUploadPhotoView = null;
    target.btnCommit = null;
  }
}
