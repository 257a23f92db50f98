// Stand-in for the AMap map SDK's Polyline: a line on the map that keeps its points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private List<LatLng> points;
    private boolean visible;
    private float width;
    private int color;

    /** Made by AMap.addPolyline; owner is the map's line list. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.visible = options.visible;
        this.width = options.width;
        this.color = options.color;
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public void remove() {
        visible = false;
        if (owner != null) {
            owner.remove(this);
        }
    }
}
