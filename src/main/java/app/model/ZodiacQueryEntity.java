/*
 * Holds a single content string with null-safe value equality, hashing and toString. The no-arg
 * and mask constructors set the content to an empty string.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZodiacQueryEntity {
    private String content;

    public ZodiacQueryEntity() {
        this("");
    }

    public ZodiacQueryEntity(String content) {
        super();
        this.content = content;
    }

    // Default-arguments constructor: bit 1 of mask selects the default content
    public ZodiacQueryEntity(String content, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the content becomes empty whatever was passed; with mask 0 the argument is
        // kept unchanged.
        this((mask & 1) != 0 ? "" : content);
    }

    public final String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ZodiacQueryEntity))
            return false;
        ZodiacQueryEntity its = (ZodiacQueryEntity) other;
        // areEqual lets a null content compare without throwing, and two nulls count as equal.
        return Intrinsics.areEqual(this.content, its.content);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null content hashes to 0.
        return content != null ? content.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ZodiacQueryEntity(content=" + content + ")";
    }
}
