/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, v2.2 API shape), which is not
 * served here. It holds only the members that statistics/BarchartActivity and PiechartActivity call.
 * A View (usable from layout XML) that draws its PieData as slices from the top, clockwise, the
 * value in each slice, a hole in the middle, a legend of the x labels and the description.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private String description = "";
    private float holeRadius = 50f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    /** The stand-in takes no touches, so the pie never turns either way. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Radius of the hole in the middle, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** The stand-in does not animate: the pie is drawn whole at once. */
    public void animateY(int durationMillis) {
        invalidate();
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

        PieDataSet set = data.getDataSet();
        List<String> xVals = data.getXVals();
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.max(0f, set.getEntryForIndex(i).getVal());
        }

        float pad = 8 * dp;
        float areaBottom = getHeight() - pad - 20 * dp - (description.isEmpty() ? 0 : 16 * dp);
        float radius = Math.min(getWidth() - 2 * pad, areaBottom - pad) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = pad + (areaBottom - pad) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (sum <= 0f) {
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            float angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = Math.max(0f, set.getEntryForIndex(i).getVal()) / sum * 360f;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);

        // Each slice's value, halfway between the hole and the rim.
        if (sum > 0f) {
            float textSize = data.getValueTextSize() * dp;
            float labelRadius = (radius + radius * holeRadius / 100f) / 2f;
            paint.setTextSize(textSize);
            paint.setColor(Color.BLACK);
            float angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float val = set.getEntryForIndex(i).getVal();
                float sweep = Math.max(0f, val) / sum * 360f;
                if (sweep > 0f) {
                    double middle = Math.toRadians(angle + sweep / 2f);
                    canvas.drawText(BarChart.format(val), cx + labelRadius * (float) Math.cos(middle),
                            cy + labelRadius * (float) Math.sin(middle) + textSize / 3f, paint);
                }
                angle += sweep;
            }
        }

        // Legend: each slice's colour and x label, in one row under the pie.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(11 * dp);
        float x = pad;
        float y = areaBottom + 4 * dp;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            String label = entry.getXIndex() < xVals.size() ? xVals.get(entry.getXIndex()) : "";
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y + 3 * dp, x + 10 * dp, y + 13 * dp, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(label, x + 14 * dp, y + 12 * dp, paint);
            x += 26 * dp + paint.measureText(label);
        }

        if (!description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(description, getWidth() - pad, getHeight() - pad, paint);
        }
    }
}
