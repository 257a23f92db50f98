// Stand-in for MPAndroidChart's DataSet: keeps entries, label and colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> values;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private boolean highlightEnabled = true;

    /**
     * Unlike MPAndroidChart's constructor, this computes no minimum or maximum values.
     */
    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(0xff8ceaff);
    }

    public List<T> getValues() { return values; }
    @Override public String getLabel() { return label; }
    @Override public int getEntryCount() { return values.size(); }
    @Override public T getEntryForIndex(int index) { return values.get(index); }

    @Override public List<Integer> getColors() { return colors; }
    /**
     * MPAndroidChart keeps the given list itself; this stub copies it.
     */
    public void setColors(List<Integer> colors) { this.colors = new ArrayList<>(colors); }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }

    @Override public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawIcons(boolean enabled) { this.drawIcons = enabled; }
    public boolean isDrawIconsEnabled() { return drawIcons; }
    @Override public void setHighlightEnabled(boolean enabled) { this.highlightEnabled = enabled; }
    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
}
