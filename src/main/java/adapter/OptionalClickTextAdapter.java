package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.RMBUppercaseConverterEntity;

import ib.l_2;

import jb.g_2;
import jb.k_2;

import wa.o_2;

public final class OptionalClickTextAdapter extends BaseItemAdapter<RMBUppercaseConverterEntity> {

    private l_2<? super String, o_2> callback;

    /**
     * Builds the adapter with no callback, so taps do nothing.
     */
    public OptionalClickTextAdapter() {
        this(null, 1, null);
    }

    public OptionalClickTextAdapter(l_2<? super String, o_2> callback) {
        super(ViewIds.item_rmb_uppercase_converter);
        this.callback = callback;
    }

    /**
     * When bit 0 of mask is set the callback argument is discarded for null.
     */
    public OptionalClickTextAdapter(l_2 callback, int mask, g_2 marker) {
        this((mask & 1) != 0 ? null : callback);
    }

    @Override
    protected void Q(BaseViewHolder holder, RMBUppercaseConverterEntity item) {
        k_2.d(holder, "holder");
        k_2.d(item, "item");
        final AppCompatTextView consumptionTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (consumptionTV == null) {
            return;
        }
        consumptionTV.setText(item.getText() == null ? "" : item.getText());
        consumptionTV.setOnClickListener(v -> onTextClick(this, item, v));
    }

    private static final void onTextClick(final OptionalClickTextAdapter optionalClickTextAdapter, final RMBUppercaseConverterEntity item ,final View view){
        k_2.d(optionalClickTextAdapter, "this$0");
        k_2.d(item, "$item");
        // Callback may be null; then the tap is ignored.
        l_2<? super String, o_2> function1 = optionalClickTextAdapter.callback;
        if (function1 != null) {
            function1.d(item.getText() == null ? "": item.getText());
        }
    }
}
