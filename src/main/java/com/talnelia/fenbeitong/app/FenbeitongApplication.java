/*
 * Sets up process-wide services when the app starts: push, analytics, crash reporting, the shared
 * OkHttp client, a global RxJava error handler and a payment SDK. attachBaseContext runs first and
 * installs MultiDex and Tinker, and onCreate then does the rest, but only outside the LeakCanary
 * analyzer process. DeviceInfo.init must come before initHttpClient, initCrashReporting and
 * initPush, because each of them reads DeviceInfo.getContext(). The messageHandler field is built
 * along with the object, so it already exists when initPush hands it to the push agent.
 */
package com.talnelia.fenbeitong.app;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.Utils.GlobalValue;
import com.talnelia.fenbeitong.Utils.ProcessUtil;
import com.talnelia.fenbeitong.alipay.model.UMengMessage;
import com.talnelia.fenbeitong.exception.CrashHandleCallback;
import com.talnelia.fenbeitong.exception.CrashIntentParser;
import com.talnelia.fenbeitong.network.CacheInterceptor;
import com.talnelia.fenbeitong.network.HttpLoggingInterceptor;
import com.fuqianla.paysdk.FuQianLa;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.plugins.RxJavaPlugins;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class FenbeitongApplication extends MultiDexApplication {

    /**
     * It is set in onCreate, so it stays null before that and stays null in the LeakCanary
     * analyzer process.
     */
    public static Context appContext;

    /**
     * These values are copied from AppConfig once, when the class loads; debugMode also decides
     * whether RxErrorConsumer shows its debug toasts.
     */
    public static boolean debugMode = AppConfig.debugMode;
    public static boolean betaEnabled = AppConfig.betaEnabled;

    @Override
    public void onCreate() {
        // In the analyzer process every step below is skipped, including super.onCreate().
        if (!LeakCanary.isInAnalyzerProcess(this)) {//leakcanary检测进程是否结束
            JPushInterface.init(this);
            appContext = getApplicationContext();
            LeakCanary.install(this);//在application中注册RefWatcher
            DeviceInfo.init(this, debugMode);
            // super.onCreate() runs only after JPush, LeakCanary and DeviceInfo have been set up.
            super.onCreate();

            initHttpClient();
            // 友盟统计
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
            // 捕获异常
            initCrashReporting();
            // 推送
            initPush();
            // RxJava统一异常拦截
            initRxErrorHandler();
            /**
             * 富钱啦
             */
            FuQianLa.getInstance().init(getApplicationContext());

            /*避免FileUriExposedException*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // An empty VmPolicy builder enables no checks, so this replaces the current VM
                // policy with one that detects nothing.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
        }
    }

    /**
     * bugly 错误报告 捕获异常
     */
    private void initCrashReporting() {
        // Both branches turn off Umeng's own capture of uncaught exceptions and leave crashes to
        // Bugly when betaEnabled is true, or to CrashIntentParser otherwise.
        if (betaEnabled) {
            MobclickAgent.setCatchUncaughtExceptions(false);
            Beta.autoDownloadOnWifi = true;
            String packageName = getPackageName();
            String processName = ProcessUtil.getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            // Crashes are uploaded only from the main process, where the process name equals the
            // package name, or when the process name could not be read (null).
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            // 设置自定义Crash处理类
            strategy.setCrashHandleCallback(new CrashHandleCallback());
            // 初始化CrashReport配置
            Bugly.init(DeviceInfo.getContext(), "YOUR_BUGLY_APP_ID", debugMode, strategy);//替换成在Bugly平台申请的APPID
        } else {
            MobclickAgent.setCatchUncaughtExceptions(false);
            CrashIntentParser.init(this);
        }
    }

    /**
     * 初始化 HttpClient
     */
    private void initHttpClient() {
        // Both clients share the cache interceptor, a 30 s connect timeout, a 300 s read timeout
        // and a 20 MiB (20971520-byte) cache in the app cache directory; the debug client also
        // adds Stetho and logging.
        if (debugMode) {
            Stetho.initialize(Stetho.newInitializerBuilder(this)
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                    .build());
            // The Logger's log method is empty, so the lines produced at BODY level are discarded.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                    new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                        }
                    }
            );
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Network interceptors run only for requests that reach the network, not for cache
            // hits, while the logging interceptor is an application interceptor that sees each
            // call once.
            OkHttpUtils.initClient(new OkHttpClient.Builder()
                    .addNetworkInterceptor(new CacheInterceptor())
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(300L, TimeUnit.SECONDS)
                    .cache(new Cache(DeviceInfo.getContext().getCacheDir(), 20 * 1024 * 1024))
                    .build());
        } else {
            OkHttpUtils.initClient(new OkHttpClient.Builder()
                    .addNetworkInterceptor(new CacheInterceptor())
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(300L, TimeUnit.SECONDS)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslSession) {
                            // 使用系统默认的主机名校验
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                        }
                    })
                    .cache(new Cache(DeviceInfo.getContext().getCacheDir(), 20 * 1024 * 1024))
                    .build());
        }
    }

    /**
     * 注册 UMessage
     */
    UmengMessageHandler messageHandler = new UmengMessageHandler() {
        /**
         * 自定义通知栏样式的回调方法
         */
        @Override
        public Notification getNotification(Context context, UMessage msg) {
            // Any parse failure is caught and printed, including a badge that is not a number such
            // as "abc", so the badge step cannot stop the notification.
            try {
                UMengMessage uMengMessage = JSONObject.parseObject(msg.getRaw().toString(), UMengMessage.class);
                // The badge is applied only when the extra block holds a non-empty badge string;
                // for example, "5" sets the launcher badge to 5.
                if (uMengMessage != null && uMengMessage.getExtra() != null && !TextUtils.isEmpty(uMengMessage.getExtra().getBadge())) {
                    ShortcutBadger.applyCount(context, Integer.parseInt(uMengMessage.getExtra().getBadge()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The default notification is returned in every case, so the custom step changes only
            // the badge and not the notification itself.
            return super.getNotification(context, msg);
        }
    };

    private void initPush() {
        // Both registration callbacks are empty, so neither the device token nor a failure is
        // stored or reported here.
        PushAgent mPushAgent = PushAgent.getInstance(DeviceInfo.getContext());

        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        // 免打扰时段
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        // 免打扰静默时长
        mPushAgent.setMuteDurationSeconds(0);
        // 通知栏显示条数
        mPushAgent.setDisplayNotificationNumber(0);
        // 声音开关
        mPushAgent.setNotificationPlaySound(0);
        // lights开关
        mPushAgent.setNotificationPlayLights(0);
        // 震动开关
        mPushAgent.setNotificationPlayVibrate(0);
        // 自定义回调
        mPushAgent.setMessageHandler(messageHandler);
        // Umeng analytics debug output follows the same debugMode flag as the HTTP and crash
        // setup.
        MobclickAgent.setDebugMode(debugMode);
    }

    private void initRxErrorHandler() {
        // Sends RxJava errors that cannot be delivered to a subscriber to RxErrorConsumer instead
        // of the default path, which throws them on the current thread.
        RxJavaPlugins.setErrorHandler(RxErrorConsumer.create(this));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        GlobalValue.getIns();
        GlobalValue.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so MultiDex is installed before the setup code
        // loads classes from secondary dex files; Tinker is installed after it.
        super.attachBaseContext(base);
        //解决方法数超过65535问题：
        MultiDex.install(this);
        // Bugly热更新：安装tinker
        Beta.installTinker();
    }
}
