/*
 * Shows the text of a caught crash, taken from the launching intent, and offers three actions:
 * restart the app from its welcome screen, copy the text to the clipboard, or send it by email.
 * onCreate inflates the layout, binds the views through the generated binder, then loads the
 * message. An empty message closes the screen at once. The message is kept in errorMessage so that
 * copying and emailing use the same text that is displayed.
 */
package com.talnelia.fenbeitong.exception;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.Index.WelcomeActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Activity for displaying detail message of unexpected 'crash'
 */
public class UncaughtExceptionMessageActivity extends Activity {
    @Bind(R.id.text_content)
    TextView textContent;

    /**
     * Set once by loadCrashMessage and read by both the copy and the email actions.
     */
    String errorMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception_message);

        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and fails if they are not there yet.
        ButterKnife.bind(this);

        loadCrashMessage();
    }

    /**
     * Load display exception detail message.
     */
    private void loadCrashMessage() {
        errorMessage = CrashIntentParser.parse(this, getIntent());

        if (StringUtil.isEmpty(errorMessage)) {
            // finish only schedules the close and does not return, so the log line below still
            // runs.
            finish();
            Log.e("crashManager", "crashManager haven't caught exception message!!");
        } else {
            Log.e("crashManager", errorMessage);
            textContent.setText(errorMessage);
        }
    }

    /**
     * Copy crash message to clipboard where version is suitable
     */
    private void copyToClipboard() {
        // HONEYCOMB is API level 11. Below it, the clipboard service is the older
        // android.text.ClipboardManager, which only takes plain text.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("crash_detail_error", errorMessage);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(errorMessage);
        }

        ToastUtil.show(this, "已复制到粘贴板");
    }

    @OnClick({ R.id.text_restart, R.id.text_copy, R.id.text_email })
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.text_restart:
                // Starts the app again from its welcome screen, then closes this screen so back
                // does not return to the crash text.
                startActivity(new Intent(UncaughtExceptionMessageActivity.this, WelcomeActivity.class));
                finish();
                break;
            case R.id.text_copy:
                copyToClipboard();
                break;
            case R.id.text_email:
                sendEmailReport();
                break;
        }
    }

    private void sendEmailReport() {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps and fills in the
        // recipient.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:crash-report@mail.example"));
        // The subject carries the current date formatted by DateUtil in the GMT+8 time zone,
        // whatever the device's zone.
        email.putExtra(Intent.EXTRA_SUBJECT, "Android crash log - " + DateUtil.getDisplayDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))));
        email.putExtra(Intent.EXTRA_TEXT, errorMessage);
        try {
            startActivity(email);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "未找到邮件应用");
        }
    }
}
