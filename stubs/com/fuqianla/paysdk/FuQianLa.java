// Stand-in for the FuQianLa pay SDK's FuQianLa: set-up only.
package com.fuqianla.paysdk;

import android.content.Context;

public class FuQianLa {
    private static final FuQianLa INSTANCE = new FuQianLa();
    private Context context;

    public static FuQianLa getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public boolean isInitialized() {
        return context != null;
    }
}
