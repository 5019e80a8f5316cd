/*
 * Shows each ModifyBillEntity's content as tappable text and passes that content to the callback
 * given at construction when it is tapped. A null content is shown, and reported, as an empty
 * string; taps are not debounced.
 */
package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.ModifyBillEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CallbackTextAdapter extends BaseItemAdapter<ModifyBillEntity> {

    private final Function1<String, Unit> callback;

    public CallbackTextAdapter(Function1<? super String, Unit> callback) {
        super(ViewIds.item_modify_bill);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModifyBillEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final AppCompatTextView contentTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (contentTV == null) {
            // Without the text view nothing is bound, not even the click listener.
            return;
        }
        contentTV.setText(item.getContent() == null ? "" : item.getContent());
        // Set on every bind so a recycled view reports the item now bound to it, not an earlier
        // one.
        contentTV.setOnClickListener(v -> onTextClick(this, item, v));
    }

    private static final void onTextClick(final CallbackTextAdapter callbackTextAdapter, final ModifyBillEntity item ,final View view){
        Intrinsics.checkNotNullParameter(callbackTextAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        callbackTextAdapter.callback.invoke(item.getContent() == null ? "": item.getContent());
    }
}
