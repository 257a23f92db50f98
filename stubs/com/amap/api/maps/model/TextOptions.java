// Stand-in for the AMap map SDK's TextOptions: what a new map label looks like.
package com.amap.api.maps.model;


public final class TextOptions {
    LatLng position;
    String text;
    int backgroundColor = 0xffffffff;
    int fontSize = 20;

    public TextOptions position(LatLng position) { this.position = position; return this; }
    public TextOptions text(String text) { this.text = text; return this; }
    public TextOptions backgroundColor(int color) { this.backgroundColor = color; return this; }
    public TextOptions fontSize(int size) { this.fontSize = size; return this; }
    public TextOptions align(int alignX, int alignY) { return this; }

    public LatLng getPosition() { return position; }
    public String getText() { return text; }
}
