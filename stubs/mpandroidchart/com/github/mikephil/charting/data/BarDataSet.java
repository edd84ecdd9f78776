/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, v2.2 API shape), which is not
 * served here. It holds only the members that statistics/BarchartActivity and PiechartActivity call.
 * One labelled series of bars.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> yVals;
    private final String label;
    private int[] colors = {Color.rgb(100, 160, 220)};
    private float barSpace = 0.15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setBarSpacePercent(float percent) {
        barSpace = percent / 100f;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return yVals.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return yVals.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    @Override
    public float getBarSpace() {
        return barSpace;
    }
}
