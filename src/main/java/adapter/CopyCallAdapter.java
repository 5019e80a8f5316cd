/*
 * Binds phone entries into rows with a title, the number inserted into phone_format and an info
 * line, plus copy and call buttons. Both buttons pass the phone, or an empty string when it is
 * null, to their own callback. They share one lastClickTime across every row, so any accepted tap
 * blocks both buttons on all rows for 600 ms; e.g. copy then call 300 ms later delivers only the
 * copy.
 */
package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;
import app.model.CommonlyUsedPhone;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CopyCallAdapter extends BaseItemAdapter<CommonlyUsedPhone> {

    private Function1<? super String, Unit> copyCallback;

    private Function1<? super String, Unit> callCallback;

    /**
     * Epoch milliseconds of the last accepted copy or call tap; it is 0 at start, so the first tap
     * always passes.
     */
    private long lastClickTime;

    public CopyCallAdapter(Function1<? super String, Unit> copyCallback, Function1<? super String, Unit> callCallback) {
        super(ViewIds.item_commonly_used_phone);
        Intrinsics.checkNotNullParameter(copyCallback, "copyCallback");
        Intrinsics.checkNotNullParameter(callCallback, "callCallback");
        this.copyCallback = copyCallback;
        this.callCallback = callCallback;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonlyUsedPhone item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final AppCompatTextView titleTV = holder.getViewOrNull(ResourceIds.tv_title);
        if (titleTV != null) {
            titleTV.setText(item.getTitle());
        }
        final AppCompatTextView phoneTV = holder.getViewOrNull(ResourceIds.tv_phone);
        if (phoneTV != null) {
            phoneTV.setText(this.getContext().getString(StringIds.phone_format, item.getPhone()));
        }
        final AppCompatTextView remarkTV = holder.getViewOrNull(ResourceIds.tv_remark);
        if (remarkTV != null) {
             remarkTV.setText(item.getInfo());
        }
        final AppCompatTextView copyTV = holder.getViewOrNull(ResourceIds.tv_copy);
        if (copyTV != null) {
            // Listeners are set on every bind so a recycled row's buttons report the item now
            // bound to it.
            copyTV.setOnClickListener(v -> onCopyClick(this, item , v));
        }
        final AppCompatTextView callTV = holder.getViewOrNull(ResourceIds.tv_call);
        if (callTV != null) {
            callTV.setOnClickListener(v -> onCallClick(this, item , v));
        }
    }

    /**
     * Compares against the timestamp shared with onCallClick; a tap at least 600 ms after the last
     * accepted one updates it and sends the phone to copyCallback.
     */
    private static final void onCopyClick(final CopyCallAdapter copyCallAdapter, final CommonlyUsedPhone item ,final View view){
        Intrinsics.checkNotNullParameter(copyCallAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        //过滤快速点击
        if(System.currentTimeMillis() - copyCallAdapter.lastClickTime < 600) {
            return;
        }
        copyCallAdapter.lastClickTime = System.currentTimeMillis();
        copyCallAdapter.copyCallback.invoke(item.getPhone() == null ? "": item.getPhone());
    }

    /**
     * Same 600 ms gate over the same timestamp as onCopyClick, so a call tap is also blocked by a
     * recent copy tap, and the other way round.
     */
    private static final void onCallClick(final CopyCallAdapter copyCallAdapter, final CommonlyUsedPhone item ,final View view){
        Intrinsics.checkNotNullParameter(copyCallAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        //过滤快速点击
        if(System.currentTimeMillis() - copyCallAdapter.lastClickTime < 600) {
            return;
        }
        copyCallAdapter.lastClickTime = System.currentTimeMillis();
        copyCallAdapter.callCallback.invoke(item.getPhone() == null ? "": item.getPhone());
    }
}
