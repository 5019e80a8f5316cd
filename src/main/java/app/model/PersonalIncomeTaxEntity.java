/*
 * Holds three BigDecimal amounts, salary, insurances and personal, any of which may be null. It
 * provides value equality, hashing, toString and Parcelable support. The no-arg and mask
 * constructors leave all three amounts null. Parceling writes each amount with writeSerializable
 * and reads it back with readSerializable in the same order, casting the result to BigDecimal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalIncomeTaxEntity implements Parcelable {

    private BigDecimal salary;
    private BigDecimal insurances;
    private BigDecimal personal;

    public PersonalIncomeTaxEntity() {
        this(null, null, null);
    }

    public PersonalIncomeTaxEntity(BigDecimal salary, BigDecimal insurances, BigDecimal personal) {
        super();
        this.salary = salary;
        this.insurances = insurances;
        this.personal = personal;
    }

    // Default-arguments constructor: each set bit of mask replaces that argument with its default
    public PersonalIncomeTaxEntity(BigDecimal salary, BigDecimal insurances, BigDecimal personal, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2 and 4 null out salary, insurances and personal in turn. For example, mask
        // 5 keeps only insurances.
        this((mask & 1) != 0 ? null : salary, (mask & 2) != 0 ? null : insurances, (mask & 4) != 0 ? null : personal);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PersonalIncomeTaxEntity))
            return false;
        PersonalIncomeTaxEntity its = (PersonalIncomeTaxEntity) other;
        // BigDecimal equals also compares scale, so entities holding 1.0 and 1.00 are not equal.
        return Intrinsics.areEqual(this.salary, its.salary) &&
                Intrinsics.areEqual(this.insurances, its.insurances) &&
                Intrinsics.areEqual(this.personal, its.personal);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, with nulls counting 0. BigDecimal hashCode also
        // depends on scale, which keeps it consistent with equals.
        int result = (salary != null ? salary.hashCode() : 0) * 31;
        result = (result + (insurances != null ? insurances.hashCode() : 0)) * 31;
        result = result + (personal != null ? personal.hashCode() : 0);
        return result;
    }

    public final BigDecimal getInsurances() {
        return insurances;
    }

    public final BigDecimal getPersonal() {
        return personal;
    }

    public final BigDecimal getSalary() {
        return salary;
    }

    @Override
    public String toString() {
        return "PersonalIncomeTaxEntity(salary=" + salary +
                ", insurances=" + insurances + ", personal=" + personal + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeSerializable accepts null, so a missing amount is written as null and reads back as
        // null.
        out.writeSerializable(salary);
        out.writeSerializable(insurances);
        out.writeSerializable(personal);
    }

    public static final Creator<PersonalIncomeTaxEntity> CREATOR =
            new Creator<PersonalIncomeTaxEntity>() {
                @Override
                public PersonalIncomeTaxEntity createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates arguments left to right, so the three reads line up with the
                    // write order: salary, insurances, personal.
                    return new PersonalIncomeTaxEntity((BigDecimal) parcel.readSerializable(),
                            (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable());
                }

                @Override
                public PersonalIncomeTaxEntity[] newArray(int size) {
                    return new PersonalIncomeTaxEntity[size];
                }
            };
}
