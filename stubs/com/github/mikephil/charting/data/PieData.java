// Stand-in for MPAndroidChart's PieData: one pie's data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) {
        super(new ArrayList<IPieDataSet>());
        dataSets.add(dataSet);
    }

    public IPieDataSet getDataSet() {
        return dataSets.get(0);
    }
}
