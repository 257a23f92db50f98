/*
 * Hosts SelectRoleListFragment, which lists approval roles and returns the chosen one to the
 * caller. The activity sets the title and puts the fragment into R.id.container.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.os.Bundle;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;

public class SelectRoleActivity extends RuleBaseActivity {

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_rule_employee_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(getResources().getString(R.string.approval_select_role_title), "");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SelectRoleListFragment())
                .commit();
    }

    @Override
    public void onClick(View view) {
        // Acts only when ClickUtil.isRealClick() returns true. The back button closes the screen
        // without setting a result, so the caller gets RESULT_CANCELED.
        if (ClickUtil.isRealClick()) {
            switch (view.getId()) {
                case R.id.actionbar_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
