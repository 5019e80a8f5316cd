/*
 * Shows ConsumptionType items as selectable text, mirroring isSelect in the view's selected state.
 * A tap marks the item selected and reports its content, or an empty string when null, to the
 * callback; a bind whose first payload is a Boolean refreshes only the selected state.
 */
package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.ConsumptionType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.List;

public final class SelectableTextAdapter extends BaseItemAdapter<ConsumptionType> {

    private final Function1<String, Unit> callback;

    public SelectableTextAdapter(Function1<? super String, Unit> callback) {
        super(ViewIds.item_consumption_type);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsumptionType item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final AppCompatTextView consumptionTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (consumptionTV == null) {
            return;
        }
        consumptionTV.setText(item.getContent() == null ? "" : item.getContent());
        // Set on every bind so a recycled view does not keep another item's selection.
        consumptionTV.setSelected(item.isSelect());
        consumptionTV.setOnClickListener(v -> onItemClick(item, this, v));
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsumptionType item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is examined; any other kind leaves the row as it was.
        if(payloads.get(0) instanceof Boolean) {
            AppCompatTextView textView = holder.getViewOrNull(ResourceIds.tv_content);
            if (textView != null) {
                textView.setSelected(item.isSelect());
            }
        }

    }

    private static final void onItemClick(final ConsumptionType item, final SelectableTextAdapter selectableTextAdapter ,final View view){
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(selectableTextAdapter, "this$0");
        // Only this item is marked; other items are not cleared and the view is not redrawn here,
        // so the row's selected look changes on its next bind.
        item.setSelect(true);
        selectableTextAdapter.callback.invoke(item.getContent() == null ? "" : item.getContent());
    }
}
