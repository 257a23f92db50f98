// Stand-in for MPAndroidChart's AxisBase: keeps an axis's settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMinimum;

    public void setValueFormatter(IAxisValueFormatter formatter) { this.valueFormatter = formatter; }
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawLabels(boolean enabled) { this.drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    /**
     * Kept as given; MPAndroidChart clamps the count to between 2 and 25.
     */
    public void setLabelCount(int count) { this.labelCount = count; }
    public void setLabelCount(int count, boolean force) { this.labelCount = count; this.forceLabels = force; }
    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public void setAxisMinimum(float min) { this.axisMinimum = min; }
    /**
     * Unset, this gives 0, while MPAndroidChart computes the minimum from the chart's data.
     */
    public float getAxisMinimum() { return axisMinimum == null ? 0f : axisMinimum; }
}
