// Stand-in for the AMap map SDK's Text: a label on the map that keeps its settings.
package com.amap.api.maps.model;

import java.util.List;

public final class Text {
    private final List<Text> owner;
    private LatLng position;
    private String text;
    private boolean visible;
    private int backgroundColor;
    private int fontSize;

    /** Made by AMap.addText; owner is the map's label list. */
    public Text(TextOptions options, List<Text> owner) {
        this.owner = owner;
        this.position = options.position;
        this.text = options.text;
        this.visible = true;
        this.backgroundColor = options.backgroundColor;
        this.fontSize = options.fontSize;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public int getBackgroundColor() { return backgroundColor; }
    public int getFontSize() { return fontSize; }
    public void setTypeface(android.graphics.Typeface typeface) { }

    public void remove() {
        visible = false;
        if (owner != null) {
            owner.remove(this);
        }
    }
}
