// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack). Written
// from the app's callers: only the members they use.
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations. */
public final class Easing {
    private Easing() {
    }

    /** Maps the animation's elapsed fraction (0..1) to the drawn fraction. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
