package com.talnelia.fenbeitong;

/**
 * Build settings, at the values a release build has.
 */
public class AppConfig {

    public static final boolean debugMode = false;

    public static final boolean betaEnabled = true;
}
