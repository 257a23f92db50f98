/*
 * Base for rule screens. onClick first asks ClickUtil whether the click is real, stores the answer
 * in isRealClick for subclasses, and closes the screen on the back button.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class RuleBaseActivity extends BaseActivity {

	@Override
	public void onClick(View view) {
		if (!ClickUtil.isRealClick()) {
			isRealClick = false;
			return;
		} else {
			isRealClick = true;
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
