/*
 * Base screen for creating or editing one rule of type T. onCreate inflates the subclass layout,
 * binds views, reads the mode and, in edit mode, the rule from the intent. It then builds the page
 * and calls initViews. Tapping the right action bar button calls save.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

abstract public class BaseEditRuleActivity<T> extends RuleBaseRefreshActivity {
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;

    protected boolean isCreateMode;//true create, false edit
    /**
     * Stays null in create mode, so initViews and save must handle a null rule.
     */
    protected T rule;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);
        // A missing extra means create mode.
        isCreateMode = getIntent().getBooleanExtra("extra_key_operate_type", true);
        if (!isCreateMode) {
            rule = (T) getIntent().getParcelableExtra("extra_key_rule");
        }
        // Runs after rule is read, so initViews can fill fields from it.
        initPage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.actionbar_right: {
                    save();
                    break;
                }
            }
        }
    }

    public void initPage() {
        initActionBar(getActionBarTitle(), "完成");
        setRightClickHander(this);
        initSwipeRefresh(0);

        if (!isCreateMode) {
            // Edit mode keeps the soft keyboard hidden when the screen opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        initViews();
    }

    @Override
    public void loadData() {

    }

    abstract protected int getContentLayoutId();

    abstract protected void initViews();

    abstract protected String getActionBarTitle();

    abstract protected void save();

}
