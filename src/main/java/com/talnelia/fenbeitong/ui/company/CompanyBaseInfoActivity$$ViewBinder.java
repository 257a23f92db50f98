/*
 * Attaches the ten view fields of CompanyBaseInfoActivity to views found by id, and clears them
 * again. bind runs once the layout is set: for each id it finds the view, casts it to the field's
 * type and assigns it. unbind nulls the same ten fields. Both methods list the same ids, so adding
 * a bound field means adding it to each.
 */
package com.talnelia.fenbeitong.ui.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CompanyBaseInfoActivity$$ViewBinder<T extends CompanyBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The type bound lets this binder write the activity's package-private fields directly. Source
     * is where the views are searched, normally the activity itself, and finder hides how that
     * lookup is done.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout. So every id listed here must exist in the activity's content view.
        view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
        target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
        view = finder.findRequiredView(source, R.id.text_company_name, "field 'textCompanyName'");
        target.textCompanyName = finder.castView(view, R.id.text_company_name, "field 'textCompanyName'");
        view = finder.findRequiredView(source, R.id.text_company_code, "field 'textCompanyCode'");
        target.textCompanyCode = finder.castView(view, R.id.text_company_code, "field 'textCompanyCode'");
        view = finder.findRequiredView(source, R.id.text_company_address, "field 'textCompanyAddress'");
        target.textCompanyAddress = finder.castView(view, R.id.text_company_address, "field 'textCompanyAddress'");
        view = finder.findRequiredView(source, R.id.text_office_phone, "field 'textOfficePhone'");
        target.textOfficePhone = finder.castView(view, R.id.text_office_phone, "field 'textOfficePhone'");
        view = finder.findRequiredView(source, R.id.text_authorize_name, "field 'textAuthorizeName'");
        target.textAuthorizeName = finder.castView(view, R.id.text_authorize_name, "field 'textAuthorizeName'");
        view = finder.findRequiredView(source, R.id.text_authorize_phone, "field 'textAuthorizePhone'");
        target.textAuthorizePhone = finder.castView(view, R.id.text_authorize_phone, "field 'textAuthorizePhone'");
        view = finder.findRequiredView(source, R.id.text_authorize_mail, "field 'textAuthorizeMail'");
        target.textAuthorizeMail = finder.castView(view, R.id.text_authorize_mail, "field 'textAuthorizeMail'");
        view = finder.findRequiredView(source, R.id.text_authorize_birthday, "field 'textAuthorizeBirthday'");
        target.textAuthorizeBirthday = finder.castView(view, R.id.text_authorize_birthday, "field 'textAuthorizeBirthday'");
        view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
        target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    }

    /**
     * Nulling every field drops the activity's references to its views. After this, any use of
     * those fields would dereference null.
     */
    @Override public void unbind(T target) {
        target.frameTopNotice = null;
        target.textCompanyName = null;
        target.textCompanyCode = null;
        target.textCompanyAddress = null;
        target.textOfficePhone = null;
        target.textAuthorizeName = null;
        target.textAuthorizePhone = null;
        target.textAuthorizeMail = null;
        target.textAuthorizeBirthday = null;
        target.linearContent = null;
    }
}
