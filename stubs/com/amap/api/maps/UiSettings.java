// Stand-in for the AMap map SDK's UiSettings: keeps the map's control switches.
package com.amap.api.maps;

/**
 * Only stores each switch; AMap's real UiSettings also changes the map's controls.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean zoomInByScreenCenter;

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setZoomInByScreenCenter(boolean byCenter) { zoomInByScreenCenter = byCenter; }
    public boolean isZoomInByScreenCenter() { return zoomInByScreenCenter; }
}
