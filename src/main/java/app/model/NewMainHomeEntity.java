package app.model;

import android.graphics.drawable.Drawable;

import ib.a_2;
import jb.g_2;
import jb.k_2;
import wa.o_2;

/**
 * The no-argument form yields an empty title, a color of -1, and no icon or callback.
 */
public final class NewMainHomeEntity {

    private String title;
    private Integer titleColor;
    private Drawable ico;
    private a_2<o_2> callback;


    public NewMainHomeEntity() {
        this("", -1, null, null);
    }


    public NewMainHomeEntity(String title, Integer titleColor, Drawable ico, a_2<o_2> callback) {
        super();
        this.title = title;
        this.titleColor = titleColor;
        this.ico = ico;
        this.callback = callback;
    }

    // Default-arguments constructor: each set bit of mask replaces that argument with its default
    public NewMainHomeEntity(String title, Integer titleColor, Drawable ico, a_2 callback, int mask, g_2 marker) {
        // The color default is boxed here so both branches of the conditional share the Integer
        // type.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? Integer.valueOf(-1) : titleColor,
                (mask & 4) != 0 ? null : ico, (mask & 8) != 0 ? null : callback);
    }

    public final a_2<o_2> getCallback() {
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
        // Callback takes part in equality, so two entries with the same text and icon but
        // different callbacks are unequal.
        return k_2.a(this.title, its.title) &&
                k_2.a(this.titleColor, its.titleColor) &&
                k_2.a(this.ico, its.ico) &&
                k_2.a(this.callback, its.callback);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 + field hash, with null counting as 0, the same
        // fields equals compares.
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
