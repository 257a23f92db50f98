// Stand-in for the AMap map SDK's Marker: a point on the map that keeps its settings.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private static int nextId;

    private final String id = "Marker" + (nextId++);
    private final List<Marker> owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible;
    private boolean infoWindowShown;
    private final boolean infoWindowEnable;
    private float rotateAngle;
    private int displayLevel;
    private Animation animation;
    private boolean removed;

    /** Made by AMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        // displayLevel, anchor and draggable are not copied from the options, so getDisplayLevel
        // gives 0 until it is set, unlike AMap, whose marker takes them from its options.
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.visible = true;
        this.infoWindowEnable = options.infoWindowEnable;
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getRotateAngle() { return rotateAngle; }
    public void setRotateAngle(float rotateAngle) { this.rotateAngle = rotateAngle; }
    public int getDisplayLevel() { return displayLevel; }
    public void setDisplayLevel(int displayLevel) { this.displayLevel = displayLevel; }

    public void showInfoWindow() { infoWindowShown = infoWindowEnable; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void setAnimation(Animation animation) { this.animation = animation; }

    /** Nothing is drawn, so an animation ends at once at its target. */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        animation.runOn(this);
        return true;
    }

    public boolean isRemoved() { return removed; }

    public void remove() {
        removed = true;
        infoWindowShown = false;
        if (owner != null) {
            owner.remove(this);
        }
    }
}
