/*
 * Background IntentService that handles queued intents one at a time and calls initApp when the
 * intent's action passes the check against the init action string.
 */
package com.talnelia.fenbeitong.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

public class InitAppService extends IntentService {

    public InitAppService() {
        super("InitAppService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            if ("action_init_app_fenbeitong".endsWith(intent.getAction())) {
                initApp();
            }
        }

    }

    private void initApp() {
    }

}
