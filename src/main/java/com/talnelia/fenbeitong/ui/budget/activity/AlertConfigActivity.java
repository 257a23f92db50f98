/*
 * Lets the user edit two budget alert points, which the caller passes in as an int array in which
 * -1 marks an unset point. Each input field gets a watcher that accepts only text made of zero to
 * two digits, or exactly "100". Any other text is replaced by what the field held before the edit.
 * Tapping the right action-bar button runs saveAlerts. It parses both fields into the same array,
 * rejects zero and duplicate values with a toast, and returns the array as the activity result
 * under the same extra key.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlertConfigActivity extends BaseActivity {
  @Bind(R.id.etAlertP1)
  EditText mEtAlertP1;
  @Bind(R.id.etAlertP2)
  EditText mEtAlertP2;
  /**
   * Matches the empty string and one- or two-digit numbers such as "05". Together with
   * hundredPattern, the accepted range is empty or 0 to 100.
   */
  private Pattern twoDigitPattern = Pattern.compile("\\d{0,2}");
  private Pattern hundredPattern = Pattern.compile("100");
  /**
   * Shared with the caller's intent extra and written in place by saveAlerts. Index 0 and 1 are
   * read unconditionally, so it must hold at least two entries.
   */
  private int[] points;

  public static Intent createIntent(final Context context, @NonNull final int[] thresholdPoints) {
    final Intent intent = new Intent(context, AlertConfigActivity.class);
    intent.putExtra("extra_key_points", thresholdPoints);
    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alert_config);
    ButterKnife.bind(this);
    initActionBar("预警设置", "完成");
    setRightClickHander(this);
    // bindWatchers dereferences this array, so callers should start the screen through
    // createIntent with a two-element array.
    points = getIntent().getIntArrayExtra("extra_key_points");
    bindWatchers();
  }

  private void bindWatchers() {
    mEtAlertP1.addTextChangedListener(new TextWatcher() {
      // Captured before every change so a rejected edit can be rolled back.
      private String previousText;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        String input = s.toString();
        Matcher matcher = twoDigitPattern.matcher(input);
        Matcher hundredMatcher = hundredPattern.matcher(input);
        // Example: typing "1" after "10" gives "101", which matches neither pattern, so the field
        // reverts to "10". The restored text passes the check, so the nested watcher call does not
        // loop.
        if (!matcher.matches() && !hundredMatcher.matches()) {
          mEtAlertP1.setText(previousText);
          // setText moves the cursor, so it is put back at the end of the restored text.
          mEtAlertP1.setSelection(mEtAlertP1.length());
        }
      }
    });
    mEtAlertP2.addTextChangedListener(new TextWatcher() {
      private String previousText;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String input = s.toString();
        Matcher matcher = twoDigitPattern.matcher(input);
        Matcher hundredMatcher = hundredPattern.matcher(input);
        if (!matcher.matches() && !hundredMatcher.matches()) {
          mEtAlertP2.setText(previousText);
          mEtAlertP2.setSelection(mEtAlertP2.length());
        }
      }
    });

    // Prefill runs after the watchers are attached, so a stored value such as 150 is rejected and
    // the field falls back to its earlier empty text.
    if (points[0] != -1) {
      mEtAlertP1.setText("" + points[0]);
    }
    if (points[1] != -1) {
      mEtAlertP2.setText("" + points[1]);
    }

  }

  @Override
  public void onClick(final View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.actionbar_right:
        saveAlerts();
        break;
    }
  }

  /**
   * Validates point 1 before point 2 and stops at the first problem, leaving the screen open.
   * Point 1's parsed value is already stored in the array by then.
   */
  private void saveAlerts() {
    Intent intent = new Intent();
    try {
      if (StringUtil.isEmpty(mEtAlertP1.getText().toString())) {
        // An empty field is saved as -1, the same marker that bindWatchers treats as unset.
        points[0] = -1;
      } else {
        points[0] = Integer.valueOf(mEtAlertP1.getText().toString());
        // Zero is rejected whether it was typed as "0" or "00", since both parse to 0.
        if (points[0] == 0) {
          ToastUtil.show(this, "预警点数值不能设置为0");
          return;
        }
      }
    } catch (NumberFormatException e) {
      ToastUtil.show(this, "预警点1填写有误,请重新填写");
      return;
    }

    try {
      if (StringUtil.isEmpty(mEtAlertP2.getText().toString())) {
        points[1] = -1;
      } else {
        points[1] = Integer.valueOf(mEtAlertP2.getText().toString());
        // Only reached when point 2 is non-empty. An unset point 1 is -1, which can never equal a
        // parsed point 2, so it never triggers this check.
        if (points[0] == points[1]) {
          ToastUtil.show(this, "两个预警点数值不能相同");
          return;
        }
        if (points[1] == 0) {
          ToastUtil.show(this, "预警点数值不能设置为0");
          return;
        }
      }
    } catch (NumberFormatException e) {
      ToastUtil.show(this, "预警点2填写有误,请重新填写");
      return;
    }

    // Uses the same key as createIntent, so the caller reads the result back the same way it sent
    // the input.
    intent.putExtra("extra_key_points", points);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
