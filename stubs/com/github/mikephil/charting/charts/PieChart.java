// Stand-in for MPAndroidChart's PieChart: keeps its data and settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Keeps these settings but draws no slices, unlike MPAndroidChart's PieChart.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    private boolean drawSlicesUnderHole;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawEntryLabels(boolean enabled) { this.drawEntryLabels = enabled; }
    public boolean isDrawEntryLabelsEnabled() { return drawEntryLabels; }
    public void setDrawSlicesUnderHole(boolean enabled) { this.drawSlicesUnderHole = enabled; }
    public boolean isDrawSlicesUnderHoleEnabled() { return drawSlicesUnderHole; }
    public void setDrawCenterText(boolean enabled) { this.drawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return drawCenterText; }
    public void setRotationEnabled(boolean enabled) { this.rotationEnabled = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationAngle(float angle) { this.rotationAngle = angle; }
    public float getRotationAngle() { return rotationAngle; }
}
