/*
 * Keeps a list of ValueHolder segments and draws them as arcs of one stroked ring. Each draw sums
 * the ratios, sizes the largest centred square that fits inside the padding, and sweeps each
 * segment by its share of 360 degrees. Both setters invalidate, so a change redraws on the next
 * frame.
 */
package com.lannorix.tcmmgr.widget.common.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.model.ValueHolder;

/**
 * 环形饼图。每个 ValueHolder 是一段：count 是这段的颜色，ratio 是它的数值，
 * 每段所占的角度按数值在总和中的比例分配，从 12 点方向顺时针画。
 */
public class PieGraph extends View {

    private final List<ValueHolder> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stroke width in pixels; the constructor sets it to 20dp, e.g. 40 px at density 2.0.
     */
    private int thickness;

    public PieGraph(Context context) {
        this(context, null);
    }

    public PieGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        thickness = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 圆环的粗细，单位像素。
     */
    public void setThickness(int thickness) {
        this.thickness = thickness;
        invalidate();
    }

    public void addValue(ValueHolder holder) {
        values.add(holder);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (ValueHolder holder : values) {
            total += holder.getRatio();
        }
        // Nothing is drawn for an empty list or when the ratios add up to zero or less, which also
        // keeps the division below from being by zero.
        if (total <= 0) {
            return;
        }
        // The largest square that fits the padded area, e.g. 200 by 300 with no padding gives 200,
        // centred with top offset (300 - 200) / 2 = 50.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        float half = thickness / 2f;
        // Insets the oval by half the stroke, because strokes are centred on the path and would
        // otherwise be clipped at the square's edge.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setStrokeWidth(thickness);
        // -90 degrees puts the start at 12 o'clock, since drawArc measures from 3 o'clock going
        // clockwise.
        float start = -90;
        for (ValueHolder holder : values) {
            // Ratios 1 and 3 give sweeps of 90 and 270, so the first segment runs from 12 to 3
            // o'clock and the second covers the rest of the ring.
            float sweep = holder.getRatio() / total * 360;
            paint.setColor(holder.getCount());
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
