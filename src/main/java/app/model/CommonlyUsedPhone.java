/*
 * Holds a phone entry as title, number and extra info text, with value equality and hashing over
 * all three fields.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonlyUsedPhone {
    private String title;
    private String phone;
    private String info;

    public CommonlyUsedPhone() {
        // Mask 7 sets all three bits, so every field becomes "" instead of null.
        this(null,null,null,7,null);
    }

    public CommonlyUsedPhone(String title, String phone, String info) {
        this.title = title;
        this.phone = phone;
        this.info = info;
    }

    public CommonlyUsedPhone(String title, String phone, String info, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 replace title, phone and info with ""; the marker argument is never
        // read.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : phone, (mask & 4) != 0 ? "" : info);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getInfo() {
        return this.info;
    }

    public String toString() {
        return "CommonlyUsedTelephoneEntity(title=" + this.title + ", phone=" + this.phone + ", info=" + this.info + ")";
    }

    public int hashCode() {
        String text = this.title;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.phone;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.info;
        // Folds the three strings with multiplier 31, with null counting as 0.
        return result + (text != null ? text.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommonlyUsedPhone) {
                CommonlyUsedPhone other = (CommonlyUsedPhone)obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value.
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.phone, other.phone) && Intrinsics.areEqual(this.info, other.info)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
