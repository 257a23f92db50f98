/*
 * Shows one fragment that fills the layout's container and passes it a "new" flag taken from the
 * launching intent. createIntent and onCreate share the "new" extra key, and the fragment gets the
 * same key in its arguments.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.wallet.fragments.DashBoardHomeForPersonFragment;

public class DashBoardActivity extends BaseActivity{

    DashBoardHomeForPersonFragment homeFragment;

    private boolean isNew = true;

    public static Intent createIntent(Context context, boolean isNew){
        Intent intent = new Intent(context,DashBoardActivity.class);
        intent.putExtra("new", isNew);
        return intent;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // A launch without the extra defaults to true, which matches the field's starting value.
        isNew = getIntent().getBooleanExtra("new", true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("new",isNew);
        homeFragment = new DashBoardHomeForPersonFragment();
        homeFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,homeFragment).commit();
    }

}
