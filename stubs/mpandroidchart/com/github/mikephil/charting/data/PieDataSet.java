/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, v2.2 API shape), which is not
 * served here. It holds only the members that statistics/BarchartActivity and PiechartActivity call.
 * The values of one pie, one slice each.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet {

    private final List<Entry> yVals;
    private final String label;
    private int[] colors = {Color.rgb(100, 160, 220)};

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    public Entry getEntryForIndex(int index) {
        return yVals.get(index);
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
