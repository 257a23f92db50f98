// Stand-in for the AMap map SDK's BitmapDescriptorFactory.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0F;
    public static final float HUE_AZURE = 210.0F;

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(null, 0);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null, 0);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, 0);
    }
}
