package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.ModifyBillEntity;

import ib.l_2;

import jb.k_2;

import wa.o_2;

public final class CallbackTextAdapter extends BaseItemAdapter<ModifyBillEntity> {

    private final l_2<String, o_2> callback;

    /**
     * Callback is required; the item text is passed, with null turned into an empty string.
     */
    public CallbackTextAdapter(l_2<? super String, o_2> callback) {
        super(ViewIds.item_modify_bill);
        k_2.d(callback, "callback");
        this.callback = (l_2<String, o_2>) callback;
    }

    @Override
    protected void Q(BaseViewHolder holder, ModifyBillEntity item) {
        k_2.d(holder, "holder");
        k_2.d(item, "item");
        final AppCompatTextView mTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (mTV == null) {
            return;
        }
        mTV.setText(item.getText() == null ? "" : item.getText());
        // Every tap invokes the callback; there is no debounce.
        mTV.setOnClickListener(v -> onTextClick(this, item, v));
    }

    private static final void onTextClick(final CallbackTextAdapter callbackTextAdapter, final ModifyBillEntity item ,final View view){
        k_2.d(callbackTextAdapter, "this$0");
        k_2.d(item, "$item");
        callbackTextAdapter.callback.d(item.getText() == null ? "": item.getText());
    }
}
