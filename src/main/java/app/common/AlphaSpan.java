package app.common;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Draws its text with the given alpha (0 to 255).
 */
final class AlphaSpan extends CharacterStyle {
    private final int alpha;

    AlphaSpan(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setAlpha(alpha);
    }
}
