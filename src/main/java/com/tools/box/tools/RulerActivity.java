/*
 * Draws a ruler scaled to the display's physical horizontal density and measures from the left
 * edge to a touched point. The activity hands the view its length label after inflating it. Touch
 * events then move the view's red marker, write the measured length into that label and trigger a
 * redraw.
 */
package com.tools.box.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.consent.R;

/**
 * An on-screen ruler in millimetres and centimetres, scaled from the display's real horizontal
 * density; touching the ruler moves the marker and shows the length from the left edge to it.
 */
public class RulerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        RulerView ruler = findViewById(R.id.ruler_view);
        // Must be set before the first touch, since onTouchEvent writes into it without a null
        // check.
        ruler.lengthText = findViewById(R.id.ruler_length);
    }

    public static class RulerView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /** Pixels in one millimetre: the display's real dots per inch over 25.4 mm. */
        private final float pxPerMm = getResources().getDisplayMetrics().xdpi / 25.4f;
        /**
         * X of the red marker in pixels; it starts at 0, the left edge.
         */
        private float marker;
        TextView lengthText;

        public RulerView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(Color.BLACK);
            // With an xdpi of 254, pxPerMm is 10: a tick every 10 px, a 6 mm tick with a
            // centimetre label every 100 px, and a 4 mm tick at each half centimetre.
            for (int mm = 0; mm * pxPerMm <= getWidth(); mm++) {
                float x = mm * pxPerMm;
                float tick = pxPerMm * (mm % 10 == 0 ? 6 : mm % 5 == 0 ? 4 : 2.5f);
                canvas.drawLine(x, 0, x, tick, paint);
                if (mm % 10 == 0) canvas.drawText(String.valueOf(mm / 10), x + 2, tick + paint.getTextSize(), paint);
            }
            paint.setColor(Color.RED);
            canvas.drawLine(marker, 0, marker, getHeight(), paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each touch event moves the marker, clamped at 0 when a drag passes the left edge; at
            // 10 px per mm, an x of 150 gives 15 mm and 1.5 cm.
            marker = Math.max(0, event.getX());
            float mm = marker / pxPerMm;
            lengthText.setText(getContext().getString(R.string.ruler_length, mm, mm / 10));
            invalidate();
            // Returning true keeps the move events coming after the down event.
            return true;
        }
    }
}
