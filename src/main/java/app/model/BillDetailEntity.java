/*
 * Records one bill entry (time text, type, consumption category, notes, amount and date) and moves
 * it between Android components as a Parcel. The masked constructor fills defaults for the fields
 * whose bits are set, and the no-argument constructor sets every bit. writeToParcel marks each
 * nullable number with a presence flag before its value, and the Parcel constructor reads those
 * flags in the same order. copyFrom overwrites every field from another entry, which lets a holder
 * update an entry in place.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillDetailEntity implements Parcelable {
    private String time;
    private Integer billType;
    private String consumptionType;
    private String notes;
    private Double amount;
    private Date date;

    public BillDetailEntity() {
        // Mask 63 has all six bits set, so the fields become "", 0, "", "", 0.0 and the current
        // time, and the null arguments are ignored.
        this(null,null,null,null,null,null,63,null);
    }
    /**
     * @param time 账单时间
     * @param billType 账单类型
     * @param notes 账单备注
     * @param consumptionType 消费类型
     * @param amount 账单金额
     * @param date 账单的日期
     */
    public BillDetailEntity(String time, Integer billType, String consumptionType, String notes, Double amount, Date date) {
        this.time = time;
        this.billType = billType;
        this.consumptionType = consumptionType;
        this.notes = notes;
        this.amount = amount;
        this.date = date;
    }

    /**
     * Each set bit replaces one argument with its default: bit 1 time "", bit 2 billType 0, bit 4
     * consumptionType "", bit 8 notes "", bit 16 amount 0.0, bit 32 a new Date of the current
     * time. For example, mask 17 blanks time and zeroes amount and keeps the other four arguments;
     * the marker argument is never read.
     */
    public BillDetailEntity(String time, Integer billType, String consumptionType, String notes, Double amount, Date date, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : time, (mask & 2) != 0 ? Integer.valueOf(0) : billType, (mask & 4) != 0 ? "" : consumptionType,
                (mask & 8) == 0 ? notes : "", (mask & 0x10) != 0 ? Double.valueOf(0.0) : amount, (mask & 0x20) != 0 ? new Date() : date);
    }


    public final String getTime() {
        return this.time;
    }

    public final Integer getBillType() {
        return this.billType;
    }

    public final String getConsumptionType() {
        return this.consumptionType;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final Double getAmount() {
        return this.amount;
    }

    public final Date getDate() {
        return this.date;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setBillType(Integer billType) {
        this.billType = billType;
    }

    public final void setConsumptionType(String consumptionType) {
        this.consumptionType = consumptionType;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public String toString() {
        return "BillDetailEntity(time=" + this.time + ", billType=" + this.billType + ", consumptionType=" + this.consumptionType + ", notes=" + this.notes + ", amount=" + this.amount + ", date=" + this.date + ")";
    }

    public int hashCode() {
        // Combines the six fields with multiplier 31; each null field counts as 0, including date,
        // which adds the still-zero result.
        int result = 0;
        String text = this.time;
        int hash = (text != null ? text.hashCode() : 0) * 31;
        Integer type = this.billType;
        hash = (hash + (type != null ? type.hashCode() : 0)) * 31;
        text = this.consumptionType;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.notes;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        int amountHash = this.amount != null? this.amount.hashCode(): 0;
        hash = (hash + amountHash) * 31;
        Date date = this.date;
        result = (hash + (date != null ? date.hashCode() : result));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        /*对象的地址比较*/
        if (this == obj)
            return true;

        /*类型判断*/
        if (!(obj instanceof BillDetailEntity))
            //不是BillDetailEntity对象的实例
            return false;
        BillDetailEntity other = (BillDetailEntity) obj;

        //两实例内容比较
        if (!Intrinsics.areEqual(this.time, other.time))
            return false;

        //两实例值比较
        if (!Intrinsics.areEqual(this.billType, other.billType))
            return false;

        //两实例内容比较
        if (!Intrinsics.areEqual(this.consumptionType, other.consumptionType))
            return false;

        //两实例内容比较
        if (!Intrinsics.areEqual(this.notes, other.notes))
            return false;

        //两实例内容比较
        if (!Intrinsics.areEqual(this.amount, other.amount))
            return false;

        //两实例内容比较
        if (!Intrinsics.areEqual(this.date, other.date))
            return false;

        return true;
    }

    /**
     * For billType and amount a flag int is read first, and the value is read only when the flag
     * is non-zero, which mirrors the 0 or 1 marker written by writeToParcel; date comes back
     * through serialization and may be null.
     */
    private BillDetailEntity(Parcel source) {
        this(source.readString(),
                source.readInt() == 0 ? null : source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt() == 0 ? null : source.readDouble(),
                (Date)source.readSerializable());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.time);
        // A null billType is written as the single int 0; otherwise 1 is written and then the
        // value, so the reader knows whether a second int follows.
        if (this.billType == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.billType);
        }

        dest.writeString(this.consumptionType);
        dest.writeString(this.notes);
        // amount uses the same flag scheme as billType, with a double after the flag.
        if (this.amount == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(this.amount);
        }
        // The Date is serialized as an object, which also carries a null date.
        dest.writeSerializable(this.date);
    }

    static {
        // Android uses this CREATOR to rebuild entries from a Parcel, so the name and modifiers
        // must stay as they are.
        CREATOR = new Creator<BillDetailEntity>() {
            public final BillDetailEntity createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "parcel");
                return new BillDetailEntity(source);
            }

            public final BillDetailEntity[] newArray(int size) {
                return new BillDetailEntity[size];
            }
        };

    }

    public static final Creator<BillDetailEntity> CREATOR;

    /**
     * Copies references field by field, so afterwards both entries share the same Date object and
     * a mutation of that Date shows through both; data must be non-null.
     */
    public final void copyFrom(BillDetailEntity data) {
        Intrinsics.checkNotNullParameter(data,"data");
        this.time = data.time;
        this.billType = data.billType;
        this.consumptionType = data.consumptionType;
        this.notes = data.notes;
        this.amount = data.amount;
        this.date = data.date;
    }
}
