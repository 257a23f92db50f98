/*
 * Hosts a single MallOperationFragment in the fl_content frame. Callers build the launching Intent
 * with createIntent, which stores three strings under fixed extra keys. onCreate reads them back
 * under the same keys, titles the action bar with the type name, and passes the config and target
 * ids to the fragment as its channel and category ids. The back button finishes the activity.
 */
package com.talnelia.fenbeitong.ui.newmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.newmall.fragment.MallOperationFragment;

public class MallOperationActivity extends BaseActivity {

    @Bind(R.id.fl_content)
    FrameLayout flContent;

    private String configId;
    private String targetId;
    private String typeName;

    /**
     * The extra keys here must match those read in onCreate; a null argument arrives in onCreate
     * as null and is passed on to the fragment unchanged.
     */
    public static Intent createIntent(Context context, String configId, String targetId, String typeName) {
        Intent intent = new Intent(context, MallOperationActivity.class);
        intent.putExtra("CONFIG_ID", configId);
        intent.putExtra("TARGET_ID", targetId);
        intent.putExtra("TYPE_NAME", typeName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_aperation);
        ButterKnife.bind(this);

        // An extra that was never put comes back as null.
        configId = getIntent().getStringExtra("CONFIG_ID");
        targetId = getIntent().getStringExtra("TARGET_ID");
        typeName = getIntent().getStringExtra("TYPE_NAME");
        initActionBar(typeName, "");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MallOperationFragment fragment = new MallOperationFragment();
        fragment.setChannelId(configId);
        fragment.setCategoryId(targetId);
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }

    @OnClick({R.id.actionbar_back})
    public void onViewClicked() {
        finish();
    }
}
