/*
 * Shows each MarketCapConversionEntity's content as text and reports it to the required callback
 * when tapped. Null content is shown and reported as an empty string, and taps are not debounced.
 */
package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.MarketCapConversionEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SingleClickTextAdapter extends BaseItemAdapter<MarketCapConversionEntity> {

    private Function1<? super String, Unit> callback;

    public SingleClickTextAdapter(Function1<? super String, Unit> callback) {
        super(ViewIds.item_market_cap_conversion);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketCapConversionEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final AppCompatTextView contentTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (contentTV == null) {
            // Without the text view the row stays unbound, listener included.
            return;
        }
        contentTV.setText(item.getContent() == null ? "" : item.getContent());
        // Re-set on every bind so a recycled view reports the item bound to it.
        contentTV.setOnClickListener(v -> onTextClick(this, item, v));
    }

    private static final void onTextClick(final SingleClickTextAdapter singleClickTextAdapter, final MarketCapConversionEntity item ,final View view){
        Intrinsics.checkNotNullParameter(singleClickTextAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Content is read at tap time, so any change to the item after binding is what gets
        // reported.
        singleClickTextAdapter.callback.invoke(item.getContent() == null ? "": item.getContent());
    }
}
