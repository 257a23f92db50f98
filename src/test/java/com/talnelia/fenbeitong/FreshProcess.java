package com.talnelia.fenbeitong;

import android.content.SharedPreferences;

import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Android makes one Application a process; Robolectric makes one a test in the same JVM. Before
 * each test's app is made, this forgets what the previous test's app left behind where the app and
 * its libraries allow one set-up a process: DeviceInfo, ButterKnife's
 * and ClickUtil's click debounce (a test's clock starts again, and a test may end right after a
 * click), and the stored user and settings, so that each test starts as a fresh install.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            if (get(DeviceInfo.class, "instance") != null) {
                clear(UserPrefs.getInstance());
                clear(AppSettingsPrefs.getInstance());
                set(DeviceInfo.class, "instance", null);
            }
            set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
            ClickUtil.sLastClickTime = 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Object prefsHolder) throws ReflectiveOperationException {
        Field prefs = prefsHolder.getClass().getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(prefsHolder)).edit().clear().commit();
    }

    private static Object get(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
