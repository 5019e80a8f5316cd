/*
 * Holds three strings, location, time and info, as an immutable-by-interface record with value
 * equality, hashing and toString over all three. The no-arg and mask constructors default each
 * string to empty.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TravelRecommendationsEntity {

    private String location;
    private String time;
    private String info;

    public TravelRecommendationsEntity() {
        // Defaults are empty strings rather than null, so a default instance is equal to one built
        // with ("", "", "").
        this("", "", "");
    }

    public TravelRecommendationsEntity(String location, String time, String info) {
        super();
        this.location = location;
        this.time = time;
        this.info = info;
    }

    // Default-arguments constructor: each set bit of mask replaces that argument with its default
    public TravelRecommendationsEntity(String location, String time, String info, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2 and 4 blank out location, time and info. For example, mask 6 keeps only
        // the location.
        this((mask & 1) != 0 ? "" : location, (mask & 2) != 0 ? "" : time, (mask & 4) != 0 ? "" : info);
    }

    public final String getInfo() {
        return info;
    }

    public final String getLocation() {
        return location;
    }

    public final String getTime() {
        return time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TravelRecommendationsEntity))
            return false;
        TravelRecommendationsEntity its = (TravelRecommendationsEntity) other;
        // Compares all three fields null-safely, in declaration order.
        return Intrinsics.areEqual(this.location, its.location) &&
                Intrinsics.areEqual(this.time, its.time) &&
                Intrinsics.areEqual(this.info, its.info);
    }

    @Override
    public int hashCode() {
        // For example, location "a", time null and info "b" give (97*31+0)*31+98 = 93315.
        int result = (location != null ? location.hashCode() : 0) * 31;
        result = (result + (time != null ? time.hashCode() : 0)) * 31;
        result = result + (info != null ? info.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TravelRecommendationsEntity(location=" + location +
                ", time=" + time + ", info=" + info + ")";
    }
}
