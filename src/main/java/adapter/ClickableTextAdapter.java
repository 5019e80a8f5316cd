/*
 * Shows HexadecimalInput items as text cells that are enabled or disabled by isClick, where null
 * counts as disabled. A full bind sets the text, clickability, listener and color; a bind whose
 * first payload is a Boolean only refreshes color and clickability, so a state change can be
 * redrawn without rebinding the text. Taps reach the optional callback only for enabled cells.
 */
package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.HexadecimalInput;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.List;

public final class ClickableTextAdapter extends BaseItemAdapter<HexadecimalInput> {

    private Function1<? super String, Unit> callback;

    public ClickableTextAdapter() {
        // Passes mask 1, so the mask constructor substitutes null for the callback and taps then
        // do nothing.
        this(null, 1, null);
    }

    public ClickableTextAdapter(Function1<? super String, Unit> callback) {
        super(ViewIds.item_hexadecimal_input);
        this.callback = callback;
    }

    /**
     * Bit 0 of mask marks the callback as omitted: mask 1 gives a null callback whatever was
     * passed, mask 0 keeps the passed one.
     */
    public ClickableTextAdapter(Function1 callback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : callback);
    }

    @Override
    protected void convert(BaseViewHolder holder, HexadecimalInput item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final AppCompatTextView textTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (textTV == null) {
            return;
        }
        textTV.setText(item.getContent() == null ? "" : item.getContent());
        Boolean clickable = item.isClick();
        textTV.setClickable(clickable == null ? false : clickable.booleanValue());
        textTV.setOnClickListener(v -> onTextClick(item, this, v));
        applyTextColor(holder, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HexadecimalInput item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is inspected, and any other kind of first payload leaves the row
        // unchanged. The listener from the full bind stays, and it reads isClick at tap time, so
        // it follows the new state without being set again.
        if (payloads.get(0) instanceof Boolean) {
            applyTextColor(holder, item);
            final AppCompatTextView textTV = holder.getViewOrNull(ResourceIds.tv_content);
            if (textTV != null) {
                Boolean clickable = item.isClick();
                textTV.setClickable(clickable != null ? clickable.booleanValue() : false);
            }
        }
    }

    private final void applyTextColor(BaseViewHolder holder, HexadecimalInput item) {
        final AppCompatTextView textTV = holder.getViewOrNull(ResourceIds.tv_content);
        if (textTV != null) {
            // Comparing with TRUE makes both false and null use the disabled color.
            if (Intrinsics.areEqual(item.isClick(), Boolean.TRUE)) {
                textTV.setTextColor(ContextCompat.getColor(this.getContext(), ColorRes.text_enabled));
            } else {
                textTV.setTextColor(ContextCompat.getColor(this.getContext(), ColorRes.text_disabled));
            }
        }
    }

    private static final void onTextClick(final HexadecimalInput item, final ClickableTextAdapter clickableTextAdapter, final View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(clickableTextAdapter, "this$0");
        // This check, not the view's clickable flag, decides whether the callback runs; a null
        // callback also ends the tap without effect.
        if (Intrinsics.areEqual(item.isClick(), Boolean.TRUE)) {
            Function1<? super String, Unit> callback = clickableTextAdapter.callback;
            if (callback != null) {
                callback.invoke(item.getContent() == null ? "" : item.getContent());
            }
        }
    }
}
