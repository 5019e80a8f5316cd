package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.HexadecimalInput;

import ib.l_2;

import jb.g_2;
import jb.k_2;

import wa.o_2;

import java.util.List;

public final class ClickableTextAdapter extends BaseItemAdapter<HexadecimalInput> {

    private l_2<? super String, o_2> callback;

    public ClickableTextAdapter() {
        this(null, 1, null);
    }

    public ClickableTextAdapter(l_2<? super String, o_2> callback) {
        super(ViewIds.item_hexadecimal_input);
        this.callback = callback;
    }

    /**
     * Default-argument form: when bit 0 of mask is set the passed callback is ignored and null is
     * used, which is how the no-argument constructor gets a null callback.
     */
    public ClickableTextAdapter(l_2 callback, int mask, g_2 marker) {
        this((mask & 1) != 0 ? null : callback);
    }

    @Override
    protected void Q(BaseViewHolder holder, HexadecimalInput item) {
        k_2.d(holder, "holder");
        k_2.d(item, "item");
        final AppCompatTextView textTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (textTV == null) {
            return;
        }
        textTV.setText(item.getText() == null ? "" : item.getText());
        // A null clickable flag is treated as false.
        Boolean clickable = item.getClickable();
        textTV.setClickable(clickable == null ? false : clickable.booleanValue());
        // The listener is attached even when not clickable; onTextClick rechecks the flag, so a
        // stale bind cannot fire the callback.
        textTV.setOnClickListener(v -> onTextClick(item, this, v));
        applyTextColor(holder, item);
    }

    @Override
    protected void R(BaseViewHolder holder, HexadecimalInput item, List<? extends Object> payloads) {
        k_2.d(holder, "holder");
        k_2.d(item, "item");
        k_2.d(payloads, "payloads");
        if (payloads.get(0) instanceof Boolean) {
            applyTextColor(holder, item);
            final AppCompatTextView textTV = holder.getViewOrNull(ResourceIds.tv_content);
            if (textTV != null) {
                Boolean clickable = item.getClickable();
                textTV.setClickable(clickable != null ? clickable.booleanValue() : false);
            }
        }
    }

    private final void applyTextColor(BaseViewHolder holder, HexadecimalInput item) {
        final AppCompatTextView textTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (textTV != null) {
            // Only an explicit TRUE counts as enabled; null and false both get the disabled color.
            if (k_2.a(item.getClickable(), Boolean.TRUE)) {
                textTV.setTextColor(ContextCompat.getColor(this.X(), ColorRes.text_enabled));
            } else {
                textTV.setTextColor(ContextCompat.getColor(this.X(), ColorRes.text_disabled));
            }
        }
    }

    private static final void onTextClick(final HexadecimalInput item, final ClickableTextAdapter clickableTextAdapter, final View view) {
        k_2.d(item, "$item");
        k_2.d(clickableTextAdapter, "this$0");
        if (k_2.a(item.getClickable(), Boolean.TRUE)) {
            l_2<? super String, o_2> function1 = clickableTextAdapter.callback;
            if (function1 != null) {
                // Callback is optional and may be null; a null text is sent as an empty string.
                function1.d(item.getText() == null ? "" : item.getText());
            }
        }
    }
}
