/*
 * Runs a project search: a CostCenterListFragment sits in a container that stays hidden until the
 * search text changes. Each non-empty edit passes the text to the fragment as its keyword, sets
 * state 2 and refreshes it. An emptied field shows the container again without a refresh, so
 * earlier results stay. The clear icon empties the field and hides the container, and cancel
 * closes the screen.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.StringUtil;

public class ProjectSearchActivity extends BaseActivity {

    @Bind(R.id.et_search_pro)
    EditText etSearchPro;
    @Bind(R.id.iv_clear_input)
    ImageView ivClearInput;
    @Bind(R.id.tv_cancel_search_pro)
    TextView tvCancelSearchPro;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;
    private CostCenterListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_search);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        KeyboardUtil.toggleInput(this);
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        listFragment = new CostCenterListFragment();
        fragmentTransaction.replace(R.id.frame_content, listFragment);
        fragmentTransaction.commit();
        // Hiding the container after the commit keeps the fragment's list out of sight until the
        // first text change.
        frameContent.setVisibility(View.GONE);
        etSearchPro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                frameContent.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(s.toString())) {
                    listFragment.setKeyword(s.toString());
                    listFragment.setState(2);
                    listFragment.refresh();
                }
            }
        });
    }

    @OnClick({R.id.iv_clear_input, R.id.tv_cancel_search_pro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_input:
                // setText(null) fires afterTextChanged, which makes the container visible, so the
                // hide must come after this call.
                etSearchPro.setText(null);
                frameContent.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel_search_pro:
                finish();
                break;
        }
    }

}
