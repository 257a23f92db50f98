/*
 * Base screen setup shared by the app's activities. In onCreate, a subclass that returns a layout
 * id other than -1 gets that layout inflated, its views bound with ButterKnife and the action bar
 * title, back button and right title wired. Each activity is added to ActivityHolder on create and
 * removed on destroy. isVisible is true from onResume until onPause, and tagged HTTP requests are
 * cancelled on pause. A touch down outside the focused EditText hides the soft keyboard.
 */
package com.talnelia.fenbeitong.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.app.ActivityHolder;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.view.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity extends BaseRxActivity implements View.OnClickListener {

    /**
     * Set only by initActionBar, and setCenterTitle uses it without a null check, so titles can be
     * set only after the action bar was initialised.
     */
    protected TextView textViewTitle;
    protected TextView textViewRightTitle;
    private ImageButton btnBack;
    private ImageButton btnBackX;
    /**
     * Also set true in onActivityResult, which runs before onResume, so code handling a result
     * already sees the screen as visible.
     */
    protected boolean isVisible = false;
    /**
     * Records whether the last onClick passed the ClickUtil check, so subclasses that override
     * onClick and call super can read it afterwards.
     */
    protected boolean isRealClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        DeviceInfo.initScreenMetrics(this);
        // The default -1 means the subclass sets its own content view, so no ButterKnife binding
        // or action bar setup happens for it.
        if (-1 != getlayoutResId()) {
            setContentView(getlayoutResId());
            ButterKnife.bind(this);
            // The layout must contain actionbar_title and actionbar_back, because both are
            // dereferenced without null checks.
            initActionBar("", "");
        }
        ActivityHolder.getInstance().addActivity(this);
        PushAgent.getInstance(this.getApplicationContext()).onAppStart();
        // Both hooks are empty here and run after setContentView, so overrides can reach the
        // inflated views.
        setStatusColor();
        setSystemInvadeBlack();
    }

    public void setStatusColor() {
    }

    protected void setSystemInvadeBlack() {
    }

    public void setCenterTitle(String titleText) {
        textViewTitle.setText(titleText);
    }

    public void setCenterTitle(SpannableString titleText) {
        textViewTitle.setText(titleText);
    }

    /**
     * Empty text hides the right title, and non-empty text shows it. Nothing happens if the layout
     * had no actionbar_right.
     */
    public void setRightTitle(String rightTitleText) {
        if (null != textViewRightTitle) {
            if (!StringUtil.isEmpty(rightTitleText)) {
                textViewRightTitle.setText(rightTitleText);
                textViewRightTitle.setVisibility(View.VISIBLE);
            } else {
                textViewRightTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Override to return a layout resource, or keep -1 to skip the automatic setup in onCreate.
     */
    protected int getlayoutResId() {
        return -1;
    }

    public void initActionBar(String centerTitle, String rightTitle) {
        textViewTitle = (TextView) findViewById(R.id.actionbar_title);
        textViewTitle.setText(centerTitle);
        btnBack = (ImageButton) findViewById(R.id.actionbar_back);
        btnBack.setOnClickListener(this);
        textViewRightTitle = (TextView) findViewById(R.id.actionbar_right);
        setRightTitle(rightTitle);
    }

    /**
     * The close button starts hidden. This must run before setBtnBackXShow, which uses btnBackX
     * directly.
     */
    public void initActionBarX() {
        btnBackX = (ImageButton) findViewById(R.id.actionbar_x);
        btnBackX.setVisibility(View.GONE);
        btnBackX.setOnClickListener(this);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setBtnBackXShow(int show) {
        btnBackX.setVisibility(show);
    }

    public void setRightClickHander(View.OnClickListener rightClickHander) {
        textViewRightTitle.setOnClickListener(rightClickHander);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtil.isRealClick() returns false the click is dropped and nothing is finished.
        // Both the back button and the close button finish the activity.
        if (!ClickUtil.isRealClick()) {
            isRealClick = false;
            return;
        }
        isRealClick = true;
        switch (v.getId()) {
            case R.id.actionbar_back:
                this.finish();
                break;
            case R.id.actionbar_x:
                this.finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        // Requests tagged with this activity are cancelled, so their responses are not delivered
        // after the screen is left.
        OkHttpUtils.getInstance().cancelTag(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        MobclickAgent.onResume(this);
    }

    public boolean getVisible() {
        return isVisible;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isVisible = true;
    }

    /**
     * requestFeature must run before any content is added, so a subclass has to call this before
     * super.onCreate, which calls setContentView. Layout flags apply from KitKat, and the
     * transparent status bar colour only from Lollipop.
     */
    public void setWindowNoStatusBar() {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so the tap still reaches
        // its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The touch point is compared with the focused EditText's bounds in window coordinates, and
     * the comparisons are strict, so an edge counts as outside. Example: a field at left 20, top
     * 100, width 300, height 50 keeps the keyboard for a tap at (150,120) and hides it for a tap
     * at (150,200).
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHolder.getInstance().removeActivity(this);
    }
}
