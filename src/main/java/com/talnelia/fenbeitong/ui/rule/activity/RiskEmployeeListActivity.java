/*
 * Lists the employees who are not limited by rules of one type. The type is read from the Intent
 * and picks the action bar title: 1 travel, 2 car use, 3 purchase, 4 dining, and a generic title
 * for any other value. The type is also passed to a RiskEmployeeListFragment that replaces the
 * container.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.fragment.RiskEmployeeListFragment;

/**
 * 规则未受限员工
 */
public class RiskEmployeeListActivity extends RuleBaseActivity {

    private int ruleType;


    @Override
    protected int getlayoutResId() {
        return R.layout.activity_rule_employee_list;
    }

    public static Intent createIntent(Context context,int ruleType) {
        Intent i = new Intent(context, RiskEmployeeListActivity.class);
        i.putExtra("EXTRA_KEY_RULE_TYPE", ruleType);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ruleType = getIntent().getIntExtra("EXTRA_KEY_RULE_TYPE", 0);

        // A missing extra defaults to 0. In that case no title is set and no fragment is added, so
        // the screen stays empty.
        if(ruleType!=0){
            switch (ruleType) {
                case 1:
                    initActionBar("差旅规则未受限员工", "");
                    break;
                case 2:
                    initActionBar("用车规则未受限员工", "");
                    break;
                case 3:
                    initActionBar("采购规则未受限员工", "");
                    break;
                case 4:
                    initActionBar("用餐规则未受限员工", "");
                    break;
                default:
                    initActionBar("规则未受限员工", "");
                    break;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, RiskEmployeeListFragment.newInstance(ruleType)).commit();
        }
    }


}
