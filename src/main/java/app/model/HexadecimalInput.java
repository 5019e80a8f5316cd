/*
 * Holds a key label and a nullable clickable flag, with value equality and hashing over both. The
 * no-argument and one-argument constructors set the flag to TRUE directly.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HexadecimalInput {
    private String content;
    private Boolean isClick;

    public HexadecimalInput() {
        // Sets "" and TRUE directly instead of going through the masked constructor, but the
        // result is the same.
        this("",true);
    }

    /**
     * A key that starts enabled.
     */
    public HexadecimalInput(String content) {
        this(content, true);
    }

    public HexadecimalInput(String content, Boolean isClick) {
        this.content = content;
        this.isClick = isClick;
    }

    public HexadecimalInput(String content, Boolean isClick, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces content with "" and bit 2 replaces isClick with TRUE; the marker argument
        // is never read.
        this((mask & 1) != 0 ? "" : content, (mask & 2) != 0 ? Boolean.TRUE : isClick);
    }

    public final String getContent() {
        return this.content;
    }

    public final Boolean isClick() {
        return this.isClick;
    }

    /**
     * Accepts null, and because the flag is part of equals and hashCode, changing it changes both
     * results.
     */
    public final void setClick(Boolean isClick) {
        this.isClick = isClick;
    }

    public String toString() {
        return "HexadecimalInputEntity(content=" + this.content + ", isClick=" + this.isClick + ")";
    }

    public int hashCode() {
        String content = this.content;
        int result = (content != null ? content.hashCode() : 0) * 31;
        Boolean isClick = this.isClick;
        // A null flag counts as 0, so it hashes differently from Boolean.TRUE or Boolean.FALSE.
        return result + (isClick != null ? isClick.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HexadecimalInput) {
                HexadecimalInput other = (HexadecimalInput)obj;
                if (Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.isClick, other.isClick)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
