/*
 * Settings screen: shows the app version, a push notification switch, links to security, feedback
 * and two help web pages, a cache-clearing row and a logout button. onCreate binds the views;
 * initViews then sets their state, and updateLogoutVisibility hides the rows that do not apply to
 * the current login. Logout asks for confirmation and calls the logout API. On success it clears
 * the stored user, drops the push alias and returns to the login screen. Cache clearing deletes
 * files on a worker thread and reports the result with a toast through a Handler.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.account.FeedbackActivity;
import com.talnelia.fenbeitong.ui.account.SecurityActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.io.File;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.text_version)
    TextView textVersion;
    @Bind(R.id.btn_logout)
    TextView btnLogout;
    @Bind(R.id.linear_security)
    LinearLayout linearSecurity;
    @Bind(R.id.linear_feedback)
    LinearLayout linear_feedback;
    @Bind(R.id.push_switch)
    SwitchCompat pushSwitch;

    /**
     * Set in initViews and used by the switch listener to turn push on or off.
     */
    PushAgent pushAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initViews and updateLogoutVisibility, since both use the bound
        // views.
        ButterKnife.bind(this);

        initActionBar("设置","");
        initViews();
        updateLogoutVisibility();
    }

    private void initViews() {
        pushAgent = PushAgent.getInstance(DeviceInfo.getContext());
        textVersion.setText("V"+DeviceInfo.versionName);
        // The feedback row is only ever made visible here; when the flag is off it keeps the
        // visibility set in the layout.
        if (AppConfig.showFeedback)
            linear_feedback.setVisibility(View.VISIBLE);
        // The switch starts from the saved setting. The listener is attached after setChecked, so
        // this initial value does not fire it.
        pushSwitch.setChecked(AppSettingsPrefs.getInstance().isPushEnabled());
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The saved setting changes only after the push agent reports success. On failure
                // it keeps its old value, which the switch shows the next time the screen opens.
                if (isChecked) {
                    pushAgent.enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            AppSettingsPrefs.getInstance().setPushEnabled(true);
                        }

                        @Override
                        public void onFailure(final String s, final String s1) {

                        }
                    });
                } else {
                    pushAgent.disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            AppSettingsPrefs.getInstance().setPushEnabled(false);
                        }

                        @Override
                        public void onFailure(final String s, final String s1) {

                        }
                    });
                }
            }
        });
    }

    private void logout() {
        ApiRequestFactory.newLogout(this, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                handleLogoutResult(data);
            }

            @Override
            public void onFailure(long err, String errMsg, String data) {
                ToastUtil.show(SettingActivity.this.getBaseContext(), errMsg);
            }

            @Override
            public void onFinish() {

            }

            // A null result does nothing: the user stays logged in and the screen stays open.
            public void handleLogoutResult(BaseBean result) {
                if (result != null) {
                    // The user id is read before clear, because the alias removal below still
                    // needs it after the stored user is gone.
                    String userId = UserPrefs.getInstance().getUserId();
                    UserPrefs.getInstance().clear();
                    updateLogoutVisibility();
                    PushAgent mPushAgent = PushAgent.getInstance(DeviceInfo.getContext());
                    // Exceptions from the alias removal are ignored, so logout still reaches the
                    // login screen.
                    try {
                        mPushAgent.deleteAlias(userId, "FBUser", (isSuccess, message) -> {});
                    } catch (Exception e) {
                    }
                    // CLEAR_TOP removes any activities above an existing LoginActivity in the
                    // task, and finish closes this screen.
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }
        });
    }

    /**
     * Runs at start and after logout. The logout button shows only for a logged-in user, and the
     * security row hides when getLoginType() is 4.
     */
    final void updateLogoutVisibility() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
        }
        if (UserPrefs.getInstance().getLoginType() == 4) {
            linearSecurity.setVisibility(View.GONE);
        }else {
            linearSecurity.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.linear_security)
    public void onLinearSecurityClicked() {
        startActivity(new Intent(this,SecurityActivity.class));
    }

    @OnClick(R.id.linear_feedback)
    public void onLinearFeedbackClicked() {
        startActivity(new Intent(this,FeedbackActivity.class));
    }

    @OnClick(R.id.linear_guide)
    public void onLinearGuideClicked() {
        startActivity(WebAtivity.newIntent(this, "新功能引导", "https://static.company.example/new-features-guide-page.html"));
    }
    @OnClick(R.id.ll_push_setting)
    public void onLinearPushSettingClicked() {
        startActivity(WebAtivity.newIntent(this, "消息接受设置说明", "https://static.company.example/model-match-description-page.html"));
    }

    @OnClick(R.id.linear_clear_cache)
    public void onLinearClearCacheClicked() {
        clearCache();
    }

    /**
     * logout runs from onNegativeClick; onPositiveClick does nothing, so that button only closes
     * the dialog.
     */
    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        DialogUtil.build2BtnDialog(this, getString(R.string.logout_dialog_title), getString(R.string.cancel),
                getString(R.string.confirm), true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {

                    }

                    @Override
                    public void onNegativeClick(View v) {
                        logout();
                    }
                }).show();
    }

    /**
     * The Handler is built on the calling thread, here the UI thread that handled the click, so
     * the toasts show there while deletion runs on the new thread. msg.what is 1 on success and -1
     * when clearAllCache throws.
     */
    public void clearCache() {
        final Context context = DeviceInfo.getContext();
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ToastUtil.show(context, "缓存清除成功");
                } else {
                    ToastUtil.show(context, "缓存清除失败");
                }
            }
        };

        Thread thread = new Thread() {
            public void run() {
                Message msg = new Message();
                try {
                    clearAllCache();
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }
        };
        thread.start();
    }

    /**
     * 清除整个app的data
     */
    public void clearAllCache() {
        // Passing the current time as the cutoff deletes every entry modified before this call in
        // the files and cache directories. ACache.mInstanceMap is emptied and set to null,
        // dropping the instances it held.
        clearWebViewCache();
        deleteFilesBefore(getFilesDir(), System.currentTimeMillis());
        deleteFilesBefore(getCacheDir(), System.currentTimeMillis());
        if (ACache.mInstanceMap != null) {
            ACache.mInstanceMap.clear();
        }
        ACache.mInstanceMap = null;
        // getExternalCacheDir can return null when external storage is unavailable;
        // deleteFilesBefore returns 0 for a null file.
        if (isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            deleteFilesBefore(getExternalCache(this), System.currentTimeMillis());
        }
    }

    /**
     * 清除webView cache
     */
    public void clearWebViewCache() {
        // A deleteDatabase failure is printed and skipped, so the folder deletion below still
        // runs.
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        File fileCache = new File(getFilesDir().getAbsolutePath() + "/webcache");
        File fileWebViewCache = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        if (fileWebViewCache.exists()) {
            deleteRecursively(fileWebViewCache);
        }
        if (fileCache.exists()) {
            deleteRecursively(fileCache);
        }
    }

    /**
     * Deletes depth first, children before their directory, because File.delete fails on a
     * non-empty directory.
     */
    public void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * Walks the tree depth first and returns how many entries it deleted. A child directory is
     * emptied first, then deleted itself if its lastModified is before time. An exception stops
     * the walk of that directory but keeps the count reached so far. Example: a directory holding
     * a.txt and b.txt, both older than time, yields 2 from the files, plus 1 if the directory
     * itself is then removed.
     */
    private int deleteFilesBefore(File file, long time) {
        int cnt = 0;
        if (file != null && file.isDirectory()) {
            try {
                File[] files = file.listFiles();
                for (File child : files) {
                    if (child.isDirectory())
                        cnt += deleteFilesBefore(child, time);
                    if (child.lastModified() < time) {
                        if (child.delete())
                            cnt++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cnt;
    }

    /**
     * Returns true when the running SDK level is at least sdkInt.
     */
    public static boolean isSdkAtLeast(int sdkInt) {
        boolean res = false;
        if (Build.VERSION.SDK_INT >= sdkInt) {
            res = true;
        }
        return res;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCache(Context context) {
        return context.getExternalCacheDir();
    }
}
