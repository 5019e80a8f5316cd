/*
 * Draws a TextView whose background and optional outline follow one rounded outline: a full
 * ellipse, round-ended sides, one shared corner radius, or four separate corner radii. The
 * constructor reads the shape, color, gradient and stroke attributes, then installs a
 * ShapeDrawable background. That drawable's Shape asks getPath() for the outline each time it
 * draws, so the shape follows the view's current size. onDraw paints the text and then strokes the
 * same path on top. The background fill and the stroke each use a linear gradient when their
 * direction is 0 (left to right) or 1 (top to bottom), and a plain color otherwise.
 */
package com.tools.box.ai;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.consent.StyleableIds;

/***
 * 自定义圆角&渐变&描边 textview
 */
public class OvalTextView extends AppCompatTextView {
    /**
     * getPath checks the shape flags in this order: isOval, then isCircle, then isUniformRadius.
     * It uses the four corner radii only when all three flags are false.
     */
    private boolean isOval;
    private boolean isCircle;
    /**
     * Shared corner radius in pixels. A nonzero value read from XML sets isUniformRadius; a value
     * of 0 makes the constructor read the four corner radii instead.
     */
    private float radius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private boolean isUniformRadius;
    private int defaultBackColor;                   // 无渐变默认的背景色
    private int gradientStartColor;                 // 渐变起始颜色
    private int gradientEndColor;                   // 渐变结束颜色
    private int gradientDirection;                  // 渐变方向, 0:自左向右；1：自上而下； 其他:无渐变, 以传入的背景色作为背景
    private int strokeColor;                        // 默认描边颜色
    private int strokeGradientStartColor;           // 描边渐变起始颜色
    private int strokeGradientEndColor;             // 描边渐变结束颜色
    private int strokeGradientDirection;            // 描边渐变方向, 0:自左向右；1：自上而下； 其他:无渐变, 以strokeColor作为描边颜色
    /**
     * Outline width in pixels; onDraw draws no outline unless this is greater than 0.
     */
    private float strokeWidth;

    {
        isUniformRadius = false;
        isCircle = false;
    }

    public OvalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attribute reads are nested. An oval skips isCircle and all radii, and a circle skips
        // the radii, so with isOval true, isCircle stays false even if the XML sets it.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.OvalTextView);
        defaultBackColor = a.getColor(StyleableIds.OvalTextView_defaultBackColor, 0);
        strokeColor = a.getColor(StyleableIds.OvalTextView_strokeColor, 0);
        strokeWidth = a.getDimension(StyleableIds.OvalTextView_strokeWidth, 0);
        isOval = a.getBoolean(StyleableIds.OvalTextView_isOval, false);
        if (!isOval) {
            isCircle = a.getBoolean(StyleableIds.OvalTextView_isCircle, false);
            if (!isCircle) {
                radius = a.getDimension(StyleableIds.OvalTextView_radius, 0);

                if (radius != 0) {
                    isUniformRadius = true;
                } else {
                    topLeftRadius = a.getDimension(StyleableIds.OvalTextView_topLeftRadius, 0);
                    topRightRadius = a.getDimension(StyleableIds.OvalTextView_topRightRadius, 0);
                    bottomLeftRadius = a.getDimension(StyleableIds.OvalTextView_bottomLeftRadius, 0);
                    bottomRightRadius = a.getDimension(StyleableIds.OvalTextView_bottomRightRadius, 0);
                }
            }
        }

        gradientStartColor = a.getColor(StyleableIds.OvalTextView_gradientStartColor, 0);
        gradientEndColor = a.getColor(StyleableIds.OvalTextView_gradientEndColor, 0);

        // Without an explicit direction, a nonzero start color selects 1 (top to bottom) and a
        // zero start color selects -1, the plain-color case. For example, setting only
        // gradientStartColor gives a vertical gradient.
        gradientDirection = a.getInt(StyleableIds.OvalTextView_gradientDirection, gradientStartColor == 0 ? -1 : 1);

        strokeGradientStartColor = a.getColor(StyleableIds.OvalTextView_strokeGradientStartColor, 0);
        strokeGradientEndColor = a.getColor(StyleableIds.OvalTextView_strokeGradientEndColor, 0);

        strokeGradientDirection = a.getInt(StyleableIds.OvalTextView_strokeGradientDirection, strokeGradientStartColor == 0 ? -1 : 1);
        a.recycle();

        Drawable drawable = getBackground();
        // The background is installed last, after every attribute has been read. A plain-color
        // background from XML keeps its color; any other background, or none, is replaced by a
        // fill in defaultBackColor.
        setBackColor(drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : defaultBackColor);
    }

    /**
     * Builds a fresh outline over the view's full bounds from getWidth and getHeight, so before
     * layout it yields a zero-size path.
     */
    private Path getPath() {
        Path path = new Path();
        int vw = getWidth();
        int vh = getHeight();

        if (isOval) {
            // Radii of half the width and half the height make an ellipse. The integer division
            // drops odd halves, e.g. a 201x61 view gives radii 100 and 30.
            path.addRoundRect(new RectF(0, 0, vw, vh), vw / 2, vh / 2, Path.Direction.CW);
        } else if (isCircle) {
            // Both radii equal half the shorter side, which gives round ends. A 200x60 view gets
            // 30-pixel corners, and a square view becomes a circle.
            int d = Math.min(vw, vh);
            path.addRoundRect(new RectF(0, 0, vw, vh), d / 2, d / 2, Path.Direction.CW);
        } else if (isUniformRadius) {
            path.addRoundRect(new RectF(0, 0, vw, vh), radius, radius, Path.Direction.CW);
        } else {
            // The array holds x,y radius pairs clockwise from top-left, so the bottom-right pair
            // comes before the bottom-left one.
            path.addRoundRect(
                    new RectF(0, 0, vw, vh),
                    new float[]{topLeftRadius, topLeftRadius,
                            topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius,
                            bottomLeftRadius, bottomLeftRadius},
                    Path.Direction.CW);
        }
        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on every draw, and the stroke is laid over the
        // text that super.onDraw paints.
        Path clipPath = getPath();
        super.onDraw(canvas);

        if (strokeWidth > 0) {
            // A new Paint is made on each draw; the STROKE style centers the line on the path,
            // which runs along the view's edges.
            Paint paint = new Paint();
            paint.setStrokeWidth(strokeWidth);

            switch (strokeGradientDirection) {
                case 0: {
                    // Horizontal gradient across the vertical middle: the start color sits at x 0
                    // and the end color at the right edge, and CLAMP holds the end colors beyond
                    // that span.
                    Shader shader = new LinearGradient(0, getHeight() / 2, getWidth(), getHeight() / 2,
                            strokeGradientStartColor, strokeGradientEndColor, Shader.TileMode.CLAMP);
                    paint.setShader(shader);
                    break;
                }

                case 1: {
                    Shader shader = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(),
                            strokeGradientStartColor, strokeGradientEndColor, Shader.TileMode.CLAMP);
                    paint.setShader(shader);
                    break;
                }

                default: {
                    // strokeColor, including a value from setStrokeColor, is used only here, when
                    // strokeGradientDirection is neither 0 nor 1.
                    paint.setColor(strokeColor);
                    break;
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            canvas.drawPath(clipPath, paint);
        }
    }

    /**
     * Switches to one shared radius for every corner and redraws. The background and the stroke
     * both pick it up because each draw rebuilds the path.
     */
    public void setAllRadius(float radius) {
        isOval = false;
        isUniformRadius = true;
        this.radius = radius;
        invalidate();
    }

    /**
     * Replaces the background with a shape drawable. backColor is captured now, while the gradient
     * fields and the path are read at each draw, so a gradient direction of 0 or 1 ignores
     * backColor.
     */
    public void setBackColor(int backColor) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setShape(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {

                Path path = getPath();

                switch (gradientDirection) {
                    case 0: {
                        Shader shader = new LinearGradient(0, getHeight() / 2, getWidth(), getHeight() / 2,
                                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);

                        paint.setShader(shader);
                        break;
                    }

                    case 1: {
                        Shader shader = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(),
                                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);

                        paint.setShader(shader);
                        break;
                    }

                    default: {
                        paint.setColor(backColor);
                        break;
                    }
                }

                paint.setAntiAlias(true);
                canvas.drawPath(path, paint);
            }
        });
        setBackground(drawable);
    }

    @Override
    public void setBackgroundColor(int backColor) {
        setBackColor(backColor);
    }

    /**
     * The color only affects the outline when strokeGradientDirection is not 0 or 1; invalidate
     * makes onDraw restroke it.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }
}
