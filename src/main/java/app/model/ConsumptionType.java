/*
 * Pairs a consumption category label with a selection flag, and both take part in equality and
 * hashing.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumptionType {
    private String content;
    private boolean isSelect;

    public ConsumptionType() {
        // Mask 3 gives content "" and isSelect false.
        this(null,false,3,null);
    }

    public ConsumptionType(String content, boolean isSelect) {
        this.content = content;
        this.isSelect = isSelect;
    }

    public ConsumptionType(String content, boolean isSelect, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : content, (mask & 2) != 0 ? false : isSelect);
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    /**
     * Toggling the flag changes equals and hashCode, so an instance already stored in a hash-based
     * collection can no longer be found after this call.
     */
    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String toString() {
        return "ConsumptionTypeEntity(content=" + this.content + ", isSelect=" + this.isSelect + ")";
    }

    public int hashCode() {
        String content = this.content;
        int contentHash = content != null ? content.hashCode() : 0;
        // A selected entry contributes 1 to the hash and an unselected one contributes 0.
        int selectFlag = this.isSelect ? 1 : 0;
        int selectHash;
        if (selectFlag != 0) {
            selectHash = 1;
        } else {
            selectHash = selectFlag;
        }

        // For example, content "" has hash 0, so a selected empty entry hashes to 1 and an
        // unselected one to 0.
        return contentHash * 31 + selectHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConsumptionType) {
                ConsumptionType other = (ConsumptionType)obj;
                if (Intrinsics.areEqual(this.content, other.content) && this.isSelect == other.isSelect) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
