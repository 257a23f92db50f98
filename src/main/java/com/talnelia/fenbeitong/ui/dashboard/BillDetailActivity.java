/*
 * Shows one bill's details. It reads the mode, bill id and title from the launch intent, titles
 * the action bar, and hosts an out-bill fragment in ACTIVITY mode for that id. The fragment can
 * hand back a share link through setShareUrl, and the right action button opens that link in a web
 * page.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

public class BillDetailActivity extends BaseActivity {

    int cooperationMode;
    String informationId;
    String title;
    String shareUrl;

    /**
     * These keys must match the ones read in readExtras.
     */
    public static Intent createIntent(Context context, int cooperationMode, String informationId, String title) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("cooperation_mode", cooperationMode);
        intent.putExtra("bill_information_id", informationId);
        intent.putExtra("bill_information_title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);

        readExtras();
        initViews();
    }

    private void readExtras() {
        cooperationMode = getIntent().getIntExtra("cooperation_mode", 0);
        informationId = getIntent().getStringExtra("bill_information_id");
        title = getIntent().getStringExtra("bill_information_title");

        // Without a bill id the activity finishes. initViews still runs in this onCreate, because
        // finish only schedules the close.
        if (TextUtils.isEmpty(informationId)) {
            finish();
        }
    }

    private void initViews() {
        // Appends a fixed suffix to the passed title; a missing title gives the text "null"
        // followed by the suffix.
        String title = this.title + "详情";
        initActionBar(title, getString(R.string.bill_explain));

        // Replace keeps a single fragment in the container.
        Fragment fragment = OutBillInformationFragment.newInstance(cooperationMode, BaseBillInformationFragment.InformationType.ACTIVITY, informationId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_content, fragment);
        transaction.commit();
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

            case R.id.actionbar_right:
                // Does nothing until the fragment has supplied a link.
                if (!TextUtils.isEmpty(shareUrl)) {
                    startActivity(WebAtivity.newIntent(BillDetailActivity.this, "", shareUrl));
                }
                break;

            default:
                break;
        }
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
