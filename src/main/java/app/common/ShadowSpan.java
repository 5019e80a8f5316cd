package app.common;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Draws its text with a shadow of the given colour, offset by x and y pixels.
 */
final class ShadowSpan extends CharacterStyle {
    private final int color;
    private final int x;
    private final int y;

    ShadowSpan(int color, int x, int y) {
        this.color = color;
        this.x = x;
        this.y = y;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setShadowLayer(1, x, y, color);
    }
}
