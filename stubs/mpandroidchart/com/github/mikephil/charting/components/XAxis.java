/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, v2.2 API shape), which is not
 * served here. It holds only the members that statistics/BarchartActivity and PiechartActivity call.
 * The label axis of BarChart: the size of the x labels.
 */
package com.github.mikephil.charting.components;

public class XAxis {

    private float textSize = 10f;

    /** Size of the x labels, in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
