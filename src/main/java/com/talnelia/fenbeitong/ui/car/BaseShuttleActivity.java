/*
 * Adds no members, so subclasses get all their behaviour from BaseActivity.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.base.BaseActivity;

public abstract class BaseShuttleActivity extends BaseActivity {
}
