/*
 * Wraps one Bitmap, which may be null, and bases equality, hashing and toString on that bitmap.
 * The no-arg and mask constructors leave the bitmap null.
 */
package app.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PDFEntity {

    private Bitmap bitmap;

    public PDFEntity() {
        this(null);
    }

    public PDFEntity(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
    }

    // Default-arguments constructor: bit 1 of mask selects the default bitmap
    public PDFEntity(Bitmap bitmap, int mask, DefaultConstructorMarker marker) {
        // Mask 1 forces a null bitmap, and mask 0 keeps the argument.
        this((mask & 1) != 0 ? null : bitmap);
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PDFEntity))
            return false;
        PDFEntity its = (PDFEntity) other;
        // Uses Bitmap's own equals, not a pixel comparison; Bitmap.sameAs would be needed to
        // compare pixel content.
        return Intrinsics.areEqual(this.bitmap, its.bitmap);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null bitmap hashes to 0.
        return bitmap != null ? bitmap.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PDFEntity(bitmap=" + bitmap + ")";
    }
}
