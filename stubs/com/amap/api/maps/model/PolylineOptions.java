// Stand-in for the AMap map SDK's PolylineOptions: the points and look of a new line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = 0xff000000;
    boolean visible = true;

    public PolylineOptions add(LatLng... points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    /**
     * The gradient, dotted-line, texture and zIndex setters drop their argument, unlike AMap,
     * which keeps these settings for the line.
     */
    public PolylineOptions colorValues(List<Integer> colors) { return this; }
    public PolylineOptions useGradient(boolean useGradient) { return this; }
    public PolylineOptions setDottedLine(boolean dotted) { return this; }
    public PolylineOptions setCustomTexture(BitmapDescriptor texture) { return this; }
    public PolylineOptions visible(boolean visible) { this.visible = visible; return this; }
    public PolylineOptions zIndex(float zIndex) { return this; }

    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
}
