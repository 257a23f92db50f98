// Stand-in for the AMap map SDK's TextOptions: what a new map label looks like.
package com.amap.api.maps.model;

import android.graphics.Typeface;

public final class TextOptions {
    LatLng position;
    String text;
    int fontColor = 0xff000000;
    int backgroundColor = 0xffffffff;
    int fontSize = 20;
    float zIndex;
    boolean visible = true;

    public TextOptions position(LatLng position) { this.position = position; return this; }
    public TextOptions text(String text) { this.text = text; return this; }
    public TextOptions fontColor(int color) { this.fontColor = color; return this; }
    public TextOptions backgroundColor(int color) { this.backgroundColor = color; return this; }
    public TextOptions fontSize(int size) { this.fontSize = size; return this; }
    public TextOptions align(int alignX, int alignY) { return this; }
    public TextOptions typeface(Typeface typeface) { return this; }
    public TextOptions rotate(float rotate) { return this; }
    public TextOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public TextOptions visible(boolean visible) { this.visible = visible; return this; }

    public LatLng getPosition() { return position; }
    public String getText() { return text; }
}
