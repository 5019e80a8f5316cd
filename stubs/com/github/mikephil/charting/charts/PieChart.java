// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack). Written
// from the app's callers: only the members they use.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A pie (or ring) chart: one slice per entry in its colour, the value (or percentage) and label on
 * each slice, a hole with the centre text, and a legend. A tap raises a slice, a drag turns the pie.
 */
public class PieChart extends View {
    /**
     * This stub never draws the description, so disabling it changes nothing here; MPAndroidChart
     * draws the description label in the bottom-right corner while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface = Typeface.DEFAULT;
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface = Typeface.DEFAULT;
    private float entryLabelTextSize = 13f;
    private float phaseY = 1f;
    private int highlighted = -1;
    private float lastTouchAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    /** Null clears the raised slice; otherwise the first highlight's slice is raised. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : highs[0].getIndex();
        invalidate();
    }

    /** Grows the slices from nothing to full over the duration. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = easing.getInterpolation((float) a.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    private float angleOf(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - oval.centerY(), x - oval.centerX()));
        return (float) (angle < 0 ? angle + 360 : angle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float angle = angleOf(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchAngle = angle;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && rotationEnabled) {
            // The friction coefficient scales each drag step here, so the pie turns slower than
            // the finger (0.9 turns it 9 degrees for a 10 degree drag); in MPAndroidChart the pie
            // follows the finger and the coefficient only slows the fling after release.
            rotationAngle = (rotationAngle + (angle - lastTouchAngle) * dragDecelerationFrictionCoef + 360) % 360;
            lastTouchAngle = angle;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap && data != null) {
            // The slice is found by angle alone, so a tap outside the pie still picks one;
            // MPAndroidChart clears the highlight for taps beyond the radius.
            int index = sliceAt(angle);
            highlightValues(index < 0 || index == highlighted ? null : new Highlight[]{new Highlight(index)});
        }
        return true;
    }

    private int sliceAt(float angle) {
        float sum = data.getYValueSum();
        float start = rotationAngle;
        PieDataSet set = data.getDataSet();
        for (int i = 0; sum > 0 && i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360f;
            if (((angle - start) % 360 + 360) % 360 < sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = dp(extraOffsets[0]);
        float top = dp(extraOffsets[1]);
        float width = getWidth() - left - dp(extraOffsets[2]);
        float height = getHeight() - top - dp(extraOffsets[3]);
        float shift = data == null ? 0f : dp(data.getDataSet().getSelectionShift());
        float radius = Math.max(0f, Math.min(width, height) / 2f - shift);
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // With no data, this stub still draws the hole and the centre text; MPAndroidChart draws
        // its no-data text instead.
        if (data != null && data.getYValueSum() > 0) {
            drawSlices(canvas, cx, cy, radius, shift);
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(centerTextTypeface);
            textPaint.setTextSize(dp(centerTextSize));
            textPaint.setColor(centerTextColor);
            // The centre text is drawn as one line with drawText, so line breaks and spans are not
            // laid out; MPAndroidChart wraps it inside the hole.
            canvas.drawText(centerText.toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
        if (data != null) {
            // The legend is painted over the chart area, which is not shrunk to make room for it;
            // MPAndroidChart shrinks the chart unless the legend is drawn inside.
            drawLegend(canvas);
        }
    }

    private void drawSlices(Canvas canvas, float cx, float cy, float radius, float shift) {
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        float start = rotationAngle;
        float labelRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / sum * 360f * phaseY;
            double middle = Math.toRadians(start + sweep / 2f);
            float dx = i == highlighted ? (float) Math.cos(middle) * shift : 0f;
            float dy = i == highlighted ? (float) Math.sin(middle) * shift : 0f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            RectF sliceOval = new RectF(oval);
            sliceOval.offset(dx, dy);
            // This stub takes the slice space off the sweep in degrees, while MPAndroidChart reads
            // it in dp.
            canvas.drawArc(sliceOval, start + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            float lx = cx + dx + (float) Math.cos(middle) * labelRadius;
            float ly = cy + dy + (float) Math.sin(middle) * labelRadius;
            float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
            String valueText = data.getValueFormatter() == null ? String.valueOf(value) : data.getValueFormatter().getFormattedValue(value);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(data.getValueTypeface());
            textPaint.setTextSize(dp(data.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            canvas.drawText(valueText, lx, ly, textPaint);
            if (drawEntryLabels && entry.getLabel() != null) {
                textPaint.setTypeface(entryLabelTypeface);
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setColor(entryLabelColor);
                canvas.drawText(entry.getLabel(), lx, ly + textPaint.getTextSize(), textPaint);
            }
            start += sweep;
        }
    }

    private void drawLegend(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float box = dp(10f);
        textPaint.setTextSize(dp(12f));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = Math.max(box, textPaint.getTextSize()) + dp(legend.getYEntrySpace());
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? dp(legend.getYOffset())
                : getHeight() - dp(legend.getYOffset()) - (vertical ? lineHeight * set.getEntryCount() : lineHeight);
        float x = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel() == null ? "" : set.getEntryForIndex(i).getLabel();
            float itemWidth = box + dp(4f) + textPaint.measureText(label);
            float itemX = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - itemWidth - x
                    : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - itemWidth) / 2f : x;
            paint.setColor(set.getColor(i));
            canvas.drawRect(itemX, y, itemX + box, y + box, paint);
            canvas.drawText(label, itemX + box + dp(4f), y + box, textPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += itemWidth + dp(legend.getXEntrySpace());
            }
        }
    }
}
