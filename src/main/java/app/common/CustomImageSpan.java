package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * Shows an image (bitmap, drawable, uri or resource) in place of its text, with the given vertical
 * alignment (ImageSpan.ALIGN_BOTTOM or ALIGN_BASELINE).
 */
final class CustomImageSpan extends ImageSpan {

    CustomImageSpan(Context context, Bitmap bitmap, int alignment) {
        super(context, bitmap, alignment);
    }

    CustomImageSpan(Drawable drawable, int alignment) {
        super(drawable, alignment);
    }

    CustomImageSpan(Context context, Uri uri, int alignment) {
        super(context, uri, alignment);
    }

    CustomImageSpan(Context context, int resId, int alignment) {
        super(context, resId, alignment);
    }
}
