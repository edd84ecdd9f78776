/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, v2.2 API shape), which is not
 * served here. It holds only the members that statistics/BarchartActivity and PiechartActivity call.
 * A View (usable from layout XML) that draws the groups of bars of its BarData: each series'
 * bars side by side over their x label, the value above each bar, and a legend of the series.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;
import java.util.Locale;

public class BarChart extends View {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The stand-in does not animate: the bars are drawn at their full height at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The stand-in never zooms, so there is no zoom to limit. */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /** The stand-in never zooms, so there is no zoom to reset. */
    public void fitScreen() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * dp);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        List<IBarDataSet> sets = data.getDataSets();
        List<String> xVals = data.getXVals();
        int xCount = xVals.size();
        float max = 0f;
        for (IBarDataSet set : sets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                max = Math.max(max, entry.getVal());
                xCount = Math.max(xCount, entry.getXIndex() + 1);
            }
        }
        if (xCount == 0 || sets.isEmpty()) {
            return;
        }
        if (max <= 0f) {
            max = 1f;
        }

        float pad = 8 * dp;
        float valueSize = data.getValueTextSize() * dp;
        float xLabelSize = xAxis.getTextSize() * dp;
        float legendRow = 16 * dp;
        float left = pad;
        float right = getWidth() - pad;
        float top = pad + valueSize + 4 * dp;
        float bottom = getHeight() - pad - sets.size() * legendRow - xLabelSize - 8 * dp;
        // Each x label gets a group as wide as the chart allows; its series share 80 % of it.
        float groupWidth = (right - left) / xCount;
        float barSlot = groupWidth * 0.8f / sets.size();

        paint.setTextSize(valueSize);
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            float space = barSlot * set.getBarSpace() / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float x = left + entry.getXIndex() * groupWidth + groupWidth * 0.1f + s * barSlot;
                float y = bottom - (bottom - top) * Math.max(0f, entry.getVal()) / max;
                paint.setColor(set.getColor(i));
                canvas.drawRect(x + space, y, x + barSlot - space, bottom, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(format(entry.getVal()), x + barSlot / 2f, y - 4 * dp, paint);
            }
        }

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, paint);
        }

        paint.setColor(Color.BLACK);
        paint.setTextSize(xLabelSize);
        for (int i = 0; i < xVals.size(); i++) {
            canvas.drawText(xVals.get(i), left + (i + 0.5f) * groupWidth, bottom + 4 * dp + xLabelSize, paint);
        }

        // Legend: one row per series, its colour and its label.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(11 * dp);
        float y = getHeight() - pad - sets.size() * legendRow;
        for (IBarDataSet set : sets) {
            paint.setColor(set.getColor(0));
            canvas.drawRect(left, y + 3 * dp, left + 10 * dp, y + 13 * dp, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(set.getLabel(), left + 14 * dp, y + 12 * dp, paint);
            y += legendRow;
        }
    }

    /** A value as its label: whole numbers without decimals, others with two. */
    static String format(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.2f", value);
    }
}
