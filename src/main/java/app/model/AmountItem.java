package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of a two-column list: a name with an optional bracketed description, a type text and
 * whether the divider under it shows.
 */
public final class AmountItem {
    private final String name;
    private final String description;
    private final String typeName;
    private final boolean showLine;

    public AmountItem(String name, String description, String typeName, boolean showLine) {
        this.name = name;
        this.description = description;
        this.typeName = typeName;
        this.showLine = showLine;
    }

    // Default-arguments constructor: mask bit 2 gives no description, bit 8 shows the divider.
    public AmountItem(String name, String description, String typeName, boolean showLine, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? null : description, typeName, (mask & 8) != 0 || showLine);
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTypeName() {
        return typeName;
    }

    public final boolean isShowLine() {
        return showLine;
    }
}
