/*
 * Shows each RMBUppercaseConverterEntity's content as text and, when a callback was given, passes
 * that content to it on tap. Null content is shown and reported as an empty string.
 */
package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.RMBUppercaseConverterEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OptionalClickTextAdapter extends BaseItemAdapter<RMBUppercaseConverterEntity> {

    private Function1<? super String, Unit> callback;

    public OptionalClickTextAdapter() {
        // Passes mask 1, so the callback becomes null and taps are ignored.
        this(null, 1, null);
    }

    public OptionalClickTextAdapter(Function1<? super String, Unit> callback) {
        super(ViewIds.item_rmb_uppercase_converter);
        this.callback = callback;
    }

    /**
     * Bit 0 set in mask replaces the callback with null; with mask 0 the passed callback is kept.
     */
    public OptionalClickTextAdapter(Function1 callback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : callback);
    }

    @Override
    protected void convert(BaseViewHolder holder, RMBUppercaseConverterEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final AppCompatTextView contentTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (contentTV == null) {
            return;
        }
        contentTV.setText(item.getContent() == null ? "" : item.getContent());
        // Set on each bind so a recycled view reports its current item.
        contentTV.setOnClickListener(v -> onTextClick(this, item, v));
    }

    private static final void onTextClick(final OptionalClickTextAdapter optionalClickTextAdapter, final RMBUppercaseConverterEntity item ,final View view){
        Intrinsics.checkNotNullParameter(optionalClickTextAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1<? super String, Unit> callback = optionalClickTextAdapter.callback;
        // With no callback the tap is dropped.
        if (callback != null) {
            callback.invoke(item.getContent() == null ? "": item.getContent());
        }
    }
}
