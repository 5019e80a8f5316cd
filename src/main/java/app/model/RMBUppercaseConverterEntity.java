/*
 * Holds a single content string with null-safe value equality, hashing and a toString that names
 * the field. The no-arg constructor and the mask constructor both default the content to an empty
 * string.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RMBUppercaseConverterEntity {
    private String content;

    public RMBUppercaseConverterEntity() {
        this("");
    }

    public RMBUppercaseConverterEntity(String content) {
        super();
        this.content = content;
    }

    // Default-arguments constructor: bit 1 of mask selects the default content
    public RMBUppercaseConverterEntity(String content, int mask, DefaultConstructorMarker marker) {
        // Mask 1 replaces the argument with an empty string. Any mask with that bit clear keeps
        // the argument, null included.
        this((mask & 1) != 0 ? "" : content);
    }

    public final String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof RMBUppercaseConverterEntity))
            return false;
        RMBUppercaseConverterEntity its = (RMBUppercaseConverterEntity) other;
        // Two null contents compare equal here, because areEqual checks for null before calling
        // equals.
        return Intrinsics.areEqual(this.content, its.content);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null content hashes to 0.
        return content != null ? content.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RMBUppercaseConverterEntity(content=" + content + ")";
    }
}
