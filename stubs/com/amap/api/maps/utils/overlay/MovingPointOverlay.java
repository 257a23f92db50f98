// Stand-in for the AMap map SDK's MovingPointOverlay: moves a marker along points. Nothing is
// drawn, so a move ends at once at the last point, reported on the main thread.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    public interface MoveListener {
        void move(double distance);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Marker marker;
    private List<LatLng> points = new ArrayList<>();
    private int totalDuration = 10;
    private MoveListener moveListener;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        if (!this.points.isEmpty()) {
            marker.setPosition(this.points.get(0));
        }
    }

    /**
     * The duration is stored but never read here, unlike the AMap class, which spreads the
     * marker's move along the points over this many seconds.
     */
    public void setTotalDuration(int seconds) {
        this.totalDuration = seconds;
    }

    public void setMoveListener(MoveListener listener) {
        this.moveListener = listener;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) {
            return;
        }
        marker.setPosition(points.get(points.size() - 1));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (moveListener != null) {
                    moveListener.move(0);
                }
            }
        });
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public void destroy() {
        moveListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
