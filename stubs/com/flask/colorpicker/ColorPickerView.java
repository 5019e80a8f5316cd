// Stand-in for QuadFlask's colour picker (com.github.QuadFlask:colorpicker), which no registry here
// serves. Written from the app's callers: a wheel of colour circles, tapped to pick one.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel of {@code density} rings of circles: the hue turns with the angle and the
 * saturation grows from the white centre to the rim. A tap picks the nearest circle's colour.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight((int) (280 * context.getResources().getDisplayMetrics().density));
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private float ringStep() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    private int circlesOn(int ring) {
        return ring == 0 ? 1 : ring * 6;
    }

    private int colorAt(int ring, int index) {
        float hue = 360f * index / circlesOn(ring);
        return Color.HSVToColor(new float[]{hue, ring / (density - 1f), 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = ringStep();
        for (int ring = 0; ring < density; ring++) {
            for (int i = 0; i < circlesOn(ring); i++) {
                double angle = 2 * Math.PI * i / circlesOn(ring);
                paint.setColor(colorAt(ring, i));
                canvas.drawCircle(cx + (float) (ring * step * Math.cos(angle)), cy + (float) (ring * step * Math.sin(angle)), step * 0.45f, paint);
            }
        }
        // the picked colour, large, in the top-left corner
        paint.setColor(selectedColor);
        canvas.drawCircle(step, step, step * 0.9f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float step = ringStep();
        if (step <= 0) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
        double angle = (Math.atan2(dy, dx) + 2 * Math.PI) % (2 * Math.PI);
        int index = (int) Math.round(angle / (2 * Math.PI) * circlesOn(ring)) % circlesOn(ring);
        setInitialColor(colorAt(ring, index));
        return true;
    }
}
