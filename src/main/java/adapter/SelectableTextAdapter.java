package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.ConsumptionType;

import ib.l_2;

import jb.k_2;

import wa.o_2;

import java.util.List;

/**
 * Binds consumption types as selectable text; selection state lives on the item itself.
 */
public final class SelectableTextAdapter extends BaseItemAdapter<ConsumptionType> {

    private final l_2<String, o_2> callback;

    public SelectableTextAdapter(l_2<? super String, o_2> callback) {
        super(ViewIds.item_consumption_type);
        k_2.d(callback, "callback");
        this.callback = (l_2<String, o_2>) callback;
    }

    @Override
    protected void Q(BaseViewHolder holder, ConsumptionType item) {
        k_2.d(holder, "holder");
        k_2.d(item, "item");
        final AppCompatTextView consumptionTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (consumptionTV == null) {
            return;
        }
        consumptionTV.setText(item.getName() == null ? "" : item.getName());
        consumptionTV.setSelected(item.isSelected());
        consumptionTV.setOnClickListener(v -> onItemClick(item, this, v));
    }

    @Override
    protected void R(BaseViewHolder holder, ConsumptionType item, List<? extends Object> payloads) {
        k_2.d(holder, "holder");
        k_2.d(item, "item");
        k_2.d(payloads, "payloads");
        if(payloads.get(0) instanceof Boolean) {
            AppCompatTextView textView = holder.getViewOrNull(ResourceIds.tv_content);
            if (textView != null) {
                textView.setSelected(item.isSelected());
            }
        }

    }

    private static final void onItemClick(final ConsumptionType item, final SelectableTextAdapter selectableTextAdapter ,final View view){
        k_2.d(item, "$item");
        k_2.d(selectableTextAdapter, "this$0");
        // Marks this item selected but never clears others; deselecting the rest is left to
        // whoever handles the callback.
        item.setSelected(true);
        selectableTextAdapter.callback.d(item.getName() == null ? "" : item.getName());
    }
}
