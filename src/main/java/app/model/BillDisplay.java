/*
 * Wraps one bill entry for display, adding a flag for whether to show a title plus expenditure and
 * income totals. The entry is required to be non-null and is never replaced: updateData copies a
 * new entry's fields into the existing object, so any other holder of that same entry sees the
 * change. Equality and hashing cover the entry, the flag and both totals.
 */
package app.model;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillDisplay {
    private BillDetailEntity data;
    private boolean isShowTitle;
    private double expenditureAmount;
    private double incomeAmount;

    public BillDisplay(BillDetailEntity data, boolean isShowTitle, double expenditureAmount, double incomeAmount) {
        // Throws immediately on a null entry, so getData and updateData never see null.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.isShowTitle = isShowTitle;
        this.expenditureAmount = expenditureAmount;
        this.incomeAmount = incomeAmount;
    }

    public BillDisplay(BillDetailEntity data, boolean isShowTitle, double expenditureAmount, double incomeAmount, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears isShowTitle, and bits 4 and 8 zero the expenditure and income totals; data
        // has no default, so mask bit 1 changes nothing.
        this(data, (mask & 2) != 0 ? false : isShowTitle, (mask & 4) != 0 ? 0.0 : expenditureAmount, (mask & 8) != 0 ? 0.0 : incomeAmount);
    }

    public final BillDetailEntity getData() {
        return this.data;
    }

    public final boolean isShowTitle() {
        return this.isShowTitle;
    }


    public final double getExpenditureAmount() {
        return this.expenditureAmount;
    }

    public final double getIncomeAmount() {
        return this.incomeAmount;
    }

    public final void setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public final void setExpenditureAmount(double expenditureAmount) {
        this.expenditureAmount = expenditureAmount;
    }

    public final void setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public final void updateData(BillDetailEntity newData) {
        Intrinsics.checkNotNullParameter(newData,"newData");
        // Mutates the held entry instead of swapping the reference, so the entry's own hashCode,
        // and therefore this object's hashCode, changes afterwards.
        this.data.copyFrom(newData);
    }

    public String toString() {
        Date date = this.data.getDate();
        // Prints one field per line, with the date shown as epoch milliseconds from getTime, or
        // "null" when the entry has no date.
        return "time:" + this.data.getTime() + "\nbillType:" + this.data.getBillType() + "\nconsumptionType:" + this.data.getConsumptionType() + "\nnotes:" + this.data.getNotes() + "\namount:" + this.data.getAmount() + "\ndate time:" + (date == null ? null : date.getTime()) + "\nisShowTitle:" + this.isShowTitle + "\nexpenditureAmount:" + this.expenditureAmount + "\nincomeAmount" + this.incomeAmount;
    }

    public int hashCode() {
        int dataHash = this.data.hashCode() * 31;
        // A true flag contributes 1 and false contributes 0 to the hash.
        int showTitleHash = this.isShowTitle ? 1 : 0;
        if (showTitleHash != 0) {
            showTitleHash = 1;
        }

        return (((dataHash + showTitleHash) * 31 + Double.hashCode(this.expenditureAmount)) * 31 + Double.hashCode(this.incomeAmount));
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BillDisplay) {
                BillDisplay other = (BillDisplay)obj;
                // The totals are compared as boxed Double objects, which keeps equals in step with
                // the Double.hashCode values used in hashCode.
                if (Intrinsics.areEqual(this.data, other.data) && this.isShowTitle == other.isShowTitle && Intrinsics.areEqual((Object) this.expenditureAmount, other.expenditureAmount) && Intrinsics.areEqual((Object) this.incomeAmount, other.incomeAmount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
