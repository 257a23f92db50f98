/*
 * Employee-list adapter built from a context only; all behaviour comes from
 * RuleEmployeeListAdapter.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.content.Context;

public class DefaultRuleEmployeeListAdapter extends RuleEmployeeListAdapter {

    public DefaultRuleEmployeeListAdapter(Context context, String rule) {
        super(context);
    }
}
