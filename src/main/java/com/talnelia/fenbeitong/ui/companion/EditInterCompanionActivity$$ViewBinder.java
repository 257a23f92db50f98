/*
 * Connects the activity's layout to its fields and its click handling. bind looks up each view by
 * resource id in source through the Finder, casts it to the field's type and stores it on target.
 * Seven of the views also get a debounced click listener that forwards to target.onClick, and that
 * method tells them apart by view id. unbind later clears the same fields, so it is meant to
 * follow a bind on the same target.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by the activity type so that the activity's package-visible fields can be assigned
 * directly.
 */
public class EditInterCompanionActivity$$ViewBinder<T extends EditInterCompanionActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view holds a lookup result whenever one view is needed both for a field and for a click
        // listener. It is reused for each of the seven clickable views.
        View view;
        // findRequiredView throws, with the given description in its message, if the id is not
        // found in source. castView throws in the same way if the view is not of the field's type.
        // A layout missing any of these ids therefore stops binding at that view.
        target.actionbarBack = finder.castView(finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'"), R.id.actionbar_back, "field 'actionbarBack'");
        target.actionbarTitle = finder.castView(finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
        // The description names both the field and onClick because this one lookup serves both.
        view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
        target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
        // DebouncingOnClickListener drops clicks that arrive in rapid succession before calling
        // doClick, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onClick. The activity switches on getId to
                // decide what the tap does.
                target.onClick(v);
            }
        });
        target.relActionbar = finder.castView(finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'"), R.id.rel_actionbar, "field 'relActionbar'");
        target.tvImportantPrompt = finder.castView(finder.findRequiredView(source, R.id.tvImportantPrompt, "field 'tvImportantPrompt'"), R.id.tvImportantPrompt, "field 'tvImportantPrompt'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.etName = finder.castView(finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
        target.tvFamilyName = finder.castView(finder.findRequiredView(source, R.id.tvFamilyName, "field 'tvFamilyName'"), R.id.tvFamilyName, "field 'tvFamilyName'");
        target.etFamilyName = finder.castView(finder.findRequiredView(source, R.id.etFamilyName, "field 'etFamilyName'"), R.id.etFamilyName, "field 'etFamilyName'");
        target.tvGivenName = finder.castView(finder.findRequiredView(source, R.id.tvGivenName, "field 'tvGivenName'"), R.id.tvGivenName, "field 'tvGivenName'");
        target.etGivenName = finder.castView(finder.findRequiredView(source, R.id.etGivenName, "field 'etGivenName'"), R.id.etGivenName, "field 'etGivenName'");
        target.ivMale = finder.castView(finder.findRequiredView(source, R.id.ivMale, "field 'ivMale'"), R.id.ivMale, "field 'ivMale'");
        // The male row is clickable, and onClick selects the male icon through setGender.
        view = finder.findRequiredView(source, R.id.llMale, "field 'llMale' and method 'onClick'");
        target.llMale = finder.castView(view, R.id.llMale, "field 'llMale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivFemale = finder.castView(finder.findRequiredView(source, R.id.ivFemale, "field 'ivFemale'"), R.id.ivFemale, "field 'ivFemale'");
        // The female row mirrors the male row above, and its click selects the female icon.
        view = finder.findRequiredView(source, R.id.llFemale, "field 'llFemale' and method 'onClick'");
        target.llFemale = finder.castView(view, R.id.llFemale, "field 'llFemale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlChooseSex = finder.castView(finder.findRequiredView(source, R.id.rl_choose_sex, "field 'rlChooseSex'"), R.id.rl_choose_sex, "field 'rlChooseSex'");
        target.textView10 = finder.castView(finder.findRequiredView(source, R.id.textView10, "field 'textView10'"), R.id.textView10, "field 'textView10'");
        // The birth date text opens a date picker through onClick.
        view = finder.findRequiredView(source, R.id.tv_birth_date, "field 'tvBirthDate' and method 'onClick'");
        target.tvBirthDate = finder.castView(view, R.id.tv_birth_date, "field 'tvBirthDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlBirthDate = finder.castView(finder.findRequiredView(source, R.id.rl_birth_date, "field 'rlBirthDate'"), R.id.rl_birth_date, "field 'rlBirthDate'");
        target.relNationality = finder.castView(finder.findRequiredView(source, R.id.rl_nationality, "field 'relNationality'"), R.id.rl_nationality, "field 'relNationality'");
        target.tvPhoneNum = finder.castView(finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvAreaNum = finder.castView(finder.findRequiredView(source, R.id.tv_area_num, "field 'tvAreaNum'"), R.id.tv_area_num, "field 'tvAreaNum'");
        target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.etPhoneNum = finder.castView(finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'"), R.id.et_phone_num, "field 'etPhoneNum'");
        target.tvPhoneNumPrompt = finder.castView(finder.findRequiredView(source, R.id.tv_phone_num_prompt, "field 'tvPhoneNumPrompt'"), R.id.tv_phone_num_prompt, "field 'tvPhoneNumPrompt'");
        target.textView9 = finder.castView(finder.findRequiredView(source, R.id.textView9, "field 'textView9'"), R.id.textView9, "field 'textView9'");
        target.tvCardType = finder.castView(finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'"), R.id.tv_card_type, "field 'tvCardType'");
        target.pbarCardType = finder.castView(finder.findRequiredView(source, R.id.pbar_card_type, "field 'pbarCardType'"), R.id.pbar_card_type, "field 'pbarCardType'");
        // Tapping the card-type row either opens the ID type picker or starts reloading the ID
        // types.
        view = finder.findRequiredView(source, R.id.linear_card, "field 'linearCard' and method 'onClick'");
        target.linearCard = finder.castView(view, R.id.linear_card, "field 'linearCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCardNum = finder.castView(finder.findRequiredView(source, R.id.tvCardNum, "field 'tvCardNum'"), R.id.tvCardNum, "field 'tvCardNum'");
        target.etCardNum = finder.castView(finder.findRequiredView(source, R.id.etCardNum, "field 'etCardNum'"), R.id.etCardNum, "field 'etCardNum'");
        target.tvCardNumPrompt = finder.castView(finder.findRequiredView(source, R.id.tv_card_num_prompt, "field 'tvCardNumPrompt'"), R.id.tv_card_num_prompt, "field 'tvCardNumPrompt'");
        target.llCardNumber = finder.castView(finder.findRequiredView(source, R.id.ll_card_number, "field 'llCardNumber'"), R.id.ll_card_number, "field 'llCardNumber'");
        target.tvlimitDate = finder.castView(finder.findRequiredView(source, R.id.tvlimitDate, "field 'tvlimitDate'"), R.id.tvlimitDate, "field 'tvlimitDate'");
        // The certificate validity date text opens its own date picker through onClick.
        view = finder.findRequiredView(source, R.id.etlimitDate, "field 'etlimitDate' and method 'onClick'");
        target.etlimitDate = finder.castView(view, R.id.etlimitDate, "field 'etlimitDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llLatestPassenger = finder.castView(finder.findRequiredView(source, R.id.llLatestPassenger, "field 'llLatestPassenger'"), R.id.llLatestPassenger, "field 'llLatestPassenger'");
        // viewShadow is declared as a plain View, so the found view is stored without castView.
        target.viewShadow = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.pbarRequest = finder.castView(finder.findRequiredView(source, R.id.pbar_request, "field 'pbarRequest'"), R.id.pbar_request, "field 'pbarRequest'");
        // The nationality text starts the nationality search screen through onClick.
        view = finder.findRequiredView(source, R.id.etnationality, "field 'etnationality' and method 'onClick'");
        target.etnationality = finder.castView(view, R.id.etnationality, "field 'etnationality'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears each field that bind assigned, in the same order, so the activity no longer holds
     * references to its views. The click listeners attached in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.actionbarRight = null;
        target.relActionbar = null;
        target.tvImportantPrompt = null;
        target.tvName = null;
        target.etName = null;
        target.tvFamilyName = null;
        target.etFamilyName = null;
        target.tvGivenName = null;
        target.etGivenName = null;
        target.ivMale = null;
        target.llMale = null;
        target.ivFemale = null;
        target.llFemale = null;
        target.rlChooseSex = null;
        target.textView10 = null;
        target.tvBirthDate = null;
        target.rlBirthDate = null;
        target.relNationality = null;
        target.tvPhoneNum = null;
        target.tvAreaNum = null;
        target.img = null;
        target.etPhoneNum = null;
        target.tvPhoneNumPrompt = null;
        target.textView9 = null;
        target.tvCardType = null;
        target.pbarCardType = null;
        target.linearCard = null;
        target.tvCardNum = null;
        target.etCardNum = null;
        target.tvCardNumPrompt = null;
        target.llCardNumber = null;
        target.tvlimitDate = null;
        target.etlimitDate = null;
        target.llLatestPassenger = null;
        target.viewShadow = null;
        target.pbarRequest = null;
        target.etnationality = null;
    }
}
