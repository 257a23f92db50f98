/*
 * Connects AddAddressActivity's view fields to the views in its layout and sends their clicks to a
 * single handler. bind looks up each required view by id in source through the Finder, casts it to
 * the field's type and stores it on the target. Seven of the views also get a
 * DebouncingOnClickListener that forwards to target.onClick, so those clicks all reach one switch
 * on the view id. unbind clears the same 17 fields, and the activity calls bind from onCreate
 * after setContentView.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view for each id that needs both a field and a click listener, so the same
    // looked-up view is cast and then given its listener.
    View view;
    // The description argument names the field and the method so a missing id can be reported
    // against them.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, so the layout must use
    // ImageButton for this id.
    target.actionbarBack = (ImageButton) finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // The debouncing base class filters repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The clicked view is passed on so onClick can branch on its id.
        target.onClick(v);
      }
    });
    // Views that only need a field are looked up and cast in a single expression, without going
    // through the shared view variable.
    target.actionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = (Button) finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.etAddAddressesName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_add_addresses_name, "field 'etAddAddressesName'"), R.id.et_add_addresses_name, "field 'etAddAddressesName'");
    view = (View) finder.findRequiredView(source, R.id.ll_address_import_contact, "field 'llAddressImportContact' and method 'onClick'");
    target.llAddressImportContact = (LinearLayout) finder.castView(view, R.id.ll_address_import_contact, "field 'llAddressImportContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.etAddressPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'"), R.id.et_address_phone, "field 'etAddressPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_address_level, "field 'tvAddressLevel' and method 'onClick'");
    target.tvAddressLevel = (TextView) finder.castView(view, R.id.tv_address_level, "field 'tvAddressLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.etAddressDeail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address_deail, "field 'etAddressDeail'"), R.id.et_address_deail, "field 'etAddressDeail'");
    // The switch's clicks go through onClick as well, where they flip the activity's isDefault
    // flag.
    view = (View) finder.findRequiredView(source, R.id.is_default_address, "field 'isDefaultAddress' and method 'onClick'");
    target.isDefaultAddress = (SwitchCompat) finder.castView(view, R.id.is_default_address, "field 'isDefaultAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // viewPageBg is stored as a plain View, so no cast is needed.
    target.viewPageBg = (View) finder.findRequiredView(source, R.id.view_page_bg, "field 'viewPageBg'");
    target.lvAddressChoose = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_address_choose, "field 'lvAddressChoose'"), R.id.lv_address_choose, "field 'lvAddressChoose'");
    target.llChooseAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress'"), R.id.ll_choose_address, "field 'llChooseAddress'");
    target.tvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'"), R.id.tvHint, "field 'tvHint'");
    // The field name differs from the id here; the cast must match the LinearLayout in the layout.
    view = (View) finder.findRequiredView(source, R.id.ll_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = (LinearLayout) finder.castView(view, R.id.ll_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_previous, "field 'ivPrevious' and method 'onClick'");
    target.ivPrevious = (LinearLayout) finder.castView(view, R.id.ll_previous, "field 'ivPrevious'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The two progress bars are bound without listeners: one for region loading, one for saving.
    target.pbProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'"), R.id.pb_progress, "field 'pbProgress'");
    target.pbSaveProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_save_progress, "field 'pbSaveProgress'"), R.id.pb_save_progress, "field 'pbSaveProgress'");
  }

  /**
   * Nulls exactly the fields bind set. Listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.etAddAddressesName = null;
    target.llAddressImportContact = null;
    target.etAddressPhone = null;
    target.tvAddressLevel = null;
    target.etAddressDeail = null;
    target.isDefaultAddress = null;
    target.viewPageBg = null;
    target.lvAddressChoose = null;
    target.llChooseAddress = null;
    target.tvHint = null;
    target.ivClose = null;
    target.ivPrevious = null;
    target.pbProgress = null;
    target.pbSaveProgress = null;
  }
}
