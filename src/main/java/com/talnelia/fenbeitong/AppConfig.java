package com.talnelia.fenbeitong;

/**
 * Build settings, at the values a release build has.
 */
public class AppConfig {

    public static final boolean debugMode = false;

    public static final boolean betaEnabled = false;

    /**
     * The online hosts, not the test gateway, unless the host mode is changed in AppSettingsPrefs.
     */
    public static final boolean USE_TEST_HOST = false;

    public static final boolean analyticsDisabled = false;

    public static final boolean showFeedback = true;

    /**
     * Hotel room prices name their supplier only in internal builds.
     */
    public static final boolean showVendorName = false;

    /**
     * Where the system property fenbeitong.host is set (the stand-in server, stubs/server), HOST
     * and UPLOAD_HOST point at it instead of the fixed hosts.
     */
    public static String hostOverride() {
        return System.getProperty("fenbeitong.host");
    }
}
