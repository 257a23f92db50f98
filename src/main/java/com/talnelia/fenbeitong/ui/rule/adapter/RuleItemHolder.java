/*
 * Holds direct references to the views of one rule row, looked up once by id from the row's root
 * so binding code can reuse them without searching again.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;

public class RuleItemHolder {

        public TextView ruleName;
        public TextView appliedCountText;
        public View deleteView;
        public View editView;
        public View switchView;
        public ViewGroup contentContainer;
        public TextView switchText;
        public ImageView switchIcon;
        public View appliedPeopleLayout;
        public ImageView selectedImage;

        public TextView overRuleText;
    /**
     * 两个rule之间的分割线
     */
    public View dividerLine;

    /**
     * Each field is filled by findViewById on the given root, so an id absent from the inflated
     * layout leaves that field null, and a view of another type fails its cast here with a
     * ClassCastException.
     */
    public RuleItemHolder(View itemView) {
        ruleName = (TextView) itemView.findViewById(R.id.tv_rule_name);
        appliedCountText = (TextView) itemView.findViewById(R.id.tv_rule_applied_people_number);
        deleteView = itemView.findViewById(R.id.ll_rule_delete);
        editView = itemView.findViewById(R.id.ll_rule_edit);
        switchView = itemView.findViewById(R.id.ll_rule_switch);
        contentContainer = (ViewGroup) itemView.findViewById(R.id.ll_rule_content_container);
        switchText = (TextView) itemView.findViewById(R.id.tv_switch);
        switchIcon = (ImageView) itemView.findViewById(R.id.iv_switch);
        appliedPeopleLayout = itemView.findViewById(R.id.appled_people_number_laout);
        selectedImage = (ImageView) itemView.findViewById(R.id.selected_img);
        dividerLine = itemView.findViewById(R.id.fl_line_15);
        overRuleText = (TextView) itemView.findViewById(R.id.overRule_text);
    }
}
