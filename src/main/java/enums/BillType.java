package enums;

/** Kind of a bill, stored as its value in BillDetailEntity.billType (0 is the entity's default). */
public enum BillType {
    /**
     * Its value 0 equals the entity's default, so a bill saved without a kind holds UNKNOWN's
     * value.
     */
    UNKNOWN(0),
    EXPENDITURE(1),
    INCOME(2);

    private final int value;

    BillType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
