/*
 * Draws a DrivePath on an AMap in addToMap and records every polyline and marker it adds, so
 * removeFromMap can take them all off again. isColorfulline, read when addToMap runs, picks
 * between per-step coloured lines and one combined line in getDriveColor().
 */
package com.talnelia.fenbeitong.ui.car.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: one line through the points of every step, from start to
 * end, with markers at both ends and at the pass-through points. Subclasses choose the colour.
 */
public class DrivingRouteOverlay {

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;
    /**
     * Defaults to true; set it before addToMap, since changing it later does not redraw lines
     * already added.
     */
    private boolean isColorfulline = true;
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        this.aMap = amap;
        this.drivePath = path;
        // toLatLng reads the coordinates directly, so start and end must be non-null or
        // construction throws.
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * With a colourful line each step gets its own colour (as traffic would); otherwise the whole
     * route is one line in getDriveColor().
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    protected int getDriveColor() {
        return Color.parseColor("#537edc");
    }

    public void addToMap() {
        // With no map or path, nothing is drawn and no markers are recorded.
        if (aMap == null || drivePath == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        // Step colours cycle by step index: with four steps, i = 0..3 gives i % 3 = 0, 1, 2, 0, so
        // green, yellow, red, green.
        int[] colors = {Color.GREEN, Color.YELLOW, Color.RED};
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; steps != null && i < steps.size(); i++) {
            List<LatLng> stepPoints = new ArrayList<>();
            for (LatLonPoint p : steps.get(i).getPolyline()) {
                stepPoints.add(toLatLng(p));
            }
            // An empty step draws no line but still uses up its colour, since i advances
            // regardless.
            if (isColorfulline && !stepPoints.isEmpty()) {
                polylines.add(aMap.addPolyline(new PolylineOptions().addAll(stepPoints).width(18f).color(colors[i % colors.length])));
            }
            points.addAll(stepPoints);
        }
        points.add(endPoint);
        if (!isColorfulline) {
            polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(18f).color(getDriveColor())));
        }
        // Repeated calls without removeFromMap add a second full set; the tracking lists hold
        // both, so one removeFromMap removes all of them.
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")));
        if (throughPointList != null) {
            for (LatLonPoint p : throughPointList) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(p))));
            }
        }
    }

    public void removeFromMap() {
        for (Polyline line : polylines) {
            line.remove();
        }
        // Clearing lets a later addToMap start from empty lists and makes a second removeFromMap
        // do nothing.
        polylines.clear();
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
