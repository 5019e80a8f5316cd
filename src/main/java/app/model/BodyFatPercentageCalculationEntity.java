/*
 * Collects the inputs for a body fat percentage calculation: a flag for whether waistline is used,
 * weight and waistline as BigDecimal, height and age as Integer, and a sex flag. The masked
 * constructor supplies defaults, and the no-argument constructor sets every mask bit.
 * writeToParcel writes each nullable Boolean or Integer as a presence flag and then an int, and it
 * serializes both BigDecimals. The Parcel constructor reads the six fields back in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyFatPercentageCalculationEntity implements Parcelable {
    /*默认测量腰围*/
    private Boolean isWaistlineCalculation;
    private BigDecimal weight;
    private BigDecimal waistline;
    private Integer height;
    private Integer age;
    //是否为男，默认为男
    private Boolean isMan;

    public BodyFatPercentageCalculationEntity() {
        // Mask 63 sets all bits: waistline calculation TRUE, weight and waistline null, height and
        // age 0, isMan TRUE.
        this(null,null,null,null,null,null,63,null);
    }

    public BodyFatPercentageCalculationEntity(Boolean isWaistlineCalculation, BigDecimal weight, BigDecimal waistline, Integer height,Integer age, Boolean isMan) {
        this.isWaistlineCalculation = isWaistlineCalculation;
        this.weight = weight;
        this.waistline = waistline;
        this.height = height;
        this.age = age;
        this.isMan = isMan;
    }

    public BodyFatPercentageCalculationEntity(Boolean isWaistlineCalculation, BigDecimal weight, BigDecimal waistline, Integer height, Integer age, Boolean isMan, int mask,
            DefaultConstructorMarker marker) {
        // Unlike height and age, the BigDecimal fields default to null rather than zero; for
        // example, mask 6 clears weight and waistline and keeps the other four arguments, and the
        // marker argument is never read.
        this((mask & 1) != 0 ? Boolean.TRUE : isWaistlineCalculation, (mask & 2) != 0 ? null : weight, (mask & 4) == 0 ? waistline : null,
                (mask & 8) != 0 ? Integer.valueOf(0) : height, (mask & 0x10) != 0 ? Integer.valueOf(0) : age,
                (mask & 0x20) != 0 ? Boolean.TRUE : isMan);
    }

    public final Boolean  isWaistlineCalculation() {
        return this.isWaistlineCalculation;
    }

    public final BigDecimal getWeight() {
        return this.weight;
    }

    public final BigDecimal getWaistline() {
        return this.waistline;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final Integer getAge() {
        return this.age;
    }

    public final Boolean isMan() {
        return this.isMan;
    }

    private BodyFatPercentageCalculationEntity(Parcel source) {
        // Each Boolean is read as a presence flag followed by an int, where any non-zero int means
        // true; the two BigDecimals are read in the middle, in the same order writeToParcel writes
        // them.
        this(source.readInt() == 0 ? null : source.readInt() != 0,
                (BigDecimal)source.readSerializable(),
                (BigDecimal)source.readSerializable(),
                source.readInt() == 0 ? null : source.readInt(),
                source.readInt() == 0 ? null : source.readInt(),
                source.readInt() == 0 ? null : source.readInt() != 0);
    }

    public String toString() {
        return "BodyFatPercentageCalculationEntity(isWaistlineCalculation=" + this.isWaistlineCalculation + ", weight=" + this.weight + ", waistline=" + this.waistline + ", height=" + this.height + ", age=" + this.age + ", isMan=" + this.isMan + ")";
    }

    /**
     * Folds all six fields with multiplier 31, with null counting as 0; BigDecimal.hashCode
     * depends on scale, so 1.0 and 1.00 hash differently.
     */
    public int hashCode() {
        Boolean waistlineFlag = this.isWaistlineCalculation;
        int result = (waistlineFlag != null ? waistlineFlag.hashCode() : 0) * 31;
        BigDecimal decimal = this.weight;
        result = (result + (decimal != null ? decimal.hashCode() : 0)) * 31;
        decimal = this.waistline;
        result = (result + (decimal != null ? decimal.hashCode() : 0)) * 31;
        // One Object variable is reused for height, age and isMan because only hashCode is needed
        // from each.
        Object value = this.height;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.age;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.isMan;
        return result + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BodyFatPercentageCalculationEntity) {
                BodyFatPercentageCalculationEntity other = (BodyFatPercentageCalculationEntity)obj;
                // BigDecimal.equals also compares scale, so entries whose weights are 70.0 and
                // 70.00 are not equal.
                if (Intrinsics.areEqual(this.isWaistlineCalculation, other.isWaistlineCalculation) && Intrinsics.areEqual(this.weight, other.weight) && Intrinsics.areEqual(this.waistline, other.waistline) && Intrinsics.areEqual(this.height, other.height) && Intrinsics.areEqual(this.age, other.age) && Intrinsics.areEqual(this.isMan, other.isMan)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        if (this.isWaistlineCalculation == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // A Boolean is written as 1 for true and 0 for false after its presence flag, which
            // the reader turns back with a non-zero test.
            dest.writeInt(this.isWaistlineCalculation ? 1 : 0);
        }

        // Serialized BigDecimals carry null directly, so they need no presence flag.
        dest.writeSerializable(this.weight);
        dest.writeSerializable(this.waistline);
        if (this.height == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.height);
        }

        if (this.age == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.age);
        }

        if (this.isMan == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.isMan ? 1 : 0);
        }

    }

    static {
        // Android reads this CREATOR to rebuild instances from a Parcel.
        CREATOR = new Creator<BodyFatPercentageCalculationEntity>() {
            public final BodyFatPercentageCalculationEntity createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "parcel");
                return new BodyFatPercentageCalculationEntity(source);
            }

            public final BodyFatPercentageCalculationEntity[] newArray(int size) {
                return new BodyFatPercentageCalculationEntity[size];
            }
        };

    }

    public static final Creator<BodyFatPercentageCalculationEntity> CREATOR;
}
