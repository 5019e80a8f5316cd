package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.MarketCapConversionEntity;

import ib.l_2;

import jb.k_2;

import wa.o_2;

public final class SingleClickTextAdapter extends BaseItemAdapter<MarketCapConversionEntity> {

    private l_2<? super String, o_2> callback;

    /**
     * Callback is required and receives the item text, never null.
     */
    public SingleClickTextAdapter(l_2<? super String, o_2> callback) {
        super(ViewIds.item_market_cap_conversion);
        k_2.d(callback, "callback");
        this.callback = callback;
    }

    @Override
    protected void Q(BaseViewHolder holder, MarketCapConversionEntity item) {
        k_2.d(holder, "holder");
        k_2.d(item, "item");
        final AppCompatTextView consumptionTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (consumptionTV == null) {
            return;
        }
        consumptionTV.setText(item.getText() == null ? "" : item.getText());
        consumptionTV.setOnClickListener(v -> onTextClick(this, item, v));
    }

    private static final void onTextClick(final SingleClickTextAdapter singleClickTextAdapter, final MarketCapConversionEntity item ,final View view){
        k_2.d(singleClickTextAdapter, "this$0");
        k_2.d(item, "$item");
        // No fast-click guard here, unlike the copy and record adapters; each tap fires.
        singleClickTextAdapter.callback.d(item.getText() == null ? "": item.getText());
    }
}
