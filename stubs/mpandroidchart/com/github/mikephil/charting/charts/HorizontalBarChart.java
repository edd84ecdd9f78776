/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, v2.2 API shape), which is not
 * served here. It holds only the members that statistics/BarchartActivity and PiechartActivity call.
 * The app only declares a field of this type (never inflated or called); it draws like BarChart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
