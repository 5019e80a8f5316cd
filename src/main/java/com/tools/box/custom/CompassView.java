/*
 * Draws a compass card with twelve ticks, the four direction names and a red north triangle,
 * always drawn with north up. setDirectionAngle points the card by rotating the whole view against
 * the heading, not by redrawing it.
 */
package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial: a ring with the four direction names and a red north mark, turned so that north
 * points where the device's heading says it is.
 */
public class CompassView extends View {
    private static final String[] NAMES = {"北", "东", "南", "西"};
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        northPaint.setColor(Color.RED);
    }

    /** Turns the dial to the heading in degrees (0 = north, 90 = east). */
    public void setDirectionAngle(float degrees) {
        // A positive view rotation turns clockwise, so heading 90 (facing east) turns the card 90°
        // anticlockwise and 北 ends up on the left.
        setRotation(-degrees);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is 90% of half the smaller side, which leaves a margin, and the tick stroke,
        // text size and north mark all scale with it.
        float r = Math.min(cx, cy) * 0.9f;
        ringPaint.setStrokeWidth(r / 40);
        canvas.drawCircle(cx, cy, r, ringPaint);
        for (int deg = 0; deg < 360; deg += 30) {
            canvas.save();
            canvas.rotate(deg, cx, cy);
            canvas.drawLine(cx, cy - r, cx, cy - r * 0.9f, ringPaint);
            canvas.restore();
        }
        textPaint.setTextSize(r / 6);
        for (int i = 0; i < NAMES.length; i++) {
            canvas.save();
            // Each name is drawn at the top after the canvas turns by 0, 90, 180 or 270 degrees,
            // so 东 lands on the right and 南 at the bottom, upside down.
            canvas.rotate(i * 90, cx, cy);
            canvas.drawText(NAMES[i], cx, cy - r * 0.65f, textPaint);
            canvas.restore();
        }
        Path north = new Path();
        north.moveTo(cx, cy - r * 0.5f);
        north.lineTo(cx - r / 12, cy);
        north.lineTo(cx + r / 12, cy);
        north.close();
        canvas.drawPath(north, northPaint);
    }
}
