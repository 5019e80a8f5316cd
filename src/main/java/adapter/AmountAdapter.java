/*
 * Fills an amount row from an AmountItem: its name with an optional bracketed description, its
 * type name inserted into the amount_type_format string, and a divider line. Each view is bound
 * only if the layout has it.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;
import app.model.AmountItem;

import kotlin.jvm.internal.Intrinsics;

public final class AmountAdapter extends BaseItemAdapter<AmountItem> {

    public AmountAdapter() {
        super(ViewIds.item_amount);
    }

    @Override
    protected void convert(BaseViewHolder holder, AmountItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final AppCompatTextView amountTV = holder.getViewOrNull(ResourceIds.tv_amount);
        if (amountTV != null) {
            // An empty or null description shows the name alone; otherwise the description
            // follows in full-width brackets, e.g. 斐济 with "FJ" gives "斐济（FJ）".
            amountTV.setText(TextUtils.isEmpty(item.getDescription()) ? String.valueOf(item.getName()) : item.getName() + "（" + item.getDescription() + "）");
        }
        final AppCompatTextView typeTV = holder.getViewOrNull(ResourceIds.tv_type);
        if (typeTV != null) {
            typeTV.setText(this.getContext().getString(StringIds.amount_type_format, item.getTypeName()));
        }
        final View lineV = holder.getViewOrNull(ResourceIds.v_line);
        if (lineV != null) {
            // GONE rather than INVISIBLE, so a row without a divider gives up the line's space;
            // the visibility is set on every bind because rows are recycled.
            lineV.setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
        }
    }
}
