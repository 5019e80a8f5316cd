package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round bubble level: the bubble sits in the middle when the device lies flat and moves toward
 * the raised side as it tilts, reaching the rim at 90 degrees.
 */
public class LevelView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float xAngle;
    private float yAngle;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4);
        ringPaint.setColor(Color.DKGRAY);
        bubblePaint.setColor(Color.rgb(76, 175, 80));
    }

    /** Tilt around the two axes, in radians. */
    public void setAngles(float xRad, float yRad) {
        xAngle = xRad;
        yAngle = yRad;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        float bubble = radius / 6;
        float travel = radius - bubble;
        // A tilt of π/2 reaches full travel, and clamp keeps the bubble inside the ring beyond
        // that. For example, with radius 180, bubble 30 and travel 150, a 45° tilt gives 75 px.
        float dx = clamp(xAngle / (float) (Math.PI / 2)) * travel;
        float dy = clamp(yAngle / (float) (Math.PI / 2)) * travel;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx, cy, bubble, ringPaint);
        // Subtracting moves the bubble opposite to the sign of each angle.
        canvas.drawCircle(cx - dx, cy - dy, bubble, bubblePaint);
    }

    private static float clamp(float v) {
        return Math.max(-1f, Math.min(1f, v));
    }
}
