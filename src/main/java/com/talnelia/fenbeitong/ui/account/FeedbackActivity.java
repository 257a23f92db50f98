/*
 * Reads the trimmed text and refuses empty input with a toast; otherwise it disables the button
 * while the request runs. On success it toasts and closes. On failure it shows the server's
 * message and stays open, and onFinish re-enables the button in both cases.
 */
package com.talnelia.fenbeitong.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.StringUtil;

/**
 * Feedback: the user writes a comment and sends it (/comment/add); the screen closes once the
 * server took it.
 */
public class FeedbackActivity extends BaseActivity {
    private EditText editFeedback;
    private Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initActionBar(getString(R.string.feedback_title_home), "");
        editFeedback = (EditText) findViewById(R.id.edit_feedback);
        btnCommit = (Button) findViewById(R.id.btn_commit_feedback);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Trimming makes whitespace-only input such as three spaces count as empty, so it is never
        // sent.
        String content = editFeedback.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            ToastUtil.show(this, getString(R.string.feedback_empty_home));
            return;
        }
        // The button is disabled before the request so a second tap cannot send the same text
        // twice while one is pending.
        btnCommit.setEnabled(false);
        ApiRequestFactory.feedbackCommit(this, content, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.show(FeedbackActivity.this, getString(R.string.feedback_success_home));
                finish();
            }

            @Override
            public void onFailure(long code, String message, String data) {
                // The typed text stays in the field, so the user can send it again after reading
                // the message.
                ToastUtil.show(FeedbackActivity.this, message);
            }

            @Override
            public void onFinish() {
                btnCommit.setEnabled(true);
            }
        });
    }
}
