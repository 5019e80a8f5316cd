/*
 * Pairs a crop rectangle with a bounding rectangle and two float ratios. All four are set once in
 * the constructor and exposed read-only.
 */
package app.image;

import android.graphics.RectF;

public class PageCrop {
    private RectF cropRect;
    private RectF bounds;
    private float ratioX;
    private float ratioY;

    /**
     * Keeps the RectF references that are passed in, so later changes the caller makes to those
     * rectangles show through the getters.
     */
    public PageCrop(RectF cropRect, RectF bounds, float ratioX, float ratioY) {
        super();
        this.cropRect = cropRect;
        this.bounds = bounds;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getRatioY() {
        return ratioY;
    }


    public RectF getBounds() {
        return bounds;
    }

    public float getRatioX() {
        return ratioX;
    }
}
