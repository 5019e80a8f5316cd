/*
 * Draws a pull-to-refresh header of three dots that pulse one after another. The constructor takes
 * styling from the ball-pulse footer attributes; onStartAnimator stores a start time and switches
 * the shared Paint to the animating color; dispatchDraw derives each dot's scale from elapsed time
 * and keeps invalidating while animating; onFinish stops the loop and restores the idle color. One
 * Paint draws all three dots, so whatever color it holds is the one drawn.
 */
package ui.header;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.scwang.smart.refresh.footer.ball.R;

import androidx.core.graphics.ColorUtils;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class DotPulseHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Marks colors set explicitly, so setPrimaryColors does not overwrite them with theme colors.
     */
    protected boolean idleColorSet;
    protected boolean animColorSet;
    protected Paint paint;
    protected int idleColor = 0xFFEEEEEE;
    protected int animColor = 0xFFE75946;

    protected long animStartTime = 0;
    protected boolean animating = false;
    protected float dotSpacing;
    protected TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public DotPulseHeader(Context context) {
        this(context, null);
    }

    public DotPulseHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setMinimumHeight(SmartUtil.dp2px(60));

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseFooter);
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        mSpinnerStyle = SpinnerStyle.Translate;
        // The attribute's integer indexes SpinnerStyle.values directly, so it must lie within that
        // array's range.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.BallPulseFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];
        if (ta.hasValue(R.styleable.BallPulseFooter_srlNormalColor)) {
            setIdleColor(ta.getColor(R.styleable.BallPulseFooter_srlNormalColor, 0));
        }
        if (ta.hasValue(R.styleable.BallPulseFooter_srlAnimatingColor)) {
            setAnimColor(ta.getColor(R.styleable.BallPulseFooter_srlAnimatingColor, 0));
        }
        ta.recycle();

        dotSpacing=SmartUtil.dp2px(4f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        int width = this.getWidth();
        int height = this.getHeight();

        float minSide=Math.min(width,height);

        // Three diameters plus two gaps fill the shorter side. Example: height 60 px and spacing 8
        // px give radius (60 - 16) / 6, about 7.33, and distance 14.67.
        float radius=(minSide-dotSpacing*2f)/6f;
        float distance=radius*2f;
        // First dot center, chosen so the middle dot, at startX + distance + dotSpacing, lands on
        // width / 2.
        float startX = width / 2f - (dotSpacing+distance);
        float startY = height / 2f;

        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot lags by 120 ms more than the one before (120, 240, 360 ms) and holds scale
            // 1 until its delay has passed.
            long time = (now - animStartTime) - (120 * (i + 1));
            // Each dot repeats a 750 ms cycle, normalized to 0..1.
            float t = time > 0 ? (time % 750) / 750f : 0;
            float value = interpolator.getInterpolation(t);
            canvas.save();
            canvas.translate(distance * i + startX + dotSpacing * i, startY);
            // Scale falls from 1 to 0.3 over the first half (1 - 0.5 * 2 * 0.7) and climbs from
            // 0.3 back to 1.0 over the second (1 * 2 * 0.7 - 0.4), so the pulse has no jump.
            if (value < 0.5) {
                float scale = 1 - value * 2 * 0.7f;
                canvas.scale(scale, scale);
            } else {
                float scale = (value * 2) * 0.7f - 0.4f;
                canvas.scale(scale, scale);
            }
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }

        // Children are drawn after the dots, so they appear on top.
        super.dispatchDraw(canvas);

        if (animating) {
            // Each frame schedules the next while animating; onFinish ends the loop by clearing
            // the flag.
            this.invalidate();
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {

        animating = false;
        animStartTime = 0;
        paint.setColor(idleColor);

        // Returning 0 asks for no extra delay before the layout closes the header.
        return 0;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int refreshHeight, int maxDragHeight) {
        // A repeat start is ignored so the start time and dot phases are not reset mid-pulse.
        if (animating) return;
        // The redraw runs later on the UI thread, after animating is set, so it continues the
        // loop.
        this.invalidate();
        animating = true;
        animStartTime = System.currentTimeMillis();
        paint.setColor(animColor);
    }

    /**
     * 设置动画时的颜色
     *
     */
    public DotPulseHeader setAnimColor(int animColor) {
        this.animColor = animColor;
        animColorSet = true;
        if (animating) {
            // The paint changes only if currently animating; otherwise the new color is applied at
            // the next start.
            paint.setColor(animColor);
        }

        return this;
    }
    /**
     * 设置空闲时的颜色
     *
     */
    public DotPulseHeader setIdleColor(int idleColor) {
        this.idleColor = idleColor;
        idleColorSet = true;
        if (!animating) {
            paint.setColor(idleColor);
        }

        return this;
    }
    @Deprecated
    @Override
    public void setPrimaryColors(int... colors) {
        //noinspection PointlessBooleanExpression,ConstantConditions
        if (!animColorSet && colors.length > 1) {
            // Needs at least two colors; the flag is cleared afterwards so theme colors never
            // count as explicit and later theme changes still apply.
            setAnimColor(colors[0]);
            animColorSet = false;
        }

        //noinspection PointlessBooleanExpression,ConstantConditions
        if (!idleColorSet) {
            if (colors.length > 1) {
                setIdleColor(colors[1]);
            } else if (colors.length > 0) {
                // With a single color, idle is that color overlaid with translucent white.
                setIdleColor(ColorUtils.compositeColors(0x99FFFFFF, colors[0]));
            }
            idleColorSet = false;
        }
    }

}
