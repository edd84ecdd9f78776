/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, v2.2 API shape), which is not
 * served here. It holds only the members that statistics/BarchartActivity and PiechartActivity call.
 * The slice labels and the values of one pie.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {

    private final List<String> xVals;
    private final PieDataSet dataSet;
    private float valueTextSize = 9f;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    /** Size of the value labels, in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
