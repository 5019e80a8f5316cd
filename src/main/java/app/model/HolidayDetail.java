/*
 * Holds one holiday entry as four strings (name, date, distance and arrangement text), with value
 * equality and hashing over all four.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HolidayDetail {
    private String holiday;
    private String date;
    private String distance;
    private String arrange;

    public HolidayDetail() {
        // Mask 15 sets all four bits, which gives "" for holiday, date and arrange but null for
        // distance.
        this(null,null,null,null,15,null);
    }

    public HolidayDetail(String holiday, String date, String distance, String arrange) {
        this.holiday = holiday;
        this.date = date;
        this.distance = distance;
        this.arrange = arrange;
    }

    public HolidayDetail(String holiday, String date, String distance, String arrange, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 8 substitute "", while bit 4 substitutes null for distance, so code that
        // reads a defaulted entry must handle a null distance; the marker argument is never read.
        this((mask & 1) != 0 ? "" : holiday, (mask & 2) != 0 ? "" : date, (mask & 4) != 0 ? null : distance, (mask & 8) != 0 ? "" : arrange);
    }

    public final String getHoliday() {
        return this.holiday;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getArrange() {
        return this.arrange;
    }

    public String toString() {
        return "HolidayDetailEntity(holiday=" + this.holiday + ", date=" + this.date + ", distance=" + this.distance + ", arrange=" + this.arrange + ")";
    }

    public int hashCode() {
        String text = this.holiday;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.date;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.distance;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.arrange;
        // Folds the four strings with multiplier 31, and a null field counts as 0.
        return result + (text != null ? text.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HolidayDetail) {
                HolidayDetail other = (HolidayDetail)obj;
                // Fields are compared in declaration order, and Intrinsics.areEqual treats two
                // nulls as equal.
                if (Intrinsics.areEqual(this.holiday, other.holiday) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.distance, other.distance) && Intrinsics.areEqual(this.arrange, other.arrange)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
