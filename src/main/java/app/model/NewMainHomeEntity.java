/*
 * Describes a titled entry with an optional title color, a Drawable icon and a no-argument Kotlin
 * callback. The no-arg and mask constructors default to an empty title, color -1, and a null icon
 * and callback. Equality, hashing and toString cover all four fields, so whether two entries are
 * equal depends on how their Drawable and Function0 objects define equals.
 */
package app.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NewMainHomeEntity {

    private String title;
    private Integer titleColor;
    private Drawable ico;
    private Function0<Unit> callback;


    public NewMainHomeEntity() {
        // The -1 is boxed to an Integer. A caller that passes null for the color explicitly gets
        // null, not -1.
        this("", -1, null, null);
    }


    public NewMainHomeEntity(String title, Integer titleColor, Drawable ico, Function0<Unit> callback) {
        super();
        this.title = title;
        this.titleColor = titleColor;
        this.ico = ico;
        this.callback = callback;
    }

    // Default-arguments constructor: each set bit of mask replaces that argument with its default
    public NewMainHomeEntity(String title, Integer titleColor, Drawable ico, Function0 callback, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 keeps the title and callback but sets the color to -1 and the icon
        // to null. The raw Function0 parameter is passed on unchanged.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? Integer.valueOf(-1) : titleColor,
                (mask & 4) != 0 ? null : ico, (mask & 8) != 0 ? null : callback);
    }

    public final Function0<Unit> getCallback() {
        return callback;
    }

    public final Drawable getIco() {
        return ico;
    }

    public final String getTitle() {
        return title;
    }

    public final Integer getTitleColor() {
        return titleColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NewMainHomeEntity))
            return false;
        NewMainHomeEntity its = (NewMainHomeEntity) other;
        // Each field is compared with areEqual, which calls the field's own equals and treats two
        // nulls as equal.
        return Intrinsics.areEqual(this.title, its.title) &&
                Intrinsics.areEqual(this.titleColor, its.titleColor) &&
                Intrinsics.areEqual(this.ico, its.ico) &&
                Intrinsics.areEqual(this.callback, its.callback);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, with each null counting as 0.
        // When all four fields are null, the result is 0.
        int result = (title != null ? title.hashCode() : 0) * 31;
        result = (result + (titleColor != null ? titleColor.hashCode() : 0)) * 31;
        result = (result + (ico != null ? ico.hashCode() : 0)) * 31;
        result = result + (callback != null ? callback.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewMainHomeEntity(title=" + title + ", titleColor=" +
                titleColor + ", ico=" + ico + ", callback=" + callback + ")";
    }
}
