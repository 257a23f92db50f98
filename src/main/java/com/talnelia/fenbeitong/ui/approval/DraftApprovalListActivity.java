/*
 * Hosts one approval list fragment, set to the draft tab, inside a frame under an action bar whose
 * back button closes the screen.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class DraftApprovalListActivity extends BaseActivity {


    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_approval_list);
        // Binding comes after setContentView because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initActionBar("草稿箱", "");
        showDraftFragment();
    }

    private void showDraftFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        MyApprovalListFragment approvalListFragment = new MyApprovalListFragment();
        // The list type is set before the commit, so the fragment already has it when it is
        // attached.
        approvalListFragment.setListType(Constants.ApplyListTab.DRAFT.getCode());
        // replace removes any fragment already in the frame, such as one restored after
        // recreation, instead of stacking a second list on top of it.
        fragmentTransaction.replace(R.id.frame_content, approvalListFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
