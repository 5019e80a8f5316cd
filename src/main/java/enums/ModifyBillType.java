package enums;

/**
 * What ModifyBillActivity is opened for (ADD, MODIFY) and what it reports back in "intent_type"
 * (ADD, REVISE, DELETED).
 */
public enum ModifyBillType {
    /**
     * These numbers, not ordinals, are what travel in intents. Change one only together with every
     * reader of it.
     */
    ADD(0),
    MODIFY(1),
    REVISE(2),
    DELETED(3);

    private final int value;

    ModifyBillType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
