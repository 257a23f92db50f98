/*
 * Ties a KeyValueResponse and a TextView to a click. Each click passes them, with the clicked
 * view, to the static CarRuleEditActivity.onKeyValueClicked, and the private constructor makes
 * newInstance the only way to build one.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

final class KeyValueClickListener implements View.OnClickListener {
  private final KeyValueResponse response;
  private final TextView textView;

  private KeyValueClickListener(KeyValueResponse response, TextView textView) {
    this.response = response;
    this.textView = textView;
  }

  public static View.OnClickListener newInstance(KeyValueResponse response,
      TextView textView) {
    return new KeyValueClickListener(response, textView);
  }

  @Override
  public void onClick(android.view.View view) {
    // This is a static call, so no activity instance is captured, and the same response and text
    // view fixed at creation are reused on every click.
    CarRuleEditActivity.onKeyValueClicked(response, textView, view);
  }
}
