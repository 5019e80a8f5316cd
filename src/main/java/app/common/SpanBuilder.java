/*
 * Builds styled text piece by piece. Each setText call commits the previous piece with every style
 * set since then, and then holds the new piece. build commits the last piece and returns the
 * result. Styles are pending fields that applySpans turns into spans over the committed piece and
 * then resets, so a style set after setText covers that text only. For example,
 * setText("a").setForegroundColor(red).setText("b").build() yields "ab" with only "a" colored.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import app.consent.PolicyLinks;

/**
 * TextView的富文本构建器
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SpanBuilder {
    private CharSequence text; // 文字

    // Sentinel that means no color was requested; a requested color equal to this value is treated
    // as unset and skipped.
    private int unsetColor = 0x12000000; // 未设置的颜色
    private int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; // span 标志
    private int foregroundColor = unsetColor; // 前景色
    private int backgroundColor = unsetColor; // 背景色
    private int shadowColor = unsetColor;

    // -1 marks alpha as unset; the size and scale fields below use -1 the same way.
    private int alpha = -1;

    private int absoluteSize = -1; // 字号大小
    private boolean absoluteSizeDip; // 单位

    private float relativeSize = -1; // 相对字号大小
    private float scaleX = -1; // 水平缩放

    private boolean strikethrough; // 删除线
    private boolean underline; // 下划线
    private boolean superscript; // 上标
    private boolean subscript; // 下标
    private boolean bold; // 粗体
    private boolean italic; // italic
    private boolean boldItalic; // 粗斜体
    private String fontFamily; // 字体族名称
    private Typeface typeface; // 字体

    private Layout.Alignment alignment; // 位置对齐方式

    private int shadowDx;
    private int shadowDy;

    private boolean indentPending; // 缩进
    private int firstIndent;
    private int restIndent;

    private boolean hasBullet; // 圆点
    private int bulletColor;
    private int bulletRadius;
    private int bulletGap;

    private boolean hasBitmap; // 图片
    private boolean hasDrawable;
    private boolean hasUri;
    private boolean hasResId;
    private Bitmap bitmap;
    private Drawable drawable;
    private Uri uri;
    private int resId;

    int imageAlignment = 0; // 图片对齐方式

    private ClickableSpan clickSpan; // 点击事件
    private String url;

    private boolean hasBlur; // 模糊效果
    private float blurRadius;
    private BlurMaskFilter.Blur blurStyle;

    // Holds every committed piece; build returns this same object rather than a new one.
    private SpannableStringBuilder spannable = new SpannableStringBuilder();

    // 将当前文字及其待应用的样式追加到结果中，并重置样式
    private void applySpans() {
        // Null or empty text commits nothing and leaves pending styles in place, so they carry
        // over to the next nonempty piece.
        if (text == null || text.length() == 0)
            return;
        // The span range is exactly the newly appended characters; appending "cd" after "ab" gives
        // start 2 and end 4.
        int start = spannable.length();
        spannable.append(text);
        int end = spannable.length();
        if (backgroundColor != unsetColor) {
            spannable.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
            // Each style is cleared as soon as it is applied, so it does not carry onto the next
            // piece.
            backgroundColor = unsetColor;
        }
        if (foregroundColor != unsetColor) {
            spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
            foregroundColor = unsetColor;
        }
        if (indentPending) {
            // The first line of the piece is indented by firstIndent, and later lines by
            // restIndent.
            spannable.setSpan(new LeadingMarginSpan.Standard(firstIndent, restIndent), start, end, spanFlags);
            indentPending = false;
        }
        if (alpha != -1) {
            spannable.setSpan(new AlphaSpan(alpha), start, end, spanFlags);
            alpha = -1;
        }
        if (shadowColor != unsetColor) {
            spannable.setSpan(new ShadowSpan(shadowColor, shadowDx, shadowDy), start, end, spanFlags);
            shadowColor = unsetColor;
        }
        // Every line of the piece gets the bullet margin, but the circle is drawn only on the
        // first.
        if (hasBullet) {
            spannable.setSpan(new BulletSpan(bulletColor, bulletRadius, bulletGap), start, end, spanFlags);
            hasBullet = false;
        }
        if (absoluteSize != -1) {
            spannable.setSpan(new AbsoluteSizeSpan(absoluteSize, absoluteSizeDip), start, end, spanFlags);
            absoluteSize = -1;
            absoluteSizeDip = false;
        }
        if (relativeSize != -1) {
            spannable.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
            relativeSize = -1;
        }
        if (scaleX != -1) {
            spannable.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
            scaleX = -1;
        }
        if (strikethrough) {
            spannable.setSpan(new StrikethroughSpan(), start, end, spanFlags);
            strikethrough = false;
        }
        if (underline) {
            spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
            underline = false;
        }
        if (superscript) {
            spannable.setSpan(new SuperscriptSpan(), start, end, spanFlags);
            superscript = false;
        }
        if (subscript) {
            spannable.setSpan(new SubscriptSpan(), start, end, spanFlags);
            subscript = false;
        }
        if (bold) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
            bold = false;
        }
        if (italic) {
            spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
            italic = false;
        }
        if (boldItalic) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
            boldItalic = false;
        }
        if (fontFamily != null) {
            spannable.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
            fontFamily = null;
        }
        if (typeface != null) {
            spannable.setSpan(new CustomTypefaceSpan(typeface), start, end, spanFlags);
            typeface = null;
        }
        if (alignment != null) {
            spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
            alignment = null;
        }
        // Only one image span is added per piece, chosen in the order bitmap, drawable, uri, then
        // resource id.
        if (hasBitmap || hasDrawable || hasUri || hasResId) {
            if (hasBitmap) {
                // The bitmap, uri and resource-id variants take the application context from
                // PolicyLinks; the drawable variant needs none.
                spannable.setSpan(new CustomImageSpan(PolicyLinks.Companion.getAppContext(), bitmap, imageAlignment), start, end, spanFlags);
                bitmap = null;
                hasBitmap = false;
            } else if (hasDrawable) {
                spannable.setSpan(new CustomImageSpan(drawable, imageAlignment), start, end, spanFlags);
                drawable = null;
                hasDrawable = false;
            } else if (hasUri) {
                spannable.setSpan(new CustomImageSpan(PolicyLinks.Companion.getAppContext(), uri, imageAlignment), start, end, spanFlags);
                uri = null;
                hasUri = false;
            } else {
                spannable.setSpan(new CustomImageSpan(PolicyLinks.Companion.getAppContext(), resId, imageAlignment), start, end, spanFlags);
                resId = 0;
                hasResId = false;
            }
        }
        // The caller's ClickableSpan instance is attached directly rather than wrapped.
        if (clickSpan != null) {
            spannable.setSpan(clickSpan, start, end, spanFlags);
            clickSpan = null;
        }
        if (url != null) {
            spannable.setSpan(new URLSpan(url), start, end, spanFlags);
            url = null;
        }
        if (hasBlur) {
            spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
            hasBlur = false;
        }
        // Exclusive-exclusive means text inserted later at either end of a piece does not take on
        // its styles; each piece starts from this default.
        spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    // 设置文字
    public SpanBuilder setText(final CharSequence text) {

        // Commits the previous piece first, so the styles set before this call attach to that
        // piece.
        applySpans(); // 应用span
        this.text = text;
        return this;
    }

    // 构建span
    public SpannableStringBuilder build() {

        // Commits the final piece; without this, styles set after the last setText would never be
        // applied.
        applySpans();
        return spannable;
    }

    public SpanBuilder setClickSpan(ClickableSpan clickSpan) {

        // Like the other setters, this only stores the value until the next setText or build.
        this.clickSpan = clickSpan;
        return this;
    }

    public SpanBuilder setForegroundColor(int color) {

        foregroundColor = color;
        return this;
    }
}
