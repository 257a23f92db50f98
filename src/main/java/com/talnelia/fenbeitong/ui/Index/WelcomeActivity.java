package com.talnelia.fenbeitong.ui.Index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.guide.GuideNoAnimActivity;
import com.talnelia.fenbeitong.ui.login.LoginActivity;

/**
 * Launcher: shows the splash for a moment, then opens the guide when this version's guide has not
 * been seen (MainActivity stores the version once it opens), else the main page when logged in,
 * else the login.
 */
public class WelcomeActivity extends BaseActivity {
    private static final long SPLASH_DELAY = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable routeTask = new Runnable() {
        @Override
        public void run() {
            route();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        handler.postDelayed(routeTask, SPLASH_DELAY);
    }

    private void route() {
        if (isFinishing()) {
            return;
        }
        if (AppSettingsPrefs.getInstance().getGuideVersionCode() < DeviceInfo.versionCode) {
            startActivity(new Intent(this, GuideNoAnimActivity.class));
        } else if (UserPrefs.getInstance().isLoggedIn()) {
            startActivity(MainActivity.createIntent(this));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving the splash stops the routing, so nothing opens after the app was closed.
        handler.removeCallbacks(routeTask);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(routeTask);
        super.onDestroy();
    }
}
