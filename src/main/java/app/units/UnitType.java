package app.units;

/**
 * The length units of the 市制 converter: 里, 丈, 尺, 寸, 分, 厘, 毫, 米 and 厘米. The code travels in
 * MarketCapEntity.type; -1 means that no unit is selected, so no unit has that code.
 */
public enum UnitType {
    INSIDE(1), HUSBAND(2), RULER(3), INCH(4), POINT(5), CENTIMETERS(6), MILLIMETER(7), METER(8), CM(9);

    private final int code;

    UnitType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    /**
     * The same code, in the form the result screen reads it.
     */
    public final int code() {
        return code;
    }
}
