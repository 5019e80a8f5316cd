/*
 * Wraps a single content string with value equality and hashing based on that string alone.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarketCapConversionEntity {
    private String content;

    public MarketCapConversionEntity() {
        // Mask 1 sets content to "" rather than null.
        this(null,1,null);
    }

    public MarketCapConversionEntity(String content){
        this.content = content;
    }

    public MarketCapConversionEntity(String content, int mask, DefaultConstructorMarker marker) {
        // The marker argument is never read.
        this((mask & 1) != 0 ? "" : content);
    }

    public final String getContent() {
        return this.content;
    }

    public String toString() {
        return "MarketCapConversionEntity(content=" + this.content + ")";
    }

    public int hashCode() {
        String content = this.content;
        // Null and "" both hash to 0, but equals still tells them apart, which is allowed because
        // equal hashes need not mean equal values.
        return content != null ? content.hashCode() : 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MarketCapConversionEntity) {
                MarketCapConversionEntity other = (MarketCapConversionEntity)obj;
                if (Intrinsics.areEqual(this.content, other.content)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
