/*
 * Binds home-screen tiles from NewMainHomeEntity: an icon drawable, a title with an optional
 * color, and a red dot on the first two tiles. Tapping a tile's ll_action layout runs the item's
 * own callback, if it has one, with no debounce.
 */
package adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.NewMainHomeEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

 public final class IconActionAdapter extends BaseItemAdapter<NewMainHomeEntity> {
    public IconActionAdapter() {
        super(ViewIds.item_new_main_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewMainHomeEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The position comes from looking the item up in the adapter's data list, not from the
        // holder, so an item equal to an earlier one gets that earlier index.
        final View redPointV = holder.getViewOrNull(ResourceIds.v_red_point);
        if (redPointV != null) {
            // The first two tiles show the red dot; on any other tile it is removed from layout.
            redPointV.setVisibility(getItemPosition(item) == 0 || getItemPosition(item) == 1 ? View.VISIBLE : View.GONE);
        }
        final AppCompatImageView iconIV = holder.getViewOrNull(ResourceIds.iv_icon);
        if (iconIV != null) {
            iconIV.setImageDrawable(item.getIco());
        }
        final AppCompatTextView actionTV = holder.getViewOrNull(ResourceIds.tv_title);
        if (actionTV != null) {
            actionTV.setText(item.getTitle());
        }
        // The same tv_title view is fetched again, so text and color end up on one view.
        final AppCompatTextView titleTV = holder.getViewOrNull(ResourceIds.tv_title);
        // Color is applied on every bind so a recycled tile does not keep the previous tile's
        // color.
        if (titleTV != null) {
            // -1 or no color falls back to the default text color
            titleTV.setTextColor(
                (item.getTitleColor() == null ? -1 : item.getTitleColor()) == -1 ?
                        ContextCompat.getColor(getContext(), ColorRes.text_default) :
                        (item.getTitleColor() == null ? -1 : item.getTitleColor())
            );
        }

        final LinearLayout btnLY = holder.getViewOrNull(ResourceIds.ll_action);
        if (btnLY != null) {
            btnLY.setOnClickListener(v -> onActionClick(item, v));
        }
    }

    /**
     * Static and independent of the adapter: the tile's own callback, read at tap time, decides
     * the action.
     */
    private static final void onActionClick(final NewMainHomeEntity item ,final View view){
        Intrinsics.checkNotNullParameter(item, "$item");
        final kotlin.jvm.functions.Function0<Unit> action = item.getCallback();
        if (action != null) {
            action.invoke();
        }
    }
}
