// Stand-in for Umeng push's PushAgent: a local push client. register answers with a device token
// made on this device; enable, disable and alias calls succeed; nothing is sent or received.
// Callbacks come on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String deviceToken;
    private final Map<String, String> aliases = new LinkedHashMap<>();
    private IUmengRegisterCallback registerCallback;
    private UmengMessageHandler messageHandler;
    private boolean enabled = true;
    private int displayNotificationNumber;
    private int muteDurationSeconds;
    private int notificationPlaySound;
    private int notificationPlayLights;
    private int notificationPlayVibrate;

    private PushAgent(Context context) {
        // The token depends only on the package name, so every device gets the same one; Umeng's
        // tokens are issued per device.
        deviceToken = UUID.nameUUIDFromBytes(("umeng-local:" + context.getPackageName()).getBytes()).toString().replace("-", "");
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new PushAgent(app);
            // The push channel's utility context is set when the push client starts.
            anet.channel.util.Utils.context = app;
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        this.registerCallback = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (registerCallback != null) {
                    registerCallback.onSuccess(deviceToken);
                }
            }
        });
    }

    public IUmengRegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public String getRegistrationId() {
        return deviceToken;
    }

    public void enable(final IUmengCallback callback) {
        enabled = true;
        succeed(callback);
    }

    public void disable(final IUmengCallback callback) {
        enabled = false;
        succeed(callback);
    }

    public boolean isEnabled() {
        return enabled;
    }

    private void succeed(final IUmengCallback callback) {
        if (callback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.put(type, alias);
        answer(callback);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        if (alias != null && alias.equals(aliases.get(type))) {
            aliases.remove(type);
        }
        answer(callback);
    }

    /** The alias of the given type, or null. */
    public String getAlias(String type) {
        return aliases.get(type);
    }

    private void answer(final UTrack.ICallBack callback) {
        if (callback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(true, "");
            }
        });
    }

    /**
     * Does nothing here; Umeng's onAppStart reports the app's start to its push statistics.
     */
    public void onAppStart() { }

    public void setMessageHandler(UmengMessageHandler handler) { this.messageHandler = handler; }
    public UmengMessageHandler getMessageHandler() { return messageHandler; }
    /**
     * Ignored here; in Umeng's PushAgent, notifications in this window come without sound,
     * vibration or light.
     */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) { }
    public void setMuteDurationSeconds(int seconds) { this.muteDurationSeconds = seconds; }
    public void setDisplayNotificationNumber(int number) { this.displayNotificationNumber = number; }
    public int getDisplayNotificationNumber() { return displayNotificationNumber; }
    public void setNotificationPlaySound(int mode) { this.notificationPlaySound = mode; }
    public void setNotificationPlayLights(int mode) { this.notificationPlayLights = mode; }
    public void setNotificationPlayVibrate(int mode) { this.notificationPlayVibrate = mode; }
}
