// Stand-in for the AMap map SDK's AMap: keeps markers, labels, lines and the camera; draws nothing.
// Camera moves are applied at once and reported to the camera listener on the main thread.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener onCameraChangeListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Text addText(TextOptions options) {
        Text text = new Text(options, texts);
        texts.add(text);
        return text;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, label and line (used when the map view is destroyed). */
    public void clear() {
        markers.clear();
        texts.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    /**
     * The duration is ignored and the camera jumps to the target at once, unlike AMap, which
     * animates over the given time; the listener then gets change and finish back to back.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    /**
     * The new position is stored before anything is posted, so getCameraPosition already shows it.
     * The callback only ever gets onFinish, never onCancel, unlike AMap, whose animation can be
     * cancelled.
     */
    private void changeCamera(CameraUpdate update, final CancelableCallback callback) {
        final CameraPosition position = update.applyTo(cameraPosition);
        cameraPosition = position;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(position);
                    onCameraChangeListener.onCameraChangeFinish(position);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.onMapLongClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** Turning it on reports the device's place once to the my-location listener. */
    public void setMyLocationEnabled(boolean enabled) {
        // The listener is told only once, after the post runs and only if still enabled, unlike
        // AMap, which keeps reporting as the location updates.
        this.myLocationEnabled = enabled;
        if (enabled) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (myLocationEnabled && onMyLocationChangeListener != null) {
                        onMyLocationChangeListener.onMyLocationChange(AMapLocationClient.fix());
                    }
                }
            });
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    // Test hooks: what a user's tap on the map would do.
    public void performInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null) onInfoWindowClickListener.onInfoWindowClick(marker);
    }

    public void performMapLongClick(LatLng latLng) {
        if (onMapLongClickListener != null) onMapLongClickListener.onMapLongClick(latLng);
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
    }
}
