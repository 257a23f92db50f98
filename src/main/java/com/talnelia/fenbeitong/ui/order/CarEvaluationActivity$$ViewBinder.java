/*
 * Connects CarEvaluationActivity to its layout. bind looks up each view by id in the given source,
 * casts it to the field's declared type and stores it on the target. It also sends clicks on three
 * views to the target's onClick. unbind clears the same sixteen view fields, so it must follow
 * bind, and the target should not touch those fields afterwards. A view that is missing from the
 * layout, or is of another type, makes bind fail, and the quoted field description names what was
 * wanted.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.CircleImageView;
import com.talnelia.fenbeitong.view.MyRatingBar;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLinearLayout;

/**
 * The type parameter lets the same binder serve CarEvaluationActivity or any subclass, since it
 * touches only the fields and the onClick method that class declares.
 */
public class CarEvaluationActivity$$ViewBinder<T extends CarEvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each of these lines runs the same two steps: findRequiredView resolves the id against
        // source, and castView checks the result against the field type. The string is used only
        // to describe the field when either step fails.
        target.circleImgAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.circle_img_avatar, "field 'circleImgAvatar'"), R.id.circle_img_avatar, "field 'circleImgAvatar'");
        target.textCarinfoLine1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_carinfo_line1, "field 'textCarinfoLine1'"), R.id.text_carinfo_line1, "field 'textCarinfoLine1'");
        target.tvCarDirverEvaluation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_dirver_evaluation, "field 'tvCarDirverEvaluation'"), R.id.tv_car_dirver_evaluation, "field 'tvCarDirverEvaluation'");
        target.textCarinfoLine2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_carinfo_line2, "field 'textCarinfoLine2'"), R.id.text_carinfo_line2, "field 'textCarinfoLine2'");
        target.tvCarOrderDetailCarNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_order_detail_car_num, "field 'tvCarOrderDetailCarNum'"), R.id.tv_car_order_detail_car_num, "field 'tvCarOrderDetailCarNum'");
        target.tvEvaluationTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'"), R.id.tv_evaluation_title, "field 'tvEvaluationTitle'");
        target.evaluationRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_recycler_view, "field 'evaluationRecyclerView'"), R.id.evaluation_recycler_view, "field 'evaluationRecyclerView'");
        target.tvEvaluationContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluation_content, "field 'tvEvaluationContent'"), R.id.tv_evaluation_content, "field 'tvEvaluationContent'");
        target.etSupplementEvaluation = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_supplement_evaluation, "field 'etSupplementEvaluation'"), R.id.et_supplement_evaluation, "field 'etSupplementEvaluation'");
        target.expandableLayout = (ExpandableLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.expandable_layout, "field 'expandableLayout'"), R.id.expandable_layout, "field 'expandableLayout'");
        // The submit view is both a field and a click source. It is looked up once into view, then
        // cast for the field and given its listener through that same reference.
        View view = (View) finder.findRequiredView(source, R.id.tv_subbmit_evaluation, "field 'tvSubbmitEvaluation' and method 'onClick'");
        target.tvSubbmitEvaluation = (TextView) finder.castView(view, R.id.tv_subbmit_evaluation, "field 'tvSubbmitEvaluation'");
        // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has
        // been handled, so a double tap on submit does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pbSaveProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_save_progress, "field 'pbSaveProgress'"), R.id.pb_save_progress, "field 'pbSaveProgress'");
        target.ratingbar = (MyRatingBar) finder.castView((View) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'"), R.id.ratingbar, "field 'ratingbar'");
        target.tvCarColor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_color, "field 'tvCarColor'"), R.id.tv_car_color, "field 'tvCarColor'");
        target.tvCarType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'"), R.id.tv_car_type, "field 'tvCarType'");
        target.tvCarVenderType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_vender_type, "field 'tvCarVenderType'"), R.id.tv_car_vender_type, "field 'tvCarVenderType'");
        ((View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_contact_car, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls each field that bind assigned, dropping the activity's references to its views. The
     * listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.circleImgAvatar = null;
        target.textCarinfoLine1 = null;
        target.tvCarDirverEvaluation = null;
        target.textCarinfoLine2 = null;
        target.tvCarOrderDetailCarNum = null;
        target.tvEvaluationTitle = null;
        target.evaluationRecyclerView = null;
        target.tvEvaluationContent = null;
        target.etSupplementEvaluation = null;
        target.expandableLayout = null;
        target.tvSubbmitEvaluation = null;
        target.pbSaveProgress = null;
        target.ratingbar = null;
        target.tvCarColor = null;
        target.tvCarType = null;
        target.tvCarVenderType = null;
    }
}
