// Stand-in for MPAndroidChart's Legend: keeps its settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace;

    public void setForm(LegendForm form) { this.form = form; }
    public LegendForm getForm() { return form; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { this.horizontalAlignment = value; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { this.verticalAlignment = value; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setOrientation(LegendOrientation value) { this.orientation = value; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setDrawInside(boolean value) { this.drawInside = value; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setFormSize(float size) { this.formSize = size; }
    public float getFormSize() { return formSize; }
    public void setXEntrySpace(float space) { this.xEntrySpace = space; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setYEntrySpace(float space) { this.yEntrySpace = space; }
    public float getYEntrySpace() { return yEntrySpace; }
}
