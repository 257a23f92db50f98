/*
 * Connects RemindRecommendActivity's view fields and click handlers to its inflated layout. bind
 * looks up each id in source, casts the view into the matching target field, and attaches a
 * debounced click listener to each of the three setting rows. unbind clears the same 16 fields.
 * bind must run once the layout exists, because every lookup is required and none may come back
 * empty.
 */
package com.talnelia.fenbeitong.ui.remind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The bound T is the activity or a subclass, so each assignment below writes directly to that
 * activity's package-visible fields and each listener calls its public handlers.
 */
public class RemindRecommendActivity$$ViewBinder<T extends RemindRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the hierarchy, and the quoted description
    // goes into the error message. A renamed or removed id therefore fails at bind time instead of
    // leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    // castView converts the found view to the field's declared type, inferred from the assignment
    // here. A view of another class fails at this point with the same description.
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    // This one view supplies both a field and a click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.linear_plane_setting, "field 'linearPlaneSetting' and method 'onLinearPlaneSettingClicked'");
    target.linearPlaneSetting = finder.castView(view, R.id.linear_plane_setting, "field 'linearPlaneSetting'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed on the main thread. A quick double tap therefore opens the plane settings screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is declared final in bind so the anonymous listener can capture it. The click is
        // forwarded with no arguments.
        target.onLinearPlaneSettingClicked();
      }
    });
    // Each status row has three views: a title text, a status image and a status text. The plane
    // rows use the numbers 3 and 4, and the hotel and train rows use 2, as in the layout ids.
    view = finder.findRequiredView(source, R.id.text_plane_3, "field 'textPlane3'");
    target.textPlane3 = finder.castView(view, R.id.text_plane_3, "field 'textPlane3'");
    view = finder.findRequiredView(source, R.id.img_plane_switch_3, "field 'imgPlaneSwitch3'");
    target.imgPlaneSwitch3 = finder.castView(view, R.id.img_plane_switch_3, "field 'imgPlaneSwitch3'");
    view = finder.findRequiredView(source, R.id.text_plane_switch_3, "field 'textPlaneSwitch3'");
    target.textPlaneSwitch3 = finder.castView(view, R.id.text_plane_switch_3, "field 'textPlaneSwitch3'");
    view = finder.findRequiredView(source, R.id.text_plane_4, "field 'textPlane4'");
    target.textPlane4 = finder.castView(view, R.id.text_plane_4, "field 'textPlane4'");
    view = finder.findRequiredView(source, R.id.img_plane_switch_4, "field 'imgPlaneSwitch4'");
    target.imgPlaneSwitch4 = finder.castView(view, R.id.img_plane_switch_4, "field 'imgPlaneSwitch4'");
    view = finder.findRequiredView(source, R.id.text_plane_switch_4, "field 'textPlaneSwitch4'");
    target.textPlaneSwitch4 = finder.castView(view, R.id.text_plane_switch_4, "field 'textPlaneSwitch4'");
    // The hotel row is wired the same way as the plane row: one view serves as both the field and
    // the click target.
    view = finder.findRequiredView(source, R.id.linear_hotel_setting, "field 'linearHotelSetting' and method 'onLinearHotelSettingClicked'");
    target.linearHotelSetting = finder.castView(view, R.id.linear_hotel_setting, "field 'linearHotelSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearHotelSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_hotel_2, "field 'textHotel2'");
    target.textHotel2 = finder.castView(view, R.id.text_hotel_2, "field 'textHotel2'");
    view = finder.findRequiredView(source, R.id.img_hotel_switch_2, "field 'imgHotelSwitch2'");
    target.imgHotelSwitch2 = finder.castView(view, R.id.img_hotel_switch_2, "field 'imgHotelSwitch2'");
    view = finder.findRequiredView(source, R.id.text_hotel_switch_2, "field 'textHotelSwitch2'");
    target.textHotelSwitch2 = finder.castView(view, R.id.text_hotel_switch_2, "field 'textHotelSwitch2'");
    // The train row follows the same pattern and forwards to onLinearTrainSettingClicked.
    view = finder.findRequiredView(source, R.id.linear_train_setting, "field 'linearTrainSetting' and method 'onLinearTrainSettingClicked'");
    target.linearTrainSetting = finder.castView(view, R.id.linear_train_setting, "field 'linearTrainSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearTrainSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_train_2, "field 'textTrain2'");
    target.textTrain2 = finder.castView(view, R.id.text_train_2, "field 'textTrain2'");
    view = finder.findRequiredView(source, R.id.img_train_switch_2, "field 'imgTrainSwitch2'");
    target.imgTrainSwitch2 = finder.castView(view, R.id.img_train_switch_2, "field 'imgTrainSwitch2'");
    view = finder.findRequiredView(source, R.id.text_train_switch_2, "field 'textTrainSwitch2'");
    target.textTrainSwitch2 = finder.castView(view, R.id.text_train_switch_2, "field 'textTrainSwitch2'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the order bind assigned them, so the activity no longer holds the
    // views. The click listeners stay attached to the views themselves.
    target.linearContent = null;
    target.linearPlaneSetting = null;
    target.textPlane3 = null;
    target.imgPlaneSwitch3 = null;
    target.textPlaneSwitch3 = null;
    target.textPlane4 = null;
    target.imgPlaneSwitch4 = null;
    target.textPlaneSwitch4 = null;
    target.linearHotelSetting = null;
    target.textHotel2 = null;
    target.imgHotelSwitch2 = null;
    target.textHotelSwitch2 = null;
    target.linearTrainSetting = null;
    target.textTrain2 = null;
    target.imgTrainSwitch2 = null;
    target.textTrainSwitch2 = null;
  }
}
