/*
 * Holds a single content string, with null-safe value equality and hashing on that string and a
 * toString that names it. The no-arg and mask constructors default the content to an empty string.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ModifyBillEntity {
    private String content;

    public ModifyBillEntity() {
        this("");
    }

    public ModifyBillEntity(String content) {
        super();
        this.content = content;
    }

    // Default-arguments constructor: bit 1 of mask selects the default content
    public ModifyBillEntity(String content, int mask, DefaultConstructorMarker marker) {
        // Mask 1 gives an empty content, and mask 0 keeps the argument as passed, even if it is
        // null.
        this((mask & 1) != 0 ? "" : content);
    }

    public final String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ModifyBillEntity))
            return false;
        ModifyBillEntity its = (ModifyBillEntity) other;
        return Intrinsics.areEqual(this.content, its.content);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal contents give equal hashes, and a null content hashes to
        // 0.
        return content != null ? content.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ModifyBillEntity(content=" + content + ")";
    }
}
