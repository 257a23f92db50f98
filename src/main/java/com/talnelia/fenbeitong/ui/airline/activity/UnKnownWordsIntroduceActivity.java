/*
 * Shows a title and a message passed in the starting Intent. createIntent writes them as extras
 * and onCreate reads them back into two text views. The close button ends the screen with
 * RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class UnKnownWordsIntroduceActivity extends BaseActivity {

    @Bind(R.id.sup_title)
    TextView supTitle;
    @Bind(R.id.sub_msg)
    TextView subMsg;

    /**
     * Key names here must match the ones read in onCreate. The message is stored under "supMsg",
     * not "subMsg".
     */
    public static Intent createIntent (Context context,String supStr,String subStr) {
        Intent intent = new Intent(context, UnKnownWordsIntroduceActivity.class);
        intent.putExtra("supTitle",supStr);
        intent.putExtra("supMsg",subStr);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unknow_words_introducee);
        ButterKnife.bind(this);
        // Expects to be started with createIntent. If the Intent has no extras, getExtras returns
        // null and this line fails.
        supTitle.setText(getIntent().getExtras().getString("supTitle"));
        subMsg.setText(getIntent().getExtras().getString("supMsg"));

    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Returns RESULT_OK with no data Intent, so the caller only learns that the screen was
        // closed.
        setResult(RESULT_OK);
        finish();
    }
}
