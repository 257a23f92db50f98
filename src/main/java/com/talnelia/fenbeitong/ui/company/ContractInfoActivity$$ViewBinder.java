/*
 * Binds ContractInfoActivity's ten annotated view fields to views found in the given source, and
 * clears them on unbind. Each required id is looked up, cast to the field's declared type and
 * assigned, and no click handlers are attached on this screen.
 */
package com.talnelia.fenbeitong.ui.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ContractInfoActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.company.ContractInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description if the id is absent, and
    // castView fails the same way if the view is not the field's type. A mismatched layout
    // therefore stops bind instead of leaving a null or wrong field.
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.text_contract_code, "field 'textContractCode'");
    target.textContractCode = finder.castView(view, R.id.text_contract_code, "field 'textContractCode'");
    view = finder.findRequiredView(source, R.id.text_cooperation_mode, "field 'textCooperationMode'");
    target.textCooperationMode = finder.castView(view, R.id.text_cooperation_mode, "field 'textCooperationMode'");
    view = finder.findRequiredView(source, R.id.text_date_begin, "field 'textDateBegin'");
    target.textDateBegin = finder.castView(view, R.id.text_date_begin, "field 'textDateBegin'");
    view = finder.findRequiredView(source, R.id.text_date_end, "field 'textDateEnd'");
    target.textDateEnd = finder.castView(view, R.id.text_date_end, "field 'textDateEnd'");
    view = finder.findRequiredView(source, R.id.text_bill_day, "field 'textBillDay'");
    target.textBillDay = finder.castView(view, R.id.text_bill_day, "field 'textBillDay'");
    view = finder.findRequiredView(source, R.id.text_bill_lastday, "field 'textBillLastday'");
    target.textBillLastday = finder.castView(view, R.id.text_bill_lastday, "field 'textBillLastday'");
    view = finder.findRequiredView(source, R.id.text_rate, "field 'textRate'");
    target.textRate = finder.castView(view, R.id.text_rate, "field 'textRate'");
    view = finder.findRequiredView(source, R.id.text_duty_free_date, "field 'textDutyFreeDate'");
    target.textDutyFreeDate = finder.castView(view, R.id.text_duty_free_date, "field 'textDutyFreeDate'");
    // linearContent is bound last here, though it is declared second in the activity; order does
    // not matter because each lookup stands alone.
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same ten fields that bind set, so the activity no longer references its views.
    target.frameTopNotice = null;
    target.textContractCode = null;
    target.textCooperationMode = null;
    target.textDateBegin = null;
    target.textDateEnd = null;
    target.textBillDay = null;
    target.textBillLastday = null;
    target.textRate = null;
    target.textDutyFreeDate = null;
    target.linearContent = null;
  }
}
