/*
 * Binds bill records into list rows, where a row whose record is flagged to show a title also gets
 * a header with the date, a short Chinese weekday and that record's expenditure and income amounts
 * rounded to cents. convert first sets or hides that header through bindRecordInfo, then fills the
 * category, the note and a signed amount, and last attaches a tap handler to the row's layer. Taps
 * reach the callback through onItemClick, which keeps one lastClickTime for every row, so a tap on
 * any row within 600 ms of the last accepted tap is dropped.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;
import app.model.BillDisplay;

import enums.BillType;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AccountRecordAdapter extends BaseItemAdapter<BillDisplay> {

    /**
     * Epoch milliseconds of the last tap that reached the callback; it starts at 0, so the first
     * tap is always accepted.
     */
    private long lastClickTime;

    private final Function1<BillDisplay, Unit> callback;

    public AccountRecordAdapter(Function1<? super BillDisplay, Unit> callback) {
        super(ViewIds.item_keeping_accounts);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<BillDisplay, Unit>) callback;
    }

    /**
     * Accepts a tap only when at least 600 ms have passed since the previous accepted one, and
     * stores the new time before invoking the callback; e.g. taps at t and t+400 ms deliver only
     * the first, while a further tap at t+650 ms is delivered.
     */
    private static final void onItemClick(final AccountRecordAdapter accountRecordAdapter, final BillDisplay record, final View view) {
        Intrinsics.checkNotNullParameter(accountRecordAdapter, "this$0");
        Intrinsics.checkNotNullParameter(record, "$item");
        //过滤快速点击
        if (System.currentTimeMillis() - accountRecordAdapter.lastClickTime < 600) {
            return;
        }
        accountRecordAdapter.lastClickTime = System.currentTimeMillis();
        accountRecordAdapter.callback.invoke(record);
    }

    /**
     * The header text is built as "<time> <weekday>", a line break, then "<expenditure label>:
     * <amount>  <income label>: <amount>", with both amounts passed through roundToCents.
     */
    private final void bindRecordInfo(BaseViewHolder holder, BillDisplay record) {
        if (record.isShowTitle()) {
            Logger.tag("KeepingAccountsAdapter").debug(Intrinsics.stringPlus("time:", record.getData().getTime()));
            final AppCompatTextView timeTV = holder.getViewOrNull(ResourceIds.tv_time);
            // A missing tv_time view ends only this method; convert still binds the rest of the
            // row.
            if (timeTV == null) {
                return;
            }
            timeTV.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder().append(record.getData().getTime());
            Date date = record.getData().getDate();
            timeTV.setText(builder.append(Intrinsics.stringPlus(" ",
                    date == null ? null : new SimpleDateFormat("E", Locale.CHINA).format(date))).append("\n")
                    .append(timeTV.getContext().getString(StringIds.expenditure)).append(":")
                    .append(" " + roundToCents(record.getExpenditureAmount()) + "  ")
                    .append(timeTV.getContext().getString(StringIds.income)).append(":")
                    .append(Intrinsics.stringPlus(" ", Double.valueOf(roundToCents(record.getIncomeAmount())))));
        } else {
            // Rows are recycled, so a view that once held a header must be hidden again here, or
            // it would keep an earlier record's header.
            final AppCompatTextView timeTV = holder.getViewOrNull(ResourceIds.tv_time);
            if (timeTV != null) {
                timeTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rounds the decimal string of the double rather than its exact binary value, so 2.675 becomes
     * 2.68 instead of 2.67; the result is a double again, so 12.5 prints as 12.5, not 12.50.
     */
    private final double roundToCents(double amount) {
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    @Override
    protected void convert(BaseViewHolder holder, BillDisplay item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        bindRecordInfo(holder, item);
        //bill title
        final AppCompatTextView titleTV = holder.getViewOrNull(ResourceIds.tv_bill_title);
        if (titleTV != null) {
            titleTV.setText(item.getData().getConsumptionType());
        }
        //note
        final AppCompatTextView noteTV = holder.getViewOrNull(ResourceIds.tv_bill_note);
        if (noteTV != null) {
            noteTV.setText(TextUtils.isEmpty(item.getData().getNotes()) ? this.getContext().getString(StringIds.bill_no_note)
                    : item.getData().getNotes());
        }
        //amount
        final AppCompatTextView amountTV = holder.getViewOrNull(ResourceIds.tv_bill_amount);
        if (amountTV != null) {
            // Only a positive expenditure gets a leading minus, e.g. 25.0 shows as -25.0; income,
            // other or missing types, and expenditures whose amount is zero, negative or null are
            // formatted as stored.
            Integer type = item.getData().getBillType();
            String amountStr;
            if (type != null && type.intValue() == BillType.EXPENDITURE.getValue()) {
                Double amount = item.getData().getAmount();
                if ((amount == null ? 0.0 : amount.doubleValue()) > 0.0) {
                    amountStr = this.getContext().getString(StringIds.amount_format, Intrinsics.stringPlus("-", item.getData().getAmount()));
                } else {
                    amountStr = this.getContext().getString(StringIds.amount_format, String.valueOf(item.getData().getAmount()));
                }
            } else {
                amountStr = this.getContext().getString(StringIds.amount_format, String.valueOf(item.getData().getAmount()));
            }
            amountTV.setText(amountStr);
        }
        final Layer btnLY = holder.getViewOrNull(ResourceIds.ly_bill);
        if (btnLY != null) {
            // The listener is replaced on every bind, so a recycled row always reports the item
            // now bound to it.
            btnLY.setOnClickListener(v -> onItemClick(this, item, v));
        }
    }
}
