/*
 * Connects BemoreOrderDetailActivity to its layout. bind looks up twelve views by id and casts
 * each into the matching activity field. It then attaches debounced click listeners to ll_tel and
 * linear_main_info that forward to the activity's onClick. Those two views are kept in no field,
 * so unbind nulls only the twelve bound fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BemoreOrderDetailActivity$$ViewBinder<T extends BemoreOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // The variable is declared without a value because the field bindings below look up their
      // views inline; it is used only for the two click-only views.
      View view;
      // Each findRequiredView call throws if the id is missing from the source and names the field
      // from the quoted text. castView reports the same text if the view has a different type.
      target.textStatus = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_status, "field \'textStatus\'"), R.id.text_status, "field \'textStatus\'");
      target.textPriceTotal = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_price_total, "field \'textPriceTotal\'"), R.id.text_price_total, "field \'textPriceTotal\'");
      target.textStatusDesc = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_status_desc, "field \'textStatusDesc\'"), R.id.text_status_desc, "field \'textStatusDesc\'");
      target.textOrderId = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_order_id, "field \'textOrderId\'"), R.id.text_order_id, "field \'textOrderId\'");
      target.textOrderDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_order_date, "field \'textOrderDate\'"), R.id.text_order_date, "field \'textOrderDate\'");
      target.textBookName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_book_name, "field \'textBookName\'"), R.id.text_book_name, "field \'textBookName\'");
      target.textPriceSingle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_price_single, "field \'textPriceSingle\'"), R.id.text_price_single, "field \'textPriceSingle\'");
      target.textCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_count, "field \'textCount\'"), R.id.text_count, "field \'textCount\'");
      target.recyclerMoreInfo = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_more_info, "field \'recyclerMoreInfo\'"), R.id.recycler_more_info, "field \'recyclerMoreInfo\'");
      target.linearContent = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_content, "field \'linearContent\'"), R.id.linear_content, "field \'linearContent\'");
      target.textProductName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_product_name, "field \'textProductName\'"), R.id.text_product_name, "field \'textProductName\'");
      // The field imagePic is bound from the id img_pic, so the id and the field name differ here.
      target.imagePic = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_pic, "field \'imagePic\'"), R.id.img_pic, "field \'imagePic\'");
      // The description names only the method, because this view is wired for clicks and stored in
      // no field.
      view = (View)finder.findRequiredView(source, R.id.ll_tel, "method \'onClick\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      // This view also forwards to onClick, where the activity handles it only through its super
      // call.
      view = (View)finder.findRequiredView(source, R.id.linear_main_info, "method \'onClick\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   /**
    * Only the field references are cleared; the click listeners stay on ll_tel and
    * linear_main_info.
    */
   public void unbind(T target) {
      target.textStatus = null;
      target.textPriceTotal = null;
      target.textStatusDesc = null;
      target.textOrderId = null;
      target.textOrderDate = null;
      target.textBookName = null;
      target.textPriceSingle = null;
      target.textCount = null;
      target.recyclerMoreInfo = null;
      target.linearContent = null;
      target.textProductName = null;
      target.imagePic = null;
   }
}
