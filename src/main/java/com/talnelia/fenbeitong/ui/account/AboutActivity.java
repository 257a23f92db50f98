/*
 * Shows the about screen as a menu of four rows that all route through one click handler. Three
 * rows open the shared web screen with a title and a URL taken from string resources. The fourth
 * row opens the feedback screen. Butter Knife attaches the click listeners once the content view
 * exists.
 */
package com.talnelia.fenbeitong.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because the generated binder looks up the row
        // views in the inflated layout.
        ButterKnife.bind(this);
        initActionBar("关于","");
        initViews();
    }

    private void initViews(){

    }

    @Override
    @OnClick({R.id.linear_about_us,R.id.linear_user_agreement,R.id.linear_privacy,R.id.linear_feedback})
    public void onClick(View v) {
        // BaseActivity handles the click first, and then the row-specific routing below runs.
        super.onClick(v);

        switch (v.getId()){
            case R.id.linear_about_us:
                // Each web row appends StringUtil.cacheTag() to its resource URL before handing
                // the title and URL to WebAtivity.newIntent.
                startActivity(WebAtivity.newIntent(this,getString(R.string.about_us),getString(R.string.about_us_url)+ StringUtil.cacheTag()));
                break;
            case R.id.linear_user_agreement:
                startActivity(WebAtivity.newIntent(this,getString(R.string.user_agreement_title),getString(R.string.user_agreement_url)+ StringUtil.cacheTag()));
                break;
            case R.id.linear_privacy:
                startActivity(WebAtivity.newIntent(this,getString(R.string.privacy),getString(R.string.privacy_url)+ StringUtil.cacheTag()));
                break;
            case R.id.linear_feedback:
                // Feedback is a native screen, so it gets a plain explicit intent with no extras.
                startActivity(new Intent(this,FeedbackActivity.class));
                break;
        }
    }
}
