// Stand-in for the Tinker hot-patch engine (com.tencent.tinker), which Bugly's Beta.installTinker
// reaches: an application that loads no patch.
package com.tencent.tinker.entry;

import android.app.Application;

public abstract class ApplicationLike {
    private final Application application;

    public ApplicationLike(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
