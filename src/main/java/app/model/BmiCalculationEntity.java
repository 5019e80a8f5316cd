/*
 * Holds a height and weight pair for a BMI calculation and passes it between Android components as
 * a Parcel. Both values are nullable Integers, so each is written with a presence flag before its
 * value, and the Parcel constructor reads the flag and value pairs in the same order. The
 * no-argument constructor uses the masked constructor to set both values to 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BmiCalculationEntity implements Parcelable {
    private Integer height;
    private Integer weight;

    public BmiCalculationEntity() {
        // Mask 3 sets both bits, so height and weight both become 0 rather than null.
        this(null,null,3,null);
    }


    public BmiCalculationEntity(Integer height, Integer weight) {
        this.height = height;
        this.weight = weight;
    }

    /**
     * Bit 1 replaces height with 0 and bit 2 replaces weight with 0; the marker argument is never
     * read.
     */
    public BmiCalculationEntity(Integer height, Integer weight, int mask, DefaultConstructorMarker marker) {
        //默认尺寸是0
        this((mask & 1) != 0 ? Integer.valueOf(0) : height, (mask & 2) != 0 ? Integer.valueOf(0) : weight);
    }


    /*身高*/
    public final Integer getHeight() {
        return this.height;
    }

    /*体重*/
    public final Integer getWeight() {
        return this.weight;
    }

    private BmiCalculationEntity(Parcel source) {
        // Left-to-right evaluation reads the height flag and value before the weight flag and
        // value, which matches the write order; a flag of 0 skips the value read and yields null.
        this(source.readInt() == 0 ? null : source.readInt(), source.readInt() == 0 ? null : source.readInt());
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    public final void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String toString() {
        // The label shows the units as cm and kg, but the fields themselves are plain integers
        // with no unit check.
        return "BMICalculationEntity(cm=" + this.height + ", kg=" + this.weight + ")";
    }

    public int hashCode() {
        Integer height = this.height;
        // Integer hashes equal their values, so height 170 and weight 65 give 170*31+65 = 5335; a
        // null value counts as 0.
        int result = (height != null ? height.hashCode() : 0) * 31;
        Integer weight = this.weight;
        return result + (weight != null ? weight.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        /*对象的地址比较*/
        if (this == obj)
            return true;

        /*类型判断*/
        if (!(obj instanceof BmiCalculationEntity))
            //不是BMICalculationEntity对象的实例
            return false;
        BmiCalculationEntity other = (BmiCalculationEntity) obj;

        //两实例值比较
        if (!Intrinsics.areEqual(this.height, other.height))
            return false;

        //两实例值比较
        if (!Intrinsics.areEqual(this.weight, other.weight))
            return false;

        //身高与体重都一样的BMICalculationEntity被认为彼此相同
        return true;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each value is written as 0 when null, or as 1 followed by the int, and the height pair
     * always comes before the weight pair.
     */
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest,"out");
        if (this.height == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.height);
        }

        if (this.weight == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.weight);
        }

    }

    static {
        // Android reads this CREATOR to rebuild instances from a Parcel.
        CREATOR = new Creator<BmiCalculationEntity>() {
            public final BmiCalculationEntity createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "parcel");
                return new BmiCalculationEntity(source);
            }

            public final BmiCalculationEntity[] newArray(int size) {
                return new BmiCalculationEntity[size];
            }
        };

    }

    public static final Creator<BmiCalculationEntity> CREATOR;
}
