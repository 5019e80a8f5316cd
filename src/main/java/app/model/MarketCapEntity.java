/*
 * Data class holding a content string and an int type, with value equality, hashing, a readable
 * toString and Parcelable support. The no-arg and mask constructors fall back to an empty string
 * and 0. Parceling writes the string and then the int, and reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarketCapEntity implements Parcelable {

    private String content;

    private int type;

    public MarketCapEntity() {
        this("", 0);
    }

    public MarketCapEntity(String content, int type) {
        super();
        this.content = content;
        this.type = type;
    }

    // Default-arguments constructor: each set bit of mask replaces that argument with its default
    public MarketCapEntity(String content, int type, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 yields ("", 0) whatever was passed, while mask 2 keeps content and
        // resets type to 0.
        this((mask & 1) != 0 ? "" : content, (mask & 2) != 0 ? 0 : type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MarketCapEntity))
            return false;
        MarketCapEntity its = (MarketCapEntity) other;
        // areEqual is null-safe, so two null contents count as equal and the content comparison
        // cannot throw.
        return Intrinsics.areEqual(this.content, its.content) &&
                this.type == its.type;
    }

    @Override
    public int hashCode() {
        // Matches equals. For example, content "a" (hash 97) with type 2 gives 97*31+2 = 3009, and
        // a null content contributes 0.
        return (content != null ? content.hashCode() : 0) * 31 + type;
    }

    public final String getContent() {
        return content;
    }

    public final int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "MarketCapEntity(content=" + content + ", type=" + type + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Throws at once if out is null, before any field is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(content);
        out.writeInt(type);
    }

    public static final Creator<MarketCapEntity> CREATOR =
            new Creator<MarketCapEntity>() {
                @Override
                public MarketCapEntity createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Reads the string first and then the int, mirroring writeToParcel; readString
                    // may return null.
                    return new MarketCapEntity(parcel.readString(), parcel.readInt());
                }

                @Override
                public MarketCapEntity[] newArray(int size) {
                    return new MarketCapEntity[size];
                }
            };
}
